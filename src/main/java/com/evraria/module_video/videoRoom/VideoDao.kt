/*
 * Room queries on VideoEntity rows keyed by bid: insert a new unliked row, delete by id, read one
 * row or all as a Flow, and set isLike.
 */
package com.evraria.module_video.videoRoom

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoDao {
    @Query("INSERT INTO VideoEntity (url, text, bid, markP, isLike) VALUES (:url, :text, :bid, :markP, 0)")
    fun insert(url: String, text: String, bid: String, markP: Int)

    @Query("DELETE FROM VideoEntity WHERE id = :id")
    fun delete(id: Int)

    /**
     * Newest row for the bid, by highest id.
     */
    @Query("SELECT * FROM VideoEntity WHERE bid = :bid ORDER BY id DESC LIMIT 1")
    fun selectOne(bid: String): VideoEntity

    @Query("SELECT * FROM VideoEntity WHERE bid = :bid LIMIT 1")
    fun selectOneBid(bid: String): VideoEntity

    /**
     * Changes every row with that bid, not just one.
     */
    @Query("UPDATE VideoEntity SET isLike = :isLike WHERE bid = :bid")
    fun update(isLike: Int, bid: String)

    @Query("SELECT * FROM VideoEntity")
    fun selectAll(): Flow<List<VideoEntity>>
}
