package listeners

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** Told the rating a user gave in the rate-app sheet (kind 25: the profile screen thanks them). */
class RateListener(private val fragment: Fragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        val context = fragment.context ?: return
        Toast.makeText(context, context.getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT).show()
    }
}
