/*
 * Room row for a kept video; leaving id 0 lets Room assign it on insert.
 */
package com.evraria.module_video.videoRoom

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class VideoEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val url: String,
    val text: String,
    val bid: String,
    val markP: Int,
    val isLike: Int = 0
)
