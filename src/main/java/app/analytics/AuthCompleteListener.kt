/*
 * Handles the result of an anonymous Firebase sign-in, storing the user in
 * AnalyticsHelper.cachedUser when kind is 0 and in BillingManager.cachedUser for any other kind.
 * On failure it posts an AuthRetryTask to the main looper one second later with the same kind, as
 * long as less than 3000 ms have passed since startTime.
 */
package app.analytics

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth

class AuthCompleteListener(
    val auth: FirebaseAuth,
    val startTime: Long,
    val kind: Int,
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        when (kind) {

            0 -> {
                if (task.isSuccessful) {
                    app.analytics.AnalyticsHelper.cachedUser = auth.currentUser
                    Log.d("FirebaseAuth", "AppMetrica FirebaseAuth success")
                } else if (System.currentTimeMillis() - startTime < 3_000) {
                    Handler(Looper.getMainLooper())
                        .postDelayed(app.analytics.AuthRetryTask(auth, startTime, 0), 1_000)
                } else {
                    Log.d("FirebaseAuth", "AppMetrica FirebaseAuth failed after retries")
                }
            }

            else -> {
                if (task.isSuccessful) {
                    app.billing2.BillingManager.cachedUser = auth.currentUser
                    Log.d("FirebaseAuth", "AppMetrica FirebaseAuth success")
                } else if (System.currentTimeMillis() - startTime < 3_000) {
                    Handler(Looper.getMainLooper())
                        .postDelayed(app.analytics.AuthRetryTask(auth, startTime, 1), 1_000)
                } else {
                    Log.d("FirebaseAuth", "AppMetrica FirebaseAuth failed after retries")
                }
            }
        }
    }
}
