package de.calvovex.gctools.tools.wordvalue.algorithm.translation

/**
 * Interface for translating a text into an integer.
 */
interface TranslationAlgorithm {
    /**
     * Translates the letters of the given text to numbers and sums them up.
     *
     * @param text [String] that should be translated.
     * @return Sum of the letter values of the [String].
     */
    fun translate(text: String): Int
}
