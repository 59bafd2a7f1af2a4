/*
 * Holds fixed in-memory catalogues of VideosEntity records: one demo list and three themed lists
 * of six entries each, every entry giving a cover image address, a title, a message and a bid.
 * moreVideosList groups the three themed lists in a fixed order so a caller can pick one by index.
 * A single shared VideoViewModel and a default markP constant are also exposed at file level. The
 * lists are mutable and visible to the whole process, so a change made by any caller is seen by
 * every other caller.
 */
package com.evraria.module_video.videoData

import com.evraria.module_video.videoRoom.VideoViewModel

/**
 * Each entry sets only imageUrl, title, message and bid, so any other VideosEntity fields keep
 * whatever defaults their constructor declares. mutableListOf builds one list when the file's
 * properties are initialised, and that same list is handed to every reader.
 */
val basexDemoVideoList = mutableListOf<VideosEntity>(
    VideosEntity(imageUrl = "http://i2.hdslb.com/bfs/archive/a34496fa2b5134d62a5748049a6c5d826a6fdbce.jpg",
        title = "放松空灵",
        message = "沉浸于放松空灵的音乐之中，让疲惫的大脑得到彻底的净化与放松。",
        bid = "BV12K4y1K7mr"
    ),
    VideosEntity(imageUrl = "http://i2.hdslb.com/bfs/archive/0ecfaf2857a0c54a04c2bc4d7e8a8872c2918a5c.jpg",
        title = "睡眠脑波",
        message = "倾听睡眠脑波音乐，感受深度放松，带你走进无忧的梦境。",
        bid = "BV1554y1S7z4"
    ),
    VideosEntity(
        imageUrl = "http://i1.hdslb.com/bfs/archive/b02e86d328400258b315b6101058ae8689c90d10.jpg",
        title = "冥想静心",
        message = "专注冥想，聆听空灵音乐，让你的心灵得到宁静与平和。",
        bid = "BV1XD4y1s7t3"
    ),
    VideosEntity(
        imageUrl = "http://i1.hdslb.com/bfs/archive/011eff90c64eb77684bb284f948eb7274f61ee99.jpg",
        title = "森林雨声",
        message = "森林中的雨声，如诗如画，助你进入深度睡眠，感受大自然的治愈力量。",
        bid = "BV1vu411B7KE"
    ),
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/3d86df30a9b2f7c211d5ca1d106b397ba07bbcb0.jpg",
        title = "瑞士秋景",
        message = "瑞士秋景雪景音乐，带你领略异国风情，在宁静的夜晚享受舒适的睡眠。",
        bid = "BV1wU411o7y6"
    ),
    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/c24d1690e7f43bc493299b2dc6cdfb0e5ba7fdf1.jpg",
        title = "海浪风声",
        message = "海浪与风声交织的纯音乐，营造宁静氛围，助你安心入眠，释放压力。",
        bid = "BV1jy4y1L7ka"
    )
)


/**
 * 个税基础知识精讲
 */
val basexC0VideoList01 = mutableListOf<VideosEntity>(
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/5302f364e9fc17e6bdb29162524a4b9eaaaa1eb1.jpg",
        title = "个税基础讲解",
        message = "彻底掌握个税基础知识，全面了解税务规则，助您轻松应对各类税务挑战。",
        bid = "BV1VJ4m1L7xY"
    ),
    VideosEntity(
        imageUrl = "http://i1.hdslb.com/bfs/archive/7f49da5148387ec09c677a6df6775c95301b9d43.jpg",
        title = "个税计算详解", message = "个人所得税计算方法深度解析，专项附加扣除全面讲解，为打工人提供详尽税务指导。"
        ,bid = "BV1Wv4y1976V"
    ),
    VideosEntity(
        imageUrl = "http://i1.hdslb.com/bfs/archive/f874effb6d729f781ac1b402529ed690e00866c7.jpg",
        title = "个税申报案例", message = "个税申报难题不再困扰，通过一个真实案例详细剖析，让您轻松掌握申报技巧与全流程。"
        ,bid = "BV1tH4y1B7qw"
    ),
    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/7e94ae7e1264b6e4442f2896fca95f8737cffcab.jpg",
        title = "个税申报指南", message = "轻松搞定个税申报，一个生动案例带您深入了解税务世界，让您对税务了如指掌。"
        ,bid = "BV1GM411p7Th"
    ),

    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/d8dec25767787d9aabd60117dbe6cc75a87b1250.jpg",
        title = "税务基础入门", message = "税务入门必备，基础知识全面覆盖，为您的税务之路打下坚实基础，开启成功之旅。"
        ,bid = "BV1xm411r75i"
    ),
    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/cd79eb93676bbdd71b7635e81b415fb7013a9380.jpg",
        title = "税种会计处理", message = "深入探索18个税种的会计处理，提升财务专业能力，助您在财务领域成为佼佼者。"
        ,bid = "BV1h8411g7cZ"
    ),
)

