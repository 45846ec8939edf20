// Stand-in for internal (obfuscated) classes of the Google Mobile Ads Next-Gen SDK, under the short names the
// code calls. The SDK is not served here; the load executor runs nothing, so no ad ever loads.
package ads_mobile_sdk

import android.view.View
import javax.inject.Provider

// SDK component holder (ut0 / SdkComponentHolder)
object ut0 { @JvmField val c: Lazy<ga0> = lazy { ga0() } }
object SdkComponentHolder { @JvmField val component: Lazy<SdkComponentImpl> = lazy { SdkComponentImpl() } }

// SDK component (ga0 / SdkComponentImpl)
class ga0 { @JvmField val e2: Provider<Any> = Provider { rb1() }; @JvmField val c: Any? = null }
class SdkComponentImpl { @JvmField val adLoadExecutorProvider: Provider<Any> = Provider { AdLoadExecutor() }; @JvmField val rootComponent: Any? = null }

// Ad load executor (rb1 / AdLoadExecutor): runs nothing
class rb1 { fun a(task: Any) {} }
class AdLoadExecutor { fun execute(task: Any) {} }

// Ad format (er2 / AdFormat)
enum class er2 { APP_OPEN, BANNER }
enum class AdFormat { APP_OPEN, BANNER }

// Ad load session (cc0 / AdLoadSession)
class cc0(root: Any?, request: Any, request2: Any, format: er2, f1: Boolean, f2: Boolean) { @JvmField val i: Provider<Any> = Provider { jk2() } }
class AdLoadSession(root: Any?, request: Any, format: AdFormat, f1: Boolean, f2: Boolean, request2: Any) { @JvmField val resultProvider: Provider<Any?> = Provider { null } }

// Load result and load tasks
class jk2
class ah_2(task: jk2, callback: Any, extra: Any?)
class BannerAdLoadTask(session: AdLoadSession, callback: Any, flag: Boolean, extra: Any?)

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
