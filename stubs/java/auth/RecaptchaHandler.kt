// Stand-in for Firebase Auth's recaptcha enterprise handler state (lock, client tasks per tenant, config); not served.
package auth

class RecaptchaHandler(@JvmField val d: Any?) {
    @JvmField val a = Any()
    @JvmField val b = HashMap<String?, Any?>()
    @JvmField var c: Any? = null
}
