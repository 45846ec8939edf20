/*
 * Turns a tap on a settings row into its action, chosen by the row index given at construction.
 * Every action needs the fragment's activity, so a detached fragment ignores the tap. Index 2, and
 * any index outside 0-5, matches no branch and does nothing.
 */
package app.files.handlers

import android.content.Intent
import android.view.View
import androidx.navigation.Navigation
import app.billing.BackgroundTask
import app.files.FileOps
import app.files.FileUtils
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.SettingsFragment

/**
 * Settings clicks: 0 back, 1 language, 2 app version (no action), 3 share the app, 4 account
 * deletion, 5 about us.
 */
class SettingsClickListener(private val f: SettingsFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Null once the fragment is detached, which ends the click before any branch runs.
        val act = f.activity ?: return
        when (type) {
            0 -> act.onBackPressedDispatcher.onBackPressed()
            1 -> BackgroundTask(f, 15).call()
            3 -> {
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + act.packageName)
                f.startActivity(Intent.createChooser(intent, f.getString(R.string.share)))
            }
            4 -> FileOps.navigateTo(Navigation.findNavController(act, R.id.mainNavHost), R.id.action_settingsFragment_to_deleteAccountFragment)
            5 -> FileUtils.openUrl(act, "https://play.google.com/store/apps/details?id=" + act.packageName)
        }
    }
}
