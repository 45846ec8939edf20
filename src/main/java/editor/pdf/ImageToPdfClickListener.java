/*
 * Click handler shared by buttons of the image-to-PDF screen, where the which index set at
 * construction picks the action. Index 0 logs a close event and finishes the activity. Index 1
 * logs an event, clears the shared AdHelper.canShowAd flag and opens the image picker. Any other
 * index logs a convert event, checks the view model for images, then shows a loading dialog and
 * starts a conversion job on an IO coroutine.
 */
package editor.pdf;

import android.view.View;
import android.widget.Toast;

import com.brivenia.docreader.ui.dialog.LoadingDialog;
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF;

import ads.AdHelper;

import app.analytics.AnalyticsHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImageToPdfClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 closes, 1 adds images, and any other value, for example 2 or
     * -1, converts.
     */
    public final int which;

    public final ActivityImageToPDF activity;

    public ImageToPdfClickListener(ActivityImageToPDF activityImageToPDF, int which) {
        this.which = which;
        this.activity = activityImageToPDF;
    }

    @Override
    public final void onClick(View view) {
        ActivityImageToPDF activityImageToPDF = this.activity;
        switch (this.which) {
            case 0: {
                int requestCode = ActivityImageToPDF.requestCode;
                AnalyticsHelper.logEvent("event_app_android_image_converter_screen_closed", null);
                activityImageToPDF.finish();
                return;
            }
            case 1: {
                int requestCode = ActivityImageToPDF.requestCode;
                AnalyticsHelper.logEvent("event_app_android_image_converter_screen_add_image_clicked", null);
                AdHelper.canShowAd = false;
                activityImageToPDF.imagePicker.launch("image/*");
                return;
            }
            default: {
                int requestCode = ActivityImageToPDF.requestCode;
                AnalyticsHelper.logEvent("event_app_android_image_converter_screen_convert_button_clicked", null);
                ImageToPdfViewModel viewModel = activityImageToPDF.getViewModel();
                // An empty image list stops here with a toast, so no dialog is shown and no job is
                // launched.
                if (viewModel.images.isEmpty()) {
                    Toast.makeText(activityImageToPDF, "Please add images first.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is shown before the job starts and is handed to the job together with
                // the activity.
                LoadingDialog dialog = new LoadingDialog();
                dialog.show(activityImageToPDF.getSupportFragmentManager(), "LoadingDialog");
                CoroutineDispatcher scheduler = Dispatchers.getDefault();
                // launch returns immediately, so onClick does not wait for the conversion. The job
                // runs in its own new IO scope, not in a scope tied to the activity.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PdfConversionJob(activityImageToPDF, dialog).execute(continuation));
                return;
            }
        }
    }
}
