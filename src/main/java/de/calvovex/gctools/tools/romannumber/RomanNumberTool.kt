/*
 * Registers the Roman number tool with its working screen, a description built from three string
 * resources and its title. It offers no settings, so it returns null for the preferences fragment
 * and reports preferences as disabled.
 */
package de.calvovex.gctools.tools.romannumber

import androidx.fragment.app.Fragment

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.Tool
import de.calvovex.gctools.tools.api.defaults.ToolDescriptionDefaultFragment

/**
 * This class provides the roman number en/decoder tool.
 */
class RomanNumberTool : Tool() {
    override fun createToolFragment(): Fragment = RomanNumberFragment()

    override fun createDescriptionFragment(): Fragment =
        ToolDescriptionDefaultFragment.newInstance(
            R.string.romannumber_description1,
            R.string.romannumber_description2,
            R.string.romannumber_description3
        )

    /**
     * Matches isPreferencesFragmentEnabled being false below, as this tool has no settings screen.
     */
    override fun createPreferencesFragment(): Fragment? = null

    override val titleId: Int get() = R.string.romannumber_title

    override val isPreferencesFragmentEnabled: Boolean get() = false
}
