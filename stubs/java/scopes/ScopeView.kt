// Stand-in for Sentry's IScope
package scopes

interface ScopeView {
    fun level(): Level?
    fun copyScope(): ScopeView
}
