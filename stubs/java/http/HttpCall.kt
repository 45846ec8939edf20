// Stand-in for OkHttp-style Call of an outside SDK
package http

interface HttpCall
