/*
 * Registers Morse code with the tool framework: its title, its screen and three description
 * paragraphs, but no settings tab.
 */
package de.calvovex.gctools.tools.morsecode

import androidx.fragment.app.Fragment

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.Tool
import de.calvovex.gctools.tools.api.defaults.ToolDescriptionDefaultFragment

class MorseCodeTool : Tool() {
    override val titleId: Int get() = R.string.morsecode_title

    override fun createToolFragment(): Fragment = MorseCodeFragment()

    override fun createDescriptionFragment(): Fragment =
        ToolDescriptionDefaultFragment.newInstance(R.string.morsecode_description1, R.string.morsecode_description2, R.string.morsecode_description3)

    /**
     * No settings screen; the mode is switched with the button on the tool screen instead.
     */
    override val isPreferencesFragmentEnabled: Boolean get() = false
    /**
     * Returns null to go with the disabled flag above, so there is no settings fragment to build.
     */
    override fun createPreferencesFragment(): Fragment? = null
}
