// Stand-in for FirebaseUI's provider sign-in handler (sign-in is not rebuilt): it signs nobody in.
package providers

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth

class ProviderSignIn {
    fun startSignIn(auth: FirebaseAuth, activity: Activity, providerId: String) {}
}
