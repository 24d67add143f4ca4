/*
 * Turns the text's UTF-8 bytes into single-line Base64; null or empty input yields an empty
 * string.
 */
package de.calvovex.gctools.tools.base64

import android.util.Base64

class Base64Encoder {
    fun encode(plain: String?): String {
        if (plain.isNullOrEmpty()) {
            return ""
        }

        val rawBytes: ByteArray = plain.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(rawBytes, Base64.NO_WRAP)
    }
}
