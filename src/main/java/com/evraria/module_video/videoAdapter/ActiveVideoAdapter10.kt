/*
 * Fills each row with a cover image, title, message and a viewer count computed from the date and
 * the entity, and opens NewBiliVideoPlayerActivity on tap. getViewBinding inflates the row and
 * bindView computes the count before setting the views; the constructor tag is forwarded in every
 * Intent.
 */
package com.evraria.module_video.videoAdapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.databinding.ItemActiveVideoElement10Binding
import com.evraria.module_video.videoData.VideosEntity
import com.evraria.module_video.videoUtils.getRandomNumber

import java.time.LocalDate

class ActiveVideoAdapter10(val tag: String = "视频收藏") :
    BaseRvAdapter<VideosEntity, ItemActiveVideoElement10Binding>() {


    /**
     * A single layout serves every viewType; RecyclerView attaches the inflated view, so
     * attachToRoot is false.
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemActiveVideoElement10Binding =
        ItemActiveVideoElement10Binding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemActiveVideoElement10Binding,
        entity: VideosEntity,
        position: Int
    ) {
        // The inputs are only today's date, the entity's bid and the constants 1, 50 and 500, so
        // one entity gets the same inputs all day. The month passed is monthValue + 1, so in March
        // the value 4 is sent.
        val yesterdayNumber = getRandomNumber(
            LocalDate.now().year,
            LocalDate.now().monthValue + 1,
            LocalDate.now().dayOfMonth,
            entity.bid,
            1,
            50,
            500
        )
        // The computed number is concatenated into a fixed label shown in tvRead.
        binding.tvRead.text = "昨日" + yesterdayNumber + "人观看"
        // The image loads through the glide ImageView extension rather than
        // ImageGlideUtils.glideLoad.
        binding.sivImage.glide(entity.imageUrl)
        binding.tvMessage.text = entity.message
        binding.tvTitle.text = entity.title

        // Set on every bind so a recycled row opens the entity it now displays.
        binding.rlItem.setOnFastClickListener {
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
