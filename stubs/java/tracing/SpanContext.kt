// Stand-in for Sentry's SpanContext
package tracing

class SpanContext
