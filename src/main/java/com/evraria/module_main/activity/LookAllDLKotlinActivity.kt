/*
 * Shows a list of ImagesEntityKt rows in binding.rv, each row inflated from ItemImageBinding.
 * initView builds a BindViewAdapterConfig and wraps it in an anonymous BaseRvAdapter that hands
 * every row bind to that config. It then attaches the adapter, seeds it with an empty list and
 * watches the adapter's obDataList to choose the layout manager.
 */
package com.evraria.module_main.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.module_main.databinding.ActivityLookAlldlBinding
import com.evraria.module_main.databinding.ItemImageBinding
import com.evraria.module_main.entity.ImagesEntityKt

class LookAllDLKotlinActivity :
    BaseViewModelActivity<ActivityLookAlldlBinding, BaseViewModel>() {
    /**
     * Hands the base activity a fresh, plain BaseViewModel; nothing here adds view-model logic.
     */
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityLookAlldlBinding {

        return ActivityLookAlldlBinding.inflate(layoutInflater)

    }

    override fun initView() {

        binding.rv.apply {

            // Holds the row callback; the adapter below reaches it only through config.bindView.
            val config =
                BindViewAdapterConfig<ItemImageBinding, ImagesEntityKt>()
                    .apply {
                        onBindView { adapterBinding, itemData, position, selectPosition ->

                        }
                    }

            val adapter = object : BaseRvAdapter<ImagesEntityKt, ItemImageBinding>(
            ) {
                // Passing false lets the RecyclerView attach the row itself.
                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ItemImageBinding {
                    return ItemImageBinding.inflate(from, parent, false)
                }

                override fun bindView(
                    binding: ItemImageBinding,
                    entity: ImagesEntityKt,
                    position: Int
                ) {
                    // Passes the adapter's current sSelectPosition along with the row, so the
                    // callback can tell whether this row is the selected one.
                    config.bindView.invoke(binding, entity, position, sSelectPosition)
                }
            }

            this.adapter = adapter
            // Seeds the adapter with an empty ArrayList as its starting data.
            adapter.refreshData(ArrayList())
            // Observed with the activity as lifecycle owner, so the layout manager is picked again
            // on each emission it receives.
            adapter.obDataList.observe(this@LookAllDLKotlinActivity, Observer {
                // Only a value equal to false forces a plain vertical LinearLayoutManager.
                // Anything else uses config.layoutManager, or a linear one if that is null.
                layoutManager = if (it == false) {
                    LinearLayoutManager(context)
                } else
                    config.layoutManager ?: LinearLayoutManager(context)
            })
        }
    }


}
