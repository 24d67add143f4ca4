package de.calvovex.gctools.tools.wordvalue.algorithm

import android.content.Context

import de.calvovex.gctools.tools.wordvalue.algorithm.accent.AccentReplacementAlgorithmFactory
import de.calvovex.gctools.tools.wordvalue.algorithm.translation.TranslationAlgorithmFactory

/**
 * This class provides the algorithm to calculate the word value.
 */
class WordValueAlgorithm(private val context: Context) {

    /**
     * This methods calculates the wordvalue.
     *
     */
    fun calculateWordValue(
        text: String,
        translationType: String,
        accentReplacementType: String,
        lineByLine: Boolean
    ): List<Int>{
        // Get the accent replacer
        val accentReplacer = AccentReplacementAlgorithmFactory(context).createAccentReplacer(
            accentReplacementType)
        // Get the translation algorithm
        val translationAlgorithm = TranslationAlgorithmFactory(context).createTranslationAlgorithm(
            translationType)
        // prepare words list for further processing
        val words = if(lineByLine) text.lines() else listOf(text)
        // Replace accents
        val cleanWords = words.map { word -> accentReplacer.replace(word) }
        // Calculate values
        return cleanWords.map { word -> translationAlgorithm.translate(word) }
    }
}
