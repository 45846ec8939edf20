package databinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** The generated bindings' lookup: a missing child fails with its resource name. */
fun <T : View> View.need(id: Int): T = ViewBindings.findChildViewById(this, id)
    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
