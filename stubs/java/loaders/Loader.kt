// Stand-in for Glide ModelLoader
package loaders

interface Loader
