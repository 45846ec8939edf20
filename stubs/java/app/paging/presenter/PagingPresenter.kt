// Stand-in for Paging's PagingDataPresenter.
package app.paging.presenter

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class PagingPresenter {
    /**
     * Defaults to EmptyCoroutineContext here, while Paging's presenter defaults to
     * Dispatchers.Main.
     */
    @JvmField var mainContext: CoroutineContext = EmptyCoroutineContext
}
