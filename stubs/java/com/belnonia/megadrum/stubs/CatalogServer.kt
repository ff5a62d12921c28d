// Stand-in for the app's Supabase server (its PostgREST API and its file storage), which can't be
// had here: a small PostgREST-like HTTP server on 127.0.0.1 and a free port. It serves
// GET /rest/v1/<table>?select=a,b|*[&col=eq.v]...[&order=c.asc.nullslast,...] from the JSON data
// files <dir>/<table>.json, and plain GET /files/... of the files under <dir>/files. "{base}" in
// the data files stands for this server's own address.
package com.belnonia.megadrum.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class CatalogServer(private val dir: File = File("stubs/catalog")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The address that the app's Supabase URL setting takes, e.g. http://127.0.0.1:41234. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/rest/v1/") { ex -> answer(ex) { table(ex) } }
        server.createContext("/files/") { ex -> answer(ex) { file(ex) } }
    }

    fun start(): CatalogServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(ex: HttpExchange, body: () -> Pair<String, ByteArray>) {
        var status = 200
        val (type, bytes) = try {
            // Only GET is served; PostgREST also takes POST, PATCH and DELETE, which get 405 here.
            if (ex.requestMethod != "GET") throw Failure(405, "method ${ex.requestMethod}")
            body()
        } catch (e: Failure) {
            status = e.status
            "application/json" to
                """{"code":"${e.status}","message":${JsonPrimitive(e.message)},"details":null,"hint":null}""".toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private class Failure(val status: Int, message: String) : Exception(message)

    private fun table(ex: HttpExchange): Pair<String, ByteArray> {
        val name = ex.requestURI.path.removePrefix("/rest/v1/")
        val data = File(dir, "$name.json").takeIf { name.matches(Regex("\\w+")) && it.isFile }
            ?: throw Failure(404, "relation \"public.$name\" does not exist")
        var rows = Json.parseToJsonElement(data.readText().replace("{base}", url)).jsonArray.map { it.jsonObject }
        val params = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        var columns: List<String>? = null
        for ((key, value) in params) when (key) {
            "select" -> columns = value.split(',').map { it.trim() }.takeUnless { "*" in it }
            "order" -> rows = order(rows, value)
            else -> {
                // PostgREST supports many operators, such as gt, like, in and is, and takes limit
                // and offset as parameters. Here any parameter other than select and order must be
                // an eq. filter, so those requests get 400.
                if (!value.startsWith("eq.")) throw Failure(400, "unsupported filter $key=$value")
                val wanted = value.removePrefix("eq.")
                rows = rows.filter { (it[key] as? JsonPrimitive)?.contentOrNull == wanted }
            }
        }
        val out = JsonArray(rows.map { row ->
            if (columns == null) row
            else JsonObject(columns!!.associateWith {
                // PostgREST checks columns against the table's schema, so an unknown column fails
                // even when no rows match. Here it fails only when a returned row lacks the key,
                // so an empty result never fails.
                if (it !in row) throw Failure(400, "column $name.$it does not exist")
                row[it] ?: JsonNull
            })
        })
        return "application/json; charset=utf-8" to out.toString().toByteArray()
    }

    private fun order(rows: List<JsonObject>, spec: String): List<JsonObject> {
        var comparator: Comparator<JsonObject>? = null
        for (part in spec.split(',')) {
            val bits = part.split('.')
            val desc = "desc" in bits
            val nullsFirst = if ("nullsfirst" in bits) true else if ("nullslast" in bits) false else desc
            val c = Comparator<JsonObject> { a, b ->
                val x = a[bits[0]].value()
                val y = b[bits[0]].value()
                when {
                    x == null && y == null -> 0
                    x == null -> if (nullsFirst) -1 else 1
                    y == null -> if (nullsFirst) 1 else -1
                    else -> compareValues(x, y).let { if (desc) -it else it }
                }
            }
            comparator = comparator?.then(c) ?: c
        }
        return comparator?.let { rows.sortedWith(it) } ?: rows
    }

    private fun JsonElement?.value(): Comparable<*>? {
        val p = this as? JsonPrimitive ?: return null
        if (p is JsonNull) return null
        return if (p.isString) p.content else p.content.toDoubleOrNull() ?: p.content
    }

    private fun file(ex: HttpExchange): Pair<String, ByteArray> {
        val rel = ex.requestURI.path.removePrefix("/files/")
        val root = File(dir, "files").canonicalFile
        val f = File(root, rel).canonicalFile
        if (!f.path.startsWith(root.path + File.separator) || !f.isFile) throw Failure(404, "not found: $rel")
        val type = when (f.extension) {
            "wav" -> "audio/wav"; "png" -> "image/png"; "jpg" -> "image/jpeg"; else -> "application/octet-stream"
        }
        return type to f.readBytes()
    }
}
