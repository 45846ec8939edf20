/*
 * Installs a new LinearLayout as the activity's content view, then hands the already attached
 * layout to buildContent so subclasses can fill it.
 */
package app.ads

import android.widget.LinearLayout

import g.n

abstract class ActivityContentHost : ActivityContent {

    final override fun onCreate(activity: n) {
        val layout = LinearLayout(activity)
        activity.setContentView(layout)
        buildContent(activity, layout)
    }

    abstract fun buildContent(activity: n, layout: LinearLayout)
}
