// Stand-in for OkHttp-style Response of an outside SDK
package http

class HttpResponse
