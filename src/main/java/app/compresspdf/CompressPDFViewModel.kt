/*
 * Holds compression state: resultState stays null until a run finishes, and compressionLevel,
 * default 5, is passed as JPEG quality (0–100).
 */
package app.compresspdf

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class CompressPDFViewModel(application: Application) : AndroidViewModel(application) {
    val resultState = MutableStateFlow<Result<File>?>(null)
    var compressionLevel: Int = 5
    val itemsState = MutableStateFlow(ArrayList<Any>())
}
