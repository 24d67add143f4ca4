/*
 * Word value screen built on the shared one-way encoding fragment, supplying its view model and
 * the resource labels for the input and output fields.
 */
package de.calvovex.gctools.tools.wordvalue.ui

import androidx.lifecycle.ViewModelProvider
import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.onewayencodingtool.AbstractOneWayEncodingDefaultFragment

/**
 * Fragment for the word value tool.
 */
class WordValueFragment : AbstractOneWayEncodingDefaultFragment<WordValueViewModel>() {

    /**
     * Scoped to this fragment, so the view model outlives configuration changes.
     */
    override fun createViewModel(): WordValueViewModel {
        return ViewModelProvider(this).get(WordValueViewModel::class.java)
    }

    override fun getPlainTextLabelId(): Int = R.string.wordvalue_input_label

    override fun getCipherTextLabelId(): Int = R.string.wordvalue_output_label
}
