/*
 * Computes the word value output for the input text from three user settings: translation type,
 * accent replacement type and line-by-line mode. Each setting is read from the default shared
 * preferences as LiveData and added as a source of the output, so a change to the input or to a
 * setting runs calculateOutput. The values come from WordValueAlgorithm and are written to
 * outputLiveData as one line per value.
 */
package de.calvovex.gctools.tools.wordvalue.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.onewayencodingtool.AbstractOneWayEncodingDefaultFragmentViewModel
import de.calvovex.gctools.tools.wordvalue.algorithm.WordValueAlgorithm
import de.calvovex.gctools.utils.preferances.booleanLiveData
import de.calvovex.gctools.utils.preferances.stringLiveData

class WordValueViewModel(application: Application) : AbstractOneWayEncodingDefaultFragmentViewModel(application) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(application)
    private val translationTypeLiveData: LiveData<String> = preferences.stringLiveData(
        application.getString(R.string.wordvalue_setting_translation_key),
        application.getString(R.string.wordvalue_setting_translation_default_value)
    )
    private val accentReplacementTypeLiveData: LiveData<String> = preferences.stringLiveData(
        application.getString(R.string.wordvalue_setting_accent_replacement_key),
        application.getString(R.string.wordvalue_setting_accent_replacement_default_value)
    )
    private val lineByLineLiveData: LiveData<Boolean> = preferences.booleanLiveData(
        application.getString(R.string.wordvalue_setting_line_by_line_key),
        application.resources.getBoolean(R.bool.wordvalue_setting_line_by_line_default_value)
    )

    /**
     * These sources let a settings change recompute the output without the user having to edit the
     * input.
     */
    init {
        outputLiveData.addSource(translationTypeLiveData) { calculateOutput() }
        outputLiveData.addSource(accentReplacementTypeLiveData) { calculateOutput() }
        outputLiveData.addSource(lineByLineLiveData) { calculateOutput() }
    }

    override fun calculateOutput() {
        // A LiveData value can still be null before its first emission, so each setting falls back
        // to the same resource default that was used to create its LiveData.
        val inputAsPlainText = inputLiveData.value ?: ""
        val translationType = translationTypeLiveData.value
            ?: getApplication<Application>().getString(R.string.wordvalue_setting_translation_default_value)
        val accentReplacementType = accentReplacementTypeLiveData.value
            ?: getApplication<Application>().getString(R.string.wordvalue_setting_accent_replacement_default_value)
        val lineByLine = lineByLineLiveData.value
            ?: getApplication<Application>().resources.getBoolean(R.bool.wordvalue_setting_line_by_line_default_value)

        val wordValues = getApplication<Application>().let {
            // A new algorithm instance is built from the application context on every
            // recalculation.
            WordValueAlgorithm(it).calculateWordValue(
                inputAsPlainText,
                translationType,
                accentReplacementType,
                lineByLine
            )
        }

        // Values are joined with the platform line separator, and an empty result gives an empty
        // output.
        outputLiveData.value = wordValues.joinToString(separator = System.lineSeparator())
    }
}
