/*
 * Registers the Caesar cipher with the tool framework: its title, its screen, three description
 * paragraphs and a settings tab built from one preference XML.
 */
package de.calvovex.gctools.tools.caesarcipher

import androidx.fragment.app.Fragment

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.Tool
import de.calvovex.gctools.tools.api.defaults.ToolDescriptionDefaultFragment
import de.calvovex.gctools.tools.api.defaults.ToolSettingsDefaultFragment

/**
 * This class provides the Caesar cipher tool.
 */
class CaesarCipherTool : Tool() {
    override val titleId: Int get() = R.string.caesarcipher_title

    /**
     * Returns a new fragment on each call.
     */
    override fun createToolFragment(): Fragment = CaesarCipherFragment()

    /**
     * The three strings become the description tab's paragraphs, in this order.
     */
    override fun createDescriptionFragment(): Fragment =
        ToolDescriptionDefaultFragment.newInstance(
            R.string.caesarcipher_description1,
            R.string.caesarcipher_description2,
            R.string.caesarcipher_description3
        )

    /**
     * The shift is the tool's one setting.
     */
    override fun createPreferencesFragment(): Fragment =
        ToolSettingsDefaultFragment.newInstance(R.xml.caesarcipher_preferences)
}
