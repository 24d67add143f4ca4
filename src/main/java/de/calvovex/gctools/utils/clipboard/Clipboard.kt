/*
 * Extension functions that let an EditText copy its text to the system clipboard's primary clip,
 * or replace its text from that clip.
 */
package de.calvovex.gctools.utils.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText

private fun EditText.clipboard() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

/**
 * Puts the text of this field on the primary clip.
 */
fun EditText.copyToClipboard() {
    clipboard().setPrimaryClip(ClipData.newPlainText(null, text))
}

/**
 * Replaces the text of this field with the text of the primary clip; an empty clipboard changes
 * nothing.
 */
fun EditText.pasteFromClipboard() {
    val clip = clipboard().primaryClip ?: return
    if (clip.itemCount > 0) {
        // Only the first item is used. coerceToText turns a non-text item, such as a URI, into
        // text.
        setText(clip.getItemAt(0).coerceToText(context))
    }
}
