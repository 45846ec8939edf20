// Stand-in for Lottie FileExtension
package app.animation

enum class CacheFileType(val extension: String) { JSON(".json"), ZIP(".zip"), GZIP(".gz") }
