/*
 * Loads a cover image from a URL into an ImageView with Glide and can notify a caller when the
 * image is ready. The request is bound to the view, and a RequestListener runs the optional
 * callback only on success. Both listener methods return false, so Glide still does its own
 * displaying and failure handling.
 */
package com.teltavik.read.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object CoverImageLoader {
    // onLoaded is called once the image is shown; its argument and result are unused.
    fun loadImage(iv: ImageView, url: String?, onLoaded: ((Int?) -> Int)? = null) {
        // Glide.with(iv) ties the request to the lifecycle of the view's host, and into(iv)
        // replaces any earlier request on the same view.
        Glide.with(iv).load(url).listener(object : RequestListener<Drawable> {
            // Returning false leaves failure handling to Glide's target. The callback is not
            // called when the load fails.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                // The callback receives null and its return value is ignored.
                onLoaded?.invoke(null)
                // False lets Glide go on to hand the drawable to the ImageView after this callback
                // has run.
                return false
            }
        }).into(iv)
    }
}
