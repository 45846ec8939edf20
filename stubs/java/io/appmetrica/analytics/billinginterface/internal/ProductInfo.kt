// Stand-in for AppMetrica billing ProductInfo (not served here).
package io.appmetrica.analytics.billinginterface.internal

class ProductInfo
