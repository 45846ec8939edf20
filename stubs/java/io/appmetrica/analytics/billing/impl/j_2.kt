// Stand-in for an obfuscated AppMetrica billing internal (not served here); does nothing.
package io.appmetrica.analytics.billing.impl

import io.appmetrica.analytics.billinginterface.internal.ProductInfo

class j_2 { companion object { @JvmStatic fun a(target: j_2, info: ProductInfo) {} } }
