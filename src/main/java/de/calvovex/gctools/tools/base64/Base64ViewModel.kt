/*
 * Connects the shared two-way view model to the Base64 encoder and decoder, choosing one of them
 * according to the stored mode.
 */
package de.calvovex.gctools.tools.base64

import android.app.Application

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.twowayencodingtool.AbstractTwoWayEncodingDefaultFragmentViewModel

class Base64ViewModel(application: Application) : AbstractTwoWayEncodingDefaultFragmentViewModel(application) {
    private val decoder = Base64Decoder()
    private val encoder = Base64Encoder()

    override fun getModeSettingsKey(): Int = R.string.base64_settings_mode_key

    override fun calculateOutput() {
        val input: String? = inputLiveData.value
        val mode: String? = modeLiveData.value ?: getApplication<Application>().getString(getModeSettingsDefaultValueId())

        // A missing mode first falls back to the default value; a mode that matches neither decode
        // nor encode leaves the output unchanged.
        if (mode == getApplication<Application>().getString(getModeSettingsDecodeValueId())) {
            outputLiveData.value = decoder.decode(input)
        } else if (mode == getApplication<Application>().getString(getModeSettingsEncodeValueId())) {
            outputLiveData.value = encoder.encode(input)
        }
    }
}
