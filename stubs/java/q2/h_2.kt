// Stand-in for an obfuscated Compose internal (a slot payload), reached from the merged ValueUtils; Compose is not in the build.
package q2

open class h_2
