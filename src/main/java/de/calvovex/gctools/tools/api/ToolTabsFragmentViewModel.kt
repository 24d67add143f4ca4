/*
 * Holds the selected tab position of ToolTabsFragment as LiveData. The value stays null until the
 * fragment first sets it, which marks a first start.
 */
package de.calvovex.gctools.tools.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ToolTabsFragmentViewModel: ViewModel() {

    private val mutableSelectedTab = MutableLiveData<Int?>(null)

    val selectedTab: LiveData<Int?>
        get() = mutableSelectedTab

    fun setSelectedTab(selectedTab: Int) {
        mutableSelectedTab.value = selectedTab
    }
}
