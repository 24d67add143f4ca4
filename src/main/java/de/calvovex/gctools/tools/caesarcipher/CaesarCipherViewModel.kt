/*
 * Computes the Caesar cipher output from the input, the mode and a shift read from the
 * preferences. It also watches the shift, so the output follows that setting.
 */
package de.calvovex.gctools.tools.caesarcipher

import android.app.Application
import androidx.lifecycle.LiveData

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.twowayencodingtool.AbstractTwoWayEncodingDefaultFragmentViewModel
import de.calvovex.gctools.utils.preferances.stringLiveData

class CaesarCipherViewModel(application: Application) : AbstractTwoWayEncodingDefaultFragmentViewModel(application) {
    private val cipher = CaesarCipher()
    /**
     * The shift is stored as a string under the shift key. Its value stays null until this source
     * is observed through the output.
     */
    private val shiftLiveData: LiveData<String> = preferences.stringLiveData(
        application.getString(R.string.caesarcipher_setting_shift_key),
        application.getString(R.string.caesarcipher_setting_shift_default_value)
    )

    /**
     * A change of the shift on the settings tab recomputes the output without new input.
     */
    init {
        outputLiveData.addSource(shiftLiveData) { calculateOutput() }
    }

    override fun getModeSettingsKey(): Int = R.string.caesarcipher_settings_mode_key

    override fun calculateOutput() {
        val input: String? = inputLiveData.value
        val mode: String = modeLiveData.value ?: getApplication<Application>().getString(getModeSettingsDefaultValueId())
        // Falls back to the default string while the setting has not been read yet, then parses it
        // as a whole number, for example "3" to 3.
        val shift = (shiftLiveData.value
            ?: getApplication<Application>().getString(R.string.caesarcipher_setting_shift_default_value)).toInt()

        // A mode that matches neither value leaves the output as it was.
        if (mode == getApplication<Application>().getString(getModeSettingsDecodeValueId())) {
            outputLiveData.value = cipher.decode(input, shift)
        } else if (mode == getApplication<Application>().getString(getModeSettingsEncodeValueId())) {
            outputLiveData.value = cipher.encode(input, shift)
        }
    }
}
