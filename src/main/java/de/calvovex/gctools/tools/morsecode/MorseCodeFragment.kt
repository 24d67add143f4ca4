/*
 * Binds the two-way encoding screen to a Morse code view model and replaces the base class's
 * default plain and cipher labels with Morse texts.
 */
package de.calvovex.gctools.tools.morsecode

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.twowayencodingtool.AbstractTwoWayEncodingDefaultFragment

class MorseCodeFragment : AbstractTwoWayEncodingDefaultFragment<MorseCodeViewModel>() {
    override fun createViewModel(): MorseCodeViewModel = ViewModelProvider(this).get(MorseCodeViewModel::class.java)

    @StringRes
    override fun getPlainTextLabelId(): Int = R.string.morsecode_text

    @StringRes
    override fun getCipherTextLabelId(): Int = R.string.morsecode_morse_code
}
