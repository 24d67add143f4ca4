package de.calvovex.gctools.tools.wordvalue.algorithm.translation

import android.content.Context
import de.calvovex.gctools.R
import java.util.Locale

/**
 * Factory for creating an [TranslationAlgorithm].
 */
class TranslationAlgorithmFactory(private val context: Context) {

    /**
     * Creates an [TranslationAlgorithm] for the given `translationType`.
     *
     * @param translationType Translation type.
     * @return [TranslationAlgorithm] for the given `translationType`.
     */
    fun createTranslationAlgorithm(translationType: String): TranslationAlgorithm {
        return when (translationType) {
            context.getString(R.string.wordvalue_setting_translation_a1z26_value) -> A1Z26TranslationAlgorithm()
            context.getString(R.string.wordvalue_setting_translation_a26z1_value) -> A26Z1TranslationAlgorithm()
            else -> A1Z26TranslationAlgorithm()
        }
    }

    /**
     * [TranslationAlgorithm] with the mapping from A to Z being 1 to 26.
     */
    class A1Z26TranslationAlgorithm : TranslationAlgorithm {
        override fun translate(text: String): Int {
            // Lowercasing first lets uppercase letters pass the a-z filter below.
            val lowerCase = text.lowercase(Locale.ROOT)
            // Digits, spaces, punctuation and any remaining accented letters add nothing. An empty
            // result sums to 0.
            val lettersOnly = lowerCase.replace("[^a-z]".toRegex(), "")

            // 'a' maps to 1 and 'z' to 26, so "abc" gives 1 + 2 + 3 = 6.
            val values = lettersOnly.map { char -> char.code - 'a'.code + 1 }
            return values.sum()
        }
    }

    /**
     * [TranslationAlgorithm] with the mapping from A to Z  being 26 to 1.
     */
    class A26Z1TranslationAlgorithm : TranslationAlgorithm {
        override fun translate(text: String): Int {
            val lowerCase = text.lowercase(Locale.ROOT)
            val lettersOnly = lowerCase.replace("[^a-z]".toRegex(), "")

            // This gives 26 minus the letter's index, so 'a' maps to 26 and 'z' to 1. "abc" gives
            // 26 + 25 + 24 = 75.
            val values = lettersOnly.map { char -> (char.code - 'a'.code - 26) * -1 }
            return values.sum()
        }
    }

}
