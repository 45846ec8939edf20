/*
 * Two Context helpers for account screens: one hands an email draft to a mail app, the other signs
 * the current Firebase user out, shows a message and goes back.
 */
package com.brivenia.docreader.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.analytics.AnalyticsHelper
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.firebase.auth.FirebaseAuth

/** Opens an email to support. */
fun Context.lunchEmail() {
    // SENDTO with a bare mailto URI offers only apps that handle email; the recipient and the
    // subject, the app's name, travel as extras.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf("support@docsapp.example"))
        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    // runCatching swallows the exception thrown when no app handles the intent, so on such a
    // device the call does nothing.
    runCatching { startActivity(intent) }
}

/** Deletes the user's account: records the reason, signs them out, says so and goes back. */
fun signOut(context: Context, reason: String?) {
    // reason.toString() turns a null reason into the text "null", so the event always carries the
    // reason key.
    AnalyticsHelper.logEvent("event_app_account_deleted", mapOf("reason" to reason.toString()))
    FirebaseAuth.getInstance().signOut()
    Toast.makeText(context, context.getString(R.string.account_deleted), Toast.LENGTH_SHORT).show()
    (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
}
