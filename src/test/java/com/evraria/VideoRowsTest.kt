/*
 * Robolectric tests of the video list adapters. Each ActiveVideoAdapter row must show the right
 * texts and hand its image URL to Glide. Two taps on a row must start NewBiliVideoPlayerActivity
 * once, with the video's extras. ActiveVideoAdapter01 instead reports a single tap to its click
 * listener. The episode adapter colours the selected part orange and moves the colour when a row
 * is tapped. getRandomNumber must give the same count for the same inputs.
 */
package com.evraria

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.adapter.BiliVideoEpisodeAdapter
import com.evraria.module_video.entity.VideoPageListData
import com.evraria.module_video.videoAdapter.*
import com.evraria.module_video.videoData.VideosEntity
import com.evraria.module_video.videoData.basexDemoVideoList
import com.evraria.module_video.videoData.moreVideosList
import com.evraria.module_video.videoUtils.getRandomNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VideoRowsTest {
    /**
     * Walks the view tree depth first and gathers only TextView texts, so the result follows child
     * order; a ViewGroup adds nothing itself.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    /**
     * requireViewById throws if the row has no sivImage, so a missing image view fails the test
     * here.
     */
    private fun View.image(): ImageView = requireViewById(com.evraria.module_video.R.id.sivImage)

    @Test
    fun rowsShowTheirVideoAndTapsOpenThePlayer() {
        // Third video of the second list, matching row(2) after refreshData(moreVideosList[1]).
        val video = moreVideosList[1][2]
        val today = LocalDate.now()
        // The viewer line ActiveVideoAdapter10 is expected to show is built from today's date,
        // with the month passed as monthValue + 1 (a June date gives 7), plus the bid and 1, 50,
        // 500.
        val read = "昨日" + getRandomNumber(today.year, today.monthValue + 1, today.dayOfMonth, video.bid, 1, 50, 500) + "人观看"
        val tm = listOf(video.title, video.message)
        val m = listOf(video.message)
        // Each adapter is paired with the texts its row must show: title and message, message
        // alone, or for ActiveVideoAdapter10 the viewer line as well.
        val cases = listOf<Pair<BaseRvAdapter<VideosEntity, *>, List<String>>>(
            ActiveVideoAdapter02() to tm, ActiveVideoAdapter03() to m, ActiveVideoAdapter04() to tm,
            ActiveVideoAdapter05() to m, ActiveVideoAdapter06() to m, ActiveVideoAdapter07() to tm,
            ActiveVideoAdapter08() to tm, ActiveVideoAdapter09() to m, ActiveVideoAdapter10() to listOf(read) + tm,
            ActiveVideoAdapter11() to tm, ActiveVideoAdapter12() to m, ActiveVideoAdapter13("个税计算") to tm
        )
        // Each adapter gets a new screen, so nextStartedActivity sees only that adapter's
        // launches.
        for ((adapter, shown) in cases) {
            val screen = launchScreen()
            screen.rv().adapter = adapter
            adapter.refreshData(moreVideosList[1])
            val row = screen.rv().row(2)
            // Both lists are sorted, so only which texts appear counts, not their order; the
            // adapter's name is the failure message.
            assertEquals(adapter.javaClass.simpleName, shown.sorted(), row.texts().sorted())
            // Glide keeps its Request as a tag under glide_custom_view_target_tag, and the
            // request's text must mention the video's imageUrl.
            val request = row.image().getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request
            assertTrue(request.toString(), request.toString().contains(video.imageUrl))

            // Two taps, but the assertNull below allows only one started activity.
            row.performClick()
            row.performClick()
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(NewBiliVideoPlayerActivity::class.java.name, intent.component!!.className)
            val extras = intent.extras!!
            // The bid must appear both as VIDEO_PLAY_URL and as bid, with play number 0 and markP
            // -1. The tag is the string given to ActiveVideoAdapter13, otherwise "视频收藏".
            assertEquals(
                listOf(video.bid, 0, video.imageUrl, video.message, video.bid, -1,
                    if (adapter is ActiveVideoAdapter13) "个税计算" else "视频收藏"),
                listOf("VIDEO_PLAY_URL", "VIDEO_PLAY_NUMBER", "url", "text", "bid", "markP", "tag").map { extras.get(it) })
            assertNull("second tap of " + adapter.javaClass.simpleName, shadowOf(screen).nextStartedActivity)
        }

        // ActiveVideoAdapter01 is checked on its own: its texts must come in order, and its clicks
        // go to mItemClickListener.
        val screen = launchScreen()
        val adapter = ActiveVideoAdapter01()
        val clicks = mutableListOf<Pair<Int, VideosEntity>>()
        adapter.mItemClickListener = BaseRvAdapter.ItemClickListener { _, position, entity -> clicks += position to entity }
        screen.rv().adapter = adapter
        adapter.refreshData(basexDemoVideoList)
        val row = screen.rv().row(1)
        assertEquals(listOf(basexDemoVideoList[1].title, basexDemoVideoList[1].message), row.texts())
        row.performClick()
        row.performClick()
        // Only one entry is allowed, so the second tap must not reach the listener.
        assertEquals(listOf(1 to basexDemoVideoList[1]), clicks)
    }

    @Test
    fun episodeRowsShowPartsAndFollowTheSelection() {
        val screen = launchScreen()
        val parts = listOf(VideoPageListData.DataBean(1, "P1 序章"), VideoPageListData.DataBean(2, "P2 正片"),
            VideoPageListData.DataBean(3, "P3 花絮"))
        val adapter = BiliVideoEpisodeAdapter(screen)
        val clicks = mutableListOf<Int>()
        adapter.mItemClickListener = BaseRvAdapter.ItemClickListener { _, position, entity ->
            clicks += position
            assertEquals(parts[position], entity)
        }
        screen.rv().adapter = adapter
        adapter.refreshData(parts)
        // Reads the text colour of the first child TextView in each of the three rows.
        fun colours() = (0..2).map { (screen.rv().row(it) as ViewGroup).getChildAt(0) as TextView }
            .map { it.currentTextColor }
        assertEquals(parts.map { it.part }, (0..2).map { screen.rv().row(it).texts().single() })
        val orange = Color.parseColor("#FF7400")
        // Before any tap, part 1 is orange and the rest are black.
        assertEquals(listOf(orange, Color.BLACK, Color.BLACK), colours())

        screen.rv().row(2).performClick()
        assertEquals(listOf(Color.BLACK, Color.BLACK, orange), colours())
        // Tapping the selected row again keeps the colours, yet both taps reach the listener,
        // giving [2, 2].
        screen.rv().row(2).performClick()
        assertEquals(listOf(Color.BLACK, Color.BLACK, orange), colours())
        assertEquals(listOf(2, 2), clicks)
    }

    @Test
    fun viewerCountIsTheSameForTheSameInputsWithinItsRange() {
        val bids = basexDemoVideoList.map { it.bid } + moreVideosList.flatten().map { it.bid }
        val counts = bids.map { getRandomNumber(2026, 12, 18, it, 1, 50, 500) }
        // Same date, bid and bounds must give the same counts on a second run.
        assertEquals(counts, bids.map { getRandomNumber(2026, 12, 18, it, 1, 50, 500) })
        // Every count must lie in 50..500 inclusive, and not all counts may be equal.
        assertTrue(counts.toString(), counts.all { it in 50..500 } && counts.toSet().size > 1)
    }
}
