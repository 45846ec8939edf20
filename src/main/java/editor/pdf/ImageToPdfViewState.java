/*
 * Callback tied to the image-to-PDF activity; construction sets its inherited state field to -1.
 */
package editor.pdf;

import callbacks.BaseCallback;

import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF;

public final class ImageToPdfViewState extends BaseCallback {
    public final ActivityImageToPDF activity;

    public ImageToPdfViewState(ActivityImageToPDF activityImageToPDF) {
        this.activity = activityImageToPDF;
        this.state = -1;
    }
}
