/*
 * Registers the word value tool with its working screen, a description made from three string
 * resources, its title, and a settings screen loaded from an XML preferences resource.
 */
package de.calvovex.gctools.tools.wordvalue

import androidx.fragment.app.Fragment

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.Tool
import de.calvovex.gctools.tools.api.defaults.ToolDescriptionDefaultFragment
import de.calvovex.gctools.tools.api.defaults.ToolSettingsDefaultFragment
import de.calvovex.gctools.tools.wordvalue.ui.WordValueFragment

/**
 * This class provides the wordvalue tool.
 */
class WordValueTool : Tool() {
    override fun createToolFragment(): Fragment = WordValueFragment()

    /**
     * Unlike the Roman number tool, this returns a real settings fragment, built by the default
     * settings fragment from the wordvalue_preferences resource.
     */
    override fun createPreferencesFragment(): Fragment = ToolSettingsDefaultFragment.newInstance(R.xml.wordvalue_preferences)

    override fun createDescriptionFragment(): Fragment = ToolDescriptionDefaultFragment.newInstance(
        R.string.wordvalue_description1,
        R.string.wordvalue_description2,
        R.string.wordvalue_description3
    )

    override val titleId: Int get() = R.string.wordvalue_title

}
