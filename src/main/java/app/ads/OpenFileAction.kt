package app.ads

import android.content.Context
import app.color.AppGlobals
import java.util.concurrent.Callable

/**
 * Run after the interstitial: opens path in the viewer through the main screen.
 */
class OpenFileAction(val context: Context, val path: String, val isSampleFile: Boolean) : Callable<Void> {
    override fun call(): Void? {
        AppGlobals.mainActivity?.openFile(path)
        return null
    }
}
