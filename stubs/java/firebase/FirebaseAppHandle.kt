// Stand-in for FirebaseApp (Firebase is not served here).
package firebase

class FirebaseAppHandle(@JvmField val applicationContext: android.content.Context) { fun checkNotDeleted() {} }
