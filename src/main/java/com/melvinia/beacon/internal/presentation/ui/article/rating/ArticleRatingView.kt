/*
 * Shows an article rating bar that turns a completed press on the positive or negative button into
 * feedback. Each button's touches go through its own LottieTouchAnimator, and ratingSubmitted lets
 * only the first completed press count. A positive rating cross-fades the bar into a thanks
 * message. A negative one opens EscalationOptionsDialog unless docsOnly is set. setup must run
 * before any rating completes, because it supplies docsOnly and the click handlers that
 * showEscalationMenu reads, and reset puts the animations, visibility and alpha back to the
 * starting state.
 */
package com.melvinia.beacon.internal.presentation.ui.article.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.melvinia.beacon.ui.R
import databinding.EscalationFeedbackThanksBinding
import databinding.HsBeaconViewArticleRatingBarBinding
import di.DependencyContext
import escalation.EscalationOptionsDialog
import extensions.layoutInflater
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rating.RatingClickHandlers
import strings.HelpBotStrings
import touch.LottieTouchAnimator
import views.fadeOut
import views.hide
import views.setOnSingleClickListener
import views.show
import kotlin.properties.Delegates

@SuppressLint("ClickableViewAccessibility")
internal class ArticleRatingView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), KoinComponent {

    /**
     * Koin is taken from DependencyContext, so the inject() delegates below resolve from that
     * container.
     */
    override fun getKoin(): Koin = DependencyContext.koin()

    private val stringResolver: HelpBotStrings by inject()

