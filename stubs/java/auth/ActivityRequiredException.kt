// Stand-in for Firebase Auth's FirebaseAuthMissingActivityForRecaptchaException
package auth

class ActivityRequiredException : appcore.AppException()
