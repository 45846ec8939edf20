/*
 * Holds lazily built dependencies and the LiveData that share jobs write their results to.
 */
package app.share

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.documents.LazyProvider as DocumentsLazyProvider

class ShareViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Nothing is built until a job first reads value, so creating the view model stays cheap.
     */
    val repository = lazy(DocumentsLazyProvider(application, 1))

    val apiService = lazy(LazyProvider(0))

    val uploadService = lazy(LazyProvider(1))

    val shareLinkResult = MutableLiveData<Any?>()

    val fileResult = MutableLiveData<Any?>()
}
