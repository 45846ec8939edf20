package recent

import android.graphics.Bitmap
import com.brivenia.editorSDK.eSignTool.ui.fragment.RecentSignFragment
import com.brivenia.editorSDK.eSignTool.ui.fragment.SignatureBottomSheet

/** Makes the recent signature at [position] the chosen one and closes the sheet. */
suspend fun selectSignatureCoroutine(fragment: RecentSignFragment, signs: List<*>, position: Int) {
    fragment.viewModel.bitmap.emit(signs[position] as Bitmap)
    (fragment.parentFragment as? SignatureBottomSheet)?.dismiss()
}
