/*
 * Clears a TextInputLayout's error as soon as its text becomes non-empty. Emptying the field
 * leaves any error in place, and the before and after callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

class ErrorClearingWatcher(private val layout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (sequence != null && sequence.isNotEmpty())
            layout.error = null
    }

    override fun afterTextChanged(editable: Editable?) {}
}
