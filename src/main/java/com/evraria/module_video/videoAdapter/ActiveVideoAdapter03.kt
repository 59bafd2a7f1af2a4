/*
 * Binds VideosEntity rows to the 03 item layout and launches NewBiliVideoPlayerActivity on a tap.
 * The base adapter asks getViewBinding for each row's binding, then bindView loads the image and
 * message and sets the click handler. The launch intent carries the same extras as
 * ActiveVideoAdapter02, including the constructor tag, so the player gets the same input from
 * either list.
 */
package com.evraria.module_video.videoAdapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.databinding.ItemActiveVideoElement03Binding
import com.evraria.module_video.videoData.VideosEntity

/**
 * tag falls back to a fixed default string and goes out as the "tag" extra.
 */
class ActiveVideoAdapter03(val tag: String = "视频收藏") : BaseRvAdapter<VideosEntity, ItemActiveVideoElement03Binding>() {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemActiveVideoElement03Binding {
        return ItemActiveVideoElement03Binding.inflate(from,parent,false)
    }

    override fun bindView(
        binding: ItemActiveVideoElement03Binding,
        entity: VideosEntity,
        position: Int
    ) {

        ImageGlideUtils.glideLoad(context,entity.imageUrl, binding.sivImage)
        // This layout binds no title; only the image and the message are shown.
        binding.tvMessage.text = entity.message
        // The whole rlItem container is the tap target. The intent sends bid under two keys and
        // fixes the play number at 0.
        binding.rlItem.setOnFastClickListener{
            context.startActivity(
                Intent(context, NewBiliVideoPlayerActivity::class.java)
                    .putExtra("VIDEO_PLAY_URL",entity.bid)
                    .putExtra("VIDEO_PLAY_NUMBER",0)
                    .putExtra("url", entity.imageUrl)
                    .putExtra("text", entity.message)
                    .putExtra("bid", entity.bid)
                    .putExtra("markP", entity.markP)
                    .putExtra("tag", tag)
            )
        }
    }
}
