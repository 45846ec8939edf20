// Stand-in for Firebase Auth's PhoneAuthOptions
package support

/**
 * Fields take any value here, while PhoneAuthOptions.Builder.build() checks them and throws on bad
 * ones.
 */
class PhoneVerificationOptions {
    var callbacks: Any? = null
    var executor: Any? = null
    var timeoutSeconds: Any? = null
    var phoneNumber: Any? = null
    var session: Any? = null
    var skipCallbackWrap = false
    var activity: Any? = null
}
