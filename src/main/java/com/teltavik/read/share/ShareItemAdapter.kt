/*
 * A RecyclerView adapter for share targets. Each cell is built in code as a vertical LinearLayout
 * with an icon and a name below it. setData replaces the contents, and taps go to the listener set
 * through setOnClickListener.
 */
package com.teltavik.read.share

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reader.core.util.DensityUtil
import app.share.ShareBean

/** Grid cells of share targets: icon above name. */
class ShareItemAdapter : RecyclerView.Adapter<ShareItemAdapter.Holder>() {
    private val items = ArrayList<ShareBean>()
    private var listener: OnShareClickListener? = null

    interface OnShareClickListener {
        fun onShareClick(item: ShareBean)
    }

    class Holder(cell: LinearLayout, val icon: ImageView, val name: TextView) : RecyclerView.ViewHolder(cell)

    fun setOnClickListener(l: OnShareClickListener) {
        listener = l
    }

    fun setData(list: MutableList<ShareBean>) {
        items.clear()
        // Copies the elements into this adapter's own list, so later changes to the caller's list
        // appear only after another setData.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val c = parent.context
        // Converts 48dp to pixels for the icon's width and height. The padding above and below the
        // cell is a quarter of that, 12dp.
        val size = DensityUtil.dp2px(48)
        val icon = ImageView(c)
        val name = TextView(c)
        val cell = LinearLayout(c)
        cell.orientation = LinearLayout.VERTICAL
        cell.gravity = Gravity.CENTER_HORIZONTAL
        cell.setPadding(0, size / 4, 0, size / 4)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cell.addView(icon, size, size)
        cell.addView(name)
        return Holder(cell, icon, name)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.image)
        holder.name.text = item.name
        // The listener is read at tap time, so it can be set after binding. With none set, the tap
        // is ignored.
        holder.itemView.setOnClickListener { listener?.onShareClick(item) }
    }
}
