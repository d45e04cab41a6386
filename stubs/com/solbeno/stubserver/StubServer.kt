// Stands in for the app's backend server: serves every ApiService call from state loaded from stubs/seed/seed.json.
package com.solbeno.stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.app.reader.ppxs.R
import com.teltavik.read.App
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

private typealias P = Map<String, String>

object StubServer {
    private class Fail(val code: Int, msg: String) : Exception(msg)

    private val gson = Gson()
    private val seed = File("stubs/seed")
    private var server: HttpServer? = null
    private lateinit var db: JsonObject
    private var seq = 0

    /** Starts on the loopback port of the app's base_url with the state of the seed; does nothing while already running. */
    @Synchronized
    fun start(port: Int = URI(App.getAppContext().getString(R.string.base_url)).port) {
        if (server != null) return
        db = JsonParser.parseString(File(seed, "seed.json").readText()).asJsonObject
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() {
        // stopped outside the lock: stop(0) waits for the dispatcher, which may be waiting for the lock in handle()
        synchronized(this) { server.also { server = null } }?.stop(0)
    }

    /** What the payment provider's callback would do: the order turns paid and its item is credited. */
    @Synchronized
    fun markOrderPaid(order: String) {
        val o = order(order)
        if (o["paid"].asBoolean) return
        o.addProperty("paid", true)
        val u = db.getAsJsonObject("user") ?: return
        val item = item(o.s("payment_id"))
        u.addProperty("gold", u.i("gold") + item.i("gold"))
        if (item.i("vip_days") > 0) {
            u.addProperty("is_vip", 1)
            val from = maxOf(System.currentTimeMillis(), u["vip_expire_timestamp"].asLong)
            u.addProperty("vip_expire_timestamp", from + item.i("vip_days") * 86_400_000L)
        }
    }

    private fun JsonObject.s(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.i(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asInt ?: 0
    private fun P.int(k: String, def: Int? = null) = this[k]?.toIntOrNull() ?: def ?: throw Fail(400, "参数错误: $k")
    private fun list(k: String) = db.getAsJsonArray(k).map { it.asJsonObject }
    private fun ids(k: String) = db.getAsJsonArray(k).map { it.asString }
    private fun setIds(k: String, v: List<String>) = db.add(k, gson.toJsonTree(v))
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())

    private fun user(): JsonObject =
        db["user"]?.takeIf { it.isJsonObject && !db.has("logged_out") }?.asJsonObject ?: throw Fail(401, "请先登录")

    /** The usual answer of an action: a status and the user's gold after it. */
    private fun done(status: Int = 1) = mapOf("status" to status, "gold" to (db["user"] as? JsonObject)?.i("gold"))

    private fun bookOf(id: String?) = list("books").find { it.s("book_id") == id } ?: throw Fail(404, "书籍不存在")
    private fun chapters(bookId: String?) = list("chapters").filter { it.s("book_id") == bookId }.sortedBy { it.i("index") }
    private fun chapter(id: Int) = list("chapters").find { it.i("chapter_id") == id } ?: throw Fail(404, "章节不存在")
    private fun bought(c: JsonObject) = c.i("price") == 0 || c.s("chapter_id") in ids("bought")
    private fun item(id: String?) = list("vip_items").find { it.s("id") == id } ?: throw Fail(404, "商品不存在")
    private fun order(no: String?) = list("orders").find { it.s("order_number") == no } ?: throw Fail(404, "订单不存在")

    private fun book(b: JsonObject) = b.deepCopy().apply {
        addProperty("is_add", if (s("book_id") in ids("shelf")) 1 else 0)
        addProperty("total_chapter", chapters(s("book_id")).size)
    }

    private fun withUser(o: JsonObject) = o.deepCopy().apply { add("user", list("users").find { it.i("user_id") == i("user_id") }) }

    /** One page of [all] after the "count" and "page" parameters (a count below 1 means all), and the page total. */
    private fun <T> page(all: List<T>, p: P): Pair<List<T>, Int> {
        val count = p.int("count", 20)
        if (count < 1) return all to 1
        return all.drop((p.int("page", 1) - 1) * count).take(count) to (all.size + count - 1) / count
    }

    private fun paged(all: List<Any>, p: P) = page(all, p).let { mapOf("list" to it.first, "total_page" to it.second) }

    private fun history(all: List<JsonObject>, p: P) = mapOf(
        "list" to page(all, p).first, "page_size" to (p["count"] ?: "20"), "total_count" to all.size, "page_number" to p.int("page", 1)
    )

    private val routes: Map<String, (P) -> Any?> = mapOf(
        "book/history" to { p -> user(); history(ids("history").map { book(bookOf(it)) }, p) },
        "book/history/delete" to { _ -> user(); setIds("history", emptyList()); done() },
        "book/author" to { p -> history(list("books").filter { it.s("book_author") == p["author"] }.map(::book), p) },
        "store/index" to { p -> paged(list("books").filter { it.i("type") == p.int("id") }.map(::book), p) + ("navigators" to db["navigators"]) },
        "book/info" to { p -> mapOf("book" to book(bookOf(p["book_id"]))) },
        "book/comments" to { p -> bookOf(p["book_id"]); paged(list("comments").filter { it.s("book_id") == p["book_id"] }.map(::withUser), p) },
        "book/directory" to { p ->
            val cs = chapters(bookOf(p["book_id"]).s("book_id")).map { c -> c.deepCopy().apply { addProperty("is_pay", if (bought(c)) 0 else 1) } }
            paged(if (p["sort"] == "desc") cs.reversed() else cs, p)
        },
        "book/new" to { p -> mapOf("list" to list("books").filter { it.i("type") == p.int("id") }.sortedByDescending { it.i("book_id") }.map(::book)) },
        "book/search" to { p ->
            val (type, cate, ws, us) = listOf("type", "category_id", "word_status", "update_status").map { p.int(it, 0) }
            paged(list("books").filter {
                val w = it.i("words")
                (type == 0 || it.i("type") == type) && (cate == 0 || it.i("category_id") == cate) && (us == 0 || it.i("status") == us) &&
                    when (ws) { 1 -> w < 300_000; 2 -> w in 300_000 until 1_000_000; 3 -> w >= 1_000_000; else -> true }
            }.map(::book), p)
        },
        "book/category" to { p ->
            mapOf("list" to list("categories").filter { it.i("type") == p.int("type") }.map { c ->
                mapOf("id" to c.i("id"), "name" to c.s("name"), "book_count" to list("books").count { it.i("category_id") == c.i("id") })
            })
        },
        "book/rank" to { p ->
            paged(list("ranks").filter { it.i("rank_type") == p.int("rank_type") }.map { it to bookOf(it.s("book_id")) }
                .filter { it.second.i("type") == p.int("type") }.map { (r, b) ->
                    mapOf("book_id" to b.s("book_id"), "name" to b.s("name"), "category" to b.s("category"), "cover" to b.s("cover"), "data_info" to r.s("data_info"))
                }, p)
        },
        "shelf/list" to { p -> user(); paged(ids("shelf").map { book(bookOf(it)) }, p) },
        "shelf/join" to { p -> user(); val id = bookOf(p["book_id"]).s("book_id")!!; setIds("shelf", listOf(id) + (ids("shelf") - id)); done() },
        "shelf/delete" to { p -> user(); setIds("shelf", ids("shelf") - p["book_ids"].orEmpty().split(",").map { it.trim() }.toSet()); done() },
        "message/list" to { p -> mapOf("list" to list("messages").filter { it.i("type") == p.int("category_id") }.map(::withUser)) },
        "message/my" to { _ ->
            mapOf("list" to list("message_categories").map { c ->
                c.deepCopy().apply { addProperty("desc", list("messages").lastOrNull { it.i("type") == c.i("type") }?.s("title")) }
            })
        },
        "pay/vip" to { p ->
            val u = user()
            val expire = if (u.i("is_vip") == 1) SimpleDateFormat("yyyy-MM-dd").format(Date(u["vip_expire_timestamp"].asLong)) else ""
            mapOf("list" to list("vip_items").filter { it.i("type") == p.int("type") }, "gold" to u.i("gold"), "is_vip" to u.i("is_vip"), "vip_expire_time" to expire)
        },
        "pay/order" to { p ->
            user()
            val item = item(p["payment_id"])
            val o = mapOf("order_number" to "PP${System.currentTimeMillis()}${++seq}", "price" to item.s("price"), "pay_method" to p["pay_method"])
            db.getAsJsonArray("orders").add(gson.toJsonTree(o + mapOf("payment_id" to item.s("id"), "paid" to false, "create_time" to now())))
            o
        },
        "pay/check" to { p -> done(if (order(p["order_number"])["paid"].asBoolean) 1 else 0) },
        "chapter/pay" to { p ->
            val u = user()
            val c = chapter(p.int("chapter_id")).takeIf { it.s("book_id") == p["book_id"] } ?: throw Fail(404, "章节不存在")
            if (!bought(c)) {
                val price = c.i("price")
                if (u.i("gold") < price) throw Fail(1001, "书币不足，请先充值")
                u.addProperty("gold", u.i("gold") - price)
                db.getAsJsonArray("bought").add(c.s("chapter_id"))
                db.getAsJsonArray("consumes").add(gson.toJsonTree(mapOf(
                    "id" to ++seq, "user_id" to u.i("user_id"), "book_id" to c.i("book_id"), "chapter_id" to c.i("chapter_id"), "gold" to price,
                    "create_time" to now(), "book_name" to bookOf(c.s("book_id")).s("name"), "chapter_name" to c.s("name")
                )))
            }
            done()
        },
        "chapter/pay_info" to { p ->
            val c = chapter(p.int("chapter_id"))
            val rest = chapters(c.s("book_id")).filter { it.i("index") >= c.i("index") && !bought(it) }.take(10)
            mapOf("gold" to user().i("gold"), "list" to rest.map { mapOf("chapter_id" to it.i("chapter_id"), "name" to it.s("name"), "price" to it.i("price")) })
        },
        "user/code" to { p ->
            val phone = p["phone"].orEmpty()
            if (!phone.matches(Regex("1\\d{10}"))) throw Fail(400, "手机号格式错误")
            val codes = db.getAsJsonObject("login_codes")
            if (!codes.has(phone)) codes.addProperty(phone, "%06d".format(Random.nextInt(1_000_000)))
            done()
        },
        "user/feedback" to { p ->
            user()
            if (p["content"].isNullOrBlank()) throw Fail(400, "请填写反馈内容")
            db.getAsJsonArray("feedbacks").add(gson.toJsonTree(p + ("create_time" to now())))
            done()
        },
        "user/read_record" to { p ->
            user()
            val id = bookOf(p["book_id"]).s("book_id")!!
            db.getAsJsonArray("reads").add(gson.toJsonTree(mapOf("book_id" to id, "chapter_id" to p.int("chapter_id"), "duration" to p.int("duration"))))
            setIds("history", listOf(id) + (ids("history") - id))
            mapOf("read_time" to list("reads").sumOf { it.i("duration") })
        },
        "user/sign_info" to { _ -> user(); done(if (db.s("signed_day") == now().take(10)) 1 else 0) },
        "user/sign" to { _ ->
            val u = user()
            if (db.s("signed_day") == now().take(10)) throw Fail(1002, "今日已签到")
            db.addProperty("signed_day", now().take(10))
            u.addProperty("gold", u.i("gold") + db.i("sign_reward"))
            done()
        },
        "user/edit" to { p ->
            val u = user()
            if (p["nickname"]?.isBlank() == true) throw Fail(400, "昵称不能为空")
            listOf("nickname", "head_pic").forEach { k -> p[k]?.let { u.addProperty(k, it) } }
            u
        },
        "user/info" to { _ -> user() },
        "user/delete" to { _ -> user(); db.remove("user"); setIds("shelf", emptyList()); setIds("history", emptyList()); done() },
        "user/logout" to { _ -> user(); db.addProperty("logged_out", true); done() },
        "user/settings" to { p ->
            val u = user()
            val keys = listOf("is_auto_pay_chapter", "is_notify", "is_recommend", "read_preference").filter { it in p }
            if (keys.isEmpty()) throw Fail(400, "参数错误")
            keys.forEach { u.addProperty(it, p.int(it)) }
            done()
        },
        "user/fonts" to { _ -> mapOf("list" to list("fonts").map { it.deepCopy().apply { addProperty("size", "${File(seed, "font.ttf").length() / 1024}KB") } }) },
        "user/recharge" to { p ->
            val u = user()
            page(list("orders").filter { it["paid"].asBoolean }.reversed().map { o ->
                val item = item(o.s("payment_id"))
                mapOf("id" to item.i("id"), "type" to item.i("type"), "user_id" to u.i("user_id"), "title" to item.s("title"), "gold" to item.i("gold"),
                    "vip_days" to item.s("vip_days"), "order_number" to o.s("order_number"), "total_price" to o.s("price"), "create_time" to o.s("create_time"))
            }, p).first
        },
        "user/consume" to { p -> user(); val all = list("consumes").reversed(); paged(all, p) + ("total_count" to all.size) },
        "sys/init" to { _ ->
            mapOf("commom_config" to mapOf("config" to mapOf("contact_string" to db.s("contact_string")), "rank_type" to db["rank_types"]))
        },
    )

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        if (path.startsWith("files/")) return file(ex, path.removePrefix("files/"))
        val out = JsonObject()
        try {
            val p = HashMap<String, String>()
            ex.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
                val kv = it.split("=", limit = 2).map { s -> URLDecoder.decode(s, "UTF-8") }
                p[kv[0]] = kv.getOrElse(1) { "" }
            }
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            if (body.isNotBlank()) JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) ->
                p[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
            val route = routes[path] ?: throw Fail(404, "无此接口: $path")
            val data = absolute(gson.toJsonTree(route(p)), "http://" + ex.requestHeaders.getFirst("Host"))
            out.addProperty("code", 200)
            out.addProperty("msg", "success")
            out.add("data", data)
        } catch (e: Exception) {
            out.addProperty("code", (e as? Fail)?.code ?: 500)
            out.addProperty("msg", e.message ?: e.toString())
        }
        send(ex, 200, "application/json;charset=UTF-8", out.toString().toByteArray())
    }

    /** Turns the seed's relative "/files/..." addresses into absolute ones on the host the client asked. */
    private fun absolute(e: JsonElement, host: String): JsonElement = when {
        e.isJsonObject -> e.asJsonObject.apply { entrySet().forEach { it.setValue(absolute(it.value, host)) } }
        e.isJsonArray -> e.asJsonArray.apply { for (i in 0 until size()) set(i, absolute(get(i), host)) }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("/files/") -> JsonPrimitive(host + e.asString)
        else -> e
    }

    private fun file(ex: HttpExchange, name: String) = when {
        name.endsWith(".ttf") -> send(ex, 200, "font/ttf", File(seed, "font.ttf").readBytes())
        name.endsWith(".png") -> send(ex, 200, "image/png", File(seed, "cover.png").readBytes())
        name.startsWith("audio/") -> send(ex, 200, "audio/wav", silence())
        else -> send(ex, 404, "text/plain", "not found".toByteArray())
    }

    /** One second of silent 8 kHz 8-bit mono WAV: the chapters' audio. */
    private fun silence(): ByteArray {
        val n = 8000
        return ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + n); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(n)
            repeat(n) { put(128.toByte()) }
        }.array()
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
