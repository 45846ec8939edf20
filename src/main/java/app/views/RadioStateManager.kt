package app.views

import android.view.View
import android.widget.RadioButton

/**
 * Look of a picked-image thumbnail: every shown image is a chosen one, and the whole cell takes taps.
 */
object RadioStateManager {
    fun syncRadio(radio: RadioButton) {
        radio.isChecked = true
    }

    fun setFilePickerFullScreenMode(wrapper: View) {
        wrapper.isClickable = true
    }
}
