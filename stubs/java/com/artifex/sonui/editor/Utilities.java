// Stand-in for the Artifex SmartOffice Utilities (com.artifex.sonui.editor), which no registry serves: only the members
// this tree calls, no drawing.
package com.artifex.sonui.editor;

public class Utilities {
    public static void showMessageAndFinish(android.app.Activity a0, String a1, String a2) { }
    public static com.artifex.solib.DocAlertResult showPDFAlert(android.app.Activity a0, String a1, String a2, int a3, int a4, boolean a5, String a6, boolean a7) { return null; }
    public static void showMessageAndWait(android.app.Activity a0, String a1, String a2, int a3, Runnable a4) { }
    public static String preInsertImage(android.content.Context a0, String a1) { return a1; }
    public static void showKeyboard(android.content.Context a0) { }
    public static String getOpenErrorDescription(android.content.Context a0, int a1) { return null; }
    public static void showMessageAndWait(android.app.Activity a0, String a1, String a2, Runnable a3) { }
    public static void setMessageHandler(MessageHandler a0) { }
    public static android.app.ProgressDialog displayPleaseWaitWithCancel(android.content.Context a0, Runnable a1) { return null; }
    public static android.app.AlertDialog currentAlert;
    public static android.app.Dialog currentDialog;
    public static android.app.AlertDialog passwordDialog;
    public static android.graphics.Point getScreenSize(android.content.Context a0) { return new android.graphics.Point(); }
    public static boolean isPhoneDevice(android.content.Context a0) { return false; }
    public static void yesNoMessage(android.app.Activity a0, String a1, String a2, String a3, String a4, Runnable a5, Runnable a6) { }
    public static android.graphics.Point getRealScreenSize(android.content.Context a0) { return new android.graphics.Point(); }
    public static void showMessage(android.app.Activity a0, String a1, String a2) { }
    public static com.artifex.sonui.editor.Utilities.MessageHandler messageHandler;
    public Utilities() {}
    /** The listener the content picker's result goes to. */
    public static SelectContentListener l;
    /** The SDK opens the system content picker; here the listener is only kept for the result. */
    public static void launchGetContents(String mimeType, SelectContentListener listener) { l = listener; }
    public static int convertDpToPixel(float a0) { return 0; }
    public static android.app.ProgressDialog createAndShowWaitSpinner(android.content.Context a0) { return null; }
    public static void dismissCurrentAlert() { }
    public static String removeExtension(String a0) { return a0; }
    public static void hideKeyboard(java.lang.Object a0) { }
    public static void hideKeyboard(java.lang.Object a0, com.artifex.sonui.editor.SOEditText a1) { }
    public static interface MessageHandler {
        void showMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3);
    }
    public static interface OCRDataLoadListener {
        void done(boolean a0, String a1, String a2, String a3);
    }
    public static interface SelectContentListener {
        void onContentSelected(android.net.Uri a0);
    }
    public static interface passwordDialogListener {
        void onCancel();
        void onOK(String a0);
    }
}
