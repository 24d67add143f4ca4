/*
 * Keeps the encode/decode mode of a two-way tool in the default shared preferences and exposes it
 * as LiveData, so the choice survives restarts. Every change of that preference re-runs the
 * subclass's calculateOutput through the output mediator. Subclasses supply the preference key,
 * and the encode, decode and default values are resource strings that they may override.
 */
package de.calvovex.gctools.tools.api.defaults.twowayencodingtool

import android.app.Application
import android.content.SharedPreferences

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.onewayencodingtool.AbstractOneWayEncodingDefaultFragmentViewModel
import de.calvovex.gctools.utils.preferances.setString
import de.calvovex.gctools.utils.preferances.stringLiveData

abstract class AbstractTwoWayEncodingDefaultFragmentViewModel(application: Application) : AbstractOneWayEncodingDefaultFragmentViewModel(application), TwoWayEncodingDefaultFragmentViewModel {
    protected val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    protected val modeLiveData: LiveData<String> = preferences.stringLiveData(application.getString(getModeSettingsKey()), application.getString(getModeSettingsDefaultValueId()))

    init {
        // Without this source, changing the mode would leave the output as it was computed for the
        // previous mode.
        outputLiveData.addSource(modeLiveData) {
            calculateOutput()
        }
    }

    @StringRes
    abstract fun getModeSettingsKey(): Int

    override val mode: LiveData<String>
        get() = modeLiveData

    override fun toggleMode() {
        // Only the exact encode value flips to decode; any other stored value, including null
        // before the first emission, flips to encode.
        val newValue = if (modeLiveData.value == getApplication<Application>().getString(getModeSettingsEncodeValueId())) {
            getApplication<Application>().getString(getModeSettingsDecodeValueId())
        } else {
            getApplication<Application>().getString(getModeSettingsEncodeValueId())
        }

        preferences.setString(getApplication<Application>().getString(getModeSettingsKey()), newValue)
    }

    @StringRes
    open fun getModeSettingsDecodeValueId(): Int = R.string.two_way_settings_mode_decode_value
    @StringRes
    open fun getModeSettingsEncodeValueId(): Int = R.string.two_way_settings_mode_encode_value
    @StringRes
    open fun getModeSettingsDefaultValueId(): Int = R.string.two_way_settings_mode_default_value
}