/**
 * 个税计算教程
 */

val  basexC0VideoList02 = mutableListOf<VideosEntity>(
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/ae2b0716c0657ed76ddb6a5b4326574e558b4d16.jpg",
        title = "个税计算必学",
        message = "个税计算有妙招，轻松掌握，让生活财务更清晰！详细教学，一看就懂。"
        ,bid = "BV11Y4y1V7c9"
    ),
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/37914a369c63e39cd8f5bcd4d27a4e246433f12c.jpg",
        title = "个税计算入门", message = "个人所得税计算全解析，第一节带你深入了解税法知识，轻松应对税务问题。"
        ,bid = "BV1mF411K7H9"
    ),
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/c8ffc094ccd28f3864bc1da47081de48cd9e255a.jpg",
        title = "工资个税攻略", message = "工资个税怎么交？别怕，这里有个税计算超级简单的教程，助你快速上手。"
        ,bid = "BV1gK421x7wf"
    ),
    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/667ab361f60c6e07f1e02eb33da994c5fdeaeaa7.jpg",
        title = "个税计算教程", message = "手把手教你计算个税，无需繁琐计算，轻松搞定税务难题，让财务更自由。"
        ,bid = "BV1yB4y1B7oM"
    ),
    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/797a687977d697692ac29b768296ad614d38d092.jpg",
        title = "Excel个税技巧", message = "Excel个税计算新技能，利用MAX函数快速搞定复杂计算，提高工作效率。"
        ,bid = "BV1qe4y1r716"

    ),
    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/7a9970071f76cef1d3d7a7b999ec1256a4cbd342.jpg",
        title = "个税计算全解", message = "个税计算全攻略，一文带你了解个税计算方法和注意事项，让你不再迷茫。"
        ,bid = "BV1Vh411i7Zr"
    ),
)


/**
 * 个税退税教程
 */

val  basexC0VideoList03 = mutableListOf<VideosEntity>(
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/f36d4b18bc131b39b03040780ec6fa15e901a178.jpg",
        title = "个税退税教程", message = "个税退税保姆教程，全国适用，轻松上手，快来退你的个税吧！"
        ,bid = "BV12i4y1b7gC"
    ),
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/b082798620c27a98efa7980bea3f61cd18d0c96f.jpg",
        title = "退税流程详解", message = "详细退税流程解析，个人所得税申请退税全攻略，看看你能退多少。"
        ,bid = "BV1LZ42117XQ"
    ),
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/aad0dd5f15886f27f146becdfb1244bb2ad26c1e.jpg",
        title = "退税避坑指南", message = "退税小贴士：避免盲目操作，关键点选对，退税更安心，避免补税。"
        ,bid = "BV1WT4y1S79f"
    ),
    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/f9886354299ff40a8dd8495e2644efce2d973a53.jpg",
        title = "退税翻倍技巧", message = "退税翻倍秘籍！两步操作正确填写，保姆级教程助你退税最大化。"
        ,bid = "BV1hL411Z7gc"
    ),
    VideosEntity(
        imageUrl = "http://i2.hdslb.com/bfs/archive/5f681750bbe41e456eca79b95e505bbce193d1cf.jpg",
        title = "2024退税攻略",
        message = "2024年退税新攻略，手把手教你如何快速高效退税，钱包子更鼓。"
        ,bid = "BV1gi42197Xb"
    ),
    VideosEntity(
        imageUrl = "http://i0.hdslb.com/bfs/archive/9ea455f72b9fa8c5767d687074e8652bd537b2ff.jpg",
        title = "最新退税秘籍", message = "到账1800元！2024最新退税技巧，打工人的福音，深蓝保教你省钱秘籍。"
        ,bid = "BV1KZ421y7pX"
    ),
)


/**
 * by lazy builds the outer list on first access and then returns the cached result. The inner
 * lists are the same objects as basexC0VideoList01 to 03, not copies, so entries added to or
 * removed from those lists also show up through moreVideosList.
 */
val moreVideosList:List<List<VideosEntity>> by lazy {
    // Position sets the index: moreVideosList[0] is basexC0VideoList01, [1] is basexC0VideoList02
    // and [2] is basexC0VideoList03. Asking for [3] throws IndexOutOfBoundsException because the
    // outer list holds exactly three lists.
    listOf(
        basexC0VideoList01,
        basexC0VideoList02,
        basexC0VideoList03
    )
}

/**
 * The no-argument constructor is called directly instead of going through a ViewModelProvider, so
 * this single instance is tied to no activity or fragment lifecycle and lasts as long as the
 * process. As a top-level property it is created when this file's facade class initialises, which
 * happens on first access to any non-const property here, the lists included.
 */
val videoViewModel = VideoViewModel()



/**
 * As a compile-time constant its value is copied into each use site, so reading it does not start
 * initialisation of the lists or the view model in this file.
 */
const val markPDefault = -1
