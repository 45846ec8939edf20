package app.color

import android.app.Dialog
import android.content.Context
import android.widget.Toast

/** Shows a save-as result (SaveAsCompleteListener): closes the progress dialog, if any, and shows the message. */
class PdfExportController(val context: Context) {
    @JvmField var progressDialog: Dialog? = null

    fun showMessage(message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
