/*
 * Binds the shared two-way encoding screen to the Roman number view model, labelling the cipher
 * side as the Roman numeral and the plain side as the decimal number.
 */
package de.calvovex.gctools.tools.romannumber

import androidx.lifecycle.ViewModelProvider

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.twowayencodingtool.AbstractTwoWayEncodingDefaultFragment

/**
 * This class provides the ui for the roman number en/decoder tool.
 */
class RomanNumberFragment : AbstractTwoWayEncodingDefaultFragment<RomanNumberViewModel>() {

    /**
     * ViewModelProvider scopes the view model to this fragment, so the same instance is returned
     * across configuration changes.
     */
    override fun createViewModel(): RomanNumberViewModel = ViewModelProvider(this)[RomanNumberViewModel::class.java]

    override fun getCipherTextLabelId(): Int = R.string.romannumber_roman_number

    override fun getPlainTextLabelId(): Int = R.string.romannumber_normal_number
}
