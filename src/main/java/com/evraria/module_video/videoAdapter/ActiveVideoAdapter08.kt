/*
 * Binds each VideosEntity to a row with a cover image, message and title, and launches
 * NewBiliVideoPlayerActivity on tap. getViewBinding inflates the layout and bindView fills it for
 * each position; the tag given at construction goes into every Intent under the key tag.
 */
package com.evraria.module_video.videoAdapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.databinding.ItemActiveVideoElement08Binding
import com.evraria.module_video.videoData.VideosEntity

class ActiveVideoAdapter08(val tag: String = "视频收藏") :
    BaseRvAdapter<VideosEntity, ItemActiveVideoElement08Binding>() {


    /**
     * One layout serves all view types; the parent is passed only for layout parameters, since
     * RecyclerView adds the view itself.
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemActiveVideoElement08Binding =
        ItemActiveVideoElement08Binding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemActiveVideoElement08Binding,
        entity: VideosEntity,
        position: Int
    ) {
        ImageGlideUtils.glideLoad(context, entity.imageUrl, binding.sivImage)
        // The message fills tvText in this layout, and the title goes to tvTitle on the next line.
        binding.tvText.text = entity.message
        binding.tvTitle.text = entity.title
        // The click handler captures the entity of this bind, so rebinding a recycled row replaces
        // the target.
        binding.llItem.setOnFastClickListener {
            // The extras repeat bid under two keys and fix the start number at 0.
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
