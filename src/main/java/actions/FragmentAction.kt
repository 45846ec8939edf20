package actions

import app.billing.BackgroundTask
import java.util.concurrent.Callable

/** An ad callback that runs BackgroundTask(fragment, kind) once the interstitial closes. */
class FragmentAction(private val fragment: Any, private val kind: Int) : Callable<Void> {
    override fun call(): Void? {
        BackgroundTask(fragment, kind).call()
        return null
    }
}
