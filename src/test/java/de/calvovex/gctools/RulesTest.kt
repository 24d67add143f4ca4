/*
 * Checks the converters behind the tool screens directly, without the UI: Base64 padding, Roman
 * number range and form, letter values, accent replacement, Caesar wrap-around and Morse gaps.
 * Robolectric supplies the application context that the factories take.
 */
package de.calvovex.gctools

import org.robolectric.RuntimeEnvironment
import de.calvovex.gctools.tools.base64.Base64Decoder
import de.calvovex.gctools.tools.caesarcipher.CaesarCipher
import de.calvovex.gctools.tools.morsecode.MorseCodeDecoder
import de.calvovex.gctools.tools.morsecode.MorseCodeEncoder
import de.calvovex.gctools.tools.romannumber.RomanNumberDecoder
import de.calvovex.gctools.tools.romannumber.RomanNumberEncoder
import de.calvovex.gctools.tools.wordvalue.algorithm.accent.AccentReplacementAlgorithmFactory
import de.calvovex.gctools.tools.wordvalue.algorithm.translation.TranslationAlgorithmFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale
import org.robolectric.RobolectricTestRunner

/** The rules the tool screens rest on, case by case. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun base64DecodingRetriesPaddingAndGivesUpOnInvalidInput() {
        val decoder = Base64Decoder()
        // "YQ=" lacks one padding character yet decodes to "a". "Y" cannot be made valid and, like
        // null, gives an empty string.
        assertEquals("a", decoder.decode("YQ="))
        assertEquals("", decoder.decode("Y"))
        assertEquals("", decoder.decode(null))
    }

    @Test
    fun romanNumbersKeepToTheirRangeAndForm() {
        val encoder = RomanNumberEncoder()
        // Surrounding spaces are ignored, and 3999 is the largest number that can be written. 0,
        // 4000 and a fraction all give empty output.
        assertEquals("MMMCMXCIX", encoder.encode(" 3999 "))
        assertEquals(listOf("", "", ""), listOf("0", "4000", "1.5").map(encoder::encode))
        val decoder = RomanNumberDecoder()
        assertEquals("3999", decoder.decode("mmmcmxcix"))
        // Lowercase input decodes. "IC" and "VV" are not in standard form and "X1" mixes in a
        // digit, so all three give empty output.
        assertEquals(listOf("", "", ""), listOf("IC", "VV", "X1").map(decoder::decode))
    }

    @Test
    fun translationsCountLettersOnly() {
        val factory = TranslationAlgorithmFactory(context)
        // Only letters count: A, b and C give 1+2+3 = 6. In the reversed table A is 26 and z is 1,
        // for 27 in all. An unknown name counts like a1z26.
        assertEquals(6, factory.createTranslationAlgorithm("a1z26").translate("A-b C!"))
        assertEquals(27, factory.createTranslationAlgorithm("a26z1").translate("Az"))
        assertEquals(6, factory.createTranslationAlgorithm("unknown").translate("abc"))
        val locale = Locale.getDefault()
        // Under a Turkish default locale, "I" must still count 9 and 18, so letter values do not
        // depend on the default locale. The previous locale is restored even if an assertion
        // fails.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            assertEquals(9, factory.createTranslationAlgorithm("a1z26").translate("I"))
            assertEquals(18, factory.createTranslationAlgorithm("a26z1").translate("I"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun accentReplacements() {
        val factory = AccentReplacementAlgorithmFactory(context)
        // Base characters drop the accent of é and leave out ß. German replacement writes Ä, Ö and
        // Ü as lowercase ae, oe and ue, and ß as ss. An unknown name changes nothing.
        assertEquals("Cafe Mae", factory.createAccentReplacer("base_character").replace("Café Maße"))
        assertEquals("aerger oel ueber Mass", factory.createAccentReplacer("german_character").replace("Ärger Öl Über Maß"))
        assertEquals("Ärger", factory.createAccentReplacer("unknown").replace("Ärger"))
    }

    @Test
    fun caesarCipherWrapsAroundAndKeepsOtherCharacters() {
        val cipher = CaesarCipher()
        // x, y and z wrap to a, b and c, while ä, Ö, spaces and the digit are kept.
        assertEquals("abc ABC äÖ 1", cipher.encode("xyz XYZ äÖ 1", 3))
        assertEquals("xyz", cipher.decode("abc", 3))
    }

    @Test
    fun morseCodeLeavesOutWhatHasNoCode() {
        val encoder = MorseCodeEncoder()
        assertEquals(".- / -...", encoder.encode(" a!  b "))
        assertEquals(".-", encoder.encode("?! a"))
        assertEquals("E A", MorseCodeDecoder().decode(" .  / .-  "))
    }
}
