// Stand-in for FirebaseException
package appcore

open class AppException(message: String? = null) : Exception(message)
