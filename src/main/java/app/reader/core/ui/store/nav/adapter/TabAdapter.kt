/*
 * Feeds a RecyclerView with centred 13sp text tabs built in code, with no layout file. setItems
 * swaps the whole list and redraws every row.
 */
package app.reader.core.ui.store.nav.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.network.model.StoreNavigatorBean

// One tab (the navigator's name) per store navigator.
class TabAdapter : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {
    private var items: List<StoreNavigatorBean> = emptyList()

    fun setItems(list: List<StoreNavigatorBean>) {
        items = list
        // There is no diffing, so every visible tab is rebound after each setItems.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The navigator's id serves as the item id, which RecyclerView only consults when stable ids
     * are enabled.
     */
    override fun getItemId(position: Int) = items[position].id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER; textSize = 13f })

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.name.text = items[position].name
    }

    class TabViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
