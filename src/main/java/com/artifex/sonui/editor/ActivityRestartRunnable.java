/*
 * Runs one of three activity-level actions chosen by a code fixed at construction. Code 0
 * relaunches the app through its package launch intent and asks Android to clear the existing
 * stack. Code 1 cancels a pending edit. Any other code prepares the activity and restarts it with
 * its own current intent.
 */
package com.artifex.sonui.editor;

import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityRestartRunnable implements Runnable
        {

            public final NUIActivity activity;
            public final int action;

            public ActivityRestartRunnable(NUIActivity activity, int action)
            {
                this.action = action;
                this.activity = activity;
            }

            @Override
            public void run()
            {
                switch (action)
                {
                    // relaunch the app from its launch intent
                    case 0:
                    {
                        // The package manager comes from the activity BaseActivity reports as
                        // current, while the package name comes from the held activity.
                        PackageManager packageManager = BaseActivity.getCurrentActivity().getBaseContext().getPackageManager();
                        NUIActivity activity = this.activity;
                        Intent intent = packageManager.getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                        // CLEAR_TOP and CLEAR_TASK ask Android to drop the activities already on
                        // the back stack instead of placing the new launch on top of them.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        break;
                    }

                    case 1:
                    {
                        activity.cancelPendingEdit();
                        break;
                    }

                    default: // case 2:
                    {
                        NUIActivity activity = this.activity;
                        NUIActivity.prepareForRestart(activity);
                        Intent intent = activity.getIntent();
                        // Marks the relaunch in its extras so the started activity can see from
                        // its intent that it is a restart.
                        intent.putExtra("ACTIVITY_RESTARTED", true);
                        activity.startActivity(intent);
                        break;
                    }
                }
            }
        }
