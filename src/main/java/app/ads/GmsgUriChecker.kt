/*
 * Reports whether a Uri has the gmsg scheme and the host mobileads.google.com, ignoring case.
 */
package app.ads

import android.net.Uri

internal fun Uri.isMobileAdsGmsg(): Boolean {
    return "gmsg".equals(scheme, ignoreCase = true) &&
        "mobileads.google.com".equals(host, ignoreCase = true)
}
