/*
 * Turns a Roman numeral string into its decimal value as a string, returning an empty string for
 * null, blank or malformed input. The input is trimmed and uppercased, checked against a pattern,
 * then consumed from the left by a greedy walk over a descending value table.
 */
package de.calvovex.gctools.tools.romannumber

/**
 * This class provides functionality to decode string with roman numbers into normal numbers.
 */
class RomanNumberDecoder {

    /**
     * Ordered from largest to smallest, with each subtractive pair placed before its single
     * letters, so the prefix match in decode takes CM before C.
     */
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

    fun decode(string: String?): String = if(
        string != null && string.trim().isNotEmpty()){

        var returnValue = 0
        var romanNumber = string.trim().uppercase()

        // The pattern allows up to four of each repeatable letter, so IIII gives 4 and MMMMCMXCIX
        // gives 4999.
        if(romanNumber.matches(Regex("^M{0,4}(CM|CD|D?C{0,4})(XC|XL|L?X{0,4})(IX|IV|V?I{0,4})$"))){
            for(pair in romanTranslateList){
                // Example: MCMXC consumes M (1000), CM (900) and XC (90), giving 1990.
                while(romanNumber.startsWith(pair.second)){
                    returnValue += pair.first
                    romanNumber = romanNumber.substring(pair.second.length)
                }
                if(romanNumber.isEmpty()){
                    break
                }
            }
            returnValue.toString()
        } else {
            ""
        }
    } else{
        ""
    }
}
