/*
 * Feeds a ViewPager2 with the pages of one tool and labels the matching tabs. The page order is
 * fixed as description, tool, settings, with the first and last left out when the tool disables
 * them, so there are one to three pages. Both createFragment and setTabHeader map a position
 * through that same list. Each created fragment gets the tool put into its arguments before it is
 * returned.
 */
package de.calvovex.gctools.tools.api

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import de.calvovex.gctools.R

class ToolTabsAdapter(fragment: Fragment, val tool: Tool): FragmentStateAdapter(fragment) {

    /**
     * Built once on first use, so the enabled flags are read only then and later changes to them
     * do not change the page count. Example: description disabled and preferences enabled gives
     * [TOOL, PREFERENCES], so position 0 is the tool page.
     */
    private val fragmentTypes: Array<FragmentType> by lazy {
        mutableListOf<FragmentType>().apply {
            if (tool.isDescriptionFragmentEnabled) {
                add(FragmentType.DESCRIPTION)
            }
            add(FragmentType.TOOL)
            if (tool.isPreferencesFragmentEnabled) {
                add(FragmentType.PREFERENCES)
            }
        }.toTypedArray()
    }
    private val items by lazy { fragmentTypes.size }

    override fun getItemCount(): Int {
        return items
    }

    /**
     * The position indexes fragmentTypes; any position outside 0 until items throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (fragmentTypes[position]) {
            FragmentType.DESCRIPTION -> createDescriptionFragment()
            FragmentType.TOOL -> createToolFragment()
            FragmentType.PREFERENCES -> createPreferenceFragment()
        }
    }

    fun setTabHeader(tab: TabLayout.Tab, position: Int) {
        when (fragmentTypes[position]) {
            FragmentType.DESCRIPTION -> setupDescriptionTab(tab)
            FragmentType.TOOL -> setupToolTab(tab)
            FragmentType.PREFERENCES -> setupPreferenceTab(tab)
        }
    }

    private fun createPreferenceFragment(): Fragment {
        // !! throws if the tool enables preferences but returns no fragment.
        val preferenceFragment = tool.createPreferencesFragment()!!
        tool.prepareFragmentArguments(preferenceFragment, tool)
        return preferenceFragment
    }

    private fun createToolFragment(): Fragment {
        val toolFragment = tool.createToolFragment()
        tool.prepareFragmentArguments(toolFragment, tool)
        return toolFragment
    }

    private fun createDescriptionFragment(): Fragment {
        val description = tool.createDescriptionFragment()!!
        tool.prepareFragmentArguments(description, tool)
        return description
    }

    private fun setupDescriptionTab(tab: TabLayout.Tab) {
        // The label is hidden so only the icon shows; the text is still set and is also used as
        // the content description.
        tab.setTabLabelVisibility(TabLayout.TAB_LABEL_VISIBILITY_UNLABELED)
        tab.setText(R.string.tool_tab_label_description)
        tab.setContentDescription(R.string.tool_tab_label_description)
        tab.setIcon(R.drawable.ic_baseline_info_24)
    }

    private fun setupToolTab(tab: TabLayout.Tab) {
        tab.setTabLabelVisibility(TabLayout.TAB_LABEL_VISIBILITY_UNLABELED)
        tab.setText(R.string.tool_tab_label_tool)
        tab.setContentDescription(R.string.tool_tab_label_tool)
        tab.setIcon(R.drawable.ic_baseline_construction_24)
    }

    private fun setupPreferenceTab(tab: TabLayout.Tab) {
        tab.setTabLabelVisibility(TabLayout.TAB_LABEL_VISIBILITY_UNLABELED)
        tab.setText(R.string.tool_tab_label_settings)
        tab.setContentDescription(R.string.tool_tab_label_settings)
        tab.setIcon(R.drawable.ic_baseline_settings_24)
    }

    /**
     * TOOL is always added, so this always finds it: the result is 0, or 1 when the description
     * tab is present.
     */
    fun getToolTabPosition(): Int {
        return fragmentTypes.indexOf(FragmentType.TOOL)
    }

    enum class FragmentType {
        DESCRIPTION, TOOL, PREFERENCES
    }
}
