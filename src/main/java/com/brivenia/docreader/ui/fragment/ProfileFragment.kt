/*
 * Shows either the signed-in Firebase user's profile or a guest state, and sends taps to
 * ProfileClickListener with indexes 0 to 8. onViewCreated looks up each child view, throwing
 * through missingView when one is absent, then fills a ProfileBinding and sets up insets, the
 * title and the click handlers. onResume redraws the user section from the current FirebaseAuth
 * user each time the screen comes back. saveLogin runs LoginCoroutine in the background and then
 * calls fetchSubscriptionStatus, which loads the subscription status for the current email and
 * passes the result to ProfileResultHandler.
 */
package com.brivenia.docreader.ui.fragment

import app.analytics.AnalyticsHelper
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import ads.AdConfig
import bannerviews.BannerBinding
import callbacks.ResultCallback
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.bumptech.glide.Glide
import com.example.a1pass.models.Login
import com.google.android.gms.common.SignInButton
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.files.handlers.ProfileClickListener
import app.files.handlers.ProfileResultHandler
import app.files.handlers.PurchaseFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import profileviews.ProfileBinding
import app.subscription.LoginCoroutine
import app.subscription.SubscriptionStatusLoader
import app.subscription.UserUidLoader
import topbar.HeaderBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class ProfileFragment : Fragment(R.layout.fragment_profile) {
    /**
     * Assigned in onViewCreated, which runs before onResume, so it is already set when
     * updateUserUi reads it from onResume.
     */
    lateinit var binding: ProfileBinding;

    /**
     * Registered as a property initializer, which means it is registered while the fragment is
     * being constructed; results go to ResultCallback with this fragment and index 5.
     */
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 5))

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from sign-in or another screen shows the current
        // user without recreating the view.
        updateUserUi()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bannerView = ViewFinder.findChildViewById<View>(view, R.id.bannerContainer)
            ?: throw missingView(view, R.id.bannerContainer)
        val banner = BannerBinding.bind(bannerView)
        // Only checks that the view is there, like the profile_card lookup below: the result is
        // not kept, but a layout without it fails here.
        ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.contact_tv)
            ?: throw missingView(view, R.id.contact_tv)
        val emailUs = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.email_us)
            ?: throw missingView(view, R.id.email_us)
        val loginButton = ViewFinder.findChildViewById<SignInButton>(view, R.id.login_btn)
            ?: throw missingView(view, R.id.login_btn)
        val logout = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.logout_tv)
            ?: throw missingView(view, R.id.logout_tv)
        val premium = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.premium)
            ?: throw missingView(view, R.id.premium)
        ViewFinder.findChildViewById<CircularRevealCardView>(view, R.id.profile_card)
            ?: throw missingView(view, R.id.profile_card)
        val rateUs = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.rate_us)
            ?: throw missingView(view, R.id.rate_us)
        val restoreA1pass = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.restore_a1pass)
            ?: throw missingView(view, R.id.restore_a1pass)
        val settings = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.settings)
            ?: throw missingView(view, R.id.settings)
        val telegram = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.telegram)
            ?: throw missingView(view, R.id.telegram)
        val topBarView = ViewFinder.findChildViewById<View>(view, R.id.topbar)
            ?: throw missingView(view, R.id.topbar)
        val topBar = HeaderBinding.bind(topBarView)
        val userImage = ViewFinder.findChildViewById<ImageView>(view, R.id.user_img)
            ?: throw missingView(view, R.id.user_img)
        val userName = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.user_name)
            ?: throw missingView(view, R.id.user_name)
        // Every field is filled before binding is assigned, so binding is never seen half-built.
        val profileBinding = ProfileBinding(0)
        profileBinding.banner = banner
        profileBinding.emailUs = emailUs
        profileBinding.loginButton = loginButton
        profileBinding.logout = logout
        profileBinding.premium = premium
        profileBinding.rateUs = rateUs
        profileBinding.restoreA1pass = restoreA1pass
        profileBinding.settings = settings
        profileBinding.telegram = telegram
        profileBinding.topBar = topBar
        profileBinding.userImage = userImage
        profileBinding.userName = userName
        binding = profileBinding
        AnalyticsHelper.logEvent("event_app_profile_screen_shown", null)

        // The header root is padded by the status bar height, and the insets are passed on
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener((binding.topBar as HeaderBinding).root as LinearLayout) { v, insets ->
            val sb =
                insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(top = sb.top)
            insets
        }
        ((binding.topBar as HeaderBinding).title as TextView).text = getString(R.string.profile)


        ((binding.topBar as HeaderBinding).icon as ImageView).setOnClickListener(ProfileClickListener(this, 0))
        (binding.premium as AppCompatTextView).setOnClickListener(ProfileClickListener(this, 1))

        (binding.emailUs as AppCompatTextView).setOnClickListener(
            ProfileClickListener(
                this,
                2
            )
        )
        (binding.telegram as AppCompatTextView).setOnClickListener(ProfileClickListener(this, 3))
        (binding.rateUs as AppCompatTextView).setOnClickListener(ProfileClickListener(this, 4))
        (binding.loginButton as SignInButton).setOnClickListener(ProfileClickListener(this, 5))
        (binding.settings as AppCompatTextView).setOnClickListener(ProfileClickListener(this, 6))
        (binding.logout as AppCompatTextView).setOnClickListener(ProfileClickListener(this, 7))
        (binding.restoreA1pass as AppCompatTextView).setOnClickListener(
           ProfileClickListener(this, 8))
        // Because the value is compared with true, restoreA1pass shows only when
        // AdConfig.debugMode is exactly true; any other value hides it with GONE, so it takes no
        // space.
        if (AdConfig.debugMode == true)
            (binding.restoreA1pass as AppCompatTextView).visibility = View.VISIBLE
        else
            (binding.restoreA1pass as AppCompatTextView).visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            PurchaseFlowCollector(this@ProfileFragment).collectPurchases()
        }


    }

    /**
     * currentUser supplies only the uid. The email is read again from FirebaseAuth, and if it is
     * null the login step is skipped but fetchSubscriptionStatus still runs.
     */
    fun saveLogin(currentUser: FirebaseUser) {
        // The catch covers only work done on the calling thread; an exception thrown inside the
        // launched coroutine does not reach it.
        try {
            AnalyticsHelper.logEvent("event_app_login_success", null)

            val email = FirebaseAuth.getInstance().currentUser?.email
            if (email != null) {
                val packageName = activity?.packageName ?: ""
                val uid = currentUser.uid
                // Null when the fragment has no context; otherwise runBlocking holds the calling
                // thread until UserUidLoader finishes.
                val appSetId = context?.let {
                    runBlocking { UserUidLoader(it).load() }
                }
                val loginDetails = Login(email, null, null, packageName, uid, "android", null, appSetId)
                Log.d("ProfileFragment", "loginDetails- $loginDetails")
                // Runs in a new scope on Dispatchers.Default that is not tied to the fragment, so
                // it keeps running after the fragment goes away; its callback is empty.
                CoroutineScope(Dispatchers.Default).launch {
                    LoginCoroutine(
                        loginDetails
                    ) { _ ->

                    }.run()

                }
            }
            fetchSubscriptionStatus()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
            AnalyticsHelper.logError("ProfileFragment", "Save Login API Error: ${e.message}")
            Log.e("ProfileFragment", "exception = ${e.message}")
        }
    }

    /**
     * Only logs unless a user is signed in with a non-null email. In that case it loads the status
     * on Dispatchers.IO, in a scope not tied to the fragment, and passes it to
     * ProfileResultHandler with index 0.
     */
    fun fetchSubscriptionStatus() {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null && user.email != null) {

            Log.d("ProfileFragment", "user signed in as ${user.email}")
            try {
                val email = user.email.toString()
                val resultHandler = ProfileResultHandler(this, 0)
                CoroutineScope(Dispatchers.IO).launch {
                    SubscriptionStatusLoader(
                        email,
                        resultHandler
                    ).load()

                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(e.message.toString())
                Log.e("ProfileFragment", "exception = ${e.message}")
                AnalyticsHelper.logError(
                    "ProfileFragment",
                    "Get Subscription status in profile API Error: ${e.message}"
                )
            }
        } else {
            Log.d("ProfileFragment", "user not signed in")
        }
    }


    /**
     * Treats the user as signed in only when the email is non-null and not empty, so a user
     * without an email gets the guest state. The guest branch resets the image, the name, the
     * login button and logout, so a sign-out shows on the next call.
     */
    fun updateUserUi() {
        val user = FirebaseAuth.getInstance().currentUser
        if (user?.email != null && user.email?.isNotEmpty() == true) {
            (binding.loginButton as SignInButton).isVisible = false
            (binding.userName as AppCompatTextView).text = FirebaseAuth.getInstance().currentUser?.displayName
                ?: FirebaseAuth.getInstance().currentUser?.email
            // Glide.with(this) ties the image request to the fragment's lifecycle. The name set
            // above uses displayName and falls back to the email when displayName is null.
            Glide.with(this)
                .load(FirebaseAuth.getInstance().currentUser?.photoUrl)
                .into(binding.userImage as ImageView)
            (binding.logout as AppCompatTextView).visibility = View.VISIBLE
        } else {
            (binding.loginButton as SignInButton).visibility = View.VISIBLE
            (binding.userImage as ImageView).setImageResource(R.drawable.ic_user)
            (binding.userName as AppCompatTextView).text = getString(R.string.guest_user)
            (binding.logout as AppCompatTextView).visibility = View.GONE
        }
    }

    /**
     * Returns the exception for the caller to throw, with the id's resource name in the message.
     */
    private fun missingView(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
