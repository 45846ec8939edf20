// Stand-in for Sentry's scope callback
package scopes

interface ScopeCallback
