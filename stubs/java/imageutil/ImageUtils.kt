// Stand-in for Coil's request/drawable helpers
package imageutil

import android.graphics.drawable.Drawable
import imagerequest.ImageRequest

object ImageUtils {
    @JvmStatic
    fun drawableOf(request: ImageRequest, drawable: Drawable?, resId: Int, default: Drawable?): Drawable? =
        drawable ?: if (resId != 0) request.context.getDrawable(resId) else default

    /**
     * Always true; Coil checks request precision.
     */
    @JvmStatic
    fun allowInexactSize(request: ImageRequest) = true
}
