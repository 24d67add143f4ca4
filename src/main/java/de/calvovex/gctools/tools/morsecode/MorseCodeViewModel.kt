/*
 * Picks the Morse decoder or encoder by the current mode and writes its result to the output.
 * Unlike the Caesar cipher, it reads no setting of its own.
 */
package de.calvovex.gctools.tools.morsecode

import android.app.Application

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.twowayencodingtool.AbstractTwoWayEncodingDefaultFragmentViewModel

class MorseCodeViewModel(application: Application) : AbstractTwoWayEncodingDefaultFragmentViewModel(application) {
    private val decoder = MorseCodeDecoder()
    private val encoder = MorseCodeEncoder()

    override fun getModeSettingsKey(): Int = R.string.morsecode_settings_mode_key

    override fun calculateOutput() {
        val input: String? = inputLiveData.value
        // A null mode means the mode preference has not been read yet, so the default mode's
        // string is used instead.
        val mode: String? = modeLiveData.value ?: getApplication<Application>().getString(getModeSettingsDefaultValueId())

        if (mode == getApplication<Application>().getString(getModeSettingsDecodeValueId())) {
            outputLiveData.value = decoder.decode(input)
        } else if (mode == getApplication<Application>().getString(getModeSettingsEncodeValueId())) {
            outputLiveData.value = encoder.encode(input)
        }
    }
}
