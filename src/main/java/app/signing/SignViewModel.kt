package app.signing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

class SignViewModel(application: Application) : AndroidViewModel(application) {

    val bitmap : MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val signs : MutableStateFlow<List<Bitmap>> = MutableStateFlow(listOf())

    val signsFlow = signs
    val pendingBitmaps : MutableStateFlow<ArrayList<Bitmap>> = MutableStateFlow(arrayListOf())

    init {
        //load sign bitmap
        loadSignBitmaps()
    }

    fun loadSignBitmaps() {
        viewModelScope.launch {
            val context = getApplication<Application>().applicationContext

            val loaded = ArrayList<Bitmap>()
            val locationCacheAppDir = File(context.externalCacheDir, "signBitmap")

            val bitmaps: List<Bitmap>
            if (!locationCacheAppDir.exists()) {
                bitmaps = emptyList()
            } else {
                val files = locationCacheAppDir.listFiles()
                // listFiles() returns null when the directory cannot be read, and an empty list is
                // then published.
                if (files != null){
                    for (file in files) {
                        val decoded: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        loaded.add(decoded)
                    }
                }
                bitmaps = loaded.toList()
            }

            // The whole list is replaced in one assignment, so collectors get one update per load.
            signs.value = bitmaps
        }
    }

}
