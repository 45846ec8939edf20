// Stand-in for Glide model loader built from a factory
package loaders

class FactoryLoader(settings: LoaderSettings, kind: Int) : Loader
