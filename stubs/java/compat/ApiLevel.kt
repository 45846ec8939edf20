// Stand-in for renamed SDK compat helpers (merged objects picked by API level); plain holders of their kind.
package compat

class ApiLevel(@JvmField val kind: Int)
class ApiCompat(@JvmField val kind: Int)
class CompatFallback(@JvmField val kind: Int)
