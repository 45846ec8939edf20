// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the static getters app.share.LazyProvider calls.
package io.intercom.android.sdk.survey.ui.components;

public final class SurveyCtaButtonComponentKt {
    public static Object b() { return null; }
}
