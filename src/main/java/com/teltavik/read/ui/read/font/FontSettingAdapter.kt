/*
 * Binds each FontInfo to a list row from which the user can download a font or switch the reader
 * to it. convert styles the row for the night or day theme, sets the button label by whether the
 * font file exists, and shows a check mark in place of the button for the font named in
 * ReadBookConfig. Pressing the button either starts DownFontsService or stores the font and posts
 * upConfig. A holder callback receives download events and updates the button of the row whose
 * name matches; onBindViewHolder and onViewDetachedFromWindow pass on to the holder's onBind and
 * onDetach.
 */
package com.teltavik.read.ui.read.font

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.novel.base.constant.AppDirs
import app.novel.base.event.DownloadedEvent
import app.novel.base.event.DownloadingEvent
import app.novel.base.help.FontChecker
import com.teltavik.read.config.AppConfig
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.Base2BindingAdapter
import com.teltavik.read.base.VB2ViewHolder
import com.teltavik.read.databinding.ItemFontSettingBinding
import com.teltavik.read.help.ReadBookConfig
import com.solbeno.network.model.FontInfo
import java.io.File

class FontSettingAdapter : Base2BindingAdapter<FontInfo, ItemFontSettingBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFontSettingBinding {
        return ItemFontSettingBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VB2ViewHolder<ItemFontSettingBinding>, item: FontInfo) {
        // The callbacks below capture this value, so they restore the background for the theme in
        // effect at bind time.
        var drawableId = R.drawable.bg_corner_fonts
        holder.binding.apply {
            if (AppConfig.isNightTheme()) {
                tvName.setTextColor(Color.parseColor("#BFBFBF"))
                line.setBackgroundColor(Color.parseColor("#222222"))
                drawableId = R.drawable.bg_corner_fonts_night
                ivCheck.setImageResource(R.drawable.fonts_select_night)
                proBt.setTextColor(Color.parseColor("#BFBFBF"))
            } else {
                drawableId = R.drawable.bg_corner_fonts
                tvName.setTextColor(Color.parseColor("#666666"))
                line.setBackgroundColor(Color.parseColor("#e3e4e6"))
                ivCheck.setImageResource(R.drawable.fonts_select)
                proBt.setTextColor(Color.parseColor("#333333"))
            }
            proBt.setBackgroundResource(drawableId)
            tvName.text = item.name
            // FontChecker is asked about the url's last path segment, which is the same name
            // DownFontsService gives the finished file.
            if (!FontChecker.isDownloaded(item.url.substringAfterLast("/"))) {
                proBt.text = "下载"
                tvFileSize.text = item.size
            } else {
                proBt.text = "使用"
                tvFileSize.text = ""
            }

            // Fonts are matched by name, so two entries with the same name would both show as
            // selected.
            if (ReadBookConfig.textFontName == item.name) {
                proBt.visibility = View.GONE
                ivCheck.visibility = View.VISIBLE
            } else {
                proBt.visibility = View.VISIBLE
                ivCheck.visibility = View.GONE
            }

            proBt.setOnClickListener {
                if (!FontChecker.isDownloaded(item.url.substringAfterLast("/"))) {
                    // The row is not changed here; it changes when the service's progress events
                    // reach the callback below.
                    DownFontsService.start(context, item)
                } else {
                    // The stored path must match the file name the download service uses, or the
                    // font will not load; the system font row has no url and clears the path.
                    ReadBookConfig.textFontName = item.name
                    ReadBookConfig.textFont = if (item.url.isEmpty()) "" else
                        AppDirs.rootDir + File.separator + item.url.substringAfterLast("/")
                    // Posting upConfig lets the reader apply the new font, and
                    // notifyDataSetChanged then rebinds every row so the check mark moves.
                    LiveEventBus.get<Boolean>("upConfig").post(true)
                    notifyDataSetChanged()
                }
            }
        }
        holder.addCallback(object : VB2ViewHolder.Callback {

            override fun onDownloading(event: DownloadingEvent) {
                // Events are matched on font name, because the service fills the event type with
                // FontInfo.name.
                if (event.type == item.name) {
                    // buttonMode 1 turns the button into a progress display, and clicks stay off
                    // until a DownloadedEvent arrives.
                    holder.binding.proBt.buttonMode = 1
                    holder.binding.proBt.progress = event.progress
                    holder.binding.proBt.isClickable = false
                }
            }

            override fun onDownloaded(event: DownloadedEvent) {
                if (event.type == item.name) {
                    // Both outcomes set the button back to mode 0 and enable it again; only on
                    // success is the label changed to use and the size text cleared.
                    if (event.success) {
                        holder.binding.proBt.buttonMode = 0
                        holder.binding.proBt.text = "使用"
                        holder.binding.tvFileSize.text = ""
                        holder.binding.proBt.setBackgroundResource(drawableId)

                        holder.binding.proBt.isClickable = true
                    } else {
                        holder.binding.proBt.buttonMode = 0
                        holder.binding.proBt.text = "下载"
                        holder.binding.proBt.setBackgroundResource(drawableId)
                        holder.binding.proBt.isClickable = true
                    }
                }
            }

        })
    }

    override fun onBindViewHolder(holder: VB2ViewHolder<ItemFontSettingBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.onBind()
    }

    override fun onViewDetachedFromWindow(holder: VB2ViewHolder<ItemFontSettingBinding>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }
}
