// Stand-in for Firebase Auth's FirebaseAuthException
package auth

class AuthException(val errorCode: String, message: String? = null) : appcore.AppException(message)
