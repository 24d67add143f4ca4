/*
 * Shows the about screen. Two WebViews load bundled HTML license pages from the app assets, and
 * the dark-theme helper is applied to each one first. A TextView shows the version text. On
 * resume, the support action bar gets the app name as title and the about title as subtitle.
 */
package de.calvovex.gctools.about

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.calvovex.gctools.R
import de.calvovex.gctools.utils.preferances.setWebViewDarkTheme

class AboutFragment : Fragment(R.layout.about_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ownLicense = view.findViewById<WebView>(R.id.own_license)!!
        setWebViewDarkTheme(requireContext(), ownLicense)
        ownLicense.loadUrl("file:///android_asset/own-license.html")
        val thirdPartyLicenses = view.findViewById<WebView>(R.id.third_party_library_licenses)!!
        setWebViewDarkTheme(requireContext(), thirdPartyLicenses)
        thirdPartyLicenses.loadUrl("file:///android_asset/licenses.html")
        // The version text is a literal here and is not read from the installed package.
        view.findViewById<TextView>(R.id.version)!!.text = "2021.01.07.1"
    }

    override fun onResume() {
        val appCompatActivity = requireActivity() as AppCompatActivity
        // !! throws if the hosting activity has no support action bar.
        val actionBar = appCompatActivity.supportActionBar!!
        actionBar.setTitle(R.string.app_name)
        actionBar.setSubtitle(R.string.about_title)
        super.onResume()
    }
}
