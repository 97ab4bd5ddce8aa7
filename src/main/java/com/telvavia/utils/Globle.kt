/*
 * Loads url into this ImageView with Glide, showing placeHolder while loading and on error, a
 * quarter-size thumbnail first, and disk caching of every version.
 */
package com.telvavia.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun ImageView.setImage(url: String, placeHolder: Int) {
    val requestOption = RequestOptions()
    requestOption.placeholder(placeHolder)
    requestOption.error(placeHolder)
    requestOption.diskCacheStrategy(DiskCacheStrategy.ALL)
    Glide.with(this).load(url).thumbnail(0.25f).apply(requestOption).into(this)
}
