/*
 * Computes the Roman number screen's output by reading the current input and mode and passing the
 * input to the decoder or the encoder. Neither helper keeps state between calls, so one instance
 * of each serves every recalculation.
 */
package de.calvovex.gctools.tools.romannumber

import android.app.Application

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.twowayencodingtool.AbstractTwoWayEncodingDefaultFragmentViewModel

/**
 * This class provides some logic to encode/decode a string to a roman number.
 */
class RomanNumberViewModel(application: Application) : AbstractTwoWayEncodingDefaultFragmentViewModel(
    application
) {

    private val decoder: RomanNumberDecoder = RomanNumberDecoder()
    private val encoder: RomanNumberEncoder = RomanNumberEncoder()

    override fun calculateOutput() {
        val input = inputLiveData.value
        // When no mode has been set yet, the default mode's string is used in its place.
        val mode = modeLiveData.value ?: getApplication<Application>().getString(getModeSettingsDefaultValueId())
        // Modes are compared as resource strings, and a mode matching neither value leaves the
        // previous output unchanged.
        if(mode ==  getApplication<Application>().getString(getModeSettingsDecodeValueId())){
            outputLiveData.value = decoder.decode(input)
        } else if(mode == getApplication<Application>().getString(getModeSettingsEncodeValueId())){
            outputLiveData.value = encoder.encode(input)
        }
    }

    override fun getModeSettingsKey(): Int = R.string.romannumber_settings_mode_key


}
