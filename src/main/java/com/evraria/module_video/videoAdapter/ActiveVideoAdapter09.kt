/*
 * Renders each VideosEntity as a cover image with its message only, without the title, and starts
 * NewBiliVideoPlayerActivity when the row is tapped. Rows come from getViewBinding and are filled
 * by bindView, and the constructor tag is added to each launch Intent unchanged.
 */
package com.evraria.module_video.videoAdapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.databinding.ItemActiveVideoElement09Binding
import com.evraria.module_video.videoData.VideosEntity

class ActiveVideoAdapter09(
    val tag: String = "视频收藏"
) :
    BaseRvAdapter<VideosEntity, ItemActiveVideoElement09Binding>() {


    /**
     * Every viewType gets the same binding; attachToRoot stays false because RecyclerView attaches
     * the row itself.
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemActiveVideoElement09Binding =
        ItemActiveVideoElement09Binding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemActiveVideoElement09Binding,
        entity: VideosEntity,
        position: Int
    ) {
        ImageGlideUtils.glideLoad(context, entity.imageUrl, binding.sivImage)
        // Only message text is shown here; entity.title is not bound in this layout.
        binding.tvText.text = entity.message
        // Re-registering on each bind ties the click to the entity currently in this row.
        binding.llItem.setOnFastClickListener {
            // bid fills both VIDEO_PLAY_URL and bid, and VIDEO_PLAY_NUMBER is always 0.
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
