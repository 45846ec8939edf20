/*
 * A TextWatcher for an email field that reacts only to edits made while the EditText has focus.
 * Each such edit fires validationEvent, and if the text is then a valid email, the parent
 * TextInputLayout's style is reset using the injected InputColors. The before-change and on-change
 * callbacks do nothing.
 */
package com.melvinia.beacon.internal.presentation.common.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import extensions.resetStyle
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import resources.InputColors
import validation.isValidEmail
import w2.a_2

class FocusBasedEmailTextWatcher(
    private val editText: EditText,
    private val parentInputLayout: TextInputLayout,
    private val validationEvent: () -> Unit
) : TextWatcher, KoinComponent {

    private val colors: InputColors by inject()

    override fun afterTextChanged(text: Editable) {
        // Text that changes while the field lacks focus is ignored entirely.
        if (editText.hasFocus()) {
            validate(text)
        }
    }

    private fun validate(text: Editable) {
        // The callback fires for invalid text too. Only a valid address resets the style, so
        // invalid input leaves the layout as the callback set it.
        validationEvent.invoke()
        resetIfValid(text, colors)
    }

    private fun resetIfValid(
        textValue: Editable,
        colors: InputColors
    ) {
        if (textValue.toString().isValidEmail()) {
            parentInputLayout.resetStyle(false, colors, null)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun getKoin(): Koin = a_2.a()
}
