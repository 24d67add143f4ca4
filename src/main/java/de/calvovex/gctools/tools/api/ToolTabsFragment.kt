/*
 * Hosts a tool as swipeable tabs. The tool is read from the "tool" argument and handed to
 * ToolTabsAdapter, and a TabLayoutMediator ties the pager to the TabLayout, asking the adapter for
 * each tab's header. The selected page is kept in ToolTabsFragmentViewModel so it survives view
 * recreation; it starts on the tool page and is updated on every page change. The action bar title
 * comes from the tool, and an options menu leads to the global settings and about screens.
 */
package de.calvovex.gctools.tools.api

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.calvovex.gctools.R

class ToolTabsFragment : Fragment(R.layout.tool_tabs_fragment) {

    private val viewModel: ToolTabsFragmentViewModel by viewModels()
    private lateinit var tool: Tool

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("Deprecation")
        setHasOptionsMenu(true);

        // The cast is to a non-null type, so this throws if the argument is missing or is not a
        // Tool.
        tool = arguments?.getSerializable("tool") as Tool
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        val adapter = ToolTabsAdapter(this, tool)
        // With only one page the strip would show a single tab, so it is hidden.
        if (adapter.itemCount == 1) {
            tabs.visibility = View.GONE
        }
        pager.adapter = adapter
        pager.offscreenPageLimit = 1
        // The value is null only on first creation; after the view is recreated, the stored
        // position is reused instead of jumping back to the tool page. Example: with the
        // description enabled, the tool page is position 1.
        if (viewModel.selectedTab.value == null) {
            viewModel.setSelectedTab(adapter.getToolTabPosition());
        }
        // false skips the scroll animation, so the restored page appears directly.
        pager.setCurrentItem(viewModel.selectedTab.value!!, false);
        val tabLayoutMediator = TabLayoutMediator(
                tabs,
                pager,
                true,
                adapter::setTabHeader)
        tabLayoutMediator.attach()
        pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setSelectedTab(position)
                // Focus is cleared and the soft keyboard is hidden so that input started on one
                // page does not stay over the next one.
                view.clearFocus()
                val inputMethodManager = ContextCompat.getSystemService(
                        requireContext(), InputMethodManager::class.java)!!
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val appCompatActivity = requireActivity() as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar!!
        actionBar.setTitle(tool.titleId)
        actionBar.subtitle = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.global_actionbar_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.global_settings_menu_item -> {
                findNavController().navigate(R.id.action_startFragment_to_globalSettingsFragment)
                true
            }
            R.id.about_menu_item -> {
                findNavController().navigate(R.id.action_startFragment_to_aboutFragment)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
