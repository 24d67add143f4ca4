/*
 * Shows one tool's localized title. When the row is tapped, it navigates to the tool screen and
 * passes the Tool as the serialized "tool" argument.
 */
package de.calvovex.gctools

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import de.calvovex.gctools.tools.api.Tool

class ToolsRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val myTextView: TextView = itemView.findViewById(R.id.info_text)

    fun initTool(tool: Tool) {
        // Set again on every bind, so a recycled row always opens the tool it currently shows.
        itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("tool", tool)
            Navigation.findNavController(itemView).navigate(R.id.action_startFragment_to_toolFragment, bundle)
        }
        myTextView.text = itemView.context.getString(tool.titleId)
    }
}
