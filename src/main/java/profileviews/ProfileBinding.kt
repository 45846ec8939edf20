/*
 * Holds fragment_profile's views as lateinit fields that other code assigns one by one. Reading a
 * field before it is set throws UninitializedPropertyAccessException.
 */
package profileviews

import android.view.View
import databinding.BannerLayoutBinding

/** fragment_profile's binding, filled field by field by ProfileFragment. */
class ProfileBinding(kind: Int) {
    lateinit var banner: BannerLayoutBinding
    lateinit var emailUs: View
    lateinit var loginButton: View
    lateinit var logout: View
    lateinit var premium: View
    lateinit var rateUs: View
    lateinit var restoreA1pass: View
    lateinit var settings: View
    lateinit var telegram: View
    lateinit var topBar: Any
    lateinit var userImage: View
    lateinit var userName: View
    /**
     * Returns the same banner binding, so it throws too while banner is unset.
     */
    val proCard get() = banner
}
