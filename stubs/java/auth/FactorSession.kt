// Stand-in for Firebase Auth's MultiFactorSession
package auth

class FactorSession
