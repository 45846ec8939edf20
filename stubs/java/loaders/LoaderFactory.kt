// Stand-in for Glide ModelLoaderFactory
package loaders

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}
