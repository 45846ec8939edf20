/*
 * Runs one of 22 click actions chosen by kind, casting target to the type that action needs, so a
 * mismatched pair throws ClassCastException at click time. Any kind outside 0–20 finishes a
 * SplitPDFActivity.
 */
package app.ads

import ads_mobile_sdk.hx2
import ads_mobile_sdk.k00
import ads_mobile_sdk.kq1
import ads_mobile_sdk.ps0
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsHelper
import app.callbacks.ResultCallback
import ub.SelectImageDialog
import kotlin.jvm.internal.Ref
import com.adapty.ui.R
import com.artifex.sonui.editor.Utilities
import com.firebase.ui.auth.ui.phone.CheckPhoneNumberFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.brivenia.docreader.ui.dialog.ProToolDialog
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import com.brivenia.editorSDK.eSignTool.ui.fragment.RecentSignFragment
import com.brivenia.editorSDK.eSignTool.ui.fragment.SignatureBottomSheet
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import com.brivenia.utilitites.LanguageActivity
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewActionListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> k00.a(target as hx2, view)
            1 -> kq1.a(target as kq1, view)
            2 -> ps0.a(target as ps0, view)
            3 -> {
                val activity = target as LanguageActivity
                val selectedLanguage = activity.selectedLanguage
                try {
                    // The load runs on an IO coroutine that is not awaited, so the locale change
                    // and recreate below go ahead before it finishes. Failures inside the
                    // coroutine never reach this catch.
                    CoroutineScope(Dispatchers.IO).launch {
                        activity.loadLanguage(selectedLanguage)
                    }
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.create(Locale.forLanguageTag(selectedLanguage.languageCode))
                    )
                    activity.recreate()
                } catch (e: Exception) {
                    Toast.makeText(activity, "Language download is in process", Toast.LENGTH_SHORT).show()
                }
                val nextActivityName = activity.nextActivityName
                if (nextActivityName != null) {
                    // Class.forName sits outside the try, so an unknown class name throws here.
                    // The target screen receives is_coming_from_language set to true.
                    val intent = Intent(activity, Class.forName(nextActivityName))
                    val bundle = Bundle()
                    bundle.putBoolean("is_coming_from_language", true)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
                activity.finish()
                // selectedLanguage is read again after finish, which only schedules the activity's
                // end, and that value is what gets logged.
                val languageCode = activity.selectedLanguage.languageCode
                AnalyticsHelper.logEvent(
                    "event_app_language_screen_done_clicked",
                    mapOf("languageChangedTo" to languageCode)
                )
            }
            4 -> {
                val picker = target as MaterialDatePicker<*>
                // The header toggle: the served Material keeps these steps private, in its own click lambda.
                MaterialDatePicker::class.java.getDeclaredMethod("lambda\$initHeaderToggle\$0", View::class.java)
                    .apply { isAccessible = true }.invoke(picker, view)
            }
            // Clears any error shown on the field i.
            5 -> (target as CheckPhoneNumberFragment).i.setError(null)
            6 -> IntercomCarouselActivity.h(target as IntercomCarouselActivity, view)
            7 -> {
                val controlView = target as j8.r_2
                // Passes the inverse of the current k0 value to k.
                controlView.k(!controlView.k0)
            }
            8 -> {
                val controlView = (target as j8.g_2).g
                val player = controlView.j0
                // Skips everything when there is no player or W(29) is false. Otherwise it copies
                // the current parameters into a builder, changes them with a(1) and d(1), applies
                // the result through R0, and then puts the auto label in slot 1 of the f.f string
                // array.
                if (player != null && (player as ae.c_2).W(29)) {
                    val parameters = (controlView.j0 as h6.g0_2).E0()
                    val currentPlayer = controlView.j0
                    val builder = u6.h_2(parameters)
                    builder.a(1)
                    builder.d(1)
                    val newParameters = u6.i_2(builder)
                    (currentPlayer as h6.g0_2).R0(newParameters)
                    val autoText = controlView.resources.getString(R.string.exo_track_selection_auto)
                    (controlView.f.f as Array<String>)[1] = autoText
                    controlView.k.dismiss()
                }
            }
            9 -> {
                val holder = target as j8.l_2
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val controlView = holder.w
                val anchor = controlView.z
                // Adapter position 0 opens the g content and position 1 opens the i content, both
                // through d at anchor z. Any other position calls k.dismiss().
                if (bindingAdapterPosition == 0) {
                    controlView.d(controlView.g, anchor)
                } else if (bindingAdapterPosition == 1) {
                    controlView.d(controlView.i, anchor)
                } else {
                    controlView.k.dismiss()
                }
            }
            10 -> {
                val controlView = (target as j8.g_2).g
                val player = controlView.j0
                // Uses the same guard as kind 8, but the builder gets a(3), r = -3, an empty
                // string array through c and q = false before the parameters are applied.
                if (player != null && (player as ae.c_2).W(29)) {
                    val parameters = (controlView.j0 as h6.g0_2).E0()
                    val currentPlayer = controlView.j0
                    val builder = u6.h_2(parameters)
                    builder.a(3)
                    builder.r = -3
                    builder.c(arrayOf<String>())
                    builder.q = false
                    val newParameters = u6.i_2(builder)
                    (currentPlayer as h6.g0_2).R0(newParameters)
                    controlView.k.dismiss()
                }
            }
            11 -> {
                val layoutManager = target as j8.w_2
                // g() runs on every click. The view must be non-null, and its id decides whether
                // animator q or animator r starts; other ids start neither.
                layoutManager.g()
                if (view!!.id == R.id.exo_overflow_show) {
                    layoutManager.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    layoutManager.r.start()
                }
            }
            12 -> (target as ProToolDialog).dismiss()
            // The ObjectRef is read at click time, so it clears whichever EditText was last
            // assigned to element.
            13 -> ((target as Ref.ObjectRef<*>).element as EditText).text.clear()
            14 -> (target as PopupWindow).dismiss()
            15 -> (target as CompressPDFActivity).finish()
            16 -> {
                val delegate = target as qi.c_2
                val editText = delegate.i
                if (editText != null) {
                    // Does nothing when i is null; otherwise it clears the text and then calls
                    // q().
                    editText.text?.clear()
                    delegate.q()
                }
            }
            17 -> (target as qi.h_2).u()
            18 -> {
                val delegate = target as qi.r_2
                val field = delegate.f
                if (field != null) {
                    // Switches the field between masked and plain text. The selection end is read
                    // before the swap and restored afterwards only when it is non-negative, since
                    // -1 means there is no selection.
                    val selectionEnd = field.selectionEnd
                    val currentField = delegate.f
                    if (currentField != null && currentField.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            19 -> {
                val dialog: SelectImageDialog = target as SelectImageDialog
                // Opens a content picker filtered to image MIME types, and its result goes to a
                // ResultCallback of kind 24 bound to this dialog.
                Utilities.launchGetContents("image/*", ResultCallback(dialog, 24))
            }
            20 -> {
                // The fragment's parent must be a SignatureBottomSheet; its pager is moved to page
                // index 1.
                val parentFragment = (target as RecentSignFragment).parentFragment
                val binding = (parentFragment as SignatureBottomSheet).binding
                (binding.viewPager as ViewPager2).currentItem = 1
            }
            else -> (target as SplitPDFActivity).finish()
        }
    }
}
