// Stand-in for FirebaseUI's sign-in flow (firebase-ui-auth is not served here): signs a sample Google account in
// and answers RESULT_OK, as the real flow does after the account picker.
package com.firebase.ui.auth

import android.app.Activity
import android.os.Bundle
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class KickoffActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAuth.getInstance().currentUser = FirebaseUser("sample-uid", "sample.user@gmail.com", "Sample User")
        setResult(RESULT_OK)
        finish()
    }
}
