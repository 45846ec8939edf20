// Stand-in for Coil's coil.request.CachePolicy
package imagerequest

enum class CachePolicy(val readEnabled: Boolean) { ENABLED(true), DISABLED(false) }
