// Stand-in for Bilibili's web API (api.bilibili.com), which can't be reached here. It answers
// GET /x/player/pagelist?bvid=... on 127.0.0.1 from pagelist.json beside this file, in the API's
// shape: {code: 0, message, data: [{cid, page, part, duration}]} for a known bvid, and a non-zero
// code with a message and no data for an unknown or missing one. The tests and the README's start
// run it on a free port and point the app's bili_api setting at it.
package stubs

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class BiliApiStub : AutoCloseable {
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val videos: Map<String, List<Map<String, Any>>> = gson.fromJson(
        File("stubs/pagelist.json").readText(),
        object : TypeToken<Map<String, List<Map<String, Any>>>>() {}.type
    )
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The address to put in the app's bili_api setting. */
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/x/player/pagelist") { exchange ->
            val bvid = exchange.requestURI.rawQuery.orEmpty().split("&")
                .map { it.split("=", limit = 2) }
                .firstOrNull { it[0] == "bvid" && it.size == 2 }
                ?.let { URLDecoder.decode(it[1], "UTF-8") }
            val parts = videos[bvid]
            val answer = when {
                bvid.isNullOrEmpty() -> mapOf("code" to -400, "message" to "请求错误: 缺少bvid")
                parts == null -> mapOf("code" to -404, "message" to "视频不存在: $bvid")
                else -> mapOf("code" to 0, "message" to "0", "data" to parts)
            }
            val body = gson.toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
