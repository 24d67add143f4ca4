/*
 * Defines the contract a one-way encoding screen needs: observable input and output, plus an input
 * setter.
 */
package de.calvovex.gctools.tools.api.defaults.onewayencodingtool

import androidx.lifecycle.LiveData

interface OneWayEncodingDefaultFragmentViewModel {
    val input: LiveData<String>
    val output: LiveData<String>
    fun setInputValue(inputValue: String?)
}
