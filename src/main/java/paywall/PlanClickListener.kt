package paywall

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment

/** "Your plan" screen buttons: kind 0 writes to support by mail, kind 1 closes the screen. */
class PlanClickListener(private val fragment: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@docsapp.example"))
            try { fragment.startActivity(intent) } catch (_: Exception) {}
        } else {
            fragment.dismiss()
        }
    }
}
