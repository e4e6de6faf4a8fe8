// Stand-in for the app's game server (not available here): a small HTTP server on 127.0.0.1 that
// answers every request the app sends, keeping one player's state in memory, and serves the
// pictures its answers name (a small PNG each, one solid colour computed from its name).
package farm.chicken.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

class GameServer(private val port: Int = 8765) {

    /** The player. */
    var token: String? = null
    var email = ""
    var coins = 0.0
    var bucks = 0.0
    val eggs = mutableListOf(1, 1, 2)
    val capacity = 10
    /** Done flags: local egg, smash egg, find chicken. */
    val tasks = booleanArrayOf(false, false, false)
    var nextFortune = 0L
    val payouts = mutableListOf<JSONObject>()
    val birds = mutableListOf(JSONObject().put("purchase_date", "01.12.2026").put("days_left", "25 дней"))
    val requests = mutableListOf<String>()

    private val news = (1..3).map {
        JSONObject().put("id", it).put("title", "Farm news $it").put("short_text", "What is new on the farm, part $it")
            .put("picture", "http://127.0.0.1:$port/news$it.png")
    }
    private var server: HttpServer? = null

    fun start(): GameServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.path.endsWith(".png")) return send(exchange, picture(exchange.requestURI.path))
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isEmpty()) JSONObject() else JSONObject(text)
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery?.split('&')?.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        } ?: emptyMap()
        val answer = synchronized(this) {
            requests += path
            if (path != "auth" && (token == null || exchange.requestHeaders.getFirst("token") != token)) null
            else answer(path, body, query)
        }
        send(exchange, answer?.toString()?.toByteArray())
    }

    private fun send(exchange: HttpExchange, out: ByteArray?) {
        exchange.sendResponseHeaders(if (out == null) 401 else 200, out?.size?.toLong() ?: -1)
        out?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun picture(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { name.hashCode() }, 0, 64)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun answer(path: String, body: JSONObject, query: Map<String, String>): JSONObject? = when (path) {
        "auth" -> {
            val given = body.optString("token")
            if (!given.startsWith("chicken-farm-server:")) null
            else {
                token = given
                email = body.optString("email")
                profile()
            }
        }
        "beta19" -> eggsAnswer(ok())
        "beta3" -> {
            val type = body.optString("type").toIntOrNull()
            if (type == null || !eggs.remove(type)) ok(false).put("message", "Такого яйца нет")
            else {
                coins += 10.0 * type
                eggsAnswer(ok()).put("message", "Яйцо продано: +${10 * type} монет")
            }
        }
        "beta23" -> ok().put("news", JSONArray(news))
        "article" -> {
            val item = news.firstOrNull { it.getInt("id") == body.optInt("id") }
            if (item == null) ok(false)
            else ok().put("show_ad", true).put(
                "article", JSONObject().put("title", item.getString("title"))
                    .put("full_text", "<p>${item.getString("short_text")}.</p>").put("picture", item.getString("picture"))
                    .put("ctr_action", "https://example.org/farm").put("ctr_name", "Read more")
            )
        }
        "beta28" -> ok()
        "tasks" -> ok().put("tasks", JSONArray(tasks.toList()))
        "task" -> {
            if (body.optString("task") == "find.chicken") tasks[2] = true
            ok()
        }
        "break" -> {
            tasks[1] = true
            if (eggs.size < capacity) eggs += 1
            ok().put("message", "Яйцо разбито")
        }
        "fortune" -> {
            val now = System.currentTimeMillis() / 1000
            if (now < nextFortune) ok(false)
            else {
                val prize = listOf("10 монет", "5 монет", "60 яиц", "ничего").random()
                when (prize) {
                    "10 монет" -> coins += 10
                    "5 монет" -> coins += 5
                    "60 яиц" -> repeat(60) { if (eggs.size < capacity) eggs += 1 }
                }
                nextFortune = now + 3 * 3600
                ok().put("next_time", nextFortune).put("message", "Вы выиграли: $prize").put("title", "Колесо фортуны")
            }
        }
        "beta31" -> ok().put("history", JSONArray(payouts))
        "beta25" -> {
            val amount = body.optString("amount").toDoubleOrNull()
            if (amount == null || amount > bucks || body.optString("address").isEmpty()) ok(false).put("message", "Недостаточно средств")
            else {
                bucks -= amount
                payouts += JSONObject().put("name", "Вывод").put("info", "Вывод на ${body.optString("alias")}")
                    .put("date", SimpleDateFormat("d MMM HH:mm", Locale("ru")).format(Date())).put("sum", amount.toString())
                    .put("type", "bucks")
                ok().put("message", "Заявка принята")
            }
        }
        "birds" -> ok().put("birds", JSONArray(birds))
        "beta38" -> {
            email = query["email"] ?: ""
            ok().put("message", "Почта сохранена")
        }
        else -> null
    }

    private fun ok(result: Boolean = true) = JSONObject().put("result", result).put("base", base())

    private fun base() = JSONObject().put("menuBadges", JSONArray(listOf(0, if (coins >= 100) 1 else 0, 0, 0, 0, if (nextFortune * 1000 < System.currentTimeMillis()) 1 else 0)))
        .put("coins", coins).put("bucks", bucks).put("taskCount", tasks.count { !it }).put("hasNewMessage", "beta38" !in requests)

    private fun eggsAnswer(answer: JSONObject) = answer.put("txt_percent", "${eggs.size}/$capacity").put("capacity", capacity)
        .put("percent", eggs.size).put("eggs", JSONArray(eggs.mapIndexed { i, type -> JSONObject().put("type", type).put("show_video_ad", i == 0) }))

    private fun profile() = ok().put("user_id", token!!.substringAfter(':').take(8)).put("user_name", "Farmer").put("email", email)
        .put("coins", coins).put("fortune_times_left", nextFortune)
        .put(
            "parameters", JSONObject()
                .put("wallets", JSONArray(listOf(
                    JSONObject().put("alias", "qiwi").put("placeholder", "+7").put("min", 100).put("min_error", "Минимум 100"),
                    JSONObject().put("alias", "payeer").put("placeholder", "P").put("min", 200).put("min_error", "Минимум 200")
                )))
                .put("rewards", JSONObject().put("items", JSONArray(listOf("rewards", JSONObject().put("progress_text", "3 / 10").put("progress", 30)))))
                .put("show_fortune_ad", true)
        )
        .put("slider", JSONObject().put("items", JSONArray(listOf(JSONObject().put("text", "<b>Welcome</b> to the farm").put("image", "http://127.0.0.1:$port/slide.png")))))
}
