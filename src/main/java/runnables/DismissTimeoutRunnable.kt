package runnables

import com.brivenia.billing.PaywallFragment

/** Kind 16: closes the paywall when no paywall view was shown in time. */
class DismissTimeoutRunnable(private val paywall: PaywallFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!paywall.paywallShown && paywall.isAdded) paywall.dismissPaywall()
    }
}
