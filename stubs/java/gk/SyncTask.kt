// Stand-in for a datatransport forced-send task holding its TransportContext (R8-renamed).
package gk

class ContentHolder(@JvmField val content: Any?)
class SyncTask(@JvmField val holder: ContentHolder)
