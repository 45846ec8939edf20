// Stand-in for Sentry's SentryOptions
package scopes

class ScopeOptions
