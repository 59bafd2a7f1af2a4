package com.evraria.lib_base.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter whose rows are view bindings. Subclasses make the binding and fill it;
 * the rows come from refreshData.
 */
abstract class BaseRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseRvAdapter.ViewHolder<VB>>() {
    private val dataList = ArrayList<T>()

    /** The context of the RecyclerView the rows are made for. */
    lateinit var context: Context

    var sSelectPosition = 0

    /** Whether the last refreshData had rows. */
    val obDataList = MutableLiveData<Boolean>()

    var mItemClickListener = ItemClickListener<T> { _, _, _ -> }

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    fun refreshData(list: List<T>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
        obDataList.value = list.isNotEmpty()
    }

    /** Selects a row; the old and the new selected rows are bound again. */
    fun setSelectPosition(position: Int) {
        val old = sSelectPosition
        sSelectPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        context = parent.context
        return ViewHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        bindView(holder.binding, dataList[position], position)
    }

    override fun getItemCount() = dataList.size

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    fun interface ItemClickListener<T> {
        fun itemClick(view: View, position: Int, entity: T)
    }
}
