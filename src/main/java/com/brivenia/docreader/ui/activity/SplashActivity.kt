package com.brivenia.docreader.ui.activity

import android.os.Bundle
import app.billing.BackgroundTask
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.ads_module.SplashForAdsActivity
import java.util.concurrent.Callable

/** The launcher: the splash screen, which then routes to the language or the main screen. */
class SplashActivity : SplashForAdsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun createCallback(): Callable<*>? = BackgroundTask(this, 12)
}
