/*
 * Binds the shared two-way encoding screen to a Caesar cipher view model and keeps the base
 * class's default plain and cipher labels.
 */
package de.calvovex.gctools.tools.caesarcipher

import androidx.lifecycle.ViewModelProvider

import de.calvovex.gctools.tools.api.defaults.twowayencodingtool.AbstractTwoWayEncodingDefaultFragment

/**
 * This class provides the ui for the Caesar cipher tool, labelled with the default plain text and
 * cipher text labels.
 */
class CaesarCipherFragment : AbstractTwoWayEncodingDefaultFragment<CaesarCipherViewModel>() {
    override fun createViewModel(): CaesarCipherViewModel = ViewModelProvider(this)[CaesarCipherViewModel::class.java]
}
