// Stand-in for Glide's private ResourceDecoderRegistry.Entry (data and resource classes).
package registry

class TypedEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>)
