// Stand-in for an Intercom survey answer model (the SDK is not rebuilt here).
package io.intercom.android.sdk.survey.ui.models;

public class Answer {
}
