package app.analytics

import com.google.firebase.auth.FirebaseAuth

/** Asks Firebase for a user again; the result goes back to AuthCompleteListener of the same kind. */
class AuthRetryTask(val auth: FirebaseAuth, val startTime: Long, val kind: Int) : Runnable {
    override fun run() {
        auth.signInAnonymously().addOnCompleteListener(AuthCompleteListener(auth, startTime, kind))
    }
}
