/*
 * Handles the two choices for a link target in a link-edit session. Each click first pops and runs
 * the session's top pending action, then opens the next step. Kind 0 shows a bottom-anchored
 * page-guidance popup whose cancel and done buttons feed back into the session. Any other kind
 * inflates a web-address input dialog and hands it, with its text field, to a task run on the UI
 * thread.
 */
package ub;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.events.DispatchTask;

import com.artifex.sonui.editor.NUIPopupWindow;
import com.artifex.sonui.editor.R;

import qm.DialogHandle;

public final class LinkButtonListener implements View.OnClickListener
{
    public final Context context;
    public final int kind;
    public final LinkEditSession session;

    public LinkButtonListener(LinkEditSession linkEditSession, Context context, int kind) {
        this.kind = kind;
        this.session = linkEditSession;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
                // pop throws EmptyStackException when the stack is empty, so an earlier step must
                // have pushed an action before this click.
                LinkEditSession linkEditSession = this.session;
                ((Runnable) linkEditSession.pendingActions.pop()).run();
                // The context must be an Activity; the cast fails otherwise.
                final Activity activity = (Activity) this.context;
                View inflate = activity.getLayoutInflater().inflate(R.layout.sodk_editor_link_page_guidance, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                final PopupWindow popupWindow = new NUIPopupWindow(inflate, -1, -2);
                // Neither focusable nor outside-touchable, so touches outside the popup reach the
                // document beneath, letting the user move to a page before pressing done.
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(false);
                // Gravity 80 is BOTTOM, so the popup sits along the bottom edge of the activity's
                // content view.
                popupWindow.showAtLocation(activity.findViewById(android.R.id.content), 80, 0, 0);
                Button button = (Button) inflate.findViewById(R.id.sodk_editor_link_page_cancel);
                Button button2 = (Button) inflate.findViewById(R.id.sodk_editor_link_page_done);
                // Cancel (kind 1) confirms the session; done (kind 2) builds a page link and
                // releases it.
                button.setOnClickListener(new LinkDialogButtonListener(linkEditSession, 1));
                button2.setOnClickListener(new LinkDialogButtonListener(linkEditSession, 2));
                // The popup is pushed as the new pending action, so the next confirm or release
                // pops and runs it.
                linkEditSession.pendingActions.push(new DialogHandle(popupWindow, 8));
                return;
            default:
                LinkEditSession linkEditSession2 = this.session;
                ((Runnable) linkEditSession2.pendingActions.pop()).run();
                final Context context = this.context;
                final Activity activity2 = (Activity) context;
                final View inflate2 = activity2.getLayoutInflater().inflate(R.layout.sodk_editor_link_web_input_dialog, null);
                final EditText editText = (EditText) inflate2.findViewById(R.id.sodk_editor_link_dialog_web_input);
                activity2.runOnUiThread(new DispatchTask(linkEditSession2, context, inflate2, editText, 8));
                return;
        }
    }
}
