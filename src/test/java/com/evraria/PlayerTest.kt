/*
 * Drives NewBiliVideoPlayerActivity the way a user reaches it, by tapping a row on the launcher
 * screen, with the API setting pointed at BiliApiStub before each test and the stub closed after.
 * One test follows a known video through playing, listing three parts, switching part and toggling
 * the favourite in VideoRepo. The other checks that an unknown bid shows the API's message and
 * leaves the screen open.
 */
package com.evraria

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_video.R
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import com.evraria.module_video.videoAdapter.ActiveVideoAdapter02
import com.evraria.module_video.videoData.VideosEntity
import com.evraria.module_video.videoData.basexDemoVideoList
import com.evraria.module_video.videoRoom.VideoEntity
import com.evraria.module_video.videoRoom.VideoRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stubs.BiliApiStub
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private lateinit var stub: BiliApiStub

    @Before
    fun startStub() {
        // Written before any screen opens, so pageList reads the stub's address instead of
        // DEFAULT_BILI_API.
        stub = BiliApiStub().also { pointApiAt(it) }
    }

    @After
    fun stopStub() = stub.close()

    /** Taps the row of [video] on a screen, as a user does, and opens the player it starts. */
    private fun openFromRow(video: VideosEntity): NewBiliVideoPlayerActivity {
        val screen = launchScreen()
        val adapter = ActiveVideoAdapter02()
        screen.rv().adapter = adapter
        adapter.refreshData(listOf(video))
        screen.rv().row(0).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        // The intent the row tap started is replayed through setup, so the player is created,
        // started and resumed as on a device.
        return Robolectric.buildActivity(NewBiliVideoPlayerActivity::class.java, intent).setup().get()
    }

    /**
     * The last URL the WebView was asked to load, i.e. the player page built by play.
     */
    private fun NewBiliVideoPlayerActivity.loaded() = shadowOf(requireViewById<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun playsListsEpisodesAndKeepsTheVideo() {
        val video = basexDemoVideoList[0]
        val player = openFromRow(video)
        val episodes = player.requireViewById<RecyclerView>(R.id.rvEpisode)
        // The part list arrives from a background coroutine, so the looper is run until all three
        // rows are in.
        waitUntil { episodes.adapter!!.itemCount == 3 }
        // The title comes from the intent's tag extra.
        assertEquals("视频收藏", player.title)
        assertEquals(video.message, player.requireViewById<TextView>(R.id.tvText).text.toString())
        val title = { i: Int -> (episodes.row(i) as ViewGroup).getChildAt(0) as TextView }
        assertEquals(listOf("放松空灵 第一段", "放松空灵 第二段", "放松空灵 第三段"), (0..2).map { title(it).text.toString() })
        // Row position 0 from the intent plus 1 gives page 1.
        assertEquals("https://player.bilibili.com/player.html?bvid=BV12K4y1K7mr&page=1", player.loaded())

        episodes.row(1).performClick()
        assertEquals("https://player.bilibili.com/player.html?bvid=BV12K4y1K7mr&page=2", player.loaded())
        // The tapped row is expected to turn orange while row 0 returns to black.
        assertEquals(listOf(Color.BLACK, Color.parseColor("#FF7400")), (0..1).map { title(it).currentTextColor })

        val repo = VideoRepo.getInstance()
        val like = player.requireViewById<TextView>(R.id.tvLike)
        // This text only appears once keepInStore has stored or read the row.
        waitUntil { like.text == "收藏" }
        // url and text come from the intent, markP is expected to be -1 as read from the intent or
        // its default, and isLike is 0 from insert.
        assertEquals(listOf(video.imageUrl, video.message, -1, 0), io { repo.selectOneBid(video.bid) }
            .let { listOf(it.url, it.text, it.markP, it.isLike) })
        like.performClick()
        assertEquals("已收藏", like.text)
        // The database write runs on IO after the text changes, so it is polled.
        waitUntil { io { repo.selectOneBid(video.bid) }.isLike == 1 }
        // Moves the clock past setOnFastClickListener's 500 ms default, or the second tap would be
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        like.performClick()
        assertEquals("收藏", like.text)
        waitUntil { io { repo.selectOneBid(video.bid) }.isLike == 0 }
    }

    @Test
    fun unknownVideoShowsTheMessageAndNoEpisodes() {
        // A bid the stub doesn't know, so pageList gets a nonzero code with a message.
        val video = VideosEntity("cover.jpg", "未知", "无此视频", "BV1unknown00")
        val player = openFromRow(video)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("视频不存在: BV1unknown00", ShadowToast.getTextOfLatestToast())
        assertEquals(0, player.requireViewById<RecyclerView>(R.id.rvEpisode).adapter!!.itemCount)
        assertFalse(player.isFinishing)
        // The video is stored even though its parts failed, since keepInStore runs in its own
        // coroutine.
        waitUntil { io<VideoEntity?> { VideoRepo.getInstance().selectOneBid(video.bid) } != null }
    }
}
