/*
 * Deferred task that restarts an NUIActivity with an intent, choosing one of two paths by the
 * action code fixed at construction. Code 0 replaces the running document: it ends any open doc
 * session, installs the new intent on the activity and starts it. Any other code clears the saved
 * auto-open state for the current activity and then starts with the stored intent.
 */
package com.artifex.sonui.editor;

import android.content.Intent;

public final class ActivityIntentRunnable implements Runnable
        {

            public final Intent intent;
            public final NUIActivity activity;
            public final int action;

            public ActivityIntentRunnable(NUIActivity activity, Intent intent, int action)
            {
                this.action = action;
                this.activity = activity;
                this.intent = intent;
            }

            @Override
            public void run()
            {
                switch (action)
                {
                    // end the current session and start with the new intent
                    case 0:
                    {
                        NUIActivity act = activity;
                        if (act.mNUIView != null)
                        {
                            act.mNUIView.endDocSession(true);
                        }
                        Intent newIntent = this.intent;
                        // Storing the intent first means later getIntent calls on the activity
                        // return this intent rather than the one it was launched with.
                        act.setIntent(newIntent);
                        act.start(newIntent);
                        break;
                    }

                    default: // case 1:
                    {
                        SOFileState.clearAutoOpen(BaseActivity.getCurrentActivity());
                        activity.start(intent);
                        break;
                    }
                }

            }
        }
