/*
 * Handles a click by running one of several actions, chosen by the integer kind, on up to three
 * objects stored at construction. One branch starts a provider sign-in when the device reports an
 * active network and otherwise shows a no-internet message. Another saves a chosen file type in
 * the background and then refreshes two chip rows on the main thread. The remaining branches pass
 * the stored objects to helpers or set a signature stroke thickness.
 */
package app.ui.clicks

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import auth.IdpConfig
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.brivenia.editorSDK.eSignTool.ui.fragment.CreateNewSignFragment
import com.brivenia.editorSDK.eSignTool.ui.view.DrawSignatureView
import app.documents.DefaultStateFlows
import app.documents.FileType
import app.ui.DocTypeChipAdapter
import app.ui.DocTypeChipViewHolder
import app.ui.FileTypeSelectionCoroutine
import io.intercom.android.sdk.blocks.VideoFile
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notice.MessageBar
import providers.ProviderSignIn
import android.view.View.OnClickListener

/**
 * The meaning and type of target, secondary and extra depend on kind and are cast only inside
 * onClick.
 */
class ClickDispatcher : OnClickListener {

    val target: Any?;
    val secondary: Any?;
    val extra: Any?;

    val kind: Int;

    constructor(target: Any?, secondary: Any?, extra: Any?, kind: Int) {
        this.target = target;
        this.secondary = secondary
        this.extra = extra
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // A null service, no active network, or a network that is neither connected nor
                // connecting all lead to the message bar instead of sign-in.
                val cm = (target as AuthMethodPickerActivity).applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (cm != null && cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnectedOrConnecting) {
                    (secondary as ProviderSignIn).startSignIn(target.j().auth, target, (extra as IdpConfig).providerId)
                } else {
                    MessageBar
                         .make(
                            target.findViewById(android.R.id.content), target.getString(R.string.fui_no_internet))
                            .show()
                }
            }

            1 -> VideoFile.a(target as ImageView, secondary as WebView, extra as String?, view)

            2 -> {
                DatePickerQuestionKt.e(
                    target as MaterialTimePicker, secondary as Answer, extra as Function1<Answer, Unit>, view)
            }

            3 -> {
                val adapter = target as DocTypeChipAdapter
                // The index is read before the save, so it belongs to the chip selected before
                // this click; that row and the clicked row are then both refreshed.
                val index = adapter.chips!!.indexOf((DefaultStateFlows.selectedTypeState.value as FileType).name)
                val position = (secondary as DocTypeChipViewHolder).adapterPosition
                // The save runs in the background, and both row refreshes run on the main thread
                // after it finishes.
                CoroutineScope(Dispatchers.Default).launch {
                    FileTypeSelectionCoroutine(extra as String).invoke()
                    // Adapter notifications must run on the main thread, so the refresh switches
                    // there after the save finishes.
                    withContext(Dispatchers.Main) {
                        adapter.notifyItemChanged(index)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
            else -> {
                // Every thickness option is reset to unselected first, so only the clicked view
                // ends up selected.
                for (item in target as List<View>) {
                    item.setBackgroundResource(R.drawable.thickness_unselected)
                }
                (secondary as View).setBackgroundResource(R.drawable.thickness_selected)
                ((extra as CreateNewSignFragment).binding.e as DrawSignatureView).setStrokeWidth(
                    when (secondary.id) {
                        // Small, medium, large and extra-large map to 4, 8, 12 and 16; any other
                        // id gets 8, the same as medium.
                        R.id.thicknessSmall -> 4f
                        R.id.thicknessMedium -> 8f
                        R.id.thicknessLarge -> 12f
                        R.id.thicknessXL -> 16f
                        else -> 8f
                    }
                )
            }
        }
    }
}
