package paint

import android.os.Handler
import android.os.Looper

/**
 * Creates a [Handler] bound to the main looper.
 */
object MainHandlerProvider : () -> Handler {
    /**
     * Each call builds a new Handler, so callers keep their own instance.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
