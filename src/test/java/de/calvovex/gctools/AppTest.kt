/*
 * Drives the whole app under Robolectric. It checks the sorted tool list on start, search by
 * title, opening a tool and its tabs, and reaching settings from both the list and a tool. It also
 * checks that a stored theme is applied on the next launch, and the about screen's licence pages
 * and version.
 */
package de.calvovex.gctools

import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.preference.ListPreference
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import de.calvovex.gctools.about.AboutFragment
import de.calvovex.gctools.preferences.SettingsFragment
import de.calvovex.gctools.tools.api.ToolTabsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The expected titles in alphabetical order, which is also what the list shows with an empty
     * search.
     */
    private val allTools = listOf("Base64", "Caesar cipher", "Morse code", "Roman numbers", "Word value")

    /**
     * Night mode is static AppCompat state that outlives the activity, so each test restores it to
     * following the system.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun startShowsTheSortedTools() {
        val activity = launch()
        assertEquals("GC Tools", activity.supportActionBar!!.title)
        assertEquals(allTools, activity.rows())
    }

    @Test
    fun searchFiltersByTitleIgnoringCaseAndAccents() {
        val activity = launch()
        val search = activity.window.decorView.descendants().filterIsInstance<SearchView>().single()
        search.setQuery("code", false)
        assertEquals(listOf("Morse code"), activity.rows())
        // "rÔm" matches "Roman numbers", so matching ignores both case and the circumflex.
        search.setQuery("rÔm", false)
        assertEquals(listOf("Roman numbers"), activity.rows())
        search.setQuery("", false)
        assertEquals(allTools, activity.rows())
    }

    @Test
    fun tapOnARowOpensTheToolScreen() {
        val activity = launch()
        activity.openTool("Word value")
        assertTrue(activity.screen is ToolTabsFragment)
        assertEquals("Word value", activity.supportActionBar!!.title)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Description", "Tool", "Settings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The tool tab, index 1 between description and settings, is the one selected first.
        assertEquals(1, tabs.selectedTabPosition)
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(0, false)
        ShadowLooper.idleMainLooper()
        val description = activity.findViewById<LinearLayoutCompat>(R.id.description_container)
        assertEquals(activity.getString(R.string.wordvalue_description1), (description.getChildAt(0) as TextView).text.toString())
        // Word value's description has three paragraphs, and the first one is read from its first
        // string.
        assertEquals(3, description.childCount)

        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        activity.openTool("Base64")
        // Base64 shows only two tabs because it has no settings tab.
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }

    @Test
    fun settingsOpenFromBothScreensAndTheThemeApplies() {
        val activity = launch()
        activity.openTool("Morse code")
        shadowOf(activity).clickMenuItem(R.id.global_settings_menu_item)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.screen is SettingsFragment)
        activity.onBackPressed()
        // Two back presses are needed: one leaves the settings, and the other leaves the tool
        // screen for the list.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()

        shadowOf(activity).clickMenuItem(R.id.global_settings_menu_item)
        ShadowLooper.idleMainLooper()
        val settings = activity.screen as SettingsFragment
        // Storing "dark" switches AppCompat to night mode at once, as the next assertion checks.
        settings.findPreference<ListPreference>(activity.getString(R.string.global_settings_theme_key))!!.value = "dark"
        ShadowLooper.idleMainLooper()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Clearing the static mode and then launching again shows that startup reads the stored
        // theme back, because the preference persists.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        ShadowLooper.idleMainLooper()
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aboutShowsTheLicencePagesAndTheVersion() {
        val activity = launch()
        shadowOf(activity).clickMenuItem(R.id.about_menu_item)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.screen is AboutFragment)
        assertEquals("About", activity.supportActionBar!!.subtitle)
        // Each page must be loaded from the asset folder and must exist there; opening a missing
        // asset throws.
        for ((id, page) in listOf(R.id.own_license to "own-license.html", R.id.third_party_library_licenses to "licenses.html")) {
            assertEquals("file:///android_asset/$page", shadowOf(activity.findViewById<WebView>(id)).lastLoadedUrl)
            activity.assets.open(page).close()
        }
        assertEquals("2021.01.07.1", activity.findViewById<TextView>(R.id.version).text)
    }
}
