// Stand-in for Paging's GenerationalViewportHint.
package app.paging

open class LoadHint
