// Stand-in for the app's event platform (main API and live host) and its account service, which cannot be had:
// one JDK HttpServer with three contexts, /api/v1/ (main API), /live/ (GPS passings) and /sportid/ (accounts),
// plus /media/ for the images the seed names and the uploads. State lives in memory, seeded from seed.json.
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * A running server; [apiUrl], [liveUrl] and [accountUrl] are the three base URLs the app points at.
 */
class StubServer private constructor(private val http: HttpServer, val platform: Platform) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val apiUrl: String get() = baseUrl + "api/v1/"
    val liveUrl: String get() = baseUrl + "live/"
    val accountUrl: String get() = baseUrl + "sportid/"

    fun stop() = http.stop(0)

    companion object {
        fun start(port: Int = 0, seed: String = "/stubserver/seed.json"): StubServer {
            val text = StubServer::class.java.getResourceAsStream(seed)!!.use { it.readBytes().decodeToString() }
            val platform = Platform(Json.parse(text) as Map<String, Any?>)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            http.createContext("/api/v1/") { serve(it, "/api/v1/", platform.main, platform) }
            http.createContext("/live/") { serve(it, "/live/", platform.live, platform) }
            http.createContext("/sportid/") { serve(it, "/sportid/", platform.accounts.routes, platform) }
            http.createContext("/media/") { serve(it, "/media/", platform.media, platform) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.start()
            return StubServer(http, platform)
        }

        private fun serve(ex: HttpExchange, context: String, routes: Routes, lock: Any) {
            val reply = try {
                val call = Call(ex, context, ex.requestBody.use { it.readBytes() })
                synchronized(lock) { routes.dispatch(call) }
            } catch (e: HttpError) {
                Reply(e.status, mapOf("message" to e.message, "status_code" to e.status, "errors" to e.errors))
            } catch (e: Exception) {
                Reply(400, mapOf("message" to e.toString(), "status_code" to 400))
            }
            val host = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${ex.localAddress.port}")
            reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            val bytes = reply.bytes ?: reply.body?.let { Json.write(it).replace("{host}", host).toByteArray() }
            if (bytes == null) {
                ex.sendResponseHeaders(reply.status, -1)
            } else {
                ex.responseHeaders.add("Content-Type", reply.contentType)
                ex.sendResponseHeaders(reply.status, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            ex.close()
        }
    }
}

/**
 * Standalone start: `port` from the first argument, 8080 by default.
 */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("main API:        http://localhost:${server.port}/api/v1/")
    println("live host:       http://localhost:${server.port}/live/")
    println("account service: http://localhost:${server.port}/sportid/")
}

/** JSON as plain Map/List/String/Long/Double/Boolean values; whole numbers are read as Long. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = whole(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    private fun whole(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap()) { (k, x) -> k as String to whole(x) }
        is List<*> -> v.mapTo(ArrayList()) { whole(it) }
        else -> v
    }
}

class HttpError(val status: Int, message: String, val errors: Map<String, List<String>>? = null) : Exception(message)

class Reply(
    val status: Int,
    val body: Any? = null,
    val headers: Map<String, String> = emptyMap(),
    val bytes: ByteArray? = null,
    val contentType: String = "application/json; charset=utf-8",
)

/**
 * One request: its path parameters (the numbers the route's {…} matched, in order), query, body and caller.
 */
class Call(val ex: HttpExchange, val context: String, val raw: ByteArray) {
    val method: String = ex.requestMethod
    val path: String = ex.requestURI.rawPath.removePrefix(context)
    var params: List<Long> = emptyList()
    val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
    val body: Map<String, Any?> by lazy {
        (if (raw.isEmpty()) null else Json.parse(raw.decodeToString()) as? Map<String, Any?>) ?: emptyMap()
    }
    val bearer: String? = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
    val contentType: String = ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream"

    fun id(i: Int) = params[i]

    fun str(key: String): String? = body[key]?.toString()

    /** This request's URL with the given query parameters replaced; `{host}` is filled in on the way out. */
    fun urlWith(changes: Map<String, Any>): String {
        val q = LinkedHashMap(query).apply { changes.forEach { (k, v) -> put(k, v.toString()) } }
        return "{host}" + context + path + "?" + q.entries.joinToString("&") { (k, v) -> k.encode() + "=" + v.encode() }
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
    private fun String.encode() = URLEncoder.encode(this, "UTF-8")
}

/**
 * Method and path patterns; `{name}` matches a number. A handler's answer is sent as JSON with 200, null as
 * 200 with an empty body (a suspend Retrofit method returning nothing fails on 204), a [Reply] as given.
 */
class Routes {
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Any?>>()

    fun on(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Triple(method, Regex(pattern.replace(Regex("\\{\\w+}")) { "(\\d+)" }), handler)
    }

    /** Runs before every route; it may refuse the call by throwing an HttpError. */
    var guard: ((Call) -> Unit)? = null

    fun dispatch(call: Call): Reply {
        guard?.invoke(call)
        for ((method, regex, handler) in routes) {
            val match = regex.matchEntire(call.path) ?: continue
            if (method != call.method) continue
            call.params = match.groupValues.drop(1).map { it.toLong() }
            return when (val answer = handler(call)) {
                null, Unit -> Reply(200)
                is Reply -> answer
                else -> Reply(200, answer)
            }
        }
        throw HttpError(404, "No route for ${call.method} ${call.path}")
    }
}

/** `{"data": value}`, the envelope of the routes whose Retrofit method is @Enveloped. */
fun env(value: Any?) = mapOf("data" to value)

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.obj(key: String) = this[key] as MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.list(key: String) = (this[key] as? MutableList<MutableMap<String, Any?>>) ?: mutableListOf()

fun Map<String, Any?>.long(key: String) = (this[key] as Number).toLong()

fun Map<String, Any?>.str(key: String) = this[key]?.toString()

/** Page [page] of [items] under [key] with the app's Pagination; `next` is this URL with the next page. */
fun paged(call: Call, items: List<Any?>, key: String = "data", perPage: Int = 20): MutableMap<String, Any?> {
    val per = (call.query["limit"] ?: call.query["per_page"])?.toIntOrNull()?.coerceIn(1, 100) ?: perPage
    val pages = maxOf(1, (items.size + per - 1) / per)
    val page = call.query["page"]?.toIntOrNull()?.coerceIn(1, pages) ?: 1
    val slice = items.drop((page - 1) * per).take(per)
    val links = mapOf(
        "next" to if (page < pages) call.urlWith(mapOf("page" to page + 1)) else null,
        "previous" to if (page > 1) call.urlWith(mapOf("page" to page - 1)) else null,
    )
    return linkedMapOf(
        key to slice,
        "pagination" to mapOf(
            "total" to items.size, "count" to slice.size, "per_page" to per,
            "current_page" to page, "total_pages" to pages, "links" to links,
        ),
    )
}
