/*
 * Handles the storage permission dialog's buttons by action code. Code 0 clears AdHelper.canShowAd
 * and asks for storage access: on API 30 and up through a settings screen launched by the dialog's
 * permissionLauncher, below that through a runtime WRITE_EXTERNAL_STORAGE request. Any other code
 * logs a denial and calls finishAffinity, which closes the activity and the activities below it in
 * its task that share its affinity.
 */
package app.dialog.rename;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivenia.docreader.ui.dialog.PermissionDialog;

import java.util.Arrays;

import ads.AdHelper;
import app.analytics.AnalyticsHelper;
import androidx.core.app.ActivityCompat;

public final class StoragePermissionListener implements View.OnClickListener {

    public final int action;
    public final PermissionDialog dialog;

    public StoragePermissionListener(PermissionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                // allow
                AdHelper.canShowAd = false;

                // From API 30, all-files access is granted on a settings screen rather than
                // through a runtime prompt.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        Context context = dialog.getActivity();
                        String packageName = context != null ? context.getPackageName() : null;
                        // Builds the package URI, for example package:a.b; with no activity it
                        // becomes package:null.
                        String appPackage = String.format("package:%s", Arrays.copyOf(new Object[]{packageName}, 1));

                        intent.setData(Uri.parse(appPackage));
                        dialog.permissionLauncher.launch(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        dialog.permissionLauncher.launch(intent);
                    }
                    AnalyticsHelper.logEvent("event_app_storage_permission_requested", null);
                    break;
                } else {
                    FragmentActivity temp = dialog.getActivity();
                    if (temp != null) {
                        // Request code 0; without an activity nothing is requested, but the
                        // requested event is still logged.
                        ActivityCompat.requestPermissions(temp, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    }
                    AnalyticsHelper.logEvent("event_app_storage_permission_requested", null);
                    break;
                }
            }
            default: {
                // deny
                AnalyticsHelper.logEvent("event_app_storage_permission_denied", null);
                Activity parent = dialog.getActivity();
                if (parent != null) {
                    parent.finishAffinity();
                    break;
                }
                break;
            }
        }
    }
}
