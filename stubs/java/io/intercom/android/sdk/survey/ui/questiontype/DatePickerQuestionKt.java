// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the date-question click the app's dispatcher calls.
package io.intercom.android.sdk.survey.ui.questiontype;

import android.view.View;
import com.google.android.material.timepicker.MaterialTimePicker;
import io.intercom.android.sdk.survey.ui.models.Answer;

public final class DatePickerQuestionKt {
    public static void e(MaterialTimePicker picker, Answer answer, Object onAnswer, View view) {
    }
}
