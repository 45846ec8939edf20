// Stand-in for Paging's presenter collect block (handles one PageEvent on the main context).
package app.paging

import app.paging.presenter.PagingPresenter
import kotlinx.coroutines.CoroutineScope

class CollectBlock(@JvmField val event: PagingEvent, @JvmField val presenter: PagingPresenter, @JvmField val emitter: PageEmitter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
