/*
 * Opens the Intercom messenger when a view with a type-0 listener is clicked; other types do
 * nothing.
 */
package app.files.handlers

import android.view.View
import io.intercom.android.sdk.Intercom

class IntercomClickListener(private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> Intercom.client().present()
        }
    }

    private fun handleViewClick(v: View) {
    }
}
