/*
 * Handles a row click for one of several RecyclerView adapters, choosing the behaviour by type.
 * Type 0 selects a language in LanguageActivity, and type 1 picks a MenuSheet item and closes the
 * sheet. Type 2 places the selected signature on a PDF page, and any other type picks a recent
 * signature. Each branch casts target to the adapter it expects, so a mismatched type and adapter
 * throws ClassCastException. position is the clicked row index into that adapter's data.
 */
package app.language

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import com.brivenia.editorSDK.eSignTool.ui.fragment.RecentSignFragment
import com.brivenia.utilitites.LanguageActivity
import app.analytics.AnalyticsHelper
import app.dispatch2.MultiTypeHolder
import app.media.SharedHolder
import recent.selectSignatureCoroutine
import compress.CompressListTask
import ui.MenuSheet
import ui.MenuSheetAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import handlers.SignPageListener
import ui.signature.SignaturePlacement

class ItemClickListener(val target:RecyclerView.Adapter<*>,val position:Int,val type:Int):View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0->{
                // Returns quietly when the adapter has no MultiTypeHolder attached.
                val target = ((target as PageAdapter).clickListener as MultiTypeHolder?)?:return
                val auto = (target.owner as LanguageActivity)
                // Every flag is cleared before the clicked row is set, so exactly one language
                // stays selected.
                runBlocking { auto.languages.forEach { it.isSelected = false } }
                auto.languages.get(position).isSelected = true
                auto.selectedLanguage = auto.languages.get(position)
                // A full refresh redraws both rows that changed, the previously selected one and
                // the clicked one.
                auto.languageAdapter.notifyDataSetChanged()
            }
            1->{
                val adapter = target as MenuSheetAdapter
                val index = adapter.selectedIndex
                val sheet = adapter.sheet
                // Clicking the already selected item only closes the sheet.
                if (position != index) {
                    MenuSheet.select(sheet, adapter.items.get(position))
                }
                sheet.dialog.dismiss()
            }
            2->{
                val target = (target as CompressListTask).holder as SignPageListener? ?: return
                val activity = (target).activity as ESignActivity
                val selectedSignature = activity?.selectedSignature
                if(selectedSignature != null) {
                    val adapter = activity.pdfViewerAdapter
                    val signatures = adapter.signatures
                    var signature = signatures[position]
                    // Only a page with no placement gets a new one, at x 0, y 0 and scale 1; a
                    // page that already holds a signature is left unchanged.
                    if (signature == null) {
                        signature = SignaturePlacement()
                        signature.bitmap = selectedSignature
                        signature.x = 0F
                        signature.y = 0F
                        signature.scale = 1F
                        signatures[position] = signature
                        adapter.notifyItemChanged(position)
                    }
                }else{
                    Toast.makeText(activity, "No Signature selected.", Toast.LENGTH_SHORT).show()
                }
            }
            else->{
                val target = ((target as PageAdapter).clickListener  as SharedHolder?)?:return
                AnalyticsHelper.logEvent("event_app_android_e_sign_pdf_screen_bottom_sheet_signature_clicked", null)
                val signFragment = target.field as RecentSignFragment
                val activity = signFragment.activity
                // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
                // destroyed before it finishes.
                signFragment.lifecycleScope.launch {
                    selectSignatureCoroutine(signFragment,target.field2 as List<String?>,position)
                }

                // Shown immediately, before the launched selection coroutine has completed.
                Toast.makeText(activity, "Signature Selected.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
