package de.calvovex.gctools.tools.wordvalue.algorithm.accent

import android.content.Context
import de.calvovex.gctools.R
import java.text.Normalizer
import kotlin.text.RegexOption

/**
 * Factory for the creation of an [AccentReplacementAlgorithm]
 */
class AccentReplacementAlgorithmFactory(private val context: Context) {

    /**
     * Creates an [AccentReplacementAlgorithm] for the given `accentReplacementType`.
     *
     * @param accentReplacementType Accent replacement type.
     * @return [AccentReplacementAlgorithm] for the given `accentReplacementType`.
     */
    fun createAccentReplacer(accentReplacementType: String): AccentReplacementAlgorithm {
        // Settings are stored as the resource strings, so these must match them exactly; any
        // unknown value falls back to no replacement.
        return when (accentReplacementType) {
            context.getString(R.string.wordvalue_setting_accent_replacement_no_value) -> NoAccentReplaceAlgorithm()
            context.getString(R.string.wordvalue_setting_accent_replacement_base_character_value) -> BaseCharacterAccentReplaceAlgorithm()
            context.getString(R.string.wordvalue_setting_accent_replacement_german_character_value) -> GermanAlternativeAccentReplaceAlgorithm()
            else -> NoAccentReplaceAlgorithm()
        }
    }

    /**
     * [AccentReplacementAlgorithm] that only returns the given text
     */
    class NoAccentReplaceAlgorithm : AccentReplacementAlgorithm {
        override fun replace(text: String): String {
            return text
        }
    }

    /**
     * [AccentReplacementAlgorithm] that removes the accent and uses only the base character of the letter.
     */
    class BaseCharacterAccentReplaceAlgorithm : AccentReplacementAlgorithm {
        override fun replace(text: String): String {
            // NFD splits an accented letter into its base letter plus a separate combining mark,
            // e.g. "é" into "e" and an acute accent.
            val normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
            // Dropping every non-ASCII character removes those marks, so "café" becomes "cafe".
            // Letters with no decomposition, such as "ß", are removed entirely.
            return normalized.replace("[^\\p{ASCII}]".toRegex(), "");
        }
    }

    /**
     * [AccentReplacementAlgorithm] that replaces the German special characters with their alternative notation.
     */
    class GermanAlternativeAccentReplaceAlgorithm : AccentReplacementAlgorithm {
        /**
         * Matching ignores case, but the replacement is always lowercase, so "Ärger" becomes
         * "aerger". Other accented letters are left unchanged.
         */
        override fun replace(text: String): String {
            return text
                .replace("ä".toRegex(RegexOption.IGNORE_CASE), "ae")
                .replace("ö".toRegex(RegexOption.IGNORE_CASE), "oe")
                .replace("ü".toRegex(RegexOption.IGNORE_CASE), "ue")
                .replace("ß".toRegex(RegexOption.IGNORE_CASE), "ss")
        }
    }

}
