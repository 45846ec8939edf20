// Stand-in for Coil's coil.request.ImageRequest
package imagerequest

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import imagesize.Scale

/**
 * The fields here are plain mutable vars with no Builder, whereas Coil's request is immutable once
 * built.
 */
class ImageRequest(@JvmField val context: android.content.Context) {
    var allowHardware = true
    var target: Any? = null
    var defaults = Defaults()
    var errorDrawable: Drawable? = null
    var errorResId = 0
    var transformations: List<Any> = emptyList()
    var bitmapConfig: Bitmap.Config? = Bitmap.Config.ARGB_8888
    var scale = Scale.FIT
    var allowRgb565 = false
    var premultipliedAlpha = true
    var diskCacheKey: String? = null
    var headers: Any? = null
    var tags: Any? = null
    var parameters: Any? = null
    var memoryCachePolicy = CachePolicy.ENABLED
    var diskCachePolicy = CachePolicy.ENABLED
    var networkCachePolicy = CachePolicy.ENABLED

    class Defaults {
        var fallback: Drawable? = null
        var error: Drawable? = null
    }
}
