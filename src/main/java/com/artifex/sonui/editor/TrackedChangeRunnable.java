/*
 * Posted task that moves the document view to a neighbouring tracked change: code 0 goes to the
 * next change and any other code goes to the previous one.
 */
package com.artifex.sonui.editor;

public final class TrackedChangeRunnable implements Runnable
        {

            /**
             * Only 0 moves forward; every other value, not just 1, moves back.
             */
            public final int action;
            public final NUIDocViewDoc doc;

            public TrackedChangeRunnable(NUIDocViewDoc doc, int action)
            {
                this.action = action;
                this.doc = doc;
            }

            @Override
            public void run()
            {
                switch (action)
                {
                    case 0:
                    {
                        doc.nextTrackedChange(false);
                        break;
                    }

                    default: // case 1:
                    {
                        doc.previousTrackedChange(false);
                        break;
                    }
                }
            }
        }
