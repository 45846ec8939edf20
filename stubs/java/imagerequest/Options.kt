// Stand-in for Coil's coil.request.Options
package imagerequest

import android.graphics.Bitmap
import imagesize.Scale
import imagesize.Size

/**
 * Colorspace, headers, tags and parameters are untyped here, unlike Coil.
 */
class Options(
    val context: android.content.Context,
    val config: Bitmap.Config?,
    val colorSpace: Any?,
    val size: Size,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val headers: Any?,
    val tags: Any?,
    val parameters: Any?,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
)
