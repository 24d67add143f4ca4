/*
 * Shows the start screen that lists the tools. The view model's filtered list reaches the
 * RecyclerView adapter through LiveData. The SearchView in the action bar sends each typed query
 * back to the view model, which emits a new list. The settings and about menu items navigate away
 * through the NavController.
 */
package de.calvovex.gctools

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

class ToolsOverviewFragment : Fragment(R.layout.tools_overview_fragment) {

    private val viewModel: ToolsOverviewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this call, onCreateOptionsMenu is never invoked, so neither the search field nor
        // the menu items appear.
        setHasOptionsMenu(true)

        val recyclerView = view.findViewById<RecyclerView>(R.id.tools_recycler_view)
        val adapter = ToolsRecycleViewAdapter(requireContext())
        recyclerView.adapter = adapter

        // Tying the observer to viewLifecycleOwner stops updates once this view is destroyed,
        // while the fragment itself may live on.
        viewModel.tools.observe(viewLifecycleOwner) { tools ->
            adapter.setData(tools)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reset on each resume so the title is restored and the subtitle cleared when returning
        // from a destination that may have changed them.
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar!!.setTitle(R.string.app_name)
        activity.supportActionBar!!.subtitle = ""
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.global_actionbar_search_menu, menu)
        inflater.inflate(R.menu.global_actionbar_menu, menu)

        val action = menu.findItem(R.id.search)
        val searchView = action.actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false
            // Filters on every keystroke. Returning true marks the change as handled, while submit
            // returns false so the SearchView's default behaviour still runs.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.submitSearch(newText)
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.global_settings_menu_item) {
            findNavController().navigate(R.id.action_startFragment_to_globalSettingsFragment)
            return true
        } else if(item.itemId == R.id.about_menu_item) {
            findNavController().navigate(R.id.action_startFragment_to_aboutFragment)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
