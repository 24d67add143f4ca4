/*
 * Converts a decimal number string to a Roman numeral by greedy subtraction over a descending
 * value table. Only integers from 1 to 3999 are encoded, and null, blank, non-numeric or
 * out-of-range input yields an empty string.
 */
package de.calvovex.gctools.tools.romannumber

/**
 * This class provides functionality to encode a number string to a roman number
 */
class RomanNumberEncoder {

    private val romanTranslateList: List<Pair<Int, String>> by lazy {
        listOf(
            Pair(1000, "M"),
            Pair(900, "CM"),
            Pair(500,"D"),
            Pair(400, "CD"),
            Pair(100, "C"),
            Pair(90, "XC"),
            Pair(50,"L"),
            Pair(40, "XL"),
            Pair(10, "X"),
            Pair(9, "IX"),
            Pair(5,"V"),
            Pair(4, "IV"),
            Pair(1, "I")
        )
    }

    fun encode(string: String?): String = if (
        string != null &&
        string.trim().isNotEmpty()
    ) {
        var returnValue = ""
        var number = string.trim().toIntOrNull()
        // Outside 1..3999 the loop is skipped and returnValue stays empty.
        if(number != null && number > 0 && number < 4000){
            for (pair in romanTranslateList) {
                // Example: 1994 takes M, then 994/900 gives CM, 94 gives XC and 4 gives IV,
                // producing MCMXCIV.
                val quotient = number / pair.first
                if(quotient > 0){
                    returnValue += pair.second.repeat(quotient)
                    number -= (pair.first * quotient)
                }
            }
        }
        returnValue
    } else{
        ""
    }
}
