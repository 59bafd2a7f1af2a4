/*
 * initView reads the intent, loads the first part into the WebView at once, then starts two
 * coroutines on lifecycleScope that run independently. One fetches the part list on IO and fills
 * the episode adapter or shows a toast; the other stores the video and wires the favourite
 * control. Part rows pass their page number back to play through the adapter's item click
 * listener. The API base address is read from SharedPreferences, so a run can point it elsewhere.
 */
package com.evraria.module_video.activity

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.module_video.adapter.BiliVideoEpisodeAdapter
import com.evraria.module_video.databinding.ActivityNewBiliVideoPlayerBinding
import com.evraria.module_video.entity.VideoPageListData
import com.evraria.module_video.videoData.markPDefault
import com.evraria.module_video.videoData.videoViewModel
import com.evraria.module_video.videoRoom.VideoEntity
import com.evraria.module_video.videoRoom.VideoRepo
import com.evraria.module_video.videoRoom.VideoViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Plays the Bilibili video a row opened (its bid in VIDEO_PLAY_URL) in Bilibili's embedded player
 * page, lists its parts to choose from, and keeps it in VideoRepo with a favourite control.
 */
class NewBiliVideoPlayerActivity :
    BaseViewModelActivity<ActivityNewBiliVideoPlayerBinding, VideoViewModel>() {

    /**
     * BaseViewModelActivity calls this after setContentView and before initView.
     */
    override fun createViewModel(): VideoViewModel = videoViewModel

    override fun createViewBinding(): ActivityNewBiliVideoPlayerBinding =
        ActivityNewBiliVideoPlayerBinding.inflate(layoutInflater)

    override fun initView() {
        val bid = intent.getStringExtra("VIDEO_PLAY_URL") ?: ""
        // Zero-based row position of the part to open; play adds 1 because pages start at 1, so 0
        // plays page 1.
        val number = intent.getIntExtra("VIDEO_PLAY_NUMBER", 0)
        title = intent.getStringExtra("tag")
        binding.tvText.text = intent.getStringExtra("text")
        // Set before the first loadUrl in play below.
        binding.webView.settings.javaScriptEnabled = true

        val adapter = BiliVideoEpisodeAdapter(this)
        adapter.sSelectPosition = number
        // A tapped part row plays its page number as the API gave it.
        adapter.mItemClickListener = BaseRvAdapter.ItemClickListener { _, _, entity ->
            play(bid, entity.page)
        }
        binding.rvEpisode.layoutManager = LinearLayoutManager(this)
        binding.rvEpisode.adapter = adapter
        play(bid, number + 1)

        lifecycleScope.launch {
            // Network and JSON errors alike become null here, so they fall into the toast branch
            // below.
            val answer = withContext(Dispatchers.IO) { runCatching { pageList(bid) }.getOrNull() }
            val pages = answer?.data
            // Toast when the call failed, the API answered a nonzero code, or data is absent; it
            // shows the API's own message when one came, else the fixed fallback.
            if (answer?.code != 0 || pages == null) {
                Toast.makeText(this@NewBiliVideoPlayerActivity, answer?.message ?: "分集加载失败", Toast.LENGTH_SHORT).show()
            } else {
                adapter.refreshData(pages)
            }
        }
        // Runs alongside the page fetch; neither waits for the other.
        lifecycleScope.launch { keepInStore(bid) }
    }

    private fun play(bid: String, page: Int) {
        binding.webView.loadUrl("https://player.bilibili.com/player.html?bvid=$bid&page=$page")
    }

    private fun pageList(bid: String): VideoPageListData {
        // Base address from the settings, DEFAULT_BILI_API when unset; the read blocks on the
        // network, so it is only called inside Dispatchers.IO above.
        val api = getSharedPreferences(SETTINGS, MODE_PRIVATE).getString(BILI_API, DEFAULT_BILI_API)
        return Gson().fromJson(URL("$api/x/player/pagelist?bvid=$bid").readText(), VideoPageListData::class.java)
    }

    /** Stores the video unless it is there already, then shows and flips its isLike. */
    private suspend fun keepInStore(bid: String) {
        val repo = VideoRepo.getInstance()
        // A var because the click handler below flips it; a newly inserted row gives 0, matching
        // the isLike 0 that insert writes.
        var isLike = withContext(Dispatchers.IO) {
            // Room answers null when no row matches.
            val stored: VideoEntity? = repo.selectOneBid(bid)
            if (stored == null) {
                repo.insert(
                    intent.getStringExtra("url") ?: "",
                    intent.getStringExtra("text") ?: "",
                    bid,
                    intent.getIntExtra("markP", markPDefault)
                )
            }
            stored?.isLike ?: 0
        }
        val showLike = { binding.tvLike.text = if (isLike == 1) "已收藏" else "收藏" }
        showLike()
        binding.tvLike.setOnFastClickListener {
            // Flips 0 to 1 and 1 to 0; the text changes at once and the database write follows on
            // IO.
            isLike = 1 - isLike
            showLike()
            // update sets isLike on every row with this bid.
            lifecycleScope.launch(Dispatchers.IO) { repo.update(isLike, bid) }
        }
    }

    companion object {
        /** The settings holding BILI_API, the address of Bilibili's API. */
        const val SETTINGS = "settings"
        const val BILI_API = "bili_api"
        /**
         * Used when the settings lack BILI_API; the tests' pointApiAt writes that key.
         */
        const val DEFAULT_BILI_API = "https://api.bilibili.com"
    }
}
