/*
 * Turns a list of VideosEntity into rows of the 01 item layout. BaseRvAdapter calls getViewBinding
 * to inflate each row and bindView to fill it with the image, title and message. Unlike the other
 * adapters here, a tap does not navigate: it is passed to the item click listener held by the base
 * class, so the screen that owns the adapter decides what happens.
 */
package com.evraria.module_video.videoAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_video.databinding.ItemActiveVideoElement01Binding
import com.evraria.module_video.videoData.VideosEntity

class ActiveVideoAdapter01 : BaseRvAdapter<VideosEntity, ItemActiveVideoElement01Binding>() {
    override fun getViewBinding(
        viewType: Int, from: LayoutInflater, parent: ViewGroup
    ): ItemActiveVideoElement01Binding {
        return ItemActiveVideoElement01Binding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemActiveVideoElement01Binding,
        entity: VideosEntity, position: Int
    ) {
        ImageGlideUtils.glideLoad(context, entity.imageUrl, binding.sivImage)
        binding.tvTitle.text = entity.title
        binding.tvMessage.text = entity.message
        binding.llItem.setOnFastClickListener{
            // The position and entity sent to the listener are the ones given to this bind call,
            // captured by the lambda.
            mItemClickListener.itemClick(it, position, entity)
        }

    }

}
