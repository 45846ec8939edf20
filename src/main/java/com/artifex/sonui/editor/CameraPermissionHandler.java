/*
 * Handles the result of the camera permission request made for a NUIDocView. A grant posts the
 * stored callback to a new Handler. A denial shows either a yes/no rationale dialog or a plain
 * message. It unregisters itself as the activity's permission handler first, so it handles only
 * one result.
 */
package com.artifex.sonui.editor;

import android.content.pm.PackageManager;
import android.os.Handler;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

public final class CameraPermissionHandler implements BaseActivity.PermissionResultHandler
{
    public final NUIDocView docView;
    public final BaseActivity activity;
    public final EditorActionRunnable callback;

    public CameraPermissionHandler(final NUIDocView docView, final BaseActivity activity, final EditorActionRunnable callback) {
        super();
        this.docView = docView;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final boolean handle(final int requestCode, final String[] permissions, final int[] grantResults) {
        BaseActivity.setPermissionResultHandler(null);
        // Results for any other request code are ignored, but true is still returned, so they
        // count as handled.
        if (requestCode != 1) {
            return true;
        }
        // An empty result array, as after a cancelled request, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Posting defers the callback to a later pass of the current thread's message loop
            // instead of running it inside the result callback.
            new Handler().post(this.callback);
            return true;
        }
        final BaseActivity activity = this.activity;
        final boolean showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA");
        final String deniedTitle = activity.getString(R.string.sodk_editor_permission_denied);
        // Rationale is true when the user has denied before without choosing never to be asked
        // again. The yes and no buttons run PermissionResultRunnable with kinds 0 and 1.
        if (showRationale) {
            Utilities.yesNoMessage(activity, deniedTitle, activity.getString(R.string.sodk_editor_permission_camera_why), activity.getString(R.string.sodk_editor_yes), activity.getString(R.string.sodk_editor_no), new PermissionResultRunnable(this, 0), new PermissionResultRunnable(this, 1));
            return true;
        }
        // Without a rationale, only an explanatory message is shown and no retry is offered.
        Utilities.showMessage(activity, deniedTitle, activity.getString(R.string.sodk_editor_permission_camera));
        return true;
    }
}
