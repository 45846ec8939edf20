package app.dispatch2

import ads.AdHelper
import androidx.fragment.app.Fragment
import app.ads.OpenFileAction
import app.documents.FilesData

/**
 * A list's click holder: [owner] is the screen the list belongs to, [kind] what a tap does
 * (2: the language list, whose taps ItemClickListener handles; 22 and 23: file lists, where a tap
 * opens the file after the file-click interstitial).
 */
class MultiTypeHolder(@JvmField val owner: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        if (kind == 22 || kind == 23) AdHelper.showInterstitial("event_app_file_clicked",
            OpenFileAction((owner as Fragment).requireContext(), (item as FilesData).path, false))
    }
}
