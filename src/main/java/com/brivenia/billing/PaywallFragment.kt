/*
 * Shows a full-screen dialog that hosts an Adapty paywall for one placement. On view creation it
 * logs an event and looks up the placement in PaywallCache. If the entry already holds a view
 * configuration, it shows it at once; if not, it launches collectPaywallConfig with the entry
 * index and this fragment. Either way it posts DismissTimeoutRunnable on the main looper after
 * 6000 ms. showPaywall builds an AdaptyPaywallView wired to PaywallEventListener, adds it over the
 * layout, sets paywallShown and hides the progress bar and dismiss button.
 */
package com.brivenia.billing

import app.analytics.AnalyticsHelper
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.databinding.FragmentPaywallBinding
import com.adapty.ui.AdaptyPaywallInsets
import com.adapty.ui.AdaptyPaywallView
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiPersonalizedOfferResolver
import com.adapty.ui.listeners.AdaptyUiTagResolver
import kotlinx.coroutines.launch
import app.billing2.PaywallCache
import app.billing2.collectPaywallConfig
import app.billing2.PaywallEventListener
import runnables.DismissTimeoutRunnable

class PaywallFragment(
    val placementId: String,
    val paywallCallback: Any?,
) : DialogFragment(R.layout.fragment_paywall) {

    /**
     * The system re-creates fragments through the no-argument constructor, so a restored instance
     * gets this default placement and a null callback.
     */
    constructor() : this("splash_android_v1", null)

    val logTag = javaClass.simpleName

    private lateinit var binding: FragmentPaywallBinding

    /**
     * Set only in showPaywall, and it stays false while the configuration is still being fetched.
     */
    var paywallShown = false

    override fun getTheme(): Int = R.style.DialogTheme

    /**
     * Created with the fragment and holds a reference to it. The same instance is passed to every
     * paywall view this fragment builds.
     */
    private val paywallListener = PaywallEventListener(this)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Hides the system bars (519 = WindowInsetsCompat.Type.systemBars()).
            WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaywallBinding.bind(view)

        AnalyticsHelper.logEvent(
            "event_app_paywall_dialog_shown",
            mapOf(
                "Placement" to placementId
            )
        )
        // indexOfFirst gives -1 when no entry matches placementId, and entries[-1] then throws
        // IndexOutOfBoundsException.
        val configIndex =
            PaywallCache.entries.indexOfFirst { it.placementId == placementId }
        if (PaywallCache.entries[configIndex].paywallConfig != null) {
            showPaywall(PaywallCache.entries[configIndex].paywallConfig!!)
        } else {
            lifecycleScope.launch {
                collectPaywallConfig(configIndex, this@PaywallFragment)
            }
        }

        // Posted on both branches, so the timeout runs whether the paywall appeared at once or is
        // still loading.
        Handler(Looper.getMainLooper()).postDelayed(DismissTimeoutRunnable(this, 16), 6000)
    }


    fun dismissPaywall() = dismissAllowingStateLoss()

    fun showPaywall(viewConfig: AdaptyUI.LocalizedViewConfiguration) {

        AnalyticsHelper.logEvent(
            "event_app_paywall_shown",
            mapOf(
                "Placement" to placementId
            )
        )
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // When the fragment is not attached to an activity this is null, and ViewGroup.addView
        // throws IllegalArgumentException for a null child.
        val paywallView = activity?.let {
            AdaptyPaywallView(it).apply {
                showPaywall(
                    viewConfig,
                    null,
                    paywallListener,
                    AdaptyPaywallInsets.UNSPECIFIED,
                    AdaptyUiPersonalizedOfferResolver.DEFAULT,
                    AdaptyUiTagResolver.DEFAULT,
                )
            }
        }

        binding.root.addView(paywallView, params)
        paywallShown = true
        // The spinner and dismiss button are hidden only once the paywall view is in place.
        binding.progressBar.visibility = View.GONE
        binding.dismissButton.visibility = View.GONE
    }
}
