package app.analytics

import android.app.Application
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import ep.a0_2
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import sk.ApiLevel28Helper

object IntercomUserUpdater {

    /**
     * isPREnable is sent as the is_pro attribute. The keys are sent exactly as spelled here.
     */
    fun updateUserAttributes(application: Application, isPREnable: Boolean) {
        val map = a0_2.H(
            Pair("App_Bundle_Identifer", application.packageName),
            Pair("App_Name", application.getString(R.string.app_name)),
            Pair("is_pro", isPREnable)
        )

        val userAttributes = UserAttributes.Builder().withCustomAttributes(map).build()
        Intercom.client().updateUser(userAttributes, ApiLevel28Helper(4))
    }
}
