package com.evraria.module_video.entity

/** The answer of Bilibili's page list API (x/player/pagelist): one DataBean a part. */
data class VideoPageListData(
    val code: Int = 0,
    val message: String? = null,
    val data: List<DataBean>? = null
) {
    data class DataBean(
        val page: Int = 0,
        val part: String = ""
    )
}
