// Stand-in for Sentry's SentryLevel
package scopes

enum class Level { DEBUG, INFO, WARNING, ERROR, FATAL }
