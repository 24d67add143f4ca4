/*
 * Shifts letters for both directions of the Caesar cipher tool, so decoding with the same shift
 * undoes encoding.
 */
package de.calvovex.gctools.tools.caesarcipher

/**
 * Moves the letters A-Z and a-z along the alphabet, wrapping around and keeping their case; every
 * other character stays as it is.
 */
class CaesarCipher {
    fun encode(plain: String?, shift: Int): String = move(plain, shift)

    fun decode(encoded: String?, shift: Int): String = move(encoded, -shift)

    /**
     * The mod keeps the index in 0..25 for any sign of shift. For example, 'y' shifted by 3 gives
     * (24+3) mod 26 = 1, which is 'b', and 'a' shifted by -3 gives 23, which is 'x'.
     */
    private fun move(text: String?, shift: Int): String =
        text.orEmpty().map { char ->
            when (char) {
                in 'A'..'Z' -> 'A' + (char - 'A' + shift).mod(26)
                in 'a'..'z' -> 'a' + (char - 'a' + shift).mod(26)
                else -> char
            }
        }.joinToString("")
}
