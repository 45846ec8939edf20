// Stand-in for Paging's PageEvent.
package app.paging

open class PagingEvent
