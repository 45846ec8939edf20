// Stand-in for Glide MultiModelLoaderFactory
package loaders

interface LoaderRegistry
