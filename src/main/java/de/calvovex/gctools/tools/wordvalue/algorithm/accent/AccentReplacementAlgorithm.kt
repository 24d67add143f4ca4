package de.calvovex.gctools.tools.wordvalue.algorithm.accent

/**
 * Interface for replacing accented characters.
 */
interface AccentReplacementAlgorithm {
    /**
     * Replaces the accented characters in a given [String].
     *
     * @param text [String] with accented characters.
     * @return [String] without accented characters.
     */
    fun replace(text: String): String
}
