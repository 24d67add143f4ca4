/*
 * Base64 screen built on the two-way encoding fragment: it gets its view model from a
 * ViewModelProvider scoped to this fragment and gives the cipher-text field its own label.
 */
package de.calvovex.gctools.tools.base64

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.twowayencodingtool.AbstractTwoWayEncodingDefaultFragment

class Base64Fragment : AbstractTwoWayEncodingDefaultFragment<Base64ViewModel>() {
    override fun createViewModel(): Base64ViewModel = ViewModelProvider(this).get(Base64ViewModel::class.java)

    @StringRes
    override fun getCipherTextLabelId(): Int = R.string.base64_base64_text
}
