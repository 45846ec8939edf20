/*
 * Renders an error panel (title, description, image and an optional action button) from an
 * ErrorType value. The layout is inflated once in the constructor, and its binding is kept for
 * later updates. setErrorType drives everything: getErrorStrings picks the title and description,
 * a second match picks the image, and setupButtonAction shows or hides the button. Localized text
 * comes from a HelpBotStrings instance injected through the Koin instance that getKoin returns.
 * setErrorType can be called repeatedly, because each call overwrites every view it touches.
 */
package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melvinia.beacon.ui.R
import databinding.ErrorViewBinding
import extensions.gone
import extensions.visible
import extensions.visibleIf
import mv.q_2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import resources.HelpBotStrings
import views.Views
import w2.a_2
import java.io.IOException
import java.net.SocketTimeoutException

class ErrorView : LinearLayout, KoinComponent {

    private val stringResolver: HelpBotStrings by inject()
    private val binding: ErrorViewBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor funnels here. The layout is inflated without attaching and then added by
     * hand, so binding is assigned before any setErrorType call can read it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val root = Views.layoutInflater(this).inflate(R.layout.hs_beacon_view_error, this, false)
        addView(root)
        binding = ErrorViewBinding.bind(root)
    }

    /**
     * Returns the title first and the description second, and an empty title later hides the title
     * view. GeneralError and BeaconViewStateError always produce an empty title, so their panels
     * show no heading.
     */
    private fun getErrorStrings(errorType: ErrorType): Pair<String, String> =
        when (errorType) {
            // General errors show only a description, without a title
            is ErrorType.GeneralError ->
                Pair("", errorType.description)

            ErrorType.MisconfigurationError ->
                Pair(
                    stringResolver.context.getString(R.string.hs_beacon_error_config_title),
                    stringResolver.context.getString(R.string.hs_beacon_error_config)
                )

            is ErrorType.ArticleDetailError ->
                Pair(
                    stringResolver.context.getString(R.string.hs_beacon_error_article_error_title),
                    errorType.description
                )

            is ErrorType.NoResults ->
                Pair(errorType.title, errorType.description)

            is ErrorType.BeaconViewStateError -> {
                val errorDescriptionResId = with(stringResolver) {
                    // SocketTimeoutException must be tested before IOException because it is a
                    // subclass of it. Reversing the branches would turn every timeout into the
                    // generic network message.
                    when (errorType.throwable) {
                        is SocketTimeoutException -> R.string.hs_beacon_error_timeout
                        is IOException -> R.string.hs_beacon_error_network
                        is q_2 -> R.string.hs_beacon_error_server
                        else -> R.string.hs_beacon_error_unknown
                    }
                }

                Pair(
                    "",
                    stringResolver.context.getString(errorDescriptionResId)
                )
            }
        }

    /**
     * Returns this so callers can chain the call right after construction.
     */
    internal fun setErrorType(errorType: ErrorType): ErrorView {
        val (title, description) = getErrorStrings(errorType)

        // GeneralError and BeaconViewStateError share the default block image through the else
        // branch.
        val drawablRes = when (errorType) {
            is ErrorType.MisconfigurationError -> R.drawable.hs_beacon_ic_config_error
            is ErrorType.ArticleDetailError -> R.drawable.hs_beacon_ic_article_error
            is ErrorType.NoResults -> R.drawable.hs_beacon_ic_search_empty
            else -> R.drawable.hs_beacon_error_blocks
        }

        // The title is hidden whenever it is blank, so stale heading text from an earlier call
        // never stays visible.
        binding.errorTitle.apply {
            text = title
            visibleIf(title.isNotBlank())
        }

        // The description is always made visible, even when it is an empty string.
        binding.errorDescription.apply {
            text = description
            visible()
        }

        binding.errorImage.setImageResource(drawablRes)

        // MisconfigurationError never gets a button. Every other type shows one only when its
        // errorAction is non-null.
        when (errorType) {
            is ErrorType.ArticleDetailError ->
                setupButtonAction(errorAction = errorType.errorAction)

            is ErrorType.BeaconViewStateError ->
                setupButtonAction(errorAction = errorType.errorAction)

            is ErrorType.GeneralError ->
                setupButtonAction(errorAction = errorType.errorAction)

            is ErrorType.NoResults ->
                setupButtonAction(errorAction = errorType.errorAction)

            ErrorType.MisconfigurationError ->
                setupButtonAction(errorAction = null)
        }

        return this
    }

    private fun setupButtonAction(
        errorAction: ErrorAction?
    ) {
        binding.errorActionButton.apply {
            if (errorAction != null) {
                // A null or empty buttonText falls back to stringOrDefault with the try-again
                // resource, the configured tryAgain text and a literal default. A whitespace-only
                // label is not empty, so it is kept as is.
                text = errorAction.buttonText.takeUnless { it.isNullOrEmpty() }
                    ?: stringResolver.stringOrDefault(
                        R.string.hs_beacon_try_again,
                        stringResolver.texts.tryAgain,
                        "Try again"
                    )

                // Each call replaces the previous listener. Hiding the button in the else branch
                // leaves the old listener attached but unreachable.
                setOnClickListener { errorAction.onButtonClick.invoke() }
                visible()
            } else {
                gone()
            }
        }
    }

    /**
     * The inject() delegates in this class resolve their dependencies from this Koin instance.
     */
    override fun getKoin(): Koin = a_2.a()

    /**
     * A null buttonText means the default try-again label is used.
     */
    data class ErrorAction(
        val buttonText: String? = null,
        val onButtonClick: () -> Unit
    )

    sealed class ErrorType {

        object MisconfigurationError : ErrorType()

        data class NoResults(
            val title: String,
            val description: String,
            val errorAction: ErrorAction? = null
        ) : ErrorType()

        data class GeneralError(
            val title: String? = null,
            val description: String,
            val errorAction: ErrorAction? = null
        ) : ErrorType()

        data class ArticleDetailError(
            val description: String,
            val errorAction: ErrorAction? = null
        ) : ErrorType()

        data class BeaconViewStateError(
            val throwable: Throwable,
            val errorAction: ErrorAction? = null
        ) : ErrorType()
    }
}
