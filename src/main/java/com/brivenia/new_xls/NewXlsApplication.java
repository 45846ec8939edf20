/*
 * Application class that writes the four AdConfig ad unit fields (banner, app open, inter and
 * native) after the parent's own onCreate has run.
 */
package com.brivenia.new_xls;

import appbase.InterComState;

import ads.AdConfig;

public final class NewXlsApplication extends InterComState {
    @Override
    public final void onCreate() {
        super.onCreate();
        AdConfig.bannerAdUnit = "YOUR_BANNER_AD_UNIT_ID";
        AdConfig.appOpenAdUnit = "YOUR_APP_OPEN_AD_UNIT_ID";
        AdConfig.interAdUnit = "YOUR_INTER_AD_UNIT_ID";
        AdConfig.nativeAdUnit = "YOUR_NATIVE_AD_UNIT_ID";
    }
}
