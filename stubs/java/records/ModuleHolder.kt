// Stand-in for Firebase component module holder
package records

class ModuleHolder(val provided: Any?)
