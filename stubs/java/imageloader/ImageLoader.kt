// Stand-in for Coil's coil.ImageLoader
package imageloader

interface ImageLoader
