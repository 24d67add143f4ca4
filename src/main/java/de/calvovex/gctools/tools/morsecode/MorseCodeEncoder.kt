/*
 * Holds the Morse table shared with the decoder and turns text into Morse word by word, lowercase
 * letters included.
 */
package de.calvovex.gctools.tools.morsecode

/**
 * International Morse code of the letters A-Z and the digits 0-9.
 */
internal val MORSE_CODES: Map<Char, String> = mapOf(
    'A' to ".-", 'B' to "-...", 'C' to "-.-.", 'D' to "-..", 'E' to ".", 'F' to "..-.",
    'G' to "--.", 'H' to "....", 'I' to "..", 'J' to ".---", 'K' to "-.-", 'L' to ".-..",
    'M' to "--", 'N' to "-.", 'O' to "---", 'P' to ".--.", 'Q' to "--.-", 'R' to ".-.",
    'S' to "...", 'T' to "-", 'U' to "..-", 'V' to "...-", 'W' to ".--", 'X' to "-..-",
    'Y' to "-.--", 'Z' to "--..",
    '0' to "-----", '1' to ".----", '2' to "..---", '3' to "...--", '4' to "....-",
    '5' to ".....", '6' to "-....", '7' to "--...", '8' to "---..", '9' to "----.",
)

/**
 * Take " a!  b " as an example. Trimming and splitting on runs of whitespace gives "a!" and "b",
 * and "!" is dropped for lack of a code, so the result is ".- / -...". For "?! a", the first word
 * has no code at all, so it is filtered out and the result is only ".-".
 */
class MorseCodeEncoder {
    /**
     * The codes of one word are separated by a space, words by " / ". Characters without a code
     * are left out, and so is a word that has none.
     */
    fun encode(plain: String?): String =
        plain.orEmpty().trim().split(Regex("\\s+"))
            .map { word -> word.uppercase().mapNotNull { MORSE_CODES[it] }.joinToString(" ") }
            .filter { it.isNotEmpty() }
            .joinToString(" / ")
}
