/*
 * Binds each VideosEntity to a row with a cover image, message and title, and opens
 * NewBiliVideoPlayerActivity when the row is tapped. getViewBinding inflates the layout and
 * bindView fills it; the tag given at construction goes into every Intent.
 */
package com.evraria.module_video.videoAdapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.databinding.ItemActiveVideoElement11Binding
import com.evraria.module_video.videoData.VideosEntity

class ActiveVideoAdapter11(val tag: String = "视频收藏") :
    BaseRvAdapter<VideosEntity, ItemActiveVideoElement11Binding>() {


    /**
     * viewType is unused, so one layout serves all rows; RecyclerView attaches the view, so
     * attachToRoot is false.
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemActiveVideoElement11Binding =
        ItemActiveVideoElement11Binding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemActiveVideoElement11Binding,
        entity: VideosEntity,
        position: Int
    ) {
        // The cover loads through the glide ImageView extension, taking entity.imageUrl directly.
        binding.sivImage.glide(entity.imageUrl)
        binding.tvMessage.text = entity.message
        binding.tvTitle.text = entity.title
        // The lambda captures this bind's entity and is replaced when the row is rebound.
        binding.llItem.setOnFastClickListener {
            // bid is put under both VIDEO_PLAY_URL and bid, with VIDEO_PLAY_NUMBER fixed at 0.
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
