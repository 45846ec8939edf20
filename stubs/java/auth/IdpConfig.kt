// Stand-in for FirebaseUI's AuthUI.IdpConfig (sign-in is not rebuilt): the provider id the picker reads.
package auth

class IdpConfig(val providerId: String)
