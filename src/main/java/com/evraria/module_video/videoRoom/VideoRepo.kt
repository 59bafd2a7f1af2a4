/*
 * Shares one VideoDao through a lazily created singleton; each method forwards its arguments to
 * that DAO and returns its result unchanged.
 */
package com.evraria.module_video.videoRoom

import kotlinx.coroutines.flow.Flow

class VideoRepo private constructor() {
    /**
     * Fetched during construction, so the first getInstance call also builds the database if
     * needed.
     */
    private val videoDao = VideoDataBase.getDataBase().dao()
    fun insert(url : String, text : String, bid : String, markP : Int) {
        videoDao.insert(url, text, bid, markP)
    }
    fun delete(id : Int) {
        videoDao.delete(id)
    }
    fun selectOne(bid : String) : VideoEntity {
        return videoDao.selectOne(bid)
    }
    fun selectOneBid(bid : String) : VideoEntity {
        return videoDao.selectOneBid(bid)
    }
    fun update(isLike: Int, bid: String) {
        videoDao.update(isLike, bid)
    }

    /**
     * Room re-emits the list whenever the table changes while the flow is collected.
     */
    fun selectAll() : Flow<List<VideoEntity>> {
        return videoDao.selectAll()
    }

    companion object {
        @Volatile
        private var instance: VideoRepo? = null
        @JvmStatic
        fun getInstance(): VideoRepo {
            return instance ?: synchronized(this) {
                instance ?: VideoRepo().also { instance = it }
            }
        }
    }
}
