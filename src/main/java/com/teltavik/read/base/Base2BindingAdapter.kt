/*
 * Adapter base where each row is a VB2ViewHolder over a ViewBinding made by the subclass in
 * createBinding, instead of from a layout id. A holder subscribes to font download events on
 * EventBus: onBind registers it once, onDetach unregisters it, and events reach the callback that
 * addCallback set last, on the main thread.
 */
package com.teltavik.read.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.novel.base.event.DownloadedEvent
import app.novel.base.event.DownloadingEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class Base2BindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, VB2ViewHolder<VB>>(0) {
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VB2ViewHolder<VB> =
        VB2ViewHolder(createBinding(LayoutInflater.from(parent.context), parent))
}

// Holds one download callback (the latest bind's), fed by DownFontsService's EventBus events while bound.
class VB2ViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root) {
    interface Callback {
        fun onDownloading(event: DownloadingEvent)
        fun onDownloaded(event: DownloadedEvent)
    }

    /**
     * Null until addCallback runs, so events that arrive earlier are dropped.
     */
    private var callback: Callback? = null
    // A plain subscriber: EventBus cannot reflect on BaseViewHolder (its getBinding names absent databinding).
    private val subscriber = Subscriber()

    fun addCallback(cb: Callback) {
        callback = cb
    }

    fun onBind() {
        // The isRegistered check lets onBind run on every rebind, since EventBus throws when one
        // object is registered twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun onDetach() {
        // Calling this without a prior onBind only makes EventBus log a warning.
        EventBus.getDefault().unregister(subscriber)
    }

    /**
     * An inner class, so its handlers read the holder's current callback field.
     */
    inner class Subscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDownloading(event: DownloadingEvent) {
            callback?.onDownloading(event)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDownloaded(event: DownloadedEvent) {
            callback?.onDownloaded(event)
        }
    }
}
