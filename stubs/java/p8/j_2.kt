// Stand-in for a Paging load-states value (obfuscated internal).
package p8

open class j_2
