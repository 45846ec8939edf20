/*
 * Handles radio-button changes for two screens, chosen by type. Type 0 records an account-deletion
 * reason on DeleteAccountFragment, and any other value sets the signature pen colour on
 * CreateNewSignFragment. The type must match the hosting fragment, because each handler casts
 * context and a mismatch throws ClassCastException.
 */
package app.files.handlers

import android.graphics.Color
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.DeleteAccountFragment
import com.brivenia.editorSDK.eSignTool.ui.fragment.CreateNewSignFragment

class RadioSelectionListener(
    private val context: Fragment,
    private val type: Int,

) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int){

        when (type) {
            0->handleFragmentDialogOptions(radioGroup, id)
            else->handleAdapter(radioGroup,id)
        }

    }

    private fun handleFragmentDialogOptions(radioGroup: RadioGroup, id: Int) {
        val context = context as DeleteAccountFragment

        // Ids outside the four reasons leave both the field's visibility and selectedReason
        // unchanged.
        when (id) {
            R.id.reasonDissatisfied -> {
                context.binding.otherReasonInput.visibility = View.INVISIBLE
                context.selectedReason = context.binding.reasonDissatisfiedRadio.text.toString()
            }

            R.id.reasonTooCostly -> {
                context.binding.otherReasonInput.visibility = View.INVISIBLE
                context.selectedReason = context.binding.reasonTooCostlyRadio.text.toString()
            }

            R.id.reasonAds -> {
                context.binding.otherReasonInput.visibility = View.INVISIBLE
                context.selectedReason = context.binding.reasonAdsRadio.text.toString()
            }

            // Only the "other" choice shows the free-text field. Its trimmed text is captured when
            // this option is picked; this listener does not read text typed afterwards.
            R.id.reasonOther -> {
                context.binding.otherReasonInput.visibility = View.VISIBLE
                context.selectedReason =
                    context.binding.otherReasonInput.text.toString().trim()
            }
        }
    }


    private fun handleAdapter(radioGroup: RadioGroup, id: Int){
        val context = context as CreateNewSignFragment


        // Unknown ids fall back to black, the same as the explicit black choice. The other colours
        // are resolved from resources through requireContext, which needs the fragment to be
        // attached.
        val color = when(id){
            R.id.colorBlack->Color.BLACK
            R.id.colorRed->ContextCompat.getColor(context.requireContext(), R.color.gnt_red)
            R.id.colorBlue-> ContextCompat.getColor(context.requireContext(), R.color.gnt_blue)
            R.id.colorGreen->ContextCompat.getColor(context.requireContext(), R.color.gnt_green)
            else->Color.BLACK
        }

        context.binding.signatureView.setLineColor(color)

    }
}
