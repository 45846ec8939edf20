// Stand-in for Firebase Auth's PhoneAuthProvider verification callbacks
package auth

interface VerificationCallbacks
