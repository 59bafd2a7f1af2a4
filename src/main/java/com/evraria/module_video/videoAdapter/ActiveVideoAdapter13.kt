/*
 * Binds each VideosEntity to one list row by loading its cover image and showing its title and
 * message. Tapping the row opens NewBiliVideoPlayerActivity with the entity's fields and this
 * adapter's tag as intent extras.
 */
package com.evraria.module_video.videoAdapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.databinding.ItemActiveVideoElement13Binding
import com.evraria.module_video.videoData.VideosEntity

/**
 * Every player intent launched from this adapter carries tag unchanged, so each instance labels
 * the screens it opens; callers that omit it get the default string.
 */
class ActiveVideoAdapter13(val tag:String="视频收藏"): BaseRvAdapter<VideosEntity, ItemActiveVideoElement13Binding>() {
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemActiveVideoElement13Binding {
        return ItemActiveVideoElement13Binding.inflate(from,parent,false)
    }

    override fun bindView(binding: ItemActiveVideoElement13Binding, entity: VideosEntity, position: Int) {
        ImageGlideUtils.glideLoad(context,entity.imageUrl,binding.sivImage)
        binding.tvTitle.text = entity.title
        binding.tvMessage.text = entity.message

        // bid fills both VIDEO_PLAY_URL and bid, and VIDEO_PLAY_NUMBER is always sent as 0
        // whichever row is tapped.
        binding.llItem.setOnFastClickListener {
            context.startActivity(Intent(context,NewBiliVideoPlayerActivity::class.java)
                .putExtra("VIDEO_PLAY_URL",entity.bid)
                .putExtra("VIDEO_PLAY_NUMBER",0)
                .putExtra("url",entity.imageUrl)
                .putExtra("text",entity.message)
                .putExtra("bid",entity.bid)
                .putExtra("markP",entity.markP)
                .putExtra("tag",tag))
        }

    }

}
