/*
 * Shows each VideosEntity as a cover image with its message, reusing the ItemActiveVideoElement05
 * layout, and opens NewBiliVideoPlayerActivity on tap. getViewBinding inflates that layout and
 * bindView fills it, and the constructor tag is forwarded unchanged in every Intent.
 */
package com.evraria.module_video.videoAdapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.databinding.ItemActiveVideoElement05Binding
import com.evraria.module_video.videoData.VideosEntity

class ActiveVideoAdapter12(val tag: String = "视频收藏") :
    BaseRvAdapter<VideosEntity, ItemActiveVideoElement05Binding>() {


    /**
     * The same binding is returned for every viewType; RecyclerView attaches the view, hence
     * attachToRoot false.
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemActiveVideoElement05Binding =
        ItemActiveVideoElement05Binding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemActiveVideoElement05Binding,
        entity: VideosEntity,
        position: Int
    ) {
        ImageGlideUtils.glideLoad(context, entity.imageUrl, binding.sivImage)
        // Only the message is bound; the title is not shown in this row.
        binding.tvText.text = entity.message
        // The click target is refreshed on every bind, so a recycled row launches its current
        // entity.
        binding.llItem.setOnFastClickListener {
            // bid is sent under two keys and VIDEO_PLAY_NUMBER is always 0.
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
