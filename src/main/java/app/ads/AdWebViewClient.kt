/*
 * Sorts each URL passed to onLoadResource. Ads gmsg URIs go to j0_2.D wrapped in ww0, and all
 * others go to j0_2.y with c, wrapped in ix0.
 */
package app.ads

import ads_mobile_sdk.dx0
import ads_mobile_sdk.f6_2
import ads_mobile_sdk.ix0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ww0
import ads_mobile_sdk.xq0
import ads_mobile_sdk.xv0

import android.net.Uri
import android.webkit.WebView

import eq.g0_2
import eq.j0_2

class AdWebViewClient(
    host: AdWebViewHost,
    request: uw0,
    scope: g0_2,
    display: xv0,
    config: f6_2,
    reporter: xq0,
) : dx0(host, request, scope, display, config, reporter) {

    override fun onLoadResource(view: WebView, url: String) {
        // The URL is parsed only to test its scheme. The non-gmsg branch passes on the original
        // string, not the Uri.
        Uri.parse(url).let { uri ->
            if (uri.isMobileAdsGmsg()) {
                j0_2.D(ww0(this@AdWebViewClient, uri, null))
            } else {
                j0_2.y(c, null, null, ix0(this@AdWebViewClient, url, null), 3)
            }
        }
    }
}
