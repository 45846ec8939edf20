// Stand-in for Firebase Auth's recaptcha/app-check token result
package recaptcha

class RecaptchaResult(val appToken: String?, val integrityToken: String?, val recaptchaToken: String?)
