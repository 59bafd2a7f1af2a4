package com.evraria.module_video.videoData

/** A video row: its cover, title, message and Bilibili bid; markP is the part to mark. */
data class VideosEntity(
    val imageUrl: String,
    val title: String,
    val message: String,
    val bid: String,
    val markP: Int = markPDefault
)
