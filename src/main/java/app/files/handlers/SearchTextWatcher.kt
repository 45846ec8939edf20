/*
 * Debounces search input. Each edit launches a job in the fragment's lifecycleScope that filters
 * after 600 ms, and any earlier job is cancelled first, so typing "a" then "ab" within 600 ms
 * filters only "ab". The shared ObjectRef holds the latest job and is never reset to null here, so
 * only the first edit takes the no-cancel branch.
 */
package app.files.handlers

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.brivenia.docreader.ui.fragment.SearchFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchTextWatcher(
    private val debounceJob: Ref.ObjectRef<Job?>,
    private val f: SearchFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
            debounceJob.element = when {
                debounceJob.element == null -> {
                    f.lifecycleScope.launch { SearchDelayedAction(f, s).invoke() }
                }
                else -> {
                    debounceJob.element?.cancel()
                    f.lifecycleScope.launch { SearchDelayedRestart(f, s).invoke() }
                }
            }
        }
}
