/*
 * Registers Base64 as a tool: it supplies the title, creates the Base64 screen, builds a
 * description from three text resources and turns off the preferences page, whose factory returns
 * null to match.
 */
package de.calvovex.gctools.tools.base64

import androidx.fragment.app.Fragment

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.Tool
import de.calvovex.gctools.tools.api.defaults.ToolDescriptionDefaultFragment

class Base64Tool : Tool() {
    override val titleId: Int get() = R.string.base64_title

    override fun createToolFragment(): Fragment = Base64Fragment()

    override fun createDescriptionFragment(): Fragment =
        ToolDescriptionDefaultFragment.newInstance(R.string.base64_description1, R.string.base64_description2, R.string.base64_description3)

    override val isPreferencesFragmentEnabled: Boolean get() = false
    override fun createPreferencesFragment(): Fragment? = null
}
