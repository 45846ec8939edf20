/*
 * Adapts one stored delegate object to many unrelated callback and builder interfaces: analytics
 * event and log forwarding, autofill visibility, content-info building, swipe dismissal,
 * Diffie-Hellman key-pair generation and purchase query results. Each method casts delegate to the
 * type it needs at call time, so only the methods matching how the instance was built can run, and
 * the others throw ClassCastException. The constructors and ofCollectionItem choose what delegate
 * holds, while init replaces it with key-generation parameters before generateKeyPair is called.
 */
package app.compat

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.autofill.AutofillManager
import apicompat.ApiHelpers
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.artifex.sonui.editor.h8_2
import com.google.android.gms.internal.measurement.zzr
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import keygen.DhPrivateKeys
import measurement.AnalyticsComponent
import measurement.AnalyticsListener
import measurement.MeasurementComponent
import measurement.SessionManager
import org.spongycastle.crypto.AsymmetricCipherKeyPair
import org.spongycastle.crypto.AsymmetricCipherKeyPairGenerator
import org.spongycastle.crypto.KeyGenerationParameters
import org.spongycastle.crypto.params.DHKeyGenerationParameters
import org.spongycastle.crypto.params.DHPrivateKeyParameters
import org.spongycastle.crypto.params.DHPublicKeyParameters
import purchases.PurchaseHandler
import viewaction.InstallResultCallback
import viewsupport.ContentBuilder
import viewsupport.ContentPayload
import viewsupport.PlatformContentPayload

