// Stand-in for Glide model loader options holder
package loaders

class LoaderSettings(kind: Int)
