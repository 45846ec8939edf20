/*
 * Builds the ads SDK initialization config from the admob_app_id string resource and a list of
 * test device IDs, then starts initialization. An AdMobInitListener receives the start time so it
 * can report how long setup took. execute returns right after initialize is called, and completion
 * arrives later in the listener.
 */
package ads

import android.content.Context
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig

class MobileAdsInitTask(private val context: Context, private val startTime: Long) {
    fun execute() {
        val adMobAppId = context.getString(R.string.admob_app_id)
        val testDeviceIds = arrayListOf("YOUR_TEST_DEVICE_ID")

        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        val initializationConfig = InitializationConfig.Builder(adMobAppId)
            .setRequestConfiguration(requestConfiguration)
            .build()
        val initListener = AdMobInitListener(startTime, context)

        MobileAds.initialize(context, initializationConfig, initListener)
    }
}
