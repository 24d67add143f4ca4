/*
 * Holds the input text and derives the output from it. setInputValue updates inputLiveData, and
 * the mediator calls calculateOutput on each change. Subclasses compute the result and write it to
 * outputLiveData.
 */
package de.calvovex.gctools.tools.api.defaults.onewayencodingtool

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

abstract class AbstractOneWayEncodingDefaultFragmentViewModel(application: Application) :
    AndroidViewModel(application), OneWayEncodingDefaultFragmentViewModel {

    protected val inputLiveData: MutableLiveData<String> = MutableLiveData("")
    protected val outputLiveData: MediatorLiveData<String> = MediatorLiveData()

    override val output: LiveData<String> = outputLiveData
    override val input: LiveData<String> = inputLiveData

    init {
        // A MediatorLiveData forwards source changes only while it has active observers, so
        // calculateOutput runs only while output is observed. It also runs for the current input
        // when observation starts.
        outputLiveData.addSource(inputLiveData) {
            calculateOutput()
        }
    }

    override fun setInputValue(inputValue: String?) {
        // Null is stored as an empty string, so input never holds null.
        inputLiveData.value = inputValue ?: ""
    }

    abstract fun calculateOutput()
}
