package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brivenia.docreader.ui.fragment.ProfileFragment
import com.google.firebase.auth.FirebaseAuth

/** The sign-in result: a signed-in user is recorded, and the profile views are refreshed. */
class ResultCallback(private val f: ProfileFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val user = FirebaseAuth.getInstance().currentUser
        if (result.resultCode == Activity.RESULT_OK && user != null) f.saveLogin(user)
        if (f.view != null) f.updateUserUi()
    }
}
