/*
 * Shows a preference screen inflated from the XML resource ID passed through newInstance. It falls
 * back to the default tool preferences when there is no argument bundle or when the bundle lacks
 * the ID.
 */
package de.calvovex.gctools.tools.api.defaults

import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import de.calvovex.gctools.R

class ToolSettingsDefaultFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(getPreferenceXmlArgument(), rootKey)
    }

    private fun getPreferenceXmlArgument(): Int =
        try {
            // getInt's default covers a bundle without the key; the catch below covers a fragment
            // with no bundle at all.
            requireArguments().getInt(
                ARGUMENT_PREFERENCES_XML_ID,
                R.xml.default_tool_preferences
            )
        } catch (e: IllegalStateException) {
            R.xml.default_tool_preferences
        }

    companion object {
        const val ARGUMENT_PREFERENCES_XML_ID = "ARGUMENT_PREFERENCES_XML_ID"

        fun newInstance(preferencesId: Int): ToolSettingsDefaultFragment =
            ToolSettingsDefaultFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_PREFERENCES_XML_ID, preferencesId)
                }
            }
    }
}
