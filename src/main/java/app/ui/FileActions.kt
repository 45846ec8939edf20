package app.ui

/** What a file row reports besides a plain click. */
enum class FileActions { MORE, FAVORITE }
