/*
 * Adds a persisted mode string, and a way to flip it, to the one-way view model contract.
 */
package de.calvovex.gctools.tools.api.defaults.twowayencodingtool

import androidx.lifecycle.LiveData

import de.calvovex.gctools.tools.api.defaults.onewayencodingtool.OneWayEncodingDefaultFragmentViewModel

interface TwoWayEncodingDefaultFragmentViewModel : OneWayEncodingDefaultFragmentViewModel {
    val mode: LiveData<String>
    fun toggleMode()
}
