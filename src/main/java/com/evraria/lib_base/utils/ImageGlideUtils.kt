/*
 * Loads a URL's image into an ImageView through Glide, either with a given context or tied to the
 * view itself.
 */
package com.evraria.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageGlideUtils {
    fun glideLoad(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}

fun ImageView.glide(url: String) {
    Glide.with(this).load(url).into(this)
}
