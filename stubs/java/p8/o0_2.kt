// Stand-in for a Paging event type (obfuscated internal).
package p8

open class o0_2
