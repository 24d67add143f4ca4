/*
 * Reads app settings from the default SharedPreferences. It applies the stored theme to AppCompat,
 * matches a WebView's darkening to the current night mode, and exposes single keys as LiveData
 * that follow later edits. A PreferenceLiveData listens only while it has active observers, and it
 * reads the key again each time it becomes active.
 */
package de.calvovex.gctools.utils.preferances

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import de.calvovex.gctools.R

/**
 * Applies the theme stored under global_settings_theme_key: light, dark or the system's.
 */
fun setDarkTheme(context: Context) {
    // A missing key gives null, which, like any unknown value, falls through to following the
    // system.
    val theme = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(context.getString(R.string.global_settings_theme_key), null)
    AppCompatDelegate.setDefaultNightMode(
        when (theme) {
            context.getString(R.string.global_settings_theme_light_value) -> AppCompatDelegate.MODE_NIGHT_NO
            context.getString(R.string.global_settings_theme_dark_value) -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}

/**
 * Lets the web view render its page dark while the app is in night mode.
 */
@Suppress("DEPRECATION")
fun setWebViewDarkTheme(context: Context, webView: WebView) {
    // uiMode packs several flags, so masking keeps only the night bits before the comparison.
    val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
        Configuration.UI_MODE_NIGHT_YES
    // API 33 and up uses algorithmic darkening and API 29 to 32 uses force dark. Older versions
    // are left untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        webView.settings.isAlgorithmicDarkeningAllowed = night
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        webView.settings.forceDark = if (night) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
    }
}

/**
 * Holds the value stored under [key] while observed, and every later change of that key.
 */
private class PreferenceLiveData<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val read: SharedPreferences.() -> T,
) : LiveData<T>() {
    // SharedPreferences keeps its listeners only weakly, so this field holds it.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = preferences.read()
    }

    override fun onActive() {
        // Reads again on every activation, so a change made while nothing observed is still picked
        // up.
        value = preferences.read()
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Stops listening while nothing observes; the held value stays as it was last read.
     */
    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

/**
 * The default is used when the key is missing.
 */
fun SharedPreferences.stringLiveData(key: String, defaultValue: String): LiveData<String> =
    PreferenceLiveData(this, key) { getString(key, defaultValue) ?: defaultValue }

fun SharedPreferences.booleanLiveData(key: String, defaultValue: Boolean): LiveData<Boolean> =
    PreferenceLiveData(this, key) { getBoolean(key, defaultValue) }

fun SharedPreferences.setString(key: String, value: String) {
    edit().putString(key, value).apply()
}