class CompatDelegate(var delegate: Any?) : 
    ContentBuilder, 
    InstallResultCallback, 
    AsymmetricCipherKeyPairGenerator, 
    PurchasesResponseListener, 
    zzr, 
    AnalyticsListener {

    /**
     * Kind 7 stores a CopyOnWriteArrayList; every other kind stores a ConcurrentHashMap.
     */
    constructor(kind: Int) : this(
        if (kind == 7) CopyOnWriteArrayList<Any>() else ConcurrentHashMap<Any, Any>()
    )

    constructor() : this(null)
    /**
     * Starts delegate as a content-info builder, which build, setExtras, setLinkUri and setFlags
     * then cast to ContentInfo.Builder.
     */
    constructor(data: ClipData, source: Int) : this(ApiHelpers.newContentInfoBuilder(data, source))

    /**
     * An empty or null origin drops the event and only logs an error naming it, and nothing is
     * logged when there is no session manager; otherwise the event is posted to the component's
     * scheduler rather than handled on the calling thread.
     */
    override fun logEvent(origin: String?, name: String?, params: Bundle?) {
        if (TextUtils.isEmpty(origin)) {
            with(delegate as AnalyticsComponent) {
                sessionManager?.let { manager ->
                    val log = manager.log
                    SessionManager.checkInitialized(log)
                    log.error.logArg(name, "AppId not known when logging event")
                }
            }
        } else {
            (delegate as AnalyticsComponent).scheduler().post(h8_2(this, origin, name, params))
        }
    }

    fun notifyViewVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        // AutofillManager.notifyViewVisibilityChanged exists only from API 27, so older devices
        // skip the call.
        if (Build.VERSION.SDK_INT < 27) return
        (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    override fun build(): ContentPayload =
        ContentPayload(PlatformContentPayload((delegate as ContentInfo.Builder).build()))

    /**
     * Returns false and leaves the view untouched when the behaviour's w check rejects it;
     * otherwise slides the view one full width off screen, makes it transparent and reports true.
     */
    override fun dismissView(view: View): Boolean {
        val swipeBehavior = delegate as SwipeDismissBehavior<*>
        if (!swipeBehavior.w(view)) return false

        // Direction 0 moves the view left in right-to-left layouts, direction 1 in left-to-right ones
        val isRtl = view.layoutDirection == 1
        val direction = swipeBehavior.e
        view.offsetLeftAndRight(
            if (direction == 0 && isRtl || direction == 1 && !isRtl) 
                -view.width else view.width
        )
        view.alpha = 0f
        swipeBehavior.b?.let { it.hideView(view) }
        return true
    }

    override fun setExtras(bundle: Bundle?) {
        ApiHelpers.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    override fun setLinkUri(uri: Uri?) {
        ApiHelpers.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ApiHelpers.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Needs init to have stored DHKeyGenerationParameters first. The private value x comes from
     * DhPrivateKeys using the parameters' random source, and the public value is g^x mod p, e.g.
     * with p = 23, g = 5, x = 6 the public value is 5^6 mod 23 = 8.
     */
    override fun generateKeyPair(): AsymmetricCipherKeyPair {
        val params = delegate as DHKeyGenerationParameters
        val dhParams = params.parameters
        val privateKeyValue = DhPrivateKeys.calculate((delegate as DHKeyGenerationParameters).random, dhParams)

        return AsymmetricCipherKeyPair(
            DHPublicKeyParameters(
                dhParams.g.modPow(privateKeyValue, dhParams.p),
                dhParams
            ),
            DHPrivateKeyParameters(privateKeyValue, dhParams)
        )
    }

    /**
     * Replaces whatever delegate held; parameters of any other type throw ClassCastException here.
     */
    override fun init(parameters: KeyGenerationParameters) {
        delegate = parameters as DHKeyGenerationParameters
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Response code 0 is the billing library's OK; any error or an empty list is ignored.
        if (billingResult.responseCode != 0 || purchases.isEmpty()) return

        with(purchases) {
            forEach { purchase ->
                val token = purchase.purchaseToken
                // Each purchase's token goes to the delegate separately, one sendPurchaseDetails
                // call per purchase.
                val callback = delegate as PurchaseHandler
                callback.sendPurchaseDetails(token)
            }
        }
    }

    override fun zza(level: Int, message: String?, args: List<*>, isService: Boolean, isLocal: Boolean) {
        val logger = (delegate as MeasurementComponent).target as SessionManager
        
        // Levels map after subtracting 1: level 1 gives verbose, 2 an error channel, 4 debug and 5
        // a warning channel; every other level, including 3, falls back to info.
        val logMethod = when (level - 1) {
            0 -> {
                val manager = logger.log ?: null
                SessionManager.checkInitialized(manager)
                manager?.verbose ?: throw NullPointerException()
            }
            1 -> {
                val manager = logger.log ?: null
                SessionManager.checkInitialized(manager)
                when {
                    // isService wins over isLocal: a service message goes to the service channel
                    // even when it is also local.
                    isService -> manager?.serviceError ?: throw NullPointerException()
                    !isLocal -> manager?.remoteError ?: throw NullPointerException()
                    else -> manager?.error ?: throw NullPointerException()
                }
            }
            3 -> {
                val manager = logger.log ?: null
                SessionManager.checkInitialized(manager)
                manager?.debug ?: throw NullPointerException()
            }
            4 -> {
                val manager = logger.log ?: null
                SessionManager.checkInitialized(manager)
                when {
                    isService -> manager?.serviceWarning ?: throw NullPointerException()
                    !isLocal -> manager?.remoteWarning ?: throw NullPointerException()
                    else -> manager?.warning ?: throw NullPointerException()
                }
            }
            else -> {
                val manager = logger.log ?: null
                SessionManager.checkInitialized(manager)
                manager?.info ?: throw NullPointerException()
            }
        }

        // Up to three arguments are passed through; with none, or more than three, only the
        // message is logged and the arguments are dropped.
        when (args.size) {
            1 -> logMethod.logArg(args[0], message)
            2 -> logMethod.logArgs(message, args[0], args[1])
            3 -> logMethod.logArgs(message, args[0], args[1], args[2])
            else -> logMethod.log(message)
        }
    }

    companion object {
        var sharedInstance: CompatDelegate? = null

        fun ofCollectionItem(
            selected: Boolean,
            rowIndex: Int,
            rowSpan: Int,
            colIndex: Int,
            colSpan: Int
        ): CompatDelegate {
            // Argument order differs from obtain: selected comes first here but last there, and
            // the heading flag is always false.
            return CompatDelegate(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, colIndex, colSpan, false, selected
                )
            )
        }
    }
}
