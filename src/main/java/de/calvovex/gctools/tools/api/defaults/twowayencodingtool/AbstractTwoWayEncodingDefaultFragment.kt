/*
 * Extends the one-way encoding screen with a mode switch. After the base view setup it binds the
 * change-mode button and observes the view model's mode. Each mode change swaps the input and
 * output field hints between the plain-text and cipher-text labels, and any mode other than the
 * encode value is labelled as decoding. Pressing the button moves the current output into the
 * input, so a result can be reversed with one tap.
 */
package de.calvovex.gctools.tools.api.defaults.twowayencodingtool

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.annotation.StringRes

import de.calvovex.gctools.R
import de.calvovex.gctools.tools.api.defaults.onewayencodingtool.AbstractOneWayEncodingDefaultFragment

abstract class AbstractTwoWayEncodingDefaultFragment<T : TwoWayEncodingDefaultFragmentViewModel> : AbstractOneWayEncodingDefaultFragment<T>() {
    protected lateinit var changeModeButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changeModeButton = view.findViewById(R.id.change_mode_button)

        setupContainer()
        setupButtons()
    }

    private fun setupButtons() {
        changeModeButton.setOnClickListener {
            val output: String? = viewModel.output.value
            // The output is captured before the toggle, so the text moved into the input is the
            // result shown before the mode change; a null output clears the input.
            viewModel.toggleMode()
            input.setText(output ?: "")
        }
    }

    private fun setupContainer() {
        viewModel.mode.observe(viewLifecycleOwner, {
            when (it) {
                getString(getSettingsModeEncodeValueId()) -> {
                    inputContainer.hint = getString(getPlainTextLabelId())
                    outputContainer.hint = getString(getCipherTextLabelId())
                }
                else -> {
                    inputContainer.hint = getString(getCipherTextLabelId())
                    outputContainer.hint = getString(getPlainTextLabelId())
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.tool_two_way_encoding_fragment

    @StringRes
    open fun getSettingsModeEncodeValueId(): Int = R.string.two_way_settings_mode_encode_value
}
