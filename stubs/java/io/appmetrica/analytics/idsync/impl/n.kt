// Stand-in for an obfuscated AppMetrica id-sync internal (not served here); sends nothing.
package io.appmetrica.analytics.idsync.impl

import io.appmetrica.analytics.idsync.internal.model.RequestConfig

class n { companion object { @JvmStatic fun a(target: n, config: RequestConfig) {} } }
