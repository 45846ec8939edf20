// Stand-in for Coil's coil.request.ErrorResult
package imagerequest

class ErrorResult(val drawable: android.graphics.drawable.Drawable?, val request: ImageRequest, val throwable: Throwable)
