// Stand-ins for FirebaseUI Auth's email screens (firebase-ui-auth is not usable here: it needs firebase-auth),
// with the obfuscated members the app's click dispatcher calls: g = the fragment's host, m = switch fragment.
package com.firebase.ui.auth.ui.email

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class EmailLinkFragment : Fragment() {
    @JvmField var g: Any? = null
}

open class TroubleSigningInFragment : Fragment()

open class EmailActivity : AppCompatActivity() {
    fun m(fragment: Fragment, tag: String, withTransition: Boolean, addToBackStack: Boolean) {}
}
