/*
 * Hosts the app's navigation in a single activity. It inflates the layout, calls setDarkTheme, and
 * ties the action bar to the NavController so the title and Up arrow follow the current
 * destination. It also hides the soft keyboard on every destination change.
 */
package de.calvovex.gctools

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import de.calvovex.gctools.utils.preferances.setDarkTheme

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; onSupportNavigateUp depends on that having run first.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.main_activity)

        setDarkTheme(this)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Hide the soft keyboard whenever the navigation destination changes
        navController.addOnDestinationChangedListener { _, _, _ ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val view = findViewById<View>(android.R.id.content).rootView
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Lets the NavController pop its back stack first, and falls back to the default Up
        // handling when there is nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
