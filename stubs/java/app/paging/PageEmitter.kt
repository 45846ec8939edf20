// Stand-in for a Paging presenter's page-event sink.
package app.paging

open class PageEmitter
