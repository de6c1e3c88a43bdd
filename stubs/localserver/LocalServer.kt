/*
 * Local replacement server: stands in for the app's own servers (sessions, geolocation, wallet, regions,
 * reality check, chat, push, configuration, ...), which can't be had here. One JDK HttpServer on this machine,
 * on the port of WEBVIEW_URL in container.properties; the start command starts it before the app.
 * Each area keeps its routes, and the state that they compute their answers from, in a RouteSet of its own
 * beside this file, listed in LocalServer.areas.
 */
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/** One call as the server received it; [params] holds the `{name}` parts of the route's pattern. */
class Request(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    private val headers: Map<String, List<String>>,
    val body: String,
) {
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    fun json(): JSONObject = if (body.isBlank()) JSONObject() else JSONObject(body)
}

class Response(
    val status: Int,
    val body: String = "",
    val contentType: String = "application/json",
    val headers: Map<String, String> = emptyMap(),
)

fun json(value: JSONObject, status: Int = 200) = Response(status, value.toString())

fun json(value: JSONArray, status: Int = 200) = Response(status, value.toString())

fun error(status: Int, message: String) = json(JSONObject().put("error", message), status)

/** A method and a path pattern: `{name}` takes one segment, a last `**` the rest of the path. */
class Route(val method: String, val pattern: String, val handler: (Request) -> Response) {
    private val parts = pattern.trim('/').split('/').filter { it.isNotEmpty() }

    fun match(method: String, path: String): Map<String, String>? {
        if (!this.method.equals(method, true)) return null
        val segments = path.trim('/').split('/').filter { it.isNotEmpty() }
        val params = mutableMapOf<String, String>()
        for ((i, part) in parts.withIndex()) {
            if (part == "**") return params.apply { put("**", segments.drop(i).joinToString("/")) }
            val segment = segments.getOrNull(i) ?: return null
            when {
                part.startsWith("{") && part.endsWith("}") -> params[part.substring(1, part.length - 1)] = segment
                part != segment -> return null
            }
        }
        return if (segments.size == parts.size) params else null
    }
}

fun route(method: String, pattern: String, handler: (Request) -> Response) = Route(method, pattern, handler)

/** One area's routes; the object keeps the area's state. */
interface RouteSet {
    val routes: List<Route>
}

object LocalServer {
    /** Each area's route set. */
    private val areas: List<RouteSet> = listOf(
        AccountRoutes,
        PushRoutes,
        IdentityRoutes,
        ChatRoutes,
        PriroVoRoutes,
        GeolocationRoutes,
        RegionsRoutes,
        WalletRoutes,
        PxRoutes,
        ExperimentRoutes,
        BrazeRoutes,
    )

    /** The calls received, oldest first. */
    val received = CopyOnWriteArrayList<Request>()

    private var server: HttpServer? = null

    /** Starts the server on the port of WEBVIEW_URL in [settings], once; gives the port. */
    @Synchronized
    fun start(settings: File = File("src/main/assets/container.properties")): Int {
        server?.let { return it.address.port }
        val properties = Properties().apply { settings.inputStream().use { load(it) } }
        val port = URI(properties.getProperty("WEBVIEW_URL")).port
        // other checkouts on this machine may hold the port for a while: wait for it
        val started = generateSequence(1) { it + 1 }.take(300).firstNotNullOfOrNull {
            runCatching { HttpServer.create(InetSocketAddress("localhost", port), 0) }
                .onFailure { if (it !is java.net.BindException) throw it; Thread.sleep(1000) }.getOrNull()
        } ?: throw java.net.BindException("port $port stays in use")
        started.createContext("/") { exchange -> exchange.use { answer(it) } }
        started.executor = Executors.newCachedThreadPool { Thread(it, "local-server").apply { isDaemon = true } }
        started.start()
        server = started
        return port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val method = exchange.requestMethod
        val path = uri.path
        val response = areas.asSequence().flatMap { it.routes.asSequence() }
            .firstNotNullOfOrNull { route -> route.match(method, path)?.let { route to it } }
            ?.let { (route, params) ->
                val request = Request(method, path, params, query, exchange.requestHeaders, body)
                received += request
                runCatching { PxRoutes.guard(request) ?: route.handler(request) }.getOrElse { error(500, it.toString()) }
            }
            ?: error(404, "no route for $method $path")
        val bytes = response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }
}
