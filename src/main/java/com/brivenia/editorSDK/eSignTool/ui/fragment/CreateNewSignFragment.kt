/*
 * A signature-drawing page: Clear empties the pad, and Done saves the drawing as a bitmap through
 * the view model shared with the host activity, then closes the enclosing sheet.
 */
package com.brivenia.editorSDK.eSignTool.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.signing.SignBitmapSaver
import app.signing.SignViewModel
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.editorSDK.eSignTool.ui.view.DrawSignatureView
import kotlinx.coroutines.launch

/** View binding of fragment_create_sign ([e] is the pad under its short name). */
class CreateSignBinding(val root: View) {
    val signatureView: DrawSignatureView = root.findViewById(R.id.signatureView)
    /**
     * e is the same pad object as signatureView, typed as View.
     */
    val e: View = signatureView
}

/** The pad: draw a signature, save it as the chosen one. */
class CreateNewSignFragment : Fragment() {
    /**
     * activityViewModels returns the activity's SignViewModel, the same instance the activity and
     * the other signature page use.
     */
    val viewModel: SignViewModel by activityViewModels()
    lateinit var binding: CreateSignBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateSignBinding(inflater.inflate(R.layout.fragment_create_sign, container, false))
        binding.root.findViewById<View>(R.id.btnClear).setOnClickListener { binding.signatureView.clear() }
        binding.root.findViewById<View>(R.id.btnDone).setOnClickListener {
            // An empty path means nothing was drawn, so Done does nothing and no blank bitmap is
            // saved.
            if (!binding.signatureView.path.isEmpty) lifecycleScope.launch {
                // The save completes before the sheet is dismissed; the safe cast means that when
                // the parent is not a SignatureBottomSheet nothing is dismissed.
                SignBitmapSaver(viewModel, binding.signatureView.getSignatureBitmap(), requireActivity()).save()
                (parentFragment as? SignatureBottomSheet)?.dismiss()
            }
        }
        return binding.root
    }
}
