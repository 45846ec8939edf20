// Stand-in for DataStore's Final state (obfuscated internal).
package c5

open class a1
