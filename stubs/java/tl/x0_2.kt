// Stand-in for Firebase Sessions' SessionEvent kind (obfuscated).
package tl

enum class x0_2 { GENERAL }
