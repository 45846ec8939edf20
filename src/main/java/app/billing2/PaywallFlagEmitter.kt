/*
 * Suspends while emitting one false into BillingManager.premiumFlow and does nothing else.
 */
package app.billing2

class PaywallFlagEmitter {
    suspend fun run() {
        BillingManager.premiumFlow.emit(false)
    }
}
