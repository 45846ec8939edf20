/*
 * Sends the package name, the app name and the is_pro flag to Intercom as custom user attributes,
 * passing DispatchingProvider(4) as the second argument of updateUser.
 */
package app.analytics

import android.app.Application
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import app.startup.DispatchingProvider

object IntercomUserUpdater {

    fun updateUserAttributes(application: Application, isPREnable: Boolean) {
        // is_pro carries a Boolean, while the other two values are strings.
        val map = mapOf(
            Pair("App_Bundle_Identifer", application.packageName),
            Pair("App_Name", application.getString(R.string.app_name)),
            Pair("is_pro", isPREnable)
        )

        val userAttributes = UserAttributes.Builder().withCustomAttributes(map).build()
        Intercom.client().updateUser(userAttributes, DispatchingProvider(4))
    }
}
