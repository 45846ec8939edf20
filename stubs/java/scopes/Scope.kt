// Stand-in for Sentry's Scope
package scopes

class Scope {
    var level: Level? = null
}
