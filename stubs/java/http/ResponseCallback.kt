// Stand-in for OkHttp-style Callback of an outside SDK
package http

interface ResponseCallback {
    fun onFailure(call: HttpCall, e: Throwable)
    fun onResponse(call: HttpCall, response: HttpResponse)
}
