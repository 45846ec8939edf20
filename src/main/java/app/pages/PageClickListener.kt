package app.pages

/** The click holder of the split screen's page grid. */
class PageClickListener(@JvmField val activity: Any)
