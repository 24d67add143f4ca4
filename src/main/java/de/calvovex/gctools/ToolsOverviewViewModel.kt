/*
 * Holds the complete tool list, sorted by localized title, and derives the visible list from the
 * current search term. The fragment therefore only submits queries and observes the result.
 */
package de.calvovex.gctools

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import de.calvovex.gctools.tools.api.Tool
import de.calvovex.gctools.tools.base64.Base64Tool
import de.calvovex.gctools.tools.caesarcipher.CaesarCipherTool
import de.calvovex.gctools.tools.morsecode.MorseCodeTool
import de.calvovex.gctools.tools.romannumber.RomanNumberTool
import de.calvovex.gctools.tools.wordvalue.WordValueTool
import java.text.Normalizer

class ToolsOverviewViewModel(application: Application) : AndroidViewModel(application) {

    private val allTools: List<Tool> = listOf<Tool>(
        CaesarCipherTool(),
        WordValueTool(),
        Base64Tool(),
        MorseCodeTool(),
        RomanNumberTool(),
    )
        .sortedBy { application.getString(it.titleId) }

    /**
     * Starts as null, so the first value delivered to an observer is the whole unfiltered list.
     */
    private val searchTerm = MutableLiveData<String>(null)

    // Filters tools by title, ignoring case and diacritical marks
    val tools: LiveData<List<Tool>> = Transformations.map(searchTerm) {
        if(it.isNullOrEmpty()) {
            allTools
        } else {
            // The query and each title are decomposed to NFD and stripped of combining marks, so
            // the query "e" matches a title containing "é". The case-insensitive contains then
            // matches anywhere in the title.
            val combinedDiacriticalRegex = Regex("\\p{InCombiningDiacriticalMarks}+")
            val input = combinedDiacriticalRegex.replace(Normalizer.normalize(it, Normalizer.Form.NFD), "")
            allTools.filter {
                combinedDiacriticalRegex.replace(
                    Normalizer.normalize(application.getString(it.titleId), Normalizer.Form.NFD),
                    "",
                ).contains(input, true)
            }
        }
    }

    fun submitSearch(query: String) {
        searchTerm.value = query
    }
}
