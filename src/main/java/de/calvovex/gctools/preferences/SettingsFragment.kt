/*
 * Shows the global settings screen built from an XML preference resource and reacts when the theme
 * setting changes. The fragment registers itself as a shared-preference listener in onResume and
 * unregisters in onPause, so it only sees changes while it is resumed. When the changed key
 * matches the theme key string, setDarkTheme is applied.
 */
package de.calvovex.gctools.preferences

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import de.calvovex.gctools.R
import de.calvovex.gctools.utils.preferances.setDarkTheme

class SettingsFragment: PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.global_preferences, rootKey)
    }

    override fun onResume() {
        // This pairs with the unregister in onPause; without both, the listener would stay
        // attached after the fragment leaves the screen.
        preferenceManager.sharedPreferences
                .registerOnSharedPreferenceChangeListener(this)
        super.onResume()
        val appCompatActivity = requireActivity() as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar!!
        actionBar.setTitle(R.string.app_name)
        actionBar.setSubtitle(R.string.global_settings_title)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences
                .unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
        val context = requireContext()
        // The key is compared with the string resource, so changes to any other preference are
        // ignored.
        if (key == context.getString(R.string.global_settings_theme_key)) {
            setDarkTheme(context)
        }
    }
}
