package app.callback

/** What runs after an app-open ad is done (shown, failed or skipped). */
fun interface CallContext {
    fun complete()
}
