// Stand-in for Compose runtime snapshot record and composition key (Compose is not in the build).
package runtime

open class SnapshotStateRecord(@JvmField var value: Any?)
class ContentKey
