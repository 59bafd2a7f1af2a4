package com.evraria.lib_base.model

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * What a screen sets for a BaseRvAdapter it builds: how a row is bound and, optionally, the
 * layout manager.
 */
class BindViewAdapterConfig<VB : ViewBinding, T> {
    var bindView: (binding: VB, itemData: T, position: Int, selectPosition: Int) -> Unit = { _, _, _, _ -> }

    var layoutManager: RecyclerView.LayoutManager? = null

    fun onBindView(block: (binding: VB, itemData: T, position: Int, selectPosition: Int) -> Unit) {
        bindView = block
    }
}
