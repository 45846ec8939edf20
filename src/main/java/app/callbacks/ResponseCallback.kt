package app.callbacks

import retrofit2.Response

/** Receives an A1 Pass server response, or null when the request could not be made. */
fun interface ResponseCallback {
    fun onResponse(result: Response<*>?)
}
