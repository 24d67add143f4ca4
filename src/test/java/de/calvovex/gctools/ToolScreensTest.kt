/*
 * Exercises each tool screen through its views: typing into the input field, reading the output,
 * switching mode, changing preferences on the settings tab and using the clipboard buttons. Each
 * test starts on the tool list through launch and opens one tool by its title.
 */
package de.calvovex.gctools

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Button
import android.widget.EditText
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    private lateinit var activity: MainActivity
    /**
     * Looked up on each use, since the field belongs to whichever tool screen is shown at the
     * time.
     */
    private val input get() = activity.findViewById<EditText>(R.id.tool_input)
    private val output get() = activity.findViewById<EditText>(R.id.tool_output).text.toString()

    @Before
    fun start() {
        activity = launch()
    }

    private fun type(text: String) = input.setText(text)

    private fun click(id: Int) = activity.findViewById<Button>(id).performClick()

    /** Sets a preference on the tool screen's settings tab, as a tap there would. */
    private fun setting(keyId: Int, change: (Any) -> Unit) {
        // The settings tab is a preference fragment among the tool screen's children; single fails
        // if there is none or more than one.
        val settings = activity.screen.childFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
        change(settings.findPreference(activity.getString(keyId))!!)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun base64EncodesDecodesAndKeepsItsMode() {
        activity.openTool("Base64")
        type("Hello")
        assertEquals("SGVsbG8=", output)
        // Switching mode moves the output into the input, so the decoded result is the original
        // text again.
        click(R.id.change_mode_button)
        assertEquals("SGVsbG8=", input.text.toString())
        assertEquals("Hello", output)

        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        activity.openTool("Base64")
        // After reopening, the input hint is still "Base64" and pasted code decodes, so the decode
        // mode chosen earlier is kept.
        assertEquals("Base64", activity.findViewById<TextInputLayout>(R.id.tool_input_container).hint)
        type("SGVsbG8=")
        assertEquals("Hello", output)
    }

    @Test
    fun romanNumbersConvertBothWays() {
        activity.openTool("Roman numbers")
        type("1994")
        assertEquals("MCMXCIV", output)
        click(R.id.change_mode_button)
        // In decode mode, the moved "MCMXCIV" gives 1994 back. "12ab" is not a Roman number and
        // clears the output.
        assertEquals("1994", output)
        type("12ab")
        assertEquals("", output)
    }

    @Test
    fun wordValueFollowsItsSettingsAtOnce() {
        activity.openTool("Word value")
        type("abc")
        assertEquals("6", output)
        setting(R.string.wordvalue_setting_translation_key) { (it as ListPreference).value = "a26z1" }
        // Under a26z1, a, b and c count 26+25+24 = 75, and adding a line with z makes 76.
        assertEquals("75", output)
        type("abc\nz")
        assertEquals("76", output)
        setting(R.string.wordvalue_setting_line_by_line_key) { (it as SwitchPreferenceCompat).isChecked = true }
        // Line by line gives one sum per line, joined with the platform line separator.
        assertEquals("75${System.lineSeparator()}1", output)
        type("ä")
        // ä counts nothing without replacement. As German ae it counts 26+22 = 48.
        assertEquals("0", output)
        setting(R.string.wordvalue_setting_accent_replacement_key) { (it as ListPreference).value = "german_character" }
        assertEquals("48", output)
    }

    @Test
    fun caesarCipherShiftsByItsSetting() {
        activity.openTool("Caesar cipher")
        type("Hello, World!")
        // The default setting shifts by three, so H becomes K.
        assertEquals("Khoor, Zruog!", output)
        click(R.id.change_mode_button)
        assertEquals("Hello, World!", output)
        setting(R.string.caesarcipher_setting_shift_key) { (it as ListPreference).value = "1" }
        // Decoding the moved input "Khoor, Zruog!" by one turns K into J without any retyping.
        assertEquals("Jgnnq, Yqtnf!", output)
    }

    @Test
    fun morseCodeConvertsBothWays() {
        activity.openTool("Morse code")
        type("SOS 73")
        assertEquals("... --- ... / --... ...--", output)
        click(R.id.change_mode_button)
        assertEquals("SOS 73", output)
        type("... ........ ---")
        // "........" has no code and is left out, so only S and O remain.
        assertEquals("SO", output)
    }

    @Test
    fun editButtonsUseTheClipboard() {
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        activity.openTool("Base64")
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "Hi"))
        click(R.id.past_button)
        assertEquals("Hi", input.text.toString())
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""))
        // The clipboard is emptied first, so the check that follows sees the copied output and not
        // the earlier clip.
        click(R.id.copy_button)
        assertEquals("SGk=", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast())
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""))
        // A long press on the output copies it as well.
        activity.findViewById<EditText>(R.id.tool_output).performLongClick()
        assertEquals("SGk=", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Delete empties the input, and the output follows it to empty.
        click(R.id.delete_button)
        assertEquals("", input.text.toString())
        assertEquals("", output)
    }
}
