/*
 * Asks the user for storage access. It inflates permission_dialog, logs that the dialog was shown,
 * and wires the grant and later texts to StoragePermissionListener with codes 0 and 1. Each time
 * the fragment resumes it checks access: all-files access on Android 11 (R) and later,
 * WRITE_EXTERNAL_STORAGE below that. Once access is granted it logs that and dismisses itself.
 * permissionLauncher sends its result to PermissionResultCallback together with the optional task.
 */
package com.brivenia.docreader.ui.dialog

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.PermissionResultCallback
import app.analytics.AnalyticsHelper
import app.billing.BackgroundTask
import app.dialog.rename.BackKeyListener
import app.dialog.rename.StoragePermissionListener
import app.ui.binding.DialogBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import androidx.core.content.ContextCompat as ResourceUtils
import androidx.viewbinding.ViewBindings as ViewFinder

class PermissionDialog(task: BackgroundTask? = null) : DialogFragment() {
    private lateinit var binding: DialogBinding

    @JvmField val permissionLauncher =
        registerForActivityResult( ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(17, this, task))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflating with a null parent ignores the root's layout_* attributes, so the window size
        // set in onStart decides the dialog's width.
        val view = layoutInflater.inflate(R.layout.permission_dialog, null, false)
        val layout = view as LinearLayout
        // A layout without txtGrant or txtLater fails here with the resource name in the message,
        // rather than later when a listener is attached.
        val txtGrant = ViewFinder.findChildViewById(view, R.id.txtGrant) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtGrant))
        val txtLater = ViewFinder.findChildViewById(view, R.id.txtLater) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtLater))
        binding = DialogBinding(layout, txtGrant, txtLater, 19)

        AnalyticsHelper.logEvent("event_app_permission_dialog_shown", null)

        return binding.first as LinearLayout
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the user comes back from an activity this dialog started. Access
        // granted there therefore closes the dialog on return.
        val activity = activity
        // A null activity counts as not granted, so the dialog stays open.
        val status = if (SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager() else activity != null && ResourceUtils.checkSelfPermission(
                activity, WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        if (status) {
            AnalyticsHelper.logEvent("event_app_storage_permission_granted", null)

            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The user cannot close the dialog by tapping outside it. Back key presses go to
            // BackKeyListener.
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    /**
     * onCreateView has already set the lateinit binding before this runs. second is the grant text
     * and third is the later text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.second as TextView).setOnClickListener(StoragePermissionListener(this, 0))
        (binding.third as TextView).setOnClickListener(StoragePermissionListener(this, 1))
    }
}
