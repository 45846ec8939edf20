// Stand-in for Firebase Crashlytics HTTP request/response types (not served here).
package network

class HeaderRequest { @JvmField val headers = HashMap<String, String>(); fun header(key: String, value: String) = apply { headers[key] = value } }
class StatusResponse(@JvmField val code: Int, @JvmField val body: String?)
