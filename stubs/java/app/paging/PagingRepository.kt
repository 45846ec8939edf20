// Stand-in for Paging's PageFetcherSnapshot.
package app.paging

open class PagingRepository {
    suspend fun load(loadType: LoadType, hint: LoadHint) {}
}
