/*
 * Binds each episode entry's part text into a row and colours the selected row orange and the
 * others black. A tap moves the selection to that row before the click is reported through
 * mItemClickListener.
 */
package com.evraria.module_video.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_video.databinding.AdapterBiliVideoEpisodeBinding
import com.evraria.module_video.entity.VideoPageListData

class BiliVideoEpisodeAdapter(context: Context) :
    BaseRvAdapter<VideoPageListData.DataBean, AdapterBiliVideoEpisodeBinding>(){

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterBiliVideoEpisodeBinding {
        return AdapterBiliVideoEpisodeBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: AdapterBiliVideoEpisodeBinding,
        entity: VideoPageListData.DataBean,
        position: Int
    ) {


        // Captured at bind time, so tapping the row that is already selected skips
        // setSelectPosition but still fires the click listener.
        val wasSelected = sSelectPosition == position
        binding.apply {
            tvTitle.text = entity.part
            root.setOnClickListener {
                if (!wasSelected) setSelectPosition(position)
                mItemClickListener.itemClick(it, position, entity)
            }
            tvTitle.setTextColor(if (sSelectPosition == position) Color.parseColor("#FF7400") else Color.BLACK)
        }
    }
}
