// Stand-in for the two outside servers the app calls by URL: the Mapbox Directions API
// (/directions/v5/mapbox/...) and the OpenWeather API (/data/2.5/weather, /data/2.5|3.0/onecall).
// A local JDK HTTP server on 127.0.0.1 that computes its answers from the request, written from the
// fields the app reads.
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.*

class ApiServer private constructor(
    private val http: HttpServer,
    private val pool: ExecutorService,
    private val nowMillis: () -> Long
) {
    val port: Int get() = http.address.port
    /** http://127.0.0.1:PORT, without a trailing slash; the paths below go after it. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() { http.stop(0); pool.shutdownNow() }

    companion object {
        /** Starts on 127.0.0.1; port 0 takes a free port. nowMillis sets the weather's clock. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0, nowMillis: () -> Long = { System.currentTimeMillis() }): ApiServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "api-server").apply { isDaemon = true } }
            val server = ApiServer(http, pool, nowMillis)
            http.executor = pool
            http.createContext("/") { ex ->
                try { server.handle(ex) } catch (e: Exception) { runCatching { ex.sendResponseHeaders(500, -1) } } finally { ex.close() }
            }
            http.start()
            return server
        }

        /** By hand: `ApiServer [port]` (default 8080); runs until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toIntOrNull() ?: 8080)
            println(server.baseUrl)
            Thread.currentThread().join()
        }
    }

    private class Reply(val status: Int, val body: Map<String, Any?>)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path ?: ""
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('=')
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val reply = when {
            ex.requestMethod != "GET" -> Reply(405, mapOf("message" to "Method not allowed"))
            path.startsWith("/directions/v5/mapbox/") -> directions(path.removePrefix("/directions/v5/mapbox/"), query)
            path == "/data/2.5/weather" -> weather(query, onecall = false)
            path == "/data/2.5/onecall" || path == "/data/3.0/onecall" -> weather(query, onecall = true)
            else -> Reply(404, mapOf("message" to "Not Found"))
        }
        val bytes = json(reply.body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    // ---- Directions: a straight line from origin to destination ----

    private val speeds = mapOf("driving-traffic" to 13.9, "driving" to 13.9, "cycling" to 4.2, "walking" to 1.4)

    // Unlike the Mapbox API, no access_token is read, and steps, voice and banner instructions are
    // always sent with GeoJSON geometry, whatever steps, voice_instructions, banner_instructions
    // or geometries say; Mapbox sends these only on request and encodes geometry as a polyline by
    // default.
    private fun directions(rest: String, q: Map<String, String>): Reply {
        fun fail(status: Int, code: String, msg: String) =
            Reply(status, mapOf("code" to code, "message" to msg, "routes" to emptyList<Any>()))
        val profile = rest.substringBefore('/')
        val speed = speeds[profile] ?: return fail(404, "ProfileNotFound", "Profile not found")
        val pairs = rest.substringAfter('/', "").removeSuffix(".json").split(';').map { pair ->
            val n = pair.split(',').map { it.trim().toDoubleOrNull() }
            if (n.size != 2 || n.any { it == null || !it.isFinite() } || abs(n[0]!!) > 180 || abs(n[1]!!) > 90) null
            else n[0]!! to n[1]!!
        }
        // Only exactly two pairs are accepted, while Mapbox takes from two up to 25 coordinates,
        // so a route with waypoints gets 422 here.
        if (pairs.size != 2 || pairs.any { it == null })
            return fail(422, "InvalidInput", "Expected two coordinate pairs lng,lat;lng,lat")
        val (o, d) = pairs[0]!! to pairs[1]!!
        val dLng = (d.first - o.first + 540) % 360 - 180
        val n = min(500, max(1, ceil(haversine(o, d) / 50).toInt()))
        val pts = (0..n).map { i ->
            val lng = o.first + dLng * i / n
            (if (lng > 180) lng - 360 else if (lng < -180) lng + 360 else lng) to o.second + (d.second - o.second) * i / n
        }
        val imperial = q["voice_units"] == "imperial"
        val mode = if (profile.startsWith("driving")) "driving" else profile
        val cuts = if (n >= 2) listOf(0, n / 2, n) else listOf(0, n)
        val heading = cardinal(bearing(o, d))
        val steps = cuts.indices.map { s ->
            val from = cuts[s]; val to = cuts.getOrElse(s + 1) { n }
            val geo = if (from == to) listOf(pts[n], pts[n]) else pts.subList(from, to + 1)
            val dist = geo.zipWithNext { a, b -> haversine(a, b) }.sum()
            val last = s == cuts.lastIndex
            val type = if (s == 0) "depart" else if (last) "arrive" else "continue"
            val text = when (type) {
                "depart" -> "Head $heading"; "continue" -> "Continue straight"
                else -> "You have arrived at your destination"
            }
            val next = when { last || s + 1 == cuts.lastIndex -> "arrive" to "You will arrive at your destination"
                else -> "continue" to "Continue straight" }
            val voice = mutableListOf(mapOf("distanceAlongGeometry" to r(dist, 1),
                "announcement" to if (last) text else "$text for ${spoken(dist, imperial)}"))
            if (!last && dist > 300) voice += mapOf("distanceAlongGeometry" to 200.0,
                "announcement" to "In ${spoken(200.0, imperial)}, ${next.second.replaceFirstChar { it.lowercase() }}")
            val primaryText = if (last || next.first == "arrive") "Your destination" else next.second
            mapOf(
                "distance" to r(dist, 1), "duration" to r(dist / speed, 1), "weight" to r(dist / speed, 1),
                "name" to "", "mode" to mode, "driving_side" to "right",
                "geometry" to mapOf("type" to "LineString", "coordinates" to geo.map { listOf(r(it.first, 6), r(it.second, 6)) }),
                "maneuver" to mapOf("type" to type, "modifier" to "straight", "instruction" to text,
                    "bearing_before" to if (s == 0) 0 else r(bearing(o, d), 0),
                    "bearing_after" to if (last) 0 else r(bearing(o, d), 0),
                    "location" to listOf(r(geo[0].first, 6), r(geo[0].second, 6))),
                "voiceInstructions" to voice,
                "bannerInstructions" to listOf(mapOf("distanceAlongGeometry" to r(dist, 1), "primary" to mapOf(
                    "text" to primaryText, "type" to (if (last) "arrive" else next.first), "modifier" to "straight",
                    "components" to listOf(mapOf("text" to primaryText, "type" to "text")))))
            )
        }
        val dist = steps.sumOf { it["distance"] as Double }
        val leg = mapOf("distance" to r(dist, 1), "duration" to r(dist / speed, 1), "weight" to r(dist / speed, 1),
            "summary" to "", "steps" to steps)
        val route = mapOf("distance" to r(dist, 1), "duration" to r(dist / speed, 1), "weight" to r(dist / speed, 1),
            "weight_name" to "auto", "legs" to listOf(leg),
            "geometry" to mapOf("type" to "LineString", "coordinates" to pts.map { listOf(r(it.first, 6), r(it.second, 6)) }))
        // Each waypoint is its input point unchanged with distance 0, since nothing snaps it to a
        // road as Mapbox does.
        return Reply(200, mapOf("code" to "Ok", "routes" to listOf(route), "uuid" to "local-${abs(mix(o.hashCode() * 31L + d.hashCode()))}",
            "waypoints" to listOf(o, d).map { mapOf("name" to "", "location" to listOf(r(it.first, 6), r(it.second, 6)), "distance" to 0.0) }))
    }

    private fun haversine(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val dLat = Math.toRadians(b.second - a.second); val dLng = Math.toRadians(b.first - a.first)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.second)) * cos(Math.toRadians(b.second)) * sin(dLng / 2).pow(2)
        return 2 * 6371008.8 * asin(min(1.0, sqrt(h)))
    }

    private fun bearing(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val (la, lb) = Math.toRadians(a.second) to Math.toRadians(b.second)
        val dl = Math.toRadians(b.first - a.first)
        return (Math.toDegrees(atan2(sin(dl) * cos(lb), cos(la) * sin(lb) - sin(la) * cos(lb) * cos(dl))) + 360) % 360
    }

    private fun cardinal(deg: Double) =
        listOf("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest")[((deg + 22.5) / 45).toInt() % 8]

    private fun spoken(m: Double, imperial: Boolean): String = if (imperial) {
        if (m < 322) "${(m * 3.28084 / 50).roundToInt().coerceAtLeast(1) * 50} feet" else "${r(m / 1609.344, 1)} miles"
    } else {
        if (m < 1000) "${(m / 50).roundToInt().coerceAtLeast(1) * 50} meters" else "${r(m / 1000, 1)} kilometers"
    }

    // ---- Weather: a plain, deterministic stand-in (lat, lon and the clock decide every value) ----

    private class Sky(val id: Int, val main: String, val description: String, val icon: String)
    private val skies = listOf(
        Sky(800, "Clear", "clear sky", "01"), Sky(801, "Clouds", "few clouds", "02"),
        Sky(802, "Clouds", "scattered clouds", "03"), Sky(803, "Clouds", "broken clouds", "04"),
        Sky(521, "Rain", "shower rain", "09"), Sky(500, "Rain", "light rain", "10"),
        Sky(211, "Thunderstorm", "thunderstorm", "11"), Sky(701, "Mist", "mist", "50"))
    private val snow = Sky(600, "Snow", "light snow", "13")

    // No appid is read, so a request without an API key succeeds here, where OpenWeather answers
    // 401.
    private fun weather(q: Map<String, String>, onecall: Boolean): Reply {
        val lat = q["lat"]?.toDoubleOrNull()?.takeIf { abs(it) <= 90 }
            ?: return Reply(400, mapOf("cod" to "400", "message" to "wrong latitude"))
        val lon = q["lon"]?.toDoubleOrNull()?.takeIf { abs(it) <= 180 }
            ?: return Reply(400, mapOf("cod" to "400", "message" to "wrong longitude"))
        val units = q["units"] ?: "standard"
        val now = nowMillis() / 1000
        val offset = (lon / 15).roundToLong() * 3600
        fun t(c: Double) = r(when (units) { "metric" -> c; "imperial" -> c * 9 / 5 + 32; else -> c + 273.15 }, 2)
        fun wind(ms: Double) = r(if (units == "imperial") ms * 2.23694 else ms, 2)
        fun localHour(sec: Long) = ((sec + lon / 15 * 3600) / 3600.0).mod(24.0)
        fun celsius(sec: Long): Double {
            val day = java.time.Instant.ofEpochSecond(sec).atZone(java.time.ZoneOffset.UTC).dayOfYear.toDouble()
            val season = 8 * cos(2 * PI * (day - 196) / 365) * sign(lat) * min(1.0, abs(lat) / 45)
            val noise = (mix(cell(lat, lon) * 7919 + sec / 3600) % 1000) / 1000.0 * 2 - 1
            return 27 - 0.4 * abs(lat) + season + 4 * sin(2 * PI * (localHour(sec) - 9) / 24) + noise
        }
        fun sky(sec: Long): Pair<Sky, String> {
            val base = skies[(mix(cell(lat, lon) * 104729 + sec / 10800) % skies.size).toInt()]
            val s = if (celsius(sec) < 1 && base.id in 200..599) snow else base
            return s to s.icon + if (localHour(sec) in 6.0..18.0) "d" else "n"
        }
        fun skyJson(sec: Long) = sky(sec).let { (s, icon) ->
            listOf(mapOf("id" to s.id, "main" to s.main, "description" to s.description, "icon" to icon)) }
        fun humidity(sec: Long) = 40 + (mix(cell(lat, lon) + sec / 3600 * 31) % 56).toInt()
        fun windMs(sec: Long) = 1 + (mix(cell(lat, lon) * 13 + sec / 3600) % 90) / 10.0
        fun visibility(sec: Long) = when (sky(sec).first.id) { 701 -> 3000; in 200..699 -> 7000; else -> 10000 }
        val midnight = Math.floorDiv(now + offset, 86400L) * 86400 - offset
        /**
         * Sunrise and sunset are always 06:00 and 18:00 local time by the longitude offset,
         * whatever the latitude or season.
         */
        val sunrise = midnight + 6 * 3600; val sunset = midnight + 18 * 3600
        fun conditions(sec: Long) = mapOf("temp" to t(celsius(sec)), "feels_like" to t(celsius(sec) - windMs(sec) / 3),
            "pressure" to 1013 - (mix(cell(lat, lon) + sec / 3600) % 20).toInt(), "humidity" to humidity(sec))
        if (!onecall) {
            val day = (0 until 24).map { celsius(midnight + it * 3600L) }
            return Reply(200, mapOf(
                "coord" to mapOf("lon" to lon, "lat" to lat), "weather" to skyJson(now), "base" to "stations",
                "main" to conditions(now) + mapOf("temp_min" to t(day.min()), "temp_max" to t(day.max())),
                "visibility" to visibility(now),
                "wind" to mapOf("speed" to wind(windMs(now)), "deg" to (mix(cell(lat, lon)) % 360).toInt()),
                "clouds" to mapOf("all" to (mix(cell(lat, lon) + now / 3600) % 101).toInt()), "dt" to now,
                "sys" to mapOf("sunrise" to sunrise, "sunset" to sunset), "timezone" to offset,
                "id" to 0, "name" to placeName(lat, lon), "cod" to 200))
        }
        val exclude = (q["exclude"] ?: "").split(',').map { it.trim() }.toSet()
        val body = linkedMapOf<String, Any?>("lat" to lat, "lon" to lon,
            "timezone" to "Etc/GMT" + (if (offset > 0) "-" else "+") + abs(offset / 3600), "timezone_offset" to offset)
        /**
         * uvi, clouds and wind_deg in current are always 0, unlike the live values OpenWeather
         * sends.
         */
        if ("current" !in exclude) body["current"] = mapOf("dt" to now, "sunrise" to sunrise, "sunset" to sunset) +
            conditions(now) + mapOf("uvi" to 0.0, "clouds" to 0, "visibility" to visibility(now),
                "wind_speed" to wind(windMs(now)), "wind_deg" to 0, "weather" to skyJson(now))
        /**
         * Precipitation here and pop below are always 0, even when the sky is rain, snow or
         * thunderstorm.
         */
        if ("minutely" !in exclude) body["minutely"] = (0 until 60).map { mapOf("dt" to now / 60 * 60 + it * 60, "precipitation" to 0) }
        if ("hourly" !in exclude) body["hourly"] = (0 until 48).map { i ->
            val sec = now / 3600 * 3600 + i * 3600L
            mapOf("dt" to sec) + conditions(sec) + mapOf("visibility" to visibility(sec), "wind_speed" to wind(windMs(sec)),
                "weather" to skyJson(sec), "pop" to 0)
        }
        if ("daily" !in exclude) body["daily"] = (0 until 8).map { i ->
            val day0 = midnight + i * 86400L
            val temps = (0 until 24).map { celsius(day0 + it * 3600L) }
            mapOf("dt" to day0 + 12 * 3600, "sunrise" to day0 + 6 * 3600, "sunset" to day0 + 18 * 3600,
                "temp" to mapOf("day" to t(temps[12]), "min" to t(temps.min()), "max" to t(temps.max()),
                    "night" to t(temps[0]), "eve" to t(temps[18]), "morn" to t(temps[6])),
                "humidity" to humidity(day0 + 12 * 3600), "wind_speed" to wind(windMs(day0 + 12 * 3600)),
                "weather" to skyJson(day0 + 12 * 3600), "pop" to 0)
        }
        if ("alerts" !in exclude) body["alerts"] = emptyList<Any>()
        return Reply(200, body)
    }

    private fun placeName(lat: Double, lon: Double) =
        "${r(abs(lat), 2)}°${if (lat >= 0) "N" else "S"} ${r(abs(lon), 2)}°${if (lon >= 0) "E" else "W"}"

    private fun cell(lat: Double, lon: Double) = (lat * 10).roundToLong() * 4000 + (lon * 10).roundToLong()

    /** A fixed 64-bit mix (SplitMix64 finaliser); non-negative. */
    private fun mix(x: Long): Long {
        var z = x + -0x61c8864680b583ebL
        z = (z xor (z ushr 30)) * -0x40a7b892e31b1a47L
        z = (z xor (z ushr 27)) * -0x6b2fb644ecceee15L
        return (z xor (z ushr 31)) ushr 1
    }

    private fun r(x: Double, digits: Int): Double = 10.0.pow(digits).let { (x * it).roundToLong() / it }

    private fun json(v: Any?): String = when (v) {
        null -> "null"
        is String -> buildString {
            append('"')
            for (c in v) when {
                c == '"' || c == '\\' -> append('\\').append(c)
                c < ' ' -> append("\\u%04x".format(c.code))
                else -> append(c)
            }
            append('"')
        }
        is Map<*, *> -> v.entries.joinToString(",", "{", "}") { json(it.key.toString()) + ":" + json(it.value) }
        is Iterable<*> -> v.joinToString(",", "[", "]") { json(it) }
        is Pair<*, *> -> json(listOf(v.first, v.second))
        else -> v.toString()
    }
}
