/*
 * Base screen for tools that turn typed input into read-only output. onCreateView inflates the
 * layout and creates the subclass's view model, which must exist before onViewCreated binds views
 * to it. Each edit to the input field is pushed through setInputValue, and the view model's output
 * LiveData is written back into the output field. Paste, copy and delete buttons act on these
 * fields. Subclasses can swap the layout and the hint label resources.
 */
package de.calvovex.gctools.tools.api.defaults.onewayencodingtool

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout

import de.calvovex.gctools.R
import de.calvovex.gctools.utils.clipboard.copyToClipboard
import de.calvovex.gctools.utils.clipboard.pasteFromClipboard

abstract class AbstractOneWayEncodingDefaultFragment<T : OneWayEncodingDefaultFragmentViewModel> :
    Fragment() {

    protected lateinit var inputContainer: TextInputLayout
    protected lateinit var outputContainer: TextInputLayout
    protected lateinit var input: EditText
    protected lateinit var output: EditText
    protected lateinit var pasteButton: Button
    protected lateinit var copyButton: Button
    protected lateinit var deleteButton: Button

    /**
     * Set in onCreateView so it is ready when the setup methods in onViewCreated attach listeners
     * and observers.
     */
    protected lateinit var viewModel: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        viewModel = createViewModel()
        return view
    }

    abstract fun createViewModel(): T

    @LayoutRes
    open fun getLayoutId() = R.layout.tool_one_way_encoding_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        input = view.findViewById(R.id.tool_input)
        inputContainer = view.findViewById(R.id.tool_input_container)
        output = view.findViewById(R.id.tool_output)
        outputContainer = view.findViewById(R.id.tool_output_container)
        pasteButton = view.findViewById(R.id.past_button)
        copyButton = view.findViewById(R.id.copy_button)
        deleteButton = view.findViewById(R.id.delete_button)

        setupInputText()
        setupOutputText()
        setupContainer()
        setupButtons()
    }

    private fun setupButtons() {
        pasteButton.setOnClickListener {
            input.pasteFromClipboard()
        }
        copyButton.setOnClickListener {
            output.copyToClipboard()
            Toast.makeText(context, R.string.message_copy_result, Toast.LENGTH_SHORT).show()
        }
        deleteButton.setOnClickListener {
            // Clearing the text fires the watcher below, which pushes an empty input to the view
            // model and so recomputes the output.
            input.setText("")
        }
    }

    private fun setupContainer() {
        inputContainer.hint = getString(getPlainTextLabelId())
        outputContainer.hint = getString(getCipherTextLabelId())
    }

    @StringRes
    open fun getPlainTextLabelId(): Int = R.string.tool_one_way_plaintext_label

    @StringRes
    open fun getCipherTextLabelId(): Int = R.string.tool_one_way_ciphertext_label

    private fun setupInputText() {
        // The stored value is restored before the watcher is attached, so restoring it does not
        // send the same value back through setInputValue.
        input.setText(viewModel.input.value)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing to do
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change, whether typed, pasted or cleared, reaches the view model here.
                viewModel.setInputValue(s.toString())
            }
        })
    }

    private fun setupOutputText() {
        // With no key listener the keyboard cannot edit the output, while setText from the
        // observer still works.
        output.keyListener = null
        output.setOnLongClickListener {
            output.copyToClipboard()
            Toast.makeText(context, R.string.message_copy_result, Toast.LENGTH_SHORT).show()
            // Returning true consumes the long click, so the default long-press handling does not
            // also run.
            true
        }
        // Scoped to the view lifecycle, so updates stop when the view is destroyed and resume for
        // a recreated view.
        viewModel.output.observe(viewLifecycleOwner, {
            output.setText(it)
        })
    }
}
