/*
 * Turns Morse code back into capital letters and digits, using the inverse of the encoder's code
 * table.
 */
package de.calvovex.gctools.tools.morsecode

class MorseCodeDecoder {
    /**
     * Maps code to character. The table's codes are all distinct, so no entry is lost in the
     * inversion.
     */
    private val characters: Map<String, Char> = MORSE_CODES.entries.associate { (char, code) -> code to char }

    /**
     * Reads words separated by "/" and codes separated by spaces back as capitals; a group that
     * has no character is left out.
     */
    fun decode(encoded: String?): String =
        encoded.orEmpty().split("/")
            .map { word -> word.trim().split(Regex("\\s+")).mapNotNull { characters[it] }.joinToString("") }
            .filter { it.isNotEmpty() }
            .joinToString(" ")
}
