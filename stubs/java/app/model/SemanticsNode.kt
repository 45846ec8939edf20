// Stand-in for WorkManager's WorkSpec (obfuscated SDK model).
package app.model

open class SemanticsNode
