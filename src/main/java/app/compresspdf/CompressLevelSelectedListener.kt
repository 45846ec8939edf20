/*
 * Turns a spinner choice into the view model's compression level.
 */
package app.compresspdf

import android.view.View
import android.widget.AdapterView
import app.regex.StringUtils
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity

class CompressLevelSelectedListener(
    val activity: CompressPDFActivity,
    val levels: List<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The chosen label with its "%" marker removed must parse as an integer or toInt throws;
        // the number is later used as JPEG quality.
        val levelString = StringUtils.removeMarker(levels[position], "%")

        activity.viewModel().compressionLevel = levelString.toInt()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
