package app.views

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.animation.WrappedHolder

/** fragment_search's binding. */
class Holder(@JvmField val eTextSearch: EditText, @JvmField val clearButton: ImageView, @JvmField val header: LinearLayout, @JvmField val media: WrappedHolder, @JvmField val rvSearchFiles: RecyclerView)
