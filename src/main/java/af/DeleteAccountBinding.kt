/*
 * Holds the delete-account screen's views as lateinit fields; reading one before
 * DeleteAccountFragment assigns it throws UninitializedPropertyAccessException.
 */
package af

import android.view.View

/** fragment_delete_account's binding, filled field by field by DeleteAccountFragment. */
class DeleteAccountBinding {
    lateinit var btnCancel: View
    lateinit var btnDelete: View
    lateinit var btnSupport: View
    lateinit var etOtherReason: View
    lateinit var reasonAds: View
    lateinit var reasonDissatisfied: View
    lateinit var reasonOther: View
    lateinit var reasonRadioGroup: View
    lateinit var reasonTooCostly: View
    /**
     * Typed Any, so callers cast it.
     */
    lateinit var topbar: Any
}
