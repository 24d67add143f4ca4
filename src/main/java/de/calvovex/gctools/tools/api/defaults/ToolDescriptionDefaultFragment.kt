/*
 * Shows one body-text paragraph per string resource ID passed in the fragment arguments, adding
 * them in order to a container. newInstance packs the IDs into the argument bundle. onViewCreated
 * reads them back and substitutes a single "no description" string when none are present. It then
 * creates a styled text view with clickable links for each ID.
 */
package de.calvovex.gctools.tools.api.defaults

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.google.android.material.textview.MaterialTextView

import de.calvovex.gctools.R

class ToolDescriptionDefaultFragment : Fragment(R.layout.tool_description_default_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var descriptionIds = getDescriptionIds()
        // An empty array means the arguments were missing or lacked the key, so the container
        // still gets one placeholder paragraph.
        if (descriptionIds.isEmpty()) {
            descriptionIds = intArrayOf(R.string.no_description)
        }

        val container = view.findViewById<LinearLayoutCompat>(R.id.description_container)
        descriptionIds.forEachIndexed { index, descriptionId ->
            val subView = MaterialTextView(requireContext())
            TextViewCompat.setTextAppearance(subView, R.style.TextAppearance_MaterialComponents_Body1)
            subView.setText(descriptionId)
            // Lets link spans inside the string resource respond to taps instead of showing as
            // inert text.
            subView.movementMethod = LinkMovementMethod.getInstance()
            val params =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            val margin = resources.getDimensionPixelSize(R.dimen.shared_default_margin)
            // Only the first view gets a top margin, while each view gets a bottom margin; e.g.
            // three views are separated by one margin each, not two.
            params.setMargins(
                margin,
                if (index == 0) margin else 0,
                margin,
                margin
            )
            container.addView(subView, params)
        }
    }

    private fun getDescriptionIds(): IntArray =
        try {
            requireArguments().getIntArray(ARGUMENT_DESCRIPTION_IDS) ?: IntArray(0)
        } catch (e: IllegalStateException) {
            IntArray(0)
        }

    companion object {
        const val ARGUMENT_DESCRIPTION_IDS = "ARGUMENT_DESCRIPTION_IDS"

        fun newInstance(vararg descriptionTextIds: Int): ToolDescriptionDefaultFragment =
            ToolDescriptionDefaultFragment().apply {
                arguments = Bundle().apply {
                    putIntArray(ARGUMENT_DESCRIPTION_IDS, descriptionTextIds)
                }
            }
    }
}
