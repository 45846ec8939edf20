package `in`

import com.brivenia.docreader.ui.activity.MainActivity

// Supplies the activity's view-model factory (0), store (1) or creation extras (other kinds).
class ActivityViewModelAccessor(private val activity: MainActivity, private val kind: Int) :
    () -> Any {

    /**
     * Reads the value on every call, and any kind other than 0 or 1, including negatives, yields
     * the creation extras.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
