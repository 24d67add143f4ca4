/*
 * Binds the tool list to RecyclerView rows. It inflates one tool_item layout per holder and hands
 * each row's text and click handling to ToolsRecyclerViewHolder.
 */
package de.calvovex.gctools

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.calvovex.gctools.tools.api.Tool

class ToolsRecycleViewAdapter(
    context: Context
) : RecyclerView.Adapter<ToolsRecyclerViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var tools: List<Tool> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ToolsRecyclerViewHolder(
        mInflater.inflate(R.layout.tool_item, parent, false)
    )

    override fun onBindViewHolder(holder: ToolsRecyclerViewHolder, position: Int) {
        holder.initTool(tools[position])
    }

    override fun getItemCount() = tools.size

    /**
     * Replaces the whole list and redraws every row, since no per-item difference is computed.
     */
    fun setData(tools: List<Tool>) {
        this.tools = tools
        notifyDataSetChanged()
    }
}
