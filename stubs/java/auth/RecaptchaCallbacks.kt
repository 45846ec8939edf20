// Stand-in for Firebase Auth's recaptcha-wrapping verification callbacks
package auth

class RecaptchaCallbacks(auth: Any?, options: Any?, result: Any?, callbacks: authcallbacks.StateCallbacks) : VerificationCallbacks
