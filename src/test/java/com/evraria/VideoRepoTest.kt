/*
 * Checks VideoRepo's store of VideoEntity rows. Every read and write goes through io, while a
 * collector on an IO scope mirrors selectAll into all, so each change is checked by a direct query
 * and by waiting for the flow to catch up. Insert, update and delete must run in this order, since
 * each expectation builds on the row the step before left.
 */
package com.evraria

import com.evraria.module_video.videoRoom.VideoDataBase
import com.evraria.module_video.videoRoom.VideoEntity
import com.evraria.module_video.videoRoom.VideoRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoRepoTest {
    @Test
    fun keepsVideosOffTheMainThread() {
        val repo = VideoRepo.getInstance()
        var all: List<VideoEntity>? = null
        val scope = CoroutineScope(Dispatchers.IO)
        // Other tests' videos may share the store: only this one's rows count.
        repo.selectAll().onEach { list -> all = list.filter { it.bid == "BVstore" } }.launchIn(scope)

        // A fresh row must come back with the given fields and isLike 0; stored keeps the id that
        // delete needs later.
        io { repo.insert("cover.jpg", "海浪风声", "BVstore", -1) }
        val stored = io { repo.selectOne("BVstore") }
        assertEquals(listOf("cover.jpg", "海浪风声", "BVstore", -1, 0),
            listOf(stored.url, stored.text, stored.bid, stored.markP, stored.isLike))
        assertEquals(stored, io { repo.selectOneBid("BVstore") })
        waitUntil { all == listOf(stored) }

        // update(1, bid) must set isLike to 1, so the flow's next emission is stored with only
        // that field changed.
        io { repo.update(1, "BVstore") }
        assertEquals(1, io { repo.selectOne("BVstore") }.isLike)
        waitUntil { all == listOf(stored.copy(isLike = 1)) }

        io { repo.delete(stored.id) }
        assertNull(io<VideoEntity?> { repo.selectOneBid("BVstore") })
        waitUntil { all == emptyList<VideoEntity>() }
        // With the collector cancelled, a direct call to selectOne outside io must throw
        // IllegalStateException.
        scope.cancel()

        assertThrows(IllegalStateException::class.java) { repo.selectOne("BVstore") }
    }

    @Test
    fun givesOneStoreToThreadsOpeningItTogether() {
        assertTrue(oneForTwoThreads(VideoDataBase::class.java) { VideoDataBase.getDataBase() })
    }
}
