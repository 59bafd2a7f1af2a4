/*
 * Shows each VideosEntity as a row with a cover image, title and message, and opens
 * NewBiliVideoPlayerActivity when the row is tapped. BaseRvAdapter calls getViewBinding to inflate
 * a row and bindView to fill it for a position, and the constructor tag is passed unchanged into
 * every launch Intent.
 */
package com.evraria.module_video.videoAdapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.databinding.ItemActiveVideoElement07Binding
import com.evraria.module_video.videoData.VideosEntity

class ActiveVideoAdapter07(val tag: String = "视频收藏") :
    BaseRvAdapter<VideosEntity, ItemActiveVideoElement07Binding>() {


    /**
     * viewType is ignored, so every row uses one layout; attachToRoot is false because
     * RecyclerView attaches the item view to the parent itself.
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemActiveVideoElement07Binding =
        ItemActiveVideoElement07Binding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemActiveVideoElement07Binding,
        entity: VideosEntity,
        position: Int
    ) {
        ImageGlideUtils.glideLoad(context, entity.imageUrl, binding.sivImage)
        binding.tvTitle.text = entity.title
        binding.tvMessage.text = entity.message
        // The listener is replaced on every bind, so a recycled row launches the entity it now
        // shows rather than one it showed before.
        binding.rlItem.setOnFastClickListener {
            // bid is sent under both VIDEO_PLAY_URL and bid, and VIDEO_PLAY_NUMBER is 0 for every
            // row.
            context.startActivity(
                Intent(context, NewBiliVideoPlayerActivity::class.java)
                    .putExtra("VIDEO_PLAY_URL", entity.bid)
                    .putExtra("VIDEO_PLAY_NUMBER", 0)
                    .putExtra("url", entity.imageUrl)
                    .putExtra("text", entity.message)
                    .putExtra("bid", entity.bid)
                    .putExtra("markP", entity.markP)
                    .putExtra("tag", tag)
            )
        }
    }


}
