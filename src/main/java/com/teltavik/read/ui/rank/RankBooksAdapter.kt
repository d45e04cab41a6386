/*
 * Binds ranked book items into rows that show the name, category, info text, cover and rank. The
 * rank is the holder's adapter position plus one. The first three rows show a medal image, and
 * every later row shows a two-digit number instead. The class also implements LoadMoreModule,
 * which enables the base adapter's paging footer.
 */
package com.teltavik.read.ui.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemBookRankBinding
import com.teltavik.read.utils.CoverImageLoader
import com.solbeno.network.model.RankItem
import com.chad.library.adapter.base.module.LoadMoreModule

class RankBooksAdapter : BaseBindingAdapter<RankItem, ItemBookRankBinding>(), LoadMoreModule {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemBookRankBinding = ItemBookRankBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<ItemBookRankBinding>, item: RankItem) {

        val binding = holder.binding
        binding.tvName.text = item.name
        binding.tvCategory.text = item.category

        binding.tvDataInfo.text = item.data_info
        CoverImageLoader.loadImage(binding.ivCover, item.cover)
        // adapterPosition is zero-based, so the first row gets rank 1.
        val position = holder.adapterPosition + 1
        // Single-digit ranks get a leading zero: rank 7 shows "07" and rank 12 shows "12".
        if (position < 10) {
            binding.tvRank.text = "0$position"
        } else {
            binding.tvRank.text = "" + position
        }
        // Both views are set in every branch because rows are recycled. A row that showed a medal
        // must hide ivTop again when it is rebound at rank 4 or lower.
        when (position) {
            1 -> {
                binding.ivTop.setImageResource(R.drawable.icon_top1)
                binding.ivTop.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
            }

            2 -> {
                binding.ivTop.setImageResource(R.drawable.icon_top2)
                binding.ivTop.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
            }

            3 -> {
                binding.ivTop.setImageResource(R.drawable.icon_top3)
                binding.ivTop.visibility = View.VISIBLE
                binding.tvRank.visibility = View.GONE
            }

            else -> {
                binding.ivTop.visibility = View.GONE
                binding.tvRank.visibility = View.VISIBLE
            }

        }

    }

}
