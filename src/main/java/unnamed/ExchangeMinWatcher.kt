/*
 * Checks an exchange amount as it is typed. Non-empty text clears the error and is parsed as a
 * number, and an amount below the saved language's minimum sets an error.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

import farm.chicken.App
import farm.chicken.R

class ExchangeMinWatcher(
    private val layout: TextInputLayout,
    private val fragment: ExchangeFragment
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (sequence != null && sequence.isNotEmpty()) {
            layout.error = null
            // toDouble throws NumberFormatException on non-digit text; the field takes digits only.
            val value = sequence.toString().toDouble()
            // The minimum is 100 for "ru" and 200 otherwise, so typing 150 shows the error in any
            // language except "ru".
            val minOutputSum = if (App.instance.savedLanguage == "ru") 100 else 200
            if (value < minOutputSum) {
                // min_exchange is used as a format string and is filled in with the minimum.
                layout.error = String.format(fragment.getString(R.string.min_exchange), minOutputSum)
            } else {
                layout.error = null
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
