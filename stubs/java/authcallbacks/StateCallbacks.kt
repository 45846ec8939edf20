// Stand-in for Firebase Auth's OnVerificationStateChangedCallbacks
package authcallbacks

open class StateCallbacks : auth.VerificationCallbacks
