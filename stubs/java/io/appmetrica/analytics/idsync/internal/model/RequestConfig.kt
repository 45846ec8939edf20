// Stand-in for AppMetrica id-sync RequestConfig (not served here).
package io.appmetrica.analytics.idsync.internal.model

class RequestConfig
