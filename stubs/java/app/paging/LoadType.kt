// Stand-in for Paging's LoadType.
package app.paging

enum class LoadType { REFRESH, PREPEND, APPEND }
