/*
 * Creates a mediation adapter by class name through its no-argument constructor and wraps it
 * according to what it implements. RTB requests accept only an RtbAdapter and have no fallback.
 * Otherwise, an nf.f_2 adapter whose interface matches the request type goes to w32, and anything
 * that is nf.b_2 goes to um1. Any failure, from a missing class to a throwing constructor, returns
 * null.
 */
package app.ads

import ads_mobile_sdk.er2
import ads_mobile_sdk.jw2
import ads_mobile_sdk.um1
import ads_mobile_sdk.w32
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.rtb.RtbAdapter

object MediationAdapterFactory {
    fun createAdapter(adapterClassName: String, rtb: Boolean = false, explicit: Boolean = false, requestType: er2 = er2.UNKNOWN): AdapterWrapper? {
        try {
            val adapter = Class.forName(adapterClassName).getDeclaredConstructor().newInstance()
            if (rtb) {
                if (adapter is RtbAdapter) {
                    return jw2(adapter)
                }
            } else {
                if (adapter is nf.f_2) {
                    val isRequestAllowed = requestType == er2.BANNER && adapter is MediationBannerAdapter ||
                        requestType == er2.INTERSTITIAL && adapter is MediationInterstitialAdapter ||
                        requestType == er2.NATIVE && adapter is MediationNativeAdapter
                    // An explicit request never takes the legacy mediation adapter path
                    if (isRequestAllowed && !explicit) {
                        return w32(adapter)
                    }
                }
                // Reached after the nf.f_2 check, so an adapter of both types that fails the type
                // match or comes from an explicit request still gets wrapped here.
                if (adapter is nf.b_2) {
                    return um1(adapter)
                }
            }
        } catch (e: Exception) {
        }
        return null
    }
}
