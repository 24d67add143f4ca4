/*
 * Base type for a tool shown in tabs. Subclasses supply a title and the main fragment, and may
 * replace or disable the default description and settings fragments. It is Serializable so an
 * instance can be stored in a fragment's arguments under the key "tool", which
 * prepareFragmentArguments does for each fragment the tab adapter creates.
 */
package de.calvovex.gctools.tools.api

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.ToolDescriptionDefaultFragment
import de.calvovex.gctools.tools.api.defaults.ToolSettingsDefaultFragment
import java.io.Serializable

abstract class Tool: Serializable {

    @get:StringRes
    abstract val titleId: Int

    abstract fun createToolFragment(): Fragment

    /**
     * Return null only when isPreferencesFragmentEnabled is false, because the adapter unwraps
     * this result with !!.
     */
    open fun createPreferencesFragment(): Fragment? {
        return ToolSettingsDefaultFragment
                .newInstance(R.xml.default_tool_preferences)
    }

    open val isPreferencesFragmentEnabled: Boolean
        get() = true

    open fun createDescriptionFragment(): Fragment? {
        return ToolDescriptionDefaultFragment
                .newInstance(R.string.no_description)
    }

    open val isDescriptionFragmentEnabled: Boolean
        get() = true

    open fun prepareFragmentArguments(fragment: Fragment, tool: Tool) {
        val bundle = Bundle()
        bundle.putSerializable("tool", tool)
        // Existing arguments are kept: the tool entry is merged into them instead of replacing the
        // bundle.
        if (fragment.arguments == null) {
            fragment.arguments = bundle
        } else {
            fragment.requireArguments().putAll(bundle)
        }
    }
}
