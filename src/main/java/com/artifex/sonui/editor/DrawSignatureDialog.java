/*
 * Full-screen, title-less dialog that hosts a signature drawing view and keeps a listener with
 * save and cancel callbacks. onCreate inflates the layout and hands the remaining setup to a
 * DispatchRunnable posted to the drawing view.
 */
package com.artifex.sonui.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import com.brivenia.editorSDK.eSignTool.ui.view.DrawSignatureView;

public class DrawSignatureDialog extends Dialog {

	public final DrawSignatureListener listener;
	public DrawSignatureView signatureView;

	public static final int DEFAULT_FLAGS = 0;

	public interface DrawSignatureListener {
		void onSave(Bitmap signatureBitmap);
		void onCancel();
	}

	public DrawSignatureDialog(Context context, DrawSignatureListener listener) {
		super(context, android.R.style.ThemeOverlay);
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.sodk_editor_draw_signature);

		signatureView = findViewById(R.id.drawView);

		// Posting defers the runnable, built with this dialog and selector 4, until the view's
		// message queue runs it after onCreate returns.
		signatureView.post(new DispatchRunnable(this, 4));
	}
}
