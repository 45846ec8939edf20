// Stand-in for internal (obfuscated) classes of the Google Mobile Ads Next-Gen SDK, under the short names the
// merged listeners call. The SDK is not served here: they do nothing.
package ads_mobile_sdk

import android.view.View

// Internal click/index handlers reached from merged listeners
open class ej3 { open fun a(index: Int) {} }
open class hx2
object k00 { @JvmStatic fun a(target: hx2, view: View?) {} }
open class kq1 { companion object { @JvmStatic fun a(target: kq1, view: View?) {} } }
open class ps0 { companion object { @JvmStatic fun a(target: ps0, view: View?) {} } }

// Internal callables run by app.billing.BackgroundTask
open class aq2 { fun b(): Any? = null }
open class cn0 { fun b(): Any? = null }
open class fk_2
open class qm0 { fun c(): Any? = null }
open class s83 { fun d(): Any? = null }
open class vg_2 { fun b(): Any? = null }
open class vj3 { fun b(): Any? = null }
open class xs0 { fun c(): Any? = null }
