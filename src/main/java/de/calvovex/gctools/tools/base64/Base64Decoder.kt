package de.calvovex.gctools.tools.base64

import android.util.Base64

class Base64Decoder {
    fun decode(encoded: String?): String {
        if (encoded.isNullOrEmpty()) {
            return ""
        }

        // Tries the input with 0, 1 and 2 trailing '=' so unpadded text like "YQ" is retried as
        // "YQ=" and "YQ==".
        for (i in 0..2) { // try all possible padding values
            val paddedValue = "${encoded}${"=".repeat(i)}"
            try {
                val decodedBytes = Base64.decode(paddedValue, Base64.DEFAULT) // encoded as UTF-8
                return String(decodedBytes, Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                // invalid data because of padding => try next padding
            }
        }

        // Input that fails with every padding yields an empty string.
        return "" // got invalid value => just decode to empty string
    }
}