    // Inflates the rating bar and binds its children, failing on the first child that is missing
    private val binding: HsBeaconViewArticleRatingBarBinding = layoutInflater().inflate(R.layout.hs_beacon_view_article_rating_bar, this, false).let { view ->
        addView(view)
        val animationSpace = ViewBindings.findChildViewById<Space>(view, R.id.animationSpace)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.animationSpace)}")
        val btnNegativeRating = ViewBindings.findChildViewById<ImageView>(view, R.id.btnNegativeRating)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnNegativeRating)}")
        val btnPositiveRating = ViewBindings.findChildViewById<ImageView>(view, R.id.btnPositiveRating)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnPositiveRating)}")
        val escalationFeedbackThanksView = ViewBindings.findChildViewById<View>(view, R.id.escalationFeedbackThanks)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.escalationFeedbackThanks)}")
        val escalationFeedbackThanks = EscalationFeedbackThanksBinding.bind(escalationFeedbackThanksView)
        val negativeLottieRatingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.negativeLottieRatingAnimation)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.negativeLottieRatingAnimation)}")
        val positiveLottieRatingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.positiveLottieRatingAnimation)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.positiveLottieRatingAnimation)}")
        val ratingBarText = ViewBindings.findChildViewById<TextView>(view, R.id.ratingBarText)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ratingBarText)}")
        // The three guidelines are only checked for presence; the binding constructor below takes
        // no guideline fields.
        ViewBindings.findChildViewById<Guideline>(view, R.id.rating_guideline_bottom)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rating_guideline_bottom)}")
        ViewBindings.findChildViewById<Guideline>(view, R.id.rating_guideline_end)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rating_guideline_end)}")
        ViewBindings.findChildViewById<Guideline>(view, R.id.rating_guideline_start)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rating_guideline_start)}")
        val ratingShadowTop = ViewBindings.findChildViewById<View>(view, R.id.ratingShadowTop)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ratingShadowTop)}")
        val ratingViewContent = ViewBindings.findChildViewById<Group>(view, R.id.ratingViewContent)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ratingViewContent)}")

        HsBeaconViewArticleRatingBarBinding(
            animationSpace,
            btnNegativeRating,
            btnPositiveRating,
            escalationFeedbackThanks,
            negativeLottieRatingAnimation,
            positiveLottieRatingAnimation,
            ratingBarText,
            ratingShadowTop,
            ratingViewContent
        )
    }

    /**
     * Assigned in setup; showEscalationMenu reads it, so it must not run before setup.
     */
    private lateinit var clickHandlers: RatingClickHandlers
    /**
     * Set by the first completed press so that later completed presses are ignored; cleared by
     * setup and by dismissing the escalation dialog.
     */
    private var ratingSubmitted: Boolean = false
    private var fadeInAnimator: ViewPropertyAnimator? = null
    /**
     * Holds the negative button's alpha-restoring animation so that reset can cancel it.
     */
    private var fadeOutAnimator: ViewPropertyAnimator? = null
    /**
     * Cleared on every touch start and in reset.
     */
    private var onAnimationEnd: (() -> Unit)? = null
    /**
     * Reading this before setup throws IllegalStateException, which showEscalationMenu would do.
     */
    private var docsOnly: Boolean by Delegates.notNull()

    /**
     * Twice the platform short animation time, read once on first use: a short time of 150 ms
     * gives a 300 ms wait before the fade-out.
     */
    private val thanksFeedbackAnimOutDelay by lazy {
        (resources.getInteger(android.R.integer.config_shortAnimTime) * 2).toLong()
    }
    private val thanksFeedbackAnimOutDuration by lazy {
        resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    }
    /**
     * A third of the short animation time, using integer division: 200 ms gives 66 ms, not 66.67.
     */
    private val thanksFeedbackAnimInDelay by lazy {
        (resources.getInteger(android.R.integer.config_shortAnimTime) / 3).toLong()
    }

    /**
     * Same value as thanksFeedbackAnimInDelay, used before a button's alpha is restored after a
     * cancelled touch.
     */
    private val revertAnimInDelay by lazy {
        (resources.getInteger(android.R.integer.config_shortAnimTime) / 3).toLong() // 1/3 of shortAnimTime
    }

    init {
        val positiveTouchAnimator = LottieTouchAnimator(binding.positiveLottieRatingAnimation)
        positiveTouchAnimator.onTouchStart = { onAnimationEnd = null }
        // Only a touch reported as completed, and only the first one, submits the positive rating.
        positiveTouchAnimator.onTouchEnd = { completed ->
            if (completed && !ratingSubmitted) {
                ratingSubmitted = true
                showThanksFeedback()
            }
        }
        // A cancelled press fades the button back to full alpha, and the animator is kept so reset
        // can cancel it.
        positiveTouchAnimator.onTouchCancel = {
            fadeInAnimator = binding.btnPositiveRating.animate().alpha(1F).setStartDelay(revertAnimInDelay)
        }

        val negativeTouchAnimator = LottieTouchAnimator(binding.negativeLottieRatingAnimation)
        negativeTouchAnimator.onTouchStart = { onAnimationEnd = null }
        negativeTouchAnimator.onTouchEnd = { completed ->
            if (completed && !ratingSubmitted) {
                ratingSubmitted = true
                showEscalationMenu()
            }
        }
        negativeTouchAnimator.onTouchCancel = {
            fadeOutAnimator = binding.btnNegativeRating.animate().alpha(1F).setStartDelay(revertAnimInDelay)
        }

        binding.btnPositiveRating.setOnTouchListener { view, event -> positiveTouchAnimator.onTouch(view, event) }
        binding.btnNegativeRating.setOnTouchListener { view, event -> negativeTouchAnimator.onTouch(view, event) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The resolver gets the resource id, the custom override and an English fallback text.
        binding.ratingBarText.text = stringResolver(
            R.string.hs_beacon_escalation_question_feedback,
            stringResolver.customStrings.escalationQuestionFeedback,
            "Did this answer your question?"
        )
        binding.escalationFeedbackThanks.feedbackThanksButton.text = stringResolver(
            R.string.hs_beacon_escalation_thanks_feedback,
            stringResolver.customStrings.escalationThanksFeedback,
            "Thanks for the feedback"
        )
    }

    /**
     * Order matters: state is stored and the flag cleared before reset restores the visuals, and
     * only then are the click handlers attached and the view shown. Calling it again rebinds the
     * handlers and starts over.
     */
    fun setup(docsOnly: Boolean, clickHandlers: RatingClickHandlers) {
        this.docsOnly = docsOnly
        this.clickHandlers = clickHandlers
        this.ratingSubmitted = false

        reset()

        binding.btnPositiveRating.setOnSingleClickListener { clickHandlers.onPositiveRatingClick() }
        binding.btnNegativeRating.setOnSingleClickListener { clickHandlers.onNegativeRatingClick() }
        show()
    }

    /**
     * The whole view fades out after twice the short animation time, over the long animation time,
     * and the callback is passed to fadeOut.
     */
    fun animateThanksFeedbackOut(onAnimationEnd: () -> Unit) {
        fadeOut(
            startDelay = thanksFeedbackAnimOutDelay,
            duration = thanksFeedbackAnimOutDuration,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Animations are cancelled before visibility and alpha are restored, so that a running fade or
     * its end listener cannot change the restored state afterwards.
     */
    fun reset() {
        onAnimationEnd = null
        binding.positiveLottieRatingAnimation.a()
        binding.negativeLottieRatingAnimation.a()
        fadeOutAnimator?.cancel()
        fadeInAnimator?.cancel()
        binding.ratingViewContent.animate().cancel()
        binding.escalationFeedbackThanks.root.animate().cancel()
        binding.ratingViewContent.show()
        binding.btnPositiveRating.show()
        binding.btnNegativeRating.show()
        binding.escalationFeedbackThanks.root.hide()

        // Both showThanksFeedback and animateThanksFeedbackOut leave views partly or fully
        // transparent, so all three alphas go back to 1.
        this.alpha = 1F
        binding.ratingViewContent.alpha = 1F
        binding.escalationFeedbackThanks.root.alpha = 1F
    }

    /**
     * Cross-fades the rating content into the thanks message, with both animations using the same
     * delay and duration so that they overlap.
     */
    fun showThanksFeedback() {
        val mainView = binding.escalationFeedbackThanks.root
        val ratingBar = binding.ratingViewContent
        val duration = thanksFeedbackAnimInDelay
        val animDuration = mainView.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        // The thanks view starts transparent but visible, so its fade-in can be seen.
        mainView.alpha = 0F
        mainView.visibility = VISIBLE
        mainView.animate()
            .alpha(1F)
            .setStartDelay(duration)
            .setDuration(animDuration)
            .setListener(null)

        ratingBar.animate()
            .alpha(0F)
            .setStartDelay(duration)
            .setDuration(animDuration)
            .setListener(object : AnimatorListenerAdapter() {
                // The rating content is hidden only once it has fully faded out.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    ratingBar.hide()
                }
            })
    }

    private fun showEscalationMenu() {
        // In docs-only mode no dialog opens and ratingSubmitted stays true, so further negative
        // presses are ignored until setup runs again.
        if (docsOnly) {
            return
        }

        val dialog = EscalationOptionsDialog(context)
        val handlers = clickHandlers
        // Dismissing the dialog clears the flag, so the user can rate again.
        val onDismiss = { ratingSubmitted = false }
        dialog.setListeners(
            onDismiss = onDismiss,
            onSearchClick = handlers.onSearchClick,
            onTalkClick = handlers.onTalkClick
        )
        dialog.show()
        // The rating bar is hidden while the escalation dialog is on screen.
        hide()
    }
}
