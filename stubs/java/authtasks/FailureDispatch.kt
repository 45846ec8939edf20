// Stand-in for Firebase Auth's verification-failure runnable
package authtasks

class FailureDispatch : Runnable {
    var callbacks: auth.VerificationCallbacks? = null
    var exception: appcore.AppException? = null

    override fun run() {}
}
