/*
 * Helpers shared by the screen tests: starting MainActivity with fresh view model state, finding
 * the fragment on screen, reading and tapping rows of the tool list, and flattening the view tree.
 * Each step idles the main looper, so posted work such as navigation and list layout has run
 * before a test looks.
 */
package de.calvovex.gctools

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Starts MainActivity as the app's launcher does and lets its first screen settle. */
fun launch(): MainActivity {
    // lifecycle keeps the first Application it sees in a static factory, while Robolectric makes a
    // new one for each test: forget it, or the view models read an earlier test's preferences.
    AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    // setup() takes the activity through create, start and resume and makes its window visible.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
}

/** The fragment the navigation graph shows now. */
val MainActivity.screen: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

/** The titles the overview lists. */
fun MainActivity.rows(): List<String> {
    // Idles first, so that a newly set search filter is laid out before the rows are read.
    ShadowLooper.idleMainLooper()
    val list = findViewById<RecyclerView>(R.id.tools_recycler_view)
    // Only rows the RecyclerView has bound as children are seen, so this lists every tool only
    // while all rows fit on the screen.
    return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
}

/** Taps the overview row of the tool with this title. */
fun MainActivity.openTool(title: String) {
    val list = findViewById<RecyclerView>(R.id.tools_recycler_view)
    (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == title }.performClick()
    ShadowLooper.idleMainLooper()
}

/** This view and every view below it. */
fun View.descendants(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descendants() } else listOf()
