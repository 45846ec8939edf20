/*
 * Posted result of a camera permission request, keyed by mode. Mode 0 means granted and runs the
 * stored editor action through the document view. Any other mode means denied and shows a message
 * with the permission-denied title and the camera explanation.
 */
package com.artifex.sonui.editor;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

public final class PermissionResultRunnable implements Runnable {
    public final int mode;
    public final CameraPermissionHandler holder;

    public PermissionResultRunnable(CameraPermissionHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {

        CameraPermissionHandler holder = this.holder;
        switch (mode){
            case 0:
                EditorActionRunnable callback = holder.callback;
                int oversizePercent = NUIDocView.OVERSIZE_PERCENT;
                // The pending action comes from the handler, so it runs only after the grant.
                holder.docView.runAfterPermission(callback);
                return;
            default:
                BaseActivity activity = holder.activity;
                Utilities.showMessage(activity, activity.getString(R.string.sodk_editor_permission_denied), holder.activity.getString(R.string.sodk_editor_permission_camera));
                return;
        }
    }
}
