// Stand-in for Crashlytics' HttpGetRequest (the code's short name app.ui.binding.MultiTypeHolder is taken by the files DAO).
package app.ui.binding

class HttpGetRequest(@JvmField val url: String, @JvmField val params: Map<String, String>) {
    fun putParam(key: String, value: String) {}
    fun fetchUrl(): Any? = null
}
