// Stand-in for Firebase Auth's sign-in result type (not served here).
package auth

class SignInResult
