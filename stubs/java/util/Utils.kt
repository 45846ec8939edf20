// Stand-in for an SDK utility holding hex digits (R8-renamed).
package util

object Utils { @JvmField val hexChars = "0123456789abcdef".toCharArray() }
