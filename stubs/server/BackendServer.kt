/*
 * Stand-in for the app's backend (the film-api, film-passport, film-pay, film-live-tv, film-sport,
 * film-sv-vod, share-init, user-layer, film-task and gather services that the Retrofit interfaces
 * in app/network, log, devicefeature and com.nornelix.base call). That server is not here.
 *
 * A small HTTP server on this machine: start() opens it on a free local port, url tells its base
 * URL (which the app reaches through its own "BaseUrl" setting), stop() closes it. It reads its
 * films, categories, banners, channels, matches, plans and settings from data.json beside this
 * file, keeps what the app sends (comments, likes, history, reports, event logs, orders) in memory
 * and serves it back. Answers use the app's envelope {code, msg, data}; apart from the security
 * key, the clock and the server list, bodies go out AES/CBC encrypted and Base64-encoded under the
 * decoded security key plus its suffix, as ResponseDecryptInterceptor reads them. Purchases stay
 * unpaid: orders are created and stay unpaid, and no plan is granted.
 */
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class BackendServer private constructor(dataFile: File) {

    /** A failed call: answered with code and msg in the envelope, as BaseRepository reads it. */
    class Fail(val code: Int, msg: String) : Exception(msg)

    /** One request: query and body parameters merged in p (the body wins), headers, raw body. */
    class Call(val path: String, val p: JsonObject, val headers: Map<String, String>, val body: ByteArray, val files: Map<String, ByteArray>) {
        fun s(k: String): String? = p.get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        fun l(k: String): Long? = s(k)?.toDoubleOrNull()?.toLong()
        fun i(k: String): Int? = l(k)?.toInt()
        fun b(k: String): Boolean? = s(k)?.let { it == "true" || it == "1" }
        fun list(k: String): List<String> = when (val e = p.get(k)) {
            null, is JsonNull -> emptyList()
            is JsonArray -> e.map { if (it.isJsonPrimitive) it.asString else it.toString() }
            else -> s(k)!!.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        }
        fun header(k: String): String? = headers[k.lowercase()]?.takeIf { it.isNotEmpty() }
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL, ending in "/", that the app's "BaseUrl" setting points at. */
    val url: String = "http://${http.address.hostString}:${http.address.port}/"
    private val data: JsonObject = JsonParser.parseString(dataFile.readText().replace("{base}/", url)).asJsonObject
    private val ids = AtomicLong(System.currentTimeMillis() / 1000 * 1000)
    private val kept = HashMap<String, MutableList<JsonObject>>()
    private val routes = HashMap<String, (Call) -> Any?>()
    /** How many of the app's requests (the streams aside) the server is answering now. */
    val answering = AtomicInteger()
    /** What each of the app's requests waits for, by its path and query ("path?query"), before it is answered: nothing. A test may hold an answer back. */
    @Volatile var hold: (String) -> Unit = {}
    private val plain = setOf("v0.1/system/getSecurityKey/1", "v0.1/system/getSystemTime", "film-api/v1.2.0/system/server/list")

    init {
        data.arr("users").forEach { kept("users").add(it.deepCopy()) }
        routeSystem(); routeUser(); routeFilms(); routeComments(); routeLists(); routeLive(); routeSport()
        routeVip(); routeShort(); routeActivity()
        http.createContext("/") { ex -> hold(ex.requestURI.rawPath + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")); answering.incrementAndGet(); try { synchronized(this) { answer(ex) } } finally { answering.decrementAndGet() } }
        http.createContext("/media/") { ex -> media(ex) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.start()
    }

    /** What the app has sent and the server keeps, by kind: "comments", "events", "orders", "codes" ... */
    fun records(kind: String): List<JsonObject> = synchronized(this) { kept(kind).map { it.deepCopy() } }

    fun stop() = http.stop(0)

    companion object {
        /** Starts the server on a free local port with the data file that ships beside this file. */
        @JvmStatic
        @JvmOverloads
        fun start(dataFile: File = File("stubs/server/data.json")): BackendServer = BackendServer(dataFile)
    }

    // ---- plumbing ----

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.replace(Regex("/+"), "/").trimStart('/')
        val raw = ex.requestBody.readBytes()
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val p = JsonObject()
        val files = HashMap<String, ByteArray>()
        ex.requestURI.rawQuery?.split('&')?.filter { it.contains('=') }?.forEach {
            val k = decode(it.substringBefore('=')); val v = JsonPrimitive(decode(it.substringAfter('=')))
            when (val old = p.get(k)) { null -> p.add(k, v); is JsonArray -> old.add(v); else -> p.add(k, JsonArray().apply { add(old); add(v) }) }
        }
        val type = headers["content-type"] ?: ""
        val text = String(raw, Charsets.UTF_8).trim()
        when {
            type.startsWith("multipart/") -> parts(raw, type.substringAfter("boundary=").trim('"')).forEach { (name, file, bytes) ->
                if (file) files[name] = bytes else p.addProperty(name, String(bytes, Charsets.UTF_8))
            }
            text.startsWith("{") -> JsonParser.parseString(text).asJsonObject.entrySet().forEach { p.add(it.key, it.value) }
            type.startsWith("application/x-www-form-urlencoded") -> text.split('&').filter { it.contains('=') }
                .forEach { p.addProperty(decode(it.substringBefore('=')), decode(it.substringAfter('='))) }
        }
        // A game's package: the zip of the files that data.json gives the game.
        data.arr("games").firstOrNull { path == "games/${it.num("id")}.zip" }?.let { game ->
            val zip = java.io.ByteArrayOutputStream().also { out -> java.util.zip.ZipOutputStream(out).use { z ->
                game.obj("files").entrySet().forEach { (name, text) -> z.putNextEntry(java.util.zip.ZipEntry(name)); z.write(text.asString.toByteArray()); z.closeEntry() }
            } }.toByteArray()
            return send(ex, "application/zip", zip)
        }
        // A web page that data.json gives (the agreements, contact us), as it is.
        data.obj("pages").str(path)?.let { page ->
            return send(ex, "text/html; charset=utf-8", page.toByteArray())
        }
        val route = routes[path] ?: if (path.startsWith("upload/")) routes["upload/logs"] else null
        if (route == null) {
            kept("unknown").add(obj("path" to path))
            ex.sendResponseHeaders(404, -1); ex.close(); return
        }
        val envelope = try {
            obj("code" to 200, "msg" to "success", "data" to route(Call(path, p, headers, raw, files)))
        } catch (f: Fail) {
            obj("code" to f.code, "msg" to f.message, "data" to null)
        } catch (e: RuntimeException) {
            obj("code" to 500, "msg" to e.toString(), "data" to null)
        }
        var out = gson.toJson(envelope)
        if (path !in plain) out = encrypt(out)
        send(ex, "application/json; charset=utf-8", out.toByteArray(Charsets.UTF_8))
    }

    /** Answers [ex] with [bytes] of [type]. */
    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    /** The fields of a multipart/form-data body: name, whether it is a file, content. */
    private fun parts(raw: ByteArray, boundary: String): List<Triple<String, Boolean, ByteArray>> {
        val text = String(raw, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            Triple(name, head.contains("filename="), part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** AES/CBC/PKCS5 under the decoded security key plus suffix (the key is its own IV), Base64. */
    private fun encrypt(text: String): String {
        val sec = data.obj("security")
        val key = (String(Base64.getDecoder().decode(sec.str("key"))) + sec.str("suffix")).toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    private fun on(vararg paths: String, handler: (Call) -> Any?) = paths.forEach { routes[it] = handler }

    private fun kept(kind: String) = kept.getOrPut(kind) { CopyOnWriteArrayList() }

    private fun newId() = ids.incrementAndGet()

    /** Keeps what the app sent under kind, with an id (unless it sent one), the sender and the time. */
    private fun keep(kind: String, c: Call, vararg extra: Pair<String, Any?>): JsonObject {
        val rec = c.p.deepCopy()
        if (!rec.has("id")) rec.addProperty("id", newId())
        rec.addProperty("time", System.currentTimeMillis()); rec.addProperty("owner", owner(c))
        extra.forEach { (k, v) -> rec.add(k, tree(v)) }
        kept(kind).add(rec)
        return rec
    }

    private fun tree(v: Any?): JsonElement = when (v) { null -> JsonNull.INSTANCE; is JsonElement -> v; else -> gson.toJsonTree(v) }
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, tree(v)) } }
    private fun JsonObject.arr(k: String): List<JsonObject> = (get(k) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
    private fun JsonObject.obj(k: String): JsonObject = get(k) as? JsonObject ?: JsonObject()
    private fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.num(k: String): Long? = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toLong()
    private fun JsonObject.with(vararg kv: Pair<String, Any?>) = deepCopy().apply { kv.forEach { (k, v) -> add(k, tree(v)) } }
    private fun config(k: String) = data.obj("config").get(k)

    /** A page of rows as every paged bean of the app reads it: page, pages, size, total, rows. */
    private fun page(c: Call, rows: List<Any?>, defaultSize: Int = 20): JsonObject {
        val size = (c.i("size") ?: c.i("pageSize") ?: defaultSize).coerceAtLeast(1)
        val page = (c.i("page") ?: c.i("pageNum") ?: c.i("current") ?: 1).coerceAtLeast(1)
        return obj("page" to page, "pages" to (rows.size + size - 1) / size, "size" to size, "total" to rows.size,
            "rows" to rows.drop((page - 1) * size).take(size))
    }

    // ---- media ----

    /**
     * The placeholder segment (media/segment.ts beside the data file) that every film's stream is made of:
     * an MPEG-TS file that names one 720p H.264 picture stream (its tables, parameter sets and a 10 s clock)
     * and holds no pictures, so that a player learns the stream's tracks.
     */
    private val segment: ByteArray by lazy { File(dataFile.parentFile, "media/segment.ts").readBytes() }

    /**
     * What each 4 KB piece of a stream's body waits for before it goes out: by default an eighth of a
     * second, about 32 KB/s a connection as a phone network carries them, so that a download takes time
     * (some 10 s for a whole stream). A test may send the stream at its own pace.
     */
    @Volatile var pace: () -> Unit = { Thread.sleep(125) }

    /**
     * A film's stream, media/<episode>/<resolution>.m3u8: an HLS playlist of 64 segments, each the
     * placeholder segment; a short video, media/<name>.mp4, is that segment as one file. A byte range
     * answers 206. Bodies go out at the [pace].
     */
    private fun media(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trimStart('/')
        val name = path.substringAfterLast('/')
        val stream = name.endsWith(".ts") || name.endsWith(".mp4")
        val body = when {
            name.endsWith(".m3u8") -> (listOf("#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:10", "#EXT-X-MEDIA-SEQUENCE:0") +
                (0 until 64).flatMap { listOf("#EXTINF:10.0,", "$url${path.substringBeforeLast('.')}_$it.ts") } + "#EXT-X-ENDLIST")
                .joinToString("\n", postfix = "\n").toByteArray()
            stream -> segment
            else -> { ex.sendResponseHeaders(404, -1); ex.close(); return }
        }
        val range = Regex("bytes=(\\d+)-(\\d*)").find(ex.requestHeaders.getFirst("Range") ?: "")
        val from = range?.groupValues?.get(1)?.toInt()?.coerceAtMost(body.size) ?: 0
        val to = range?.groupValues?.get(2)?.toIntOrNull()?.let { minOf(it + 1, body.size) } ?: body.size
        ex.responseHeaders.add("Content-Type", if (stream) "video/mp2t" else "application/vnd.apple.mpegurl")
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-${to - 1}/${body.size}")
        ex.sendResponseHeaders(if (range != null) 206 else 200, (to - from).toLong())
        if (ex.requestMethod == "HEAD") { ex.close(); return }
        try {
            ex.responseBody.use { out ->
                for (at in from until to step 4096) { pace(); out.write(body, at, minOf(4096, to - at)); out.flush() }
            }
        } catch (e: java.io.IOException) {
            ex.close()
        }
    }

    // ---- users and sessions ----

    private fun device(c: Call) = c.header("deviceId") ?: c.s("deviceId") ?: c.header("guid") ?: c.s("guid")

    /** The signed-in user: by the token header, else by the device that signed in, else the last sign-in. */
    private fun user(c: Call): JsonObject? {
        val sessions = kept("sessions")
        val token = c.header("token") ?: c.header("Authorization")
        val dev = device(c)
        val s = sessions.lastOrNull { token != null && it.str("token") == token }
            ?: sessions.lastOrNull { dev != null && it.str("device") == dev }
            ?: if (token == null && dev == null) sessions.lastOrNull() else null
        return s?.let { ses -> kept("users").firstOrNull { it.num("uid") == ses.num("uid") } }
    }

    private fun me(c: Call) = user(c) ?: throw Fail(401, "Please sign in")

    /** Who a kept record belongs to: the user, else the device. */
    private fun owner(c: Call) = user(c)?.num("uid")?.toString() ?: device(c) ?: "guest"

    private fun mine(kind: String, c: Call): List<JsonObject> { val o = owner(c); return kept(kind).filter { it.str("owner") == o } }

    private fun vipOf(u: JsonObject?): JsonObject {
        val v = u?.obj("vipInfos")
        val end = v?.num("endDate") ?: 0L
        return if (end > System.currentTimeMillis()) v!! else obj("vipType" to 0, "endDate" to null)
    }

    private fun isVip(c: Call) = (vipOf(user(c)).num("vipType") ?: 0L) > 0

    /** Signs [u] in on the device; [platform] as the app reads it: 1 Google, 2 Facebook, 3 e-mail, 4 WhatsApp, any other (0) phone. */
    private fun signIn(c: Call, u: JsonObject, platform: Int): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        kept("sessions").removeIf { it.str("device") != null && it.str("device") == device(c) }
        kept("sessions").add(obj("token" to token, "uid" to u.num("uid"), "device" to device(c), "deviceName" to (c.s("deviceName") ?: c.s("deviceModel")),
            "deviceModel" to c.s("deviceModel"), "deviceType" to (c.i("deviceType") ?: 1), "did" to newId(), "time" to System.currentTimeMillis()))
        u.addProperty("loginPlatform", platform)
        return userBean(u).with("token" to token)
    }

    private fun userBean(u: JsonObject) = u.with("vipInfos" to vipOf(u), "isAdmin" to false, "isAgent" to false,
        "fansCount" to kept("attentions").count { it.str("attentionUid") == u.num("uid").toString() && it.num("status") == 1L },
        "followedCount" to kept("attentions").count { it.str("owner") == u.num("uid").toString() && it.num("status") == 1L })

    private fun findOrCreate(field: String, value: String, extra: JsonObject = JsonObject()): JsonObject =
        kept("users").firstOrNull { it.str(field) == value } ?: run {
            val uid = 100000000000L + kept("users").size + 1
            obj("uid" to uid, field to value, "nickname" to "User${uid % 10000}", "signature" to "", "gender" to 0, "level" to 1,
                "status" to 1, "isRegister" to 1, "userInfoIsInitialized" to 0, "registerTime" to System.currentTimeMillis().toString(),
                "userImg" to null).also { u -> extra.entrySet().forEach { u.add(it.key, it.value) }; kept("users").add(u) }
        }

    /** A new login code for the address, kept in "codes" (where the sms, mail or call would carry it). */
    private fun sendCode(c: Call, to: String, via: String): String {
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        kept("codes").add(obj("to" to to, "via" to via, "code" to code, "time" to System.currentTimeMillis(), "used" to false))
        return code
    }

    /** Uses up the newest unused code sent to the address; a wrong or used code fails with 121007. */
    private fun checkCode(to: String, code: String?) {
        val rec = kept("codes").lastOrNull { it.str("to") == to && it.get("used")?.asBoolean == false }
        if (rec == null || code == null || rec.str("code") != code) throw Fail(121007, "The verification code is wrong")
        rec.addProperty("used", true)
    }

    private fun routeUser() {
        on("film-passport/v1.2/sms/codeList") { data.get("countries") }
        on("film-passport/v0.2/user/getCaptchaId") { UUID.randomUUID().toString() }
        on("film-passport/v1.1.1/user/sendSmsLoginCode", "film-passport/v1.9.5/user/sendWhatsAppLoginCode", "film-passport/v1.1/user/sendVoiceLoginCode") { c ->
            sendCode(c, (c.s("mobileArea") ?: "") + c.s("mobile"), c.path.substringAfterLast('/')); "success"
        }
        on("film-passport/v1.8.0/user/sendEmailLoginCode") { c -> sendCode(c, c.s("email") ?: throw Fail(400, "No email"), "email"); "success" }
        on("film-passport/v1.1/user/loginForSms", "film-passport/v1.9.5/user/loginForWhatsApp") { c ->
            val mobile = c.s("mobile") ?: throw Fail(400, "No mobile number")
            checkCode((c.s("mobileArea") ?: "") + mobile, c.s("code"))
            signIn(c, findOrCreate("mobile", mobile, obj("mobileArea" to c.s("mobileArea"))), if (c.path.contains("WhatsApp")) 4 else 0)
        }
        on("film-passport/v1.8.0/user/loginForEmail") { c ->
            val email = c.s("email") ?: throw Fail(400, "No email")
            checkCode(email, c.s("code"))
            signIn(c, findOrCreate("email", email), 3)
        }
        // The sign-in service's id token (Google's) names the account.
        on("film-passport/v0.2/user/loginForFirebase") { c -> signIn(c, findOrCreate("idToken", c.s("idToken") ?: throw Fail(400, "No id token")), 1) }
        on("film-passport/v1.9.0/user/preLoginForFirebase") { c -> keep("preLogins", c).num("id").toString() }
        on("film-passport/v1.9.5/user/noPasswdLogin") { c ->
            val u = kept("users").firstOrNull { it.num("uid") == c.l("userId") } ?: throw Fail(121009, "Unknown account")
            if (kept("trusted").none { it.num("uid") == c.l("userId") && it.str("device") == device(c) }) throw Fail(121008, "This device needs a new sign-in")
            signIn(c, u, u.num("loginPlatform")?.toInt() ?: 1)
        }
        on("film-passport/v0.2/user/reloadToken") { c ->
            // By the body's token, else (the token check sends none) by the device that signed in.
            val s = kept("sessions").lastOrNull { c.s("token")?.let { t -> it.str("token") == t } ?: (it.str("device") == device(c)) }
                ?: throw Fail(401, "Please sign in")
            UUID.randomUUID().toString().replace("-", "").also { s.addProperty("token", it) }
        }
        on("film-passport/v1.9.5/user/signOut") { c ->
            val u = user(c)
            val trust = c.b("trustDevice") == true
            if (u != null && trust) kept("trusted").add(obj("uid" to u.num("uid"), "device" to device(c)))
            kept("sessions").removeIf { it.str("device") == device(c) || (u != null && device(c) == null && it.num("uid") == u.num("uid")) }
            obj("trustDevice" to trust)
        }
        on("film-passport/v1.9.8/user/getUserProfile") { c ->
            val u = me(c)
            val uid = u.num("uid").toString()
            userBean(u).with("vipInfo" to vipOf(u), "deviceList" to devices(u, c), "userSecrecyConfig" to u.obj("secrecy"),
                "unreadMessageCount" to unread(c).sum(), "likes" to kept("likes").count { it.str("owner") == uid && it.num("status") == 1L },
                "shortVideoCount" to kept("shortVideoUploads").count { it.str("owner") == uid })
        }
        on("film-passport/v2.0.7/user/updateUserProfile") { c ->
            val u = me(c)
            val name = c.s("nickname")
            if (name != null && kept("users").any { it !== u && it.str("nickname") == name }) {
                return@on obj("recommendNicknames" to (1..3).map { "$name${(10..99).random()}" })
            }
            listOf("nickname", "gender", "signature", "birthday").forEach { k -> c.p.get(k)?.let { u.add(k, it) } }
            c.files["avatarFile"]?.let { u.addProperty("userImg", "${url}img/avatar${u.num("uid")}.png") }
            u.addProperty("userInfoIsInitialized", 1)
            null
        }
        on("film-passport/v1.1/user/skipSetUserInitProfile") { c -> me(c).addProperty("userInfoIsInitialized", 1); "success" }
        on("film-passport/v1.4.1/user/isForbidden") { c -> user(c)?.num("status") == 2L }
        on("film-passport/v1.3.0/user/isPremiumPro") { c -> (vipOf(user(c)).num("vipType") ?: 0L) >= 3 }
        on("film-passport/v1.9.5/email/list2") { data.get("loginTypes") }
        on("film-passport/v1.1/user/sendSmsLogoutCode") { c ->
            val u = me(c); sendCode(c, (u.str("mobileArea") ?: "") + (u.str("mobile") ?: u.str("email")), "logout"); "success"
        }
        on("film-passport/v1.1/user/logoutForSms") { c ->
            val u = me(c); checkCode((u.str("mobileArea") ?: "") + (u.str("mobile") ?: u.str("email")), c.s("code")); closeAccount(u); "success"
        }
        on("film-passport/v1.3.0/user/logoutForEmail") { c ->
            val u = me(c); if (u.str("email") != c.s("email")) throw Fail(400, "This is not your email"); closeAccount(u); "success"
        }
        on("film-passport/v1.9.6/device/list") { c -> devices(me(c), c) }
        on("film-passport/v0.2/device/removeDevice", "film-passport/v1.9.6/device/removeTvDevice") { c ->
            val uid = me(c).num("uid"); kept("sessions").removeIf { it.num("uid") == uid && it.num("did") == c.l("did") }; "success"
        }
        on("film-passport/v0.1/userSecrecyConfig/setWatchHistoryPower", "film-passport/v0.1/userSecrecyConfig/setMovieLibraryPower",
            "film-passport/v0.1/userSecrecyConfig/setLikeMoviePower") { c ->
            val u = me(c)
            val key = c.path.substringAfterLast("/set").replaceFirstChar { it.lowercase() }
            u.add("secrecy", u.obj("secrecy").with(key to c.i("value"))); "success"
        }
        on("film-passport/v2.0.8/user/setUserPrivacyPassword") { c ->
            val u = me(c); u.add("privacy", obj("password" to c.s("password"), "rating" to c.i("rating"), "status" to c.i("status")))
            u.addProperty("userPrivacyLockStatus", c.i("status")); u.addProperty("rating", c.i("rating")); "success"
        }
        // No lock (none set, or turned off) answers nothing, as the app reads it.
        on("film-passport/v2.0.8/user/getUserPrivacyPassword") { c -> me(c).obj("privacy").takeIf { it.num("status") == 1L } }
        on("film-passport/v2.1.2/user/updateContentLang") { c -> keep("contentLang", c); user(c)?.addProperty("contentLang", c.s("language")); null }
        on("film-passport/v1.1.0/user/updateLanguage") { c -> keep("language", c); "success" }
        on("film-passport/v1.2/user/getUserInvitationCode") { c -> (c.l("uid") ?: me(c).num("uid")!!).toString(36).uppercase() }
        on("film-passport/v2.0.5/invite/notifications") { c -> mine("inviteNotifications", c) }
        on("film-passport/v0.4/attentions") { c ->
            val o = owner(c)
            kept("attentions").removeIf { it.str("owner") == o && it.str("attentionUid") == c.s("attentionUid") }
            keep("attentions", c); "success"
        }
        on("film-passport/v0.4/fansList", "film-passport/v0.4/othersFansList") { c -> page(c, fans(c.s("uid") ?: me(c).num("uid").toString(), c, true)) }
        on("film-passport/v0.4/followedList", "film-passport/v0.4/othersFollowedList") { c -> page(c, fans(c.s("uid") ?: me(c).num("uid").toString(), c, false)) }
        // Another device's sign-in waits for this account's answer; an allowed one may then sign in.
        on("film-passport/v1.9.5/user/preApplyOriginalPermit") { c -> keep("permitCodes", c); sendCode(c, permitAddress(c), "permit"); "success" }
        // The new device sends no code: the account's answer is what lets it in.
        on("film-passport/v1.9.5/user/applyOriginalPermit") { c ->
            keep("permits", c, "status" to 0).with("id" to kept("permits").last().num("id"))
        }
        on("film-passport/v1.9.5/user/resendOriginalPermit") { c -> kept("permits").firstOrNull { it.num("id") == c.l("applyId") } ?: throw Fail(404, "No such application") }
        on("film-passport/v1.9.5/user/allowUserLoginApply") { c ->
            val app = kept("permits").firstOrNull { it.num("id") == c.l("applyId") } ?: throw Fail(404, "No such application")
            app.addProperty("status", if (c.b("allow") == true) 1 else 2); "success"
        }
        on("film-passport/v1.9.5/user/checkOriginalPermit") { c ->
            val app = kept("permits").firstOrNull { it.num("id") == c.l("applyId") } ?: throw Fail(404, "No such application")
            // No answer yet: no user, and the app asks again.
            if (app.num("status") == 0L) null
            else if (app.num("status") != 1L) throw Fail(121044, "The account refused this sign-in")
            else {
                val field = if (!app.str("email").isNullOrEmpty()) "email" else "mobile"
                signIn(c, findOrCreate(field, app.str(field)!!), if (field == "email") 3 else 0)
            }
        }
        on("film-passport/v1.8.9/tvuser/qrLogin") { c ->
            keep("qrLogins", c, "uid" to me(c).num("uid"), "confirmed" to false); "success"
        }
        on("film-passport/v1.8.9/tvuser/qrLoginConfirm") { c ->
            val q = kept("qrLogins").lastOrNull { it.str("loginToken") == c.s("loginToken") } ?: throw Fail(404, "The code has expired")
            q.addProperty("confirmed", c.b("confirm") == true); "success"
        }
    }

    /** The e-mail, or the number when the app sends it with an empty e-mail (the phone sheet does). */
    private fun permitAddress(c: Call) = c.s("email")?.takeIf { it.isNotEmpty() } ?: ((c.s("mobileArea") ?: "") + c.s("mobile"))

    private fun closeAccount(u: JsonObject) {
        kept("sessions").removeIf { it.num("uid") == u.num("uid") }
        kept("users").remove(u)
    }

    /** The account's signed-in devices; the one that asks is marked as itself. */
    private fun devices(u: JsonObject, c: Call) = kept("sessions").filter { it.num("uid") == u.num("uid") }.map {
        obj("did" to it.num("did"), "deviceId" to it.str("device"), "deviceName" to it.str("deviceName"), "deviceModel" to it.str("deviceModel"),
            "deviceType" to it.num("deviceType"), "lastLoginTime" to it.num("time"), "isSelf" to if (it.str("device") == device(c)) 1 else 0)
    }

    private fun fans(uid: String, c: Call, fansOf: Boolean): List<JsonObject> {
        val me = user(c)?.num("uid")?.toString()
        return kept("attentions").filter { it.num("status") == 1L && (if (fansOf) it.str("attentionUid") else it.str("owner")) == uid }.mapNotNull { a ->
            val other = if (fansOf) a.str("owner") else a.str("attentionUid")
            kept("users").firstOrNull { it.num("uid").toString() == other }?.let { u ->
                obj("uid" to other, "nickname" to u.str("nickname"), "avatar" to u.str("userImg"), "gender" to (u.num("gender") ?: 0L),
                    "registerTime" to u.str("registerTime")?.toLongOrNull(), "isSelf" to if (other == me) 1 else 0,
                    "isAttentions" to if (kept("attentions").any { it.str("owner") == me && it.str("attentionUid") == other && it.num("status") == 1L }) 1 else 0)
            }
        }
    }

    // ---- system, config, devices ----

    private fun routeSystem() {
        on("v0.1/system/getSecurityKey/1") { data.obj("security").str("key") }
        on("v0.1/system/getSystemTime") { System.currentTimeMillis().toString() }
        // The only server there is: this one.
        on("film-api/v1.2.0/system/server/list") {
            val host = url.removePrefix("http://").trimEnd('/')
            listOf(obj("apiDomain" to host, "h5Domain" to host, "shareDomain" to host, "inviteDomain" to host, "protocol" to "http",
                "priority" to 100, "name" to "local", "environmentType" to 3))
        }
        on("film-api/v1.8.4/system/getMode") { config("mode") }
        on("film-api/v2.0.5/appversion/getChannel") { obj("earnWay" to config("earnWay")) }
        on("film-api/v1.9.4/appversion/getNew") { c ->
            val v = data.obj("version")
            if ((v.num("versionCode") ?: 0L) > (c.l("versionCode") ?: 0L)) v else null
        }
        on("film-api/v0.1/configurationitem/get") { c ->
            page(c, data.arr("configItems").filter { i -> listOf("group", "key").all { c.s(it) == null || c.s(it) == i.str(it) } })
        }
        // The start's list gives the agreements as full addresses on this server, which the app opens as they come; the paged
        // list above gives them as data.json does, paths that its callers put the H5 address before.
        on("film-api/v1.8.6/configurationitem/getByGroups") { c ->
            val g = c.list("groups")
            data.arr("configItems").filter { it.str("group") in g }.map { if (it.str("group") == "short_agreement") it.with("value" to url + it.str("value")) else it }
        }
        on("film-api/v1.1.0/language/getSupportList") { data.get("languages") }
        on("film-api/v1.1.0/reportcategory/get") { c -> data.arr("reportTypes").filter { c.i("type") == null || it.num("type") == c.l("type") } }
        on("film-api/v2.1.1/system/domain/getTestDomains") { obj("start" to "1", "urls" to listOf(obj("resourceType" to 1, "url" to url))) }
        on("film-api/v2.1.1/system/domain/reportTestResult") { c -> keep("domainTests", c); null }
        on("film-passport/v1.9.3/passportConfig/get") { c -> val want = c.list("ids"); data.arr("passportConfigs").filter { it.num("id").toString() in want } }
        on("film-api/v1.3.0/banner/getConfigs") { data.get("adsConfigs") }
        on("film-api/v2.0.4/bannerlocation/getById") { c -> adLocation(c.s("id")) }
        on("film-api/v2.0.4/bannerlocation/getByIds") { c -> c.list("ids").map { adLocation(it) } }
        on("user-layer/v1.9.0/ug/isInUserGroup") { c -> inGroups(c, c.list("userGroupIds")) }
        on("user-layer/v1.9.0/ug/isInUserGroupBatch") { c ->
            (c.p.get("userGroups") as? JsonArray ?: JsonArray()).map { g -> inGroups(c, (g as JsonArray).map { it.asString }) }
        }
        // Device registration: the first call gives the device its guid; the payloads are kept. The
        // area is blocked when the settings say so.
        on("share-init/v1.8.7/init/ainit", "share-init/v2.1.1/init/pinit", "share-init/v2.1.3/init/pinit2", "share-init/v1.9.1/init/cinit") { c ->
            keep("deviceReports", c, "path" to c.path)
            obj("guid" to guid(c), "inBlacklist" to false, "areaBlock" to (config("areaBlock")?.asBoolean == true), "contentSafeMode" to false)
        }
        on("share-init/v1.9.7/init/finit") { c ->
            keep("deviceReports", c, "path" to c.path)
            val link = kept("inviteAttributions").lastOrNull { it.str("deviceId") == device(c) }
            obj("guid" to guid(c), "linkType" to link?.let { 1 }, "linkTarget" to link?.str("bizCode"))
        }
        on("share-init/v1.9.4/init/tinit", "share-init/v1.9.6/init/einit", "share-init/v1.9.1/init/dinit", "share-init/v2.0.2/init/ginit") { c ->
            keep("deviceReports", c, "path" to c.path); guid(c)
        }
        on("share-init/v2.0.1/appparams/quickNew") { c ->
            val first = kept("deviceReports").firstOrNull { it.str("owner") == owner(c) }?.num("time") ?: System.currentTimeMillis()
            val left = first + 86_400_000L - System.currentTimeMillis()
            obj("new24" to (left > 0), "remainMs" to left.coerceAtLeast(0))
        }
        on("film-passport/v1.8.7/invite/attribution") { c -> keep("inviteAttributions", c); "success" }
        on("film-passport/v1.8.7/invite/reward") { c -> keep("inviteRewards", c); "success" }
        on("film-passport/v1.5.2/systemMessage/bindDeviceToken", "film-passport/v1.1.0/systemMessage/bindUserToken") { c -> keep("pushTokens", c); "success" }
        on("film-api/v2.1.3/category/getCategoryIdsByGuid") { data.arr("categories").filter { it.has("groupIds") }.map { it.num("id") } }
        on("gather/report", "gather/batch") { c -> keep("events", c, "path" to c.path); "success" }
        on("film-passport/v2.1.3/clientLogTasks/uploadPolicy") { c ->
            val id = keep("logTasks", c).num("id")
            obj("fileId" to id, "host" to "${url}upload/logs", "key" to "logs/${c.s("taskId")}/$id", "formFields" to obj("taskId" to c.s("taskId")),
                "expiresAt" to System.currentTimeMillis() + 3_600_000)
        }
        on("upload/logs") { c -> keep("uploads", c, "path" to c.path, "size" to c.body.size); "success" }
        on("film-sv-vod/v1.1.0/sv/getUploadAddress") { c ->
            val vid = newId()
            obj("uploadAddress" to "${url}upload/video/$vid", "uploadAuth" to UUID.randomUUID().toString(), "vid" to vid, "videoId" to vid.toString())
        }
        on("film-sv-vod/v1.1.0/sv/update") { c -> keep("shortVideoUploads", c); "success" }
        on("film-passport/v1.2.0/share/getShareId") { c -> keep("shares", c).num("id").toString() }
        on("film-im-emqx/v1.1.0/message/getLoginInfo") { c ->
            val u = user(c)
            obj("clientId" to "${c.s("packageName")}-${owner(c)}", "ip" to url.removePrefix("http://").substringBefore(':'), "port" to 0,
                "userName" to owner(c), "password" to UUID.randomUUID().toString(), "muteExpireTime" to (u?.str("muteExpireTime") ?: ""))
        }
        on("film-passport/v1.9.8/systemMessage/getSystemMessageCategory") { c ->
            val counts = unread(c)
            data.arr("messageCategories").mapIndexed { i, cat ->
                cat.with("unreadCount" to counts[i], "latestMessage" to data.arr("messages").lastOrNull { it.num("category") == cat.num("id") })
            }
        }
        on("film-passport/v0.4/systemMessage/getSystemMessage") { c ->
            page(c, data.arr("messages").filter { c.l("category") == null || it.num("category") == c.l("category") }.reversed())
        }
        on("film-passport/v0.4/systemMessage/setSystemMessageReadStatusByCategory") { c -> keep("messageReads", c); "success" }
        on("film-task/v1.2.0/task/sendPushMessage") { c -> keep("pushRequests", c); "success" }
        // A known task, once (a daily task once a day), earns its coins for the user who did it.
        on("film-task/v1.2.0/task/completed") { c ->
            val task = data.arr("rewardTasks").firstOrNull { it.str("id") == c.s("taskId") } ?: throw Fail(404, "No such task")
            val since = if (task.get("daily").asBoolean) System.currentTimeMillis() / 86_400_000 * 86_400_000 else 0L
            if (mine("tasks", c).any { it.str("taskId") == task.str("id") && it.num("time")!! >= since }) throw Fail(121500, "This task is already done")
            keep("tasks", c, "coins" to task.num("coins")); "success"
        }
    }

    private fun guid(c: Call): String =
        kept("guids").firstOrNull { it.str("device") == device(c) }?.str("guid")
            ?: UUID.nameUUIDFromBytes((device(c) ?: "guest").toByteArray()).toString().replace("-", "").also { kept("guids").add(obj("device" to device(c), "guid" to it)) }

    /** Unread messages of each message category, read ones being those before its last read mark. */
    private fun unread(c: Call): List<Int> = data.arr("messageCategories").map { cat ->
        val read = kept("messageReads").lastOrNull { it.str("owner") == owner(c) && it.num("category") == cat.num("id") }?.num("time") ?: 0L
        data.arr("messages").count { it.num("category") == cat.num("id") && (it.num("createdTime") ?: 0L) > read }
    }

    private fun adLocation(id: String?) = data.arr("adLocations").firstOrNull { it.num("id").toString() == id } ?: obj("id" to id?.toLongOrNull(), "enable" to false)

    private fun inGroups(c: Call, groups: List<String>) = groups.any { g -> data.arr("userGroups").any { it.num("id").toString() == g && owner(c) in (it.get("members")?.asJsonArray?.map { m -> m.asString } ?: emptyList()) } }

    // ---- films ----

    private fun films(c: Call? = null): List<JsonObject> = data.arr("films").filter { f ->
        val rating = c?.i("rating")
        rating == null || (f.num("rating") ?: 0L) <= rating
    }

    private fun film(id: Long?) = data.arr("films").firstOrNull { it.num("id") == id } ?: throw Fail(404, "No such film")

    /** A film as the card beans of lists read it (search rows, rank rows, category contents ...). */
    private fun card(f: JsonObject): JsonObject = f.deepCopy().apply {
        listOf("episodes", "actors", "directors", "seasons", "titbits", "scoreDetails", "writers", "awards").forEach { remove(it) }
        val id = f.num("id")
        addProperty("mid", id); addProperty("movieId", id); addProperty("redirectId", id); addProperty("redirectType", 1)
        addProperty("coverImage", f.str("coverVerticalImage")); addProperty("mtitle", f.str("title"))
        addProperty("totalNumber", f.arr("episodes").size); addProperty("updateNumber", f.arr("episodes").size)
        addProperty("unlockPlayback", (f.num("memberLevel") ?: 0L) == 0L)
        addProperty("serverTime", System.currentTimeMillis())
    }

    private fun tagged(f: JsonObject, key: String, value: String?) = value == null || f.get(key)?.asJsonArray?.any { it.asString == value } == true

    /** Films whose title, original title, cast or tags hold the keyword, case aside. */
    private fun search(c: Call): List<JsonObject> {
        val k = (c.s("keyword") ?: c.s("keyWord") ?: "").trim().lowercase()
        return films(c).filter { f ->
            k.isNotEmpty() && (listOf("title", "originalTitle").any { f.str(it)?.lowercase()?.contains(k) == true }
                || (f.arr("actors") + f.arr("directors")).any { it.str("name")?.lowercase()?.contains(k) == true }
                || f.get("tags")?.asJsonArray?.any { it.asString.lowercase() == k } == true)
        }.sortedByDescending { it.num("heat") }
    }

    private fun highlight(text: String?, k: String) = text?.replace(Regex("(?i)" + Regex.escape(k))) { "<em>${it.value}</em>" }

    private fun worker(id: Long?) = data.arr("workers").firstOrNull { it.num("id") == id } ?: throw Fail(404, "No such person")

    private fun episode(f: JsonObject, id: Long?) = f.arr("episodes").firstOrNull { it.num("id") == id } ?: f.arr("episodes").firstOrNull()

    /** Whether the user may play the episode: free ones, VIP members, and episodes unlocked by ads. */
    private fun mayPlay(c: Call, f: JsonObject, e: JsonObject?): Boolean {
        val level = e?.num("memberLevel") ?: f.num("memberLevel") ?: 0L
        return level == 0L || (vipOf(user(c)).num("vipType") ?: 0L) >= level
            || mine("adUnlocks", c).any { it.num("movieId") == f.num("id") && it.num("episodeId") == e?.num("id") }
    }

    private fun video(c: Call, f: JsonObject, e: JsonObject?): JsonObject {
        val ok = mayPlay(c, f, e)
        // A picked audio track that has its own video plays its own streams.
        val videos = e?.arr("tracks")?.firstOrNull { it.num("languageId") == c.l("languageId") }?.arr("videos")?.ifEmpty { null } ?: e?.arr("videos") ?: emptyList()
        val wanted = videos.firstOrNull { it.num("resolution") == c.l("resolution") } ?: videos.firstOrNull()
        val next = f.arr("episodes").let { eps -> eps.getOrNull(eps.indexOf(e) + 1) }
        return obj("videoUrl" to if (ok) wanted?.str("videoUrl") else f.str("trailerVideoUrl"), "isPreview" to !ok, "permissionDenied" to !ok,
            "videos" to if (ok) videos else emptyList(), "subtitles" to e?.get("subtitles"), "expireTime" to System.currentTimeMillis() + 3_600_000,
            "size" to wanted?.num("size"), "wholeTime" to ok, "inBlacklist" to false, "versionTooLow" to false,
            "episodeOpeningTime" to e?.num("episodeOpeningTime"), "episodeEndingTime" to e?.num("episodeEndingTime"),
            "nextMovieVideo" to next?.let { obj("videoUrl" to if (mayPlay(c, f, it)) it.arr("videos").firstOrNull()?.str("videoUrl") else null) },
            "downloadUrl" to if (ok) wanted?.str("videoUrl") else null)
    }

    private fun downloadsToday(c: Call) = mine("downloads", c).count { it.num("time")!! > System.currentTimeMillis() - 86_400_000 }

    private fun routeFilms() {
        on("film-api/v2.1.2/movie") { c ->
            val f = film(c.l("id") ?: c.l("movieId"))
            f.with("commentTotal" to kept("comments").count { it.num("mid") == f.num("id") && it.num("cid") == null },
                "serverTime" to System.currentTimeMillis(), "isAuthorized" to mayPlay(c, f, null), "watchCount" to kept("enterDetail").count { it.num("movieId") == f.num("id") },
                "totalNumber" to f.arr("episodes").size, "updateNumber" to f.arr("episodes").size, "buy" to false,
                "episodes" to f.arr("episodes").map { it.with("isVip" to ((it.num("memberLevel") ?: 0L) > 0), "state" to 1, "hasDownloadResource" to it.arr("videos").isNotEmpty()) })
        }
        on("film-api/v1.8.7/movie/getEpisodes") { c ->
            val f = film(c.l("movieId"))
            obj("id" to f.num("id"), "movieMemberLevel" to f.num("memberLevel"), "movieType" to f.num("movieType"), "shareUnlock" to false,
                "serverTime" to System.currentTimeMillis(), "episodes" to f.arr("episodes").map {
                    obj("id" to it.num("id"), "number" to it.num("number"), "title" to it.str("title"), "onlineTime" to it.str("onlineTime"),
                        "state" to 1, "isVip" to ((it.num("memberLevel") ?: 0L) > 0))
                })
        }
        on("film-api/v2.0.7/movie/getVideo", "film-api/v2.0.7/movie/getVideo2") { c ->
            val f = film(c.l("movieId")); video(c, f, episode(f, c.l("episodeId")))
        }
        on("film-api/v0.1/movie/getTitbitsVideo") { c ->
            val t = data.arr("films").flatMap { it.arr("titbits") }.firstOrNull { it.num("id") == c.l("titbitsVideoId") } ?: throw Fail(404, "No such clip")
            obj("videoUrl" to t.str("videoUrl"), "isPreview" to false, "wholeTime" to true)
        }
        on("film-api/v1.8.6/movieunlock/getStatus") { c ->
            val f = film(c.l("movieId")); obj("notUnlockedEpisodeIds" to f.arr("episodes").filter { !mayPlay(c, f, it) }.map { it.num("id") })
        }
        on("film-api/v2.0.6/usermovie/getAdUnlockStatus") { c ->
            val left = (config("adUnlocksPerDay")?.asInt ?: 0) - mine("adUnlocks", c).count { it.num("time")!! > System.currentTimeMillis() - 86_400_000 }
            val hours = config("adUnlockHours")?.asLong ?: 0L
            // unlockTime, the unlock's hours, only when this episode was unlocked by an ad within them.
            val unlocked = mine("adUnlocks", c).any { it.num("movieId") == c.l("movieId") && it.num("episodeId") == c.l("episodeId") && it.num("time")!! > System.currentTimeMillis() - hours * 3_600_000 }
            obj("adEnable" to (left > 0), "leftCount" to left.coerceAtLeast(0), "unlockTime" to if (unlocked) hours else 0)
        }
        // Called after a rewarded ad was watched to its end: unlocks the episode, answers the unlocks left today.
        on("film-api/v2.0.6/usermovie/adUnlock") { c ->
            val left = (config("adUnlocksPerDay")?.asInt ?: 0) - mine("adUnlocks", c).count { it.num("time")!! > System.currentTimeMillis() - 86_400_000 }
            if (left <= 0) throw Fail(400, "No ad unlocks left today")
            keep("adUnlocks", c); left - 1
        }
        on("film-api/v1.2.0/movieunlock/unlock") { c -> keep("shareUnlocks", c); obj("status" to false) }
        on("film-api/v1.2.0/movieunlock/getShareDetail") { c -> card(film(c.l("movieId"))).with("giveMonths" to 0) }
        on("film-api/v1.9.2/usermovie/getStatus") { c ->
            val f = film(c.l("movieId"))
            val like = mine("likes", c).lastOrNull { it.num("mid") == f.num("id") }
            obj("libraryStatus" to mine("library", c).any { it.num("movieId") == f.num("id") }, "likeStatus" to (like?.num("status") ?: 0L),
                "unlockStatus" to mayPlay(c, f, null), "ticketStatus" to 0, "remainingTicket" to 0, "shareFissionOn" to 0, "buyStatus" to 0)
        }
        on("film-api/v1.8.2/movie/getMovieTotalInfo") { c -> film(c.l("movieId")) }
        on("film-api/v1.1.0/movie/getScoreDetail") { c ->
            val f = film(c.l("movieId")); obj("score" to f.get("score"), "scoreDetails" to f.get("scoreDetails"), "writers" to f.get("writers"), "awards" to f.get("awards"))
        }
        on("film-api/v1.2.0/movie/enterDetail") { c -> keep("enterDetail", c); "success" }
        on("film-api/v2.0.0/movie/getSearchRank") { c -> films(c).sortedByDescending { it.num("heat") }.take(10).map(::card) }
        on("film-api/v1.9.7/movie/getMovieTagRank") { c ->
            films(c).filter { tagged(it, "tagIds", c.s("tagId")) && (c.l("movieType") ?: 0L).let { t -> t <= 0 || it.num("movieType") == t } }.sortedByDescending { it.num("heat") }.mapIndexed { i, f -> card(f).with("rank" to i + 1) }
        }
        on("film-api/v1.9.7/movie/getMovieTypeTagRank") { c ->
            val tags = data.arr("tags")
            val tag = c.s("tagId") ?: tags.firstOrNull()?.num("value")?.toString()
            obj("tags" to tags.map { obj("key" to it.num("value"), "value" to it.str("name")) },
                "tagRanks" to films(c).filter { tagged(it, "tagIds", tag) }.sortedByDescending { it.num("heat") }.mapIndexed { i, f -> card(f).with("rank" to i + 1) })
        }
        on("film-api/v2.0.8/movie/getSearchCondition") { data.get("searchConditions") }
        // The conditions filter by tag, country, language, movie type and year; sort orders by heat, score or date.
        // The app sends its choices as items[i].level and items[i].value: the condition of that level names the film field, value 0 is "All".
        on("film-api/v1.1.0/movie/getMovieBySearchCondition") { c ->
            val chosen = c.p.keySet().filter { it.matches(Regex("items\\[\\d+]\\.level")) }.mapNotNull { k ->
                val type = data.arr("searchConditions").firstOrNull { it.num("level").toString() == c.s(k) }?.str("field")
                c.s(k.replace("level", "value"))?.takeIf { type != null && it != "0" }?.let { type!! to it }
            }.toMap()
            fun cond(vararg keys: String) = keys.firstNotNullOfOrNull { c.s(it) ?: chosen[it] }
            val rows = films(c).filter { f ->
                tagged(f, "tagIds", cond("tagId", "tag")) && tagged(f, "countryIds", cond("countryId", "country"))
                    && (cond("language") == null || tagged(f, "languages", cond("language")))
                    && (cond("movieType") == null || f.num("movieType") == cond("movieType")?.toLong())
                    && (cond("year") == null || java.time.Instant.ofEpochMilli(f.num("publishTime") ?: 0L).toString().startsWith(cond("year")!!))
            }
            page(c, rows.sortedByDescending { f -> when (cond("sort")) { "2", "score" -> f.get("score")?.asDouble?.times(1000)?.toLong(); "3", "time" -> f.num("publishTime"); else -> f.num("heat") } }.map(::card))
        }
        on("film-api/v1.7.0/movie/getByPremium") { c -> page(c, films(c).filter { (it.num("memberLevel") ?: 0L) > 0 }.map(::card)) }
        on("film-api/v1.2.0/movie/getListByLanguage") { c -> page(c, films(c).filter { tagged(it, "languages", c.s("language") ?: c.s("value")) }.map(::card)) }
        on("film-api/v1.7.1/movie/getListByTag") { c -> page(c, films(c).filter { tagged(it, "tagIds", c.s("tagId") ?: c.s("value")) }.map(::card)) }
        on("film-api/v1.7.1/movie/getTags") { data.get("tags") }
        on("film-api/v1.1.0/movie/getLanguages") { data.get("filmLanguages") }
        on("film-api/v0.1/movie/getRecommend", "film-api/v2.0.8/movie/getRecommendMovie") { c ->
            val base = c.l("movieId")?.let { film(it) }
            val seen = mine("history", c).map { it.num("mid") }
            films(c).filter { it.num("id") != base?.num("id") && (base == null || it.get("tagIds")?.asJsonArray?.any { t -> base.get("tagIds")?.asJsonArray?.contains(t) == true } == true) }
                .sortedWith(compareBy<JsonObject> { it.num("id") in seen }.thenByDescending { it.num("heat") }).take(c.i("size") ?: 12)
        }
        on("film-api/v1.1.0/movie/getGuess") { c ->
            val seen = mine("history", c).map { it.num("mid") }
            films(c).filter { it.num("id") !in seen }.sortedByDescending { it.num("heat") }.take(12).map(::card)
        }
        on("film-api/v0.1/movie/getSearchTips") { config("searchTips") }
        on("film-api/v2.1.2/movie/searchByKeyword", "film-api/v1.9.8/movie/searchByAiAndHighLight") { c ->
            page(c, search(c).map(::card)).with("logId" to keep("searches", c).num("id"), "aiResultStatus" to "0", "matchLanguage" to c.s("lang"))
        }
        on("film-api/v2.1.2/movie/searchByKeywordAndHighLight", "film-api/v1.8.2/movieworker/searchByKeywordAndHighLight") { c ->
            val k = c.s("keyword") ?: ""
            val workers = data.arr("workers").filter { k.isNotBlank() && it.str("name")?.contains(k, true) == true }
            obj("highLightStartTag" to "<em>", "highLightEndTag" to "</em>",
                "movies" to search(c).take(10).map { obj("id" to it.num("id"), "title" to it.str("title"), "highLightTitle" to highlight(it.str("title"), k)) },
                "movieWorkers" to workers.map { obj("id" to it.num("id"), "title" to it.str("name"), "highLightTitle" to highlight(it.str("name"), k)) },
                "suggestionWords" to search(c).take(5).map { it.str("title") })
        }
        on("film-api/v1.9.8/movie/likeAiSearch") { c -> keep("aiSearchLikes", c); "success" }
        on("film-api/v0.1/searchhistory/add") { c -> keep("searchHistory", c); "success" }
        on("film-api/v1.8.2/movieworker/searchByKeyword") { c ->
            val k = c.s("keyword") ?: ""
            page(c, data.arr("workers").filter { k.isNotBlank() && it.str("name")?.contains(k, true) == true })
        }
        on("film-api/v0.1/movieworker/getBasicInfo", "film-api/v0.1/movieworker/getDetailInfo") { c -> worker(c.l("id")) }
        on("film-api/v0.1/movie/getByMovieWorker") { c ->
            val id = c.l("id") ?: c.l("workerId") ?: c.l("movieWorkerId")
            page(c, films(c).filter { f -> (f.arr("actors") + f.arr("directors")).any { it.num("id") == id } }.map(::card))
        }
        on("film-api/v1.7.0/moviedownloadhistory/getUserDownloadDetail") { c ->
            val limit = config("downloadsPerDay")?.asInt ?: 0
            obj("downloadTimes" to limit, "remain" to (limit - downloadsToday(c)).coerceAtLeast(0))
        }
        on("film-api/v1.9.2/moviedownloadhistory/canDownload") { c ->
            val f = film(c.l("movieId")); mayPlay(c, f, episode(f, c.l("episodeId"))) && downloadsToday(c) < (config("downloadsPerDay")?.asInt ?: 0)
        }
        on("film-api/v1.7.0/moviedownloadhistory/add") { c -> keep("downloads", c); "success" }
        on("user-layer/v2.1.0/ftc/freeTry") { c ->
            val total = config("freeTrySeconds")?.asInt ?: 0
            val first = mine("freeTries", c).firstOrNull()?.num("time") ?: keep("freeTries", c).num("time")!!
            val remain = (total - ((System.currentTimeMillis() - first) / 1000).toInt()).coerceAtLeast(0)
            obj("enabled" to (remain > 0), "remainSeconds" to remain, "totalSeconds" to total, "tryType" to c.i("tryType"))
        }
        listOf("film-api/v1.1.0/moviereport/create", "film-api/v1.1.0/moviecommentreport/create", "film-api/v1.8.0/movievideo/report",
            "film-api/v1.8.0/movievideo/batchReport", "film-api/v1.2.0/moviesource/apply", "film-api/v1.7.1/moviedailystatistics/report",
            "film-api/v0.1/category/click", "film-api/v1.1.0/movieexpress/uploadBehaviorData",
            "film-api/v1.8.6/banner/batchClick", "user-layer/v1.5.0/report/UserWatchMovieActivityReport", "user-layer/v1.8.2/userPreference/actionsReport",
            "user-layer/v1.8.9/data/watch", "user-layer/v1.9.8/data/userAction", "film-sport/v2.1.1/schedule/report").forEach { p ->
            on(p) { c -> keep("reports", c, "path" to p); "success" }
        }
    }

    // ---- comments, likes, bullets ----

    private fun commentBean(c: Call, m: JsonObject, withReplies: Boolean): JsonObject {
        val me = owner(c)
        val replies = kept("comments").filter { it.num("cid") == m.num("id") }
        val author = kept("users").firstOrNull { it.num("uid").toString() == m.str("owner") }
        val replyTo = m.num("replyCid")?.let { r -> kept("comments").firstOrNull { it.num("id") == r } }
        val replyUser = replyTo?.let { r -> kept("users").firstOrNull { it.num("uid").toString() == r.str("owner") } }
        val thumbs = kept("thumbsUp").filter { it.num("cid") == m.num("id") && it.num("status") != 0L }
        return m.with("uid" to author?.num("uid"), "nickname" to (author?.str("nickname") ?: "guest"), "userImg" to author?.str("userImg"),
            "deployDate" to m.num("time"), "createdTime" to m.num("time"), "replyCount" to replies.size, "thumbsUpCount" to thumbs.size,
            "isThumbsUp" to if (thumbs.any { it.str("owner") == me }) 1 else 0, "isTop" to 0, "imgs" to m.get("images"),
            "replyUserInfo" to replyUser?.let { obj("uid" to it.num("uid"), "nickName" to it.str("nickname"), "userImg" to (it.str("userImg") ?: ""), "watched" to 0) },
            "lastReplyLog" to replies.lastOrNull()?.let { commentBean(c, it, false) },
            "firstReplyLog" to if (withReplies) replies.map { commentBean(c, it, false) } else replies.take(2).map { commentBean(c, it, false) })
    }

    private fun comment(id: Long?) = kept("comments").firstOrNull { it.num("id") == id }

    private fun routeComments() {
        // "cid" names the comment replied to, or else the film (film and comment ids never meet).
        on("film-api/v0.1/comment/save") { c ->
            val text = c.s("content")?.trim()
            if (text.isNullOrEmpty()) throw Fail(400, "The comment is empty")
            val parent = comment(c.l("replyCid")) ?: comment(c.l("cid"))
            val mid = c.l("mid") ?: parent?.num("mid") ?: c.l("cid")
            film(mid)
            val root = parent?.let { p -> comment(p.num("cid")) ?: p }
            keep("comments", c, "mid" to mid, "cid" to root?.num("id"), "replyCid" to parent?.num("id")).num("id").toString()
        }
        on("film-api/v2.0.5/comment/list") { c ->
            val parent = comment(c.l("cid"))
            val rows = if (parent != null) kept("comments").filter { it.num("cid") == parent.num("id") }
                else kept("comments").filter { it.num("mid") == (c.l("mid") ?: c.l("cid")) && it.num("cid") == null }.reversed()
            val sorted = if (c.s("sort") == "1") rows.sortedByDescending { kept("thumbsUp").count { t -> t.num("cid") == it.num("id") } } else rows
            page(c, sorted.map { commentBean(c, it, false).with("page" to (c.i("page") ?: 1)) })
        }
        on("film-api/v0.1/comment/detailt") { c -> kept("comments").firstOrNull { it.num("id") == c.l("cid") }?.let { commentBean(c, it, true) } }
        on("film-api/v1.2.0/comment/delete") { c ->
            val o = owner(c)
            if (!kept("comments").removeIf { it.num("id") == c.l("cid") && it.str("owner") == o }) throw Fail(404, "No such comment of yours")
            kept("comments").removeIf { it.num("cid") == c.l("cid") }; "success"
        }
        on("film-api/v0.1/commentThumbsUpLog/save") { c ->
            val o = owner(c)
            val was = kept("thumbsUp").firstOrNull { it.num("cid") == c.l("cid") && it.str("owner") == o }
            if (was != null) kept("thumbsUp").remove(was) else keep("thumbsUp", c, "status" to (c.i("status") ?: 1)); "success"
        }
        on("film-api/v0.1/comment/uploadImage", "film-api/v1.2.0/discuss/uploadImage") { c ->
            val id = keep("images", c, "size" to (c.files.values.firstOrNull()?.size ?: c.body.size)).num("id")
            if (c.path.contains("discuss")) obj("imgId" to id, "imgUrl" to "${url}img/upload$id.png") else id.toString()
        }
        // Replies to the user's comments, and thumbs-up given to them, as the message screens list them.
        on("film-api/v0.1/comment/replyList") { c ->
            val mineIds = mine("comments", c).map { it.num("id") }
            page(c, kept("comments").filter { it.num("cid") in mineIds || it.num("replyCid") in mineIds }.reversed().map { replyBean(c, it, it) })
        }
        on("film-api/v0.1/commentThumbsUpLog/list") { c ->
            val mineC = mine("comments", c)
            page(c, kept("thumbsUp").filter { t -> mineC.any { it.num("id") == t.num("cid") } }.reversed()
                .map { t -> replyBean(c, t, mineC.first { it.num("id") == t.num("cid") }) })
        }
        on("film-api/v0.3/bulletComments/send") { c -> keep("bullets", c); "success" }
        on("film-api/v1.2/discuss/save") { c ->
            if (c.s("content").isNullOrBlank() && c.p.get("images") == null) throw Fail(400, "The comment is empty")
            keep("discuss", c).num("id").toString()
        }
        on("film-api/v1.2/discuss/list", "film-api/v2.0.6/discuss/list3") { c ->
            // A comment on the match or video targets it; a reply targets the comment that it answers, and an even
            // target type asks for the replies of the comment that the target id names.
            val target = c.l("contentId") ?: c.l("targetId")
            val replies = { id: Long? -> kept("discuss").filter { it.num("targetId") == id && it.num("contentId") != id } }
            val rows = if ((c.i("targetType") ?: 1) % 2 == 0) replies(target)
                else kept("discuss").filter { it.num("contentId") == target && (it.num("targetId") ?: target) == target }.reversed()
            page(c, rows.map { d ->
                commentBean(c, d.with("cid" to null), false).with("mid" to d.num("contentId"), "star" to 0, "commentType" to d.num("commentType"),
                    "replyCount" to replies(d.num("id")).size, "firstReplyLog" to replies(d.num("id")).take(2).map { commentBean(c, it, false) })
            })
        }
        on("film-api/v1.2/discuss/count") { c -> kept("discuss").count { it.num("contentId") == (c.l("contentId") ?: c.l("targetId")) }.toLong() }
        on("film-api/v0.1/movie/like", "film-api/v0.1/movie/hate") { c ->
            val o = owner(c)
            kept("likes").removeIf { it.str("owner") == o && it.num("mid") == (c.l("mid") ?: c.l("movieId")) }
            keep("likes", c, "mid" to (c.l("mid") ?: c.l("movieId")), "status" to if (c.path.endsWith("like")) 1 else 2); "success"
        }
        on("film-api/v0.1/movie/likeList") { c ->
            val who = c.s("uid") ?: owner(c)
            page(c, kept("likes").filter { it.str("owner") == who && it.num("status") == 1L }.reversed().mapNotNull { l -> data.arr("films").firstOrNull { it.num("id") == l.num("mid") }?.let(::card) })
        }
        on("film-api/v0.1/movie/cancelMarks") { c -> val o = owner(c); val mids = c.list("mids"); kept("likes").removeIf { it.str("owner") == o && it.num("mid").toString() in mids }; "success" }
    }

    private fun replyBean(c: Call, rec: JsonObject, comment: JsonObject): JsonObject {
        val from = kept("users").firstOrNull { it.num("uid").toString() == rec.str("owner") }
        val f = comment.num("mid")?.let { id -> data.arr("films").firstOrNull { it.num("id") == id } }
        return obj("id" to rec.num("id"), "cid" to comment.num("id"), "content" to rec.str("content"), "createdTime" to rec.num("time"),
            "uid" to from?.num("uid"), "nickname" to (from?.str("nickname") ?: "guest"), "userImg" to from?.str("userImg"), "title" to f?.str("title"),
            "commentType" to 1, "redirectTargetId" to comment.num("mid"), "redirectTargetType" to 1,
            "replyUserInfo" to obj("uid" to (from?.num("uid") ?: 0L), "nickName" to (from?.str("nickname") ?: "guest"), "userImg" to (from?.str("userImg") ?: ""), "watched" to 0))
    }

    // ---- home, categories, banners, history, favourites, library ----

    private fun contents(cat: JsonObject): List<JsonObject> =
        cat.get("filmIds")?.asJsonArray?.mapNotNull { id -> data.arr("films").firstOrNull { it.num("id") == id.asLong }?.let(::card) } ?: emptyList()

    /** A home row's films under each of its keys (the days of a type-14 row), as cards. */
    private fun contentsMap(cat: JsonObject): Map<String, List<JsonObject>>? =
        (cat.get("contentsMap") as? JsonObject)?.entrySet()?.associate { (key, ids) -> key to contents(obj("filmIds" to ids)) }

    private fun banners(c: Call, locations: List<String>) = data.arr("banners").filter {
        it.num("locationId").toString() in locations && (it.num("endDate") ?: Long.MAX_VALUE) > System.currentTimeMillis()
            && (!it.has("rating") || (c.i("rating") ?: 99) >= (it.num("rating") ?: 0L))
    }

    private fun routeLists() {
        on("film-api/v2.1.1/category/home2") { c ->
            val disliked = kept("dislikes").filter { it.str("guid") == (c.s("guid") ?: device(c)) || it.str("owner") == owner(c) }.map { it.num("categoryId") }
            page(c, data.arr("categories").filter { it.num("locationId") == (c.l("locationId") ?: 1001) && it.num("id") !in disliked }
                .map { it.with("contents" to contents(it).map { f -> f.with("isAddLibrary" to mine("library", c).any { l -> l.num("movieId") == f.num("id") }) }, "count" to contents(it).size, "contentsMap" to contentsMap(it)) }, 17)
        }
        on("film-api/v2.1.1/category/dislike") { c -> keep("dislikes", c); null }
        on("film-api/v0.1/category/getCategoryById") { c -> data.arr("categories").firstOrNull { it.num("id") == c.l("categoryId") }?.with("canCollect" to true) ?: throw Fail(404, "No such category") }
        on("film-api/v0.1/category/getCategoryContent") { c ->
            page(c, data.arr("categories").firstOrNull { it.num("id") == (c.l("categoryId") ?: c.l("id")) }?.let(::contents) ?: emptyList())
        }
        on("film-api/v1.8.7/category/getShortShowContent") { c -> page(c, films(c).filter { it.num("movieType") == config("shortShowType")?.asLong }.map(::card)) }
        on("film-api/v2.0.7/banner/getBannerByClientAndLocation") { c -> banners(c, listOfNotNull(c.s("locationId"))).firstOrNull() }
        on("film-api/v2.0.7/banner/getBannersByClientAndLocation") { c -> banners(c, c.list("locationIds")) }
        on("film-api/v1.9.8/banner/getMultipleBannerByClientAndLocation", "film-api/v1.9.8/banner/getBannersWithRate") { c ->
            banners(c, c.list("locationIds").ifEmpty { c.list("locationId") })
        }
        on("film-sport/v1.6.0/banner/getByMatchType") { c -> data.arr("sportBanners").filter { c.l("matchType") == null || it.num("matchType") == c.l("matchType") } }

        // A guest's player saves, a signed-in one's reports: both keep what was watched.
        on("film-api/v0.1/watchHistory/save", "film-api/v1.9.3/watchHistory/report") { c ->
            val o = owner(c)
            kept("history").removeIf { it.str("owner") == o && it.num("mid") == c.l("mid") }
            keep("history", c, "mid" to c.l("mid"), "eid" to c.l("eid")); "success"
        }
        on("film-api/v0.1/watchHistory/list") { c ->
            page(c, mine("history", c).reversed().mapNotNull { h ->
                val f = data.arr("films").firstOrNull { it.num("id") == h.num("mid") } ?: return@mapNotNull null
                val e = episode(f, h.num("eid"))
                card(f).with("eid" to e?.num("id"), "seconds" to h.num("seconds"), "watchNumber" to e?.num("number"), "duration" to e?.num("duration"),
                    "status" to 1, "languageId" to (h.num("languageId") ?: 0L), "resolution" to (h.num("resolution") ?: 0L))
            })
        }
        on("film-api/v1.3.0/watchHistory/removeByMids") { c -> val o = owner(c); val mids = c.list("mids"); kept("history").removeIf { it.str("owner") == o && it.num("mid").toString() in mids }; "success" }
        on("film-api/v0.1/watchHistory/removeAll") { c -> val o = owner(c); kept("history").removeIf { it.str("owner") == o }; "success" }

        on("film-api/v0.1/moviefavorites/add") { c ->
            if (mine("favorites", c).none { it.num("targetId") == c.l("targetId") && it.str("targetType") == c.s("targetType") }) keep("favorites", c); "success"
        }
        on("film-api/v0.1/moviefavorites/delete") { c -> val o = owner(c); val ids = c.list("ids"); kept("favorites").removeIf { it.str("owner") == o && it.num("id").toString() in ids }; "success" }
        on("film-api/v0.1/moviefavorites/deleteByTargetTypeAndTargetId") { c ->
            val o = owner(c); kept("favorites").removeIf { it.str("owner") == o && it.num("targetId") == c.l("targetId") && it.str("targetType") == c.s("targetType") }; "success"
        }
        on("film-api/v0.1/moviefavorites/getStatus") { c -> obj("status" to if (mine("favorites", c).any { it.num("targetId") == c.l("targetId") && it.str("targetType") == c.s("targetType") }) 1 else 0) }
        on("film-api/v0.1/moviefavorites/get") { c ->
            page(c, mine("favorites", c).reversed().map { fav ->
                val cat = data.arr("categories").firstOrNull { it.num("id") == fav.num("targetId") }
                val f = data.arr("films").firstOrNull { it.num("id") == fav.num("targetId") }
                obj("id" to fav.num("id"), "targetId" to fav.num("targetId"), "targetType" to fav.num("targetType"), "title" to (cat?.str("name") ?: f?.str("title")),
                    "coverImages" to (cat?.let { contents(it).take(3).map { m -> m.str("coverImage") } } ?: listOfNotNull(f?.str("coverVerticalImage"))))
            })
        }
        on("film-api/v1.1.0/moviefavorites/getRank") { c ->
            page(c, data.arr("categories").sortedByDescending { cat -> kept("favorites").count { it.num("targetId") == cat.num("id") } }.map { cat ->
                obj("id" to cat.num("id"), "title" to cat.str("name"), "coverImage" to cat.str("coverImage"),
                    "status" to if (mine("favorites", c).any { it.num("targetId") == cat.num("id") }) 1 else 0)
            })
        }

        on("film-api/v0.1/movielibrary/add") { c ->
            film(c.l("movieId")); if (mine("library", c).none { it.num("movieId") == c.l("movieId") }) keep("library", c); "success"
        }
        on("film-api/v0.1/movielibrary/delete") { c -> val o = owner(c); val ids = c.list("ids"); kept("library").removeIf { it.str("owner") == o && (it.num("id").toString() in ids || it.num("movieId").toString() in ids) }; "success" }
        on("film-api/v0.1/movielibrary/deleteByMovieId") { c -> val o = owner(c); kept("library").removeIf { it.str("owner") == o && it.num("movieId") == c.l("movieId") }; "success" }
        on("film-api/v0.1/movielibrary/get") { c ->
            page(c, mine("library", c).reversed().mapNotNull { l -> data.arr("films").firstOrNull { it.num("id") == l.num("movieId") }?.let { card(it).with("id" to l.num("id")) } })
        }
        on("film-api/v0.1/movielibrary/getStatusByMovieId") { c -> obj("movieId" to c.s("movieId"), "exists" to mine("library", c).any { it.num("movieId") == c.l("movieId") }) }
        on("film-api/v0.1/movielibrary/getStatus") { c -> c.list("movieIds").map { id -> obj("movieId" to id, "exists" to mine("library", c).any { it.num("movieId").toString() == id }) } }
        on("film-api/v1.1.0/movielibrary/getRank") { c ->
            page(c, films(c).sortedByDescending { f -> kept("library").count { it.num("movieId") == f.num("id") } }
                .map { f -> card(f).with("exists" to mine("library", c).any { it.num("movieId") == f.num("id") }) })
        }
    }

    // ---- live TV ----

    private fun channel(id: Long?) = data.arr("channels").firstOrNull { it.num("id") == id } ?: throw Fail(404, "No such channel")

    private fun channelCard(ch: JsonObject) = ch.deepCopy().apply { remove("videos") }

    private fun routeLive() {
        on("film-live-tv/v1.1.0/livetv/language/get") { data.get("liveLanguages") }
        on("film-live-tv/v1.1.0/livetv/category/getAll") { data.arr("liveCategories").map { obj("id" to it.num("id"), "name" to it.str("name")) } }
        on("film-live-tv/v1.9.7/livetv/category/get") { c ->
            page(c, data.arr("liveCategories").filter { it.num("language") == null || c.s("language") == null || it.num("language").toString() == c.s("language") }.map { cat ->
                cat.with("channels" to data.arr("channels").filter { it.num("categoryId") == cat.num("id") }.map(::channelCard), "isExitAds" to false, "adsShow" to false)
            })
        }
        on("film-live-tv/v1.8.9/livetv/channel/get") { c -> page(c, data.arr("channels").filter { c.l("categoryId") == null || it.num("categoryId") == c.l("categoryId") }.map(::channelCard)) }
        on("film-live-tv/v1.9.9/livetv/channel/getList") { c -> data.arr("channels").filter { c.l("categoryId") == null || it.num("categoryId") == c.l("categoryId") }.map(::channelCard) }
        on("film-live-tv/v1.8.9/livetv/channel/getDetail", "film-live-tv/v1.8.9/livetv/channel/getSportsDetail") { c ->
            val ch = c.l("id")?.let { channel(it) } ?: c.l("channelId")?.let { channel(it) }
            // The sports detail names no channel: it is the sports category's.
            val catId = ch?.num("categoryId") ?: c.l("categoryId") ?: data.arr("liveCategories").firstOrNull { c.path.endsWith("getSportsDetail") && it.get("sports")?.asBoolean == true }?.num("id")
            val cat = data.arr("liveCategories").firstOrNull { it.num("id") == catId }
            val allowed = ch == null || ch.get("memberOnly")?.asBoolean != true || isVip(c)
            (ch?.let(::channelCard) ?: JsonObject()).with("categoryId" to catId, "categoryName" to cat?.str("name"),
                "channels" to data.arr("channels").filter { it.num("categoryId") == catId }.map(::channelCard),
                "popularChannels" to data.arr("channels").sortedByDescending { ch2 -> kept("livePlays").count { it.num("channelId") == ch2.num("id") } }.take(6).map(::channelCard),
                "videos" to if (allowed) ch?.arr("videos") else emptyList())
        }
        on("film-live-tv/v1.1.0/livetv/channel/getVideoUrl") { c ->
            val ch = channel(c.l("channelId") ?: c.l("id"))
            val ok = ch.get("memberOnly")?.asBoolean != true || isVip(c)
            obj("videoUrl" to if (ok) ch.arr("videos").firstOrNull()?.str("videoUrl") else null, "permissionDenied" to !ok, "isPreview" to false)
        }
        on("film-live-tv/v1.1.0/livetv/channel/playRecord") { c -> channel(c.l("channelId")); keep("livePlays", c); "success" }
        on("film-live-tv/v1.8.4/livetv/follow") { c ->
            channel(c.l("channelId"))
            val o = owner(c)
            kept("liveFollows").removeIf { it.str("owner") == o && it.num("channelId") == c.l("channelId") }
            if (c.b("follow") == true) keep("liveFollows", c)
            followed(c)
        }
        on("film-live-tv/v1.8.4/livetv/getFollowStatus") { c -> mine("liveFollows", c).any { it.num("channelId") == c.l("channelId") } }
        on("film-live-tv/v1.8.4/livetv/getFollow") { c -> followed(c) }
        on("film-live-tv/v1.8.4/livetv/getWatchHistory") { c ->
            mine("livePlays", c).reversed().mapNotNull { p -> p.num("channelId") }.distinct().mapNotNull { id -> data.arr("channels").firstOrNull { it.num("id") == id }?.let(::channelCard) }
        }
    }

    private fun followed(c: Call) = mine("liveFollows", c).mapNotNull { f -> data.arr("channels").firstOrNull { it.num("id") == f.num("channelId") }?.let(::channelCard) }

    // ---- sport: soccer schedules, sport videos, cricket ----

    private fun match(c: Call, m: JsonObject) = m.with("subStatus" to if (mine("subscriptions", c).any { it.num("matchId") == m.num("id") && it.num("status") == 1L }) 1 else 0,
        "remind" to mine("subscriptions", c).any { it.num("matchId") == m.num("id") && it.num("status") == 1L })

    private fun sportVideo(c: Call, v: JsonObject) = v.with("subStatus" to if (mine("subscriptions", c).any { it.num("matchId") == v.num("matchId") && it.num("status") == 1L }) 1 else 0)

    private fun routeSport() {
        on("film-sport/v1.1.1/schedule/list") { c ->
            val day = c.l("day") ?: c.l("date")
            data.arr("schedules").filter { m -> (c.l("matchType") == null || m.num("matchType") == c.l("matchType"))
                && (day == null || Math.floorDiv(m.num("startTime") ?: 0L, 86_400_000L) == Math.floorDiv(day, 86_400_000L)) }.map { match(c, it) }
        }
        on("film-sport/v2.0.1/schedule/list2") { c -> data.arr("schedules").filter { it.num("matchType") == c.l("matchType") }.map { match(c, it) } }
        on("film-sport/v1.1.1/schedule/detail") { c -> data.arr("schedules").firstOrNull { it.num("id") == (c.l("id") ?: c.l("matchId")) }?.let { match(c, it) } }
        on("film-sport/v2.0.6/schedule/sportFixtures") { c -> data.arr("schedules").firstOrNull { it.num("id") == c.l("id") }?.get("fixtures") }
        on("film-sport/v1.1.1/schedule/playUrlFlush") { c -> data.arr("schedules").firstOrNull { it.num("id") == (c.l("id") ?: c.l("matchId")) }?.get("playInfos") ?: JsonArray() }
        on("film-sport/v1.1.1/schedule/subscribe") { c ->
            val o = owner(c); kept("subscriptions").removeIf { it.str("owner") == o && it.num("matchId") == c.l("matchId") }
            if (c.i("status") == 1) keep("subscriptions", c); "success"
        }
        on("film-sport/v1.1.1/schedule/subscriptionList") { c ->
            mine("subscriptions", c).mapNotNull { s -> data.arr("schedules").firstOrNull { it.num("id") == s.num("matchId") }?.let { match(c, it).with("subscribed" to true, "subscribedState" to true) } }
        }
        on("film-sport/v1.1.1/sportVideo/getVideoListByBanner") { c -> data.arr("sportVideos").filter { c.l("matchType") == null || it.num("matchType") == c.l("matchType") }.map { sportVideo(c, it) } }
        on("film-sport/v1.1.1/sportVideo/getVideoListByGroupName") { c -> page(c, data.arr("sportVideos").filter { it.str("groupName") == c.s("groupName") }.map { sportVideo(c, it) }) }
        on("film-sport/v1.1.1/sportVideo/getGroupsAndVideos") { c ->
            // Each group with its first page of videos (ten), the page that getVideoListByGroupName goes on from.
            page(c, data.arr("sportVideos").groupBy { it.str("groupName") }.map { (g, vs) -> obj("groupName" to g, "videos" to vs.take(10).map { sportVideo(c, it) }) })
        }
        on("film-sport/v1.1.1/sportVideo/detail") { c ->
            val v = data.arr("sportVideos").firstOrNull { it.num("id") == c.l("id") } ?: throw Fail(404, "No such video")
            obj("videoInfo" to sportVideo(c, v), "isLike" to if (liked(c, v.num("id"), 1)) 1 else 0,
                "relation" to data.arr("sportVideos").filter { it !== v && it.str("groupName") == v.str("groupName") }.map { sportVideo(c, it) },
                "hot" to data.arr("sportVideos").filter { it !== v }.sortedByDescending { s -> kept("sportPlays").count { it.num("id") == s.num("id") } }.take(6).map { sportVideo(c, it) })
        }
        on("film-sport/v1.1.1/sportVideo/playUrlFlush") { c -> data.arr("sportVideos").firstOrNull { it.num("id") == c.l("id") }?.get("playInfos") ?: JsonArray() }
        on("film-sport/v1.1.1/sportVideo/playingReport", "film-sport/v1.1.1/sportVideo/playOverReport") { c -> keep("sportPlays", c, "path" to c.path); "success" }
        on("film-sport/v1.1.1/contentLike/isLike") { c -> liked(c, c.l("targetId"), c.i("targetType")) }
        on("film-sport/v1.1.1/contentLike/save") { c ->
            val o = owner(c); kept("contentLikes").removeIf { it.str("owner") == o && it.num("targetId") == c.l("targetId") && it.num("targetType") == c.l("targetType") }
            if (c.i("status") == 1) keep("contentLikes", c); "success"
        }

        val cricket = { data.arr("cricketMatches") }
        fun cricketMatch(c: Call) = cricket().firstOrNull { it.num("id") == c.l("id") } ?: throw Fail(404, "No such match")
        fun cricketCard(c: Call, m: JsonObject) = m.deepCopy().apply { listOf("scorecard", "squad", "liveUrls", "seriesId").forEach { remove(it) } }.with(
            "remind" to mine("subscriptions", c).any { it.num("matchId") == m.num("id") && it.num("status") == 1L })
        on("film-sport/v1.6.0/match/getHot", "film-sport/v1.9.9/match/getHot2") { c -> cricket().filter { it.get("hot")?.asBoolean == true }.map { cricketCard(c, it) } }
        on("film-sport/v1.6.0/match/getSchedule") { c ->
            cricket().filter { c.l("day") == null || Math.floorDiv(it.num("startDate") ?: 0L, 86_400_000L) == Math.floorDiv(c.l("day")!!, 86_400_000L) }.map { cricketCard(c, it) }
        }
        on("film-sport/v1.6.0/match/getDetail") { c -> cricketCard(c, cricketMatch(c)) }
        on("film-sport/v1.6.0/match/getScorecard") { c -> cricketMatch(c).get("scorecard") }
        on("film-sport/v1.6.0/match/getSquad") { c -> cricketMatch(c).get("squad") }
        on("film-sport/v1.6.0/match/getLiveUrl") { c -> cricketMatch(c).get("liveUrls") ?: JsonArray() }
        on("film-sport/v1.6.0/match/getLiveItemUrl") { c ->
            cricket().flatMap { it.arr("liveUrls") }.firstOrNull { it.str("id") == c.s("id") || it.str("sourceId") == c.s("sourceId") } ?: throw Fail(404, "No such stream")
        }
        on("film-sport/v1.8.3/match/getSeriesGroup") { data.get("cricketSeries") }
        // The id is a series or one of its seasons (the key the season list gives); a season may keep its own standings.
        on("film-sport/v1.8.3/match/getTeamStatByGroup") { c ->
            data.arr("cricketSeries").flatMap { it.arr("seasons") }.firstOrNull { it.num("key") == c.l("id") }?.get("standings")
                ?: data.arr("cricketSeries").firstOrNull { it.num("id") == c.l("id") || it.arr("seasons").any { s -> s.num("key") == c.l("id") } }?.get("standings") ?: JsonArray()
        }
    }

    private fun liked(c: Call, id: Long?, type: Int?) = mine("contentLikes", c).any { it.num("targetId") == id && (type == null || it.num("targetType") == type.toLong()) }

    // ---- VIP, orders, payments (unpaid) ----

    /** A new order: kept unpaid; the pay page is this server's, and nothing pays it. */
    private fun order(c: Call, kind: String): JsonObject {
        val rec = keep("orders", c, "kind" to kind, "status" to 0)
        val id = rec.num("id")
        return obj("orderId" to id, "payProviderType" to c.i("paymentChannelId"), "payUrl" to "${url}pay/$id",
            "timeExpire" to (System.currentTimeMillis() + 900_000).toString(), "showEntry" to false, "isAgent" to false)
    }

    private fun orderStatus(c: Call) = kept("orders").firstOrNull { it.num("id") == c.l("orderId") }?.let { obj("orderId" to it.num("id"), "status" to it.num("status")) }
        ?: throw Fail(404, "No such order")

    private fun sellPage() = obj("vipSellInfos" to data.obj("vip").get("sellInfos"), "vipPermissions" to data.obj("vip").get("permissions"), "lastOrderMonths" to 0)

    private fun routeVip() {
        val vip = { data.obj("vip") }
        // The VIP of the signed-in user, found as for the other requests; a guest has none.
        on("film-passport/v1.7.0/user/getUserVipInfoById") { c -> vipOf(user(c)) }
        on("film-passport/v1.3.0/vipPermissions/list") { c -> vip().arr("permissions").filter { c.s("vipType") == null || it.num("vipType").toString() == c.s("vipType") } }
        on("film-passport/v1.7.0/vipSell/vipSellPageInfo", "film-passport/v2.1.2/vipSell/vipSellPageInfo") { sellPage() }
        on("film-pay/v1.8.0/paymentchannel/getByUser", "film-pay/v2.1.1/paymentchannel/get") { vip().get("paymentChannels") }
        on("film-pay/v1.8.3/appchannelpaymentconfiguration/getPaymentType") { obj("paymentType" to vip().num("paymentType")) }
        on("film-pay/v1.8.6/redeemcodegroupconfiguration/getByUser") { vip().get("redeemGroups") }
        on("film-passport/v1.9.3/order/buyVipProduct", "film-passport/v1.9.3/order/renewVipProduct", "film-passport/v2.1.2/order/anonymousBuyVipProduct") { c ->
            if (vip().arr("sellInfos").none { it.num("id") == c.l("productId") }) throw Fail(404, "No such plan")
            order(c, "vip")
        }
        on("film-passport/v2.0.5/order/upgradeVipProduct") { c -> order(c, "upgrade") }
        on("film-passport/v1.9.0/order/activityVipOrder", "film-passport/v2.1.2/order/anonymousActivityVipOrder") { c -> order(c, "activity") }
        on("film-passport/v1.9.3/order/redeemCodeAgentOrder") { c -> order(c, "agent") }
        on("film-passport/v2.1.2/order/buySingleItem", "film-passport/v2.1.3/order/buyMovie") { c -> film(c.l("movieId")); order(c, "film") }
        on("film-passport/v1.9.5/order/gameBuy") { c -> order(c, "game") }
        on("film-pay/v1.6.2/pay/getStatus", "film-passport/v2.1.2/order/queryOrderStatus") { c -> orderStatus(c) }
        on("film-passport/v2.1.2/order/batchOrderStatus") { c -> c.list("orderIds").mapNotNull { id -> kept("orders").firstOrNull { it.num("id").toString() == id }?.let { obj("orderId" to it.num("id"), "status" to it.num("status")) } } }
        on("film-passport/v2.1.2/order/checkOrder") { c ->
            val mineO = kept("orders").filter { it.str("guid") == c.s("guid") || it.str("owner") == owner(c) }
            obj("hadOrder" to mineO.isNotEmpty(), "haAnonymousOrder" to mineO.any { it.str("kind") == "vip" && user(c) == null }, "hasAnonymousSuccessOrder" to mineO.any { it.num("status") == 1L })
        }
        on("film-api/v2.1.2/usermovie/existsPurchase") { c ->
            val paid = mine("orders", c).any { it.num("movieId") == c.l("movieId") && it.num("status") == 1L }
            obj("movieId" to c.l("movieId"), "episodeId" to c.l("episodeId"), "orderType" to c.i("orderType"), "buyStatus" to if (paid) 1 else 0)
        }
        on("film-passport/v1.7.4/redeemCode/redeem") { c ->
            val code = vip().arr("redeemCodes").firstOrNull { it.str("code") == c.s("redeemCode") } ?: throw Fail(121432, "This code is not valid")
            if (kept("redeemed").any { it.str("redeemCode") == c.s("redeemCode") }) throw Fail(121432, "This code has been used")
            keep("redeemed", c)
            val u = me(c)
            val from = maxOf(vipOf(u).num("endDate") ?: 0L, System.currentTimeMillis())
            u.add("vipInfos", obj("vipType" to code.num("vipType"), "endDate" to from + code.num("days")!! * 86_400_000))
            obj("days" to code.num("days"), "vipType" to code.num("vipType"))
        }
        on("film-passport/v1.9.3/redeemCodeAgent/isAgent") { false }
        on("film-passport/v1.9.3/redeemCodeAgent/showEntryAndIsAgent") { obj("isAgent" to false, "showEntry" to (vip().arr("redeemGroups").isNotEmpty())) }
        on("film-passport/v1.9.3/order/payRemind") { c -> mine("orders", c).any { it.num("status") == 0L } }
        on("film-passport/v1.8.6/user/haveBuyVipHistory") { c -> mine("orders", c).any { it.num("status") == 1L } }
        on("film-passport/v1.8.9/auditorder/notifyCount") { 0 }
        on("film-passport/v2.1.3/user/buyVipTipContent") { vip().get("tipContent") }
        // A member whose membership ends within a week is reminded, in days (hours, minutes on its last day), to renew
        // the plan held (its sellId), else the shortest plan of its kind on sale, at the plan's price now.
        on("film-passport/v1.9.7/order/renewRemind") { c ->
            val held = vipOf(user(c))
            val plans = vip().arr("sellInfos")
            val plan = plans.firstOrNull { it.num("id") == held.num("sellId") } ?: plans.filter { it.num("vipType") == held.num("vipType") }.minByOrNull { it.num("months")!! }
            val left = (held.num("endDate") ?: 0L) - System.currentTimeMillis()
            val (unit, size) = listOf("days" to 86_400_000L, "hours" to 3_600_000L, "minutes" to 60_000L).firstOrNull { left >= it.second } ?: ("minutes" to 60_000L)
            val price = plan?.obj("vipSellLimitInfoListResp")?.num("price")
            obj("remind" to (plan != null && left in 1..7 * 86_400_000L), "expireAfter" to (left + size - 1) / size, "unit" to unit,
                "months" to plan?.num("months"), "renewPrice" to price, "originalPrice" to price)
        }
        // A member whose bought plan (its sellId and orderId kept with the membership) has a longer plan of its kind on sale
        // is offered the longest, at the difference in price, until the membership ends (in seconds).
        on("film-passport/v2.0.5/order/upgradeRemind") { c ->
            val held = vipOf(user(c))
            val plans = vip().arr("sellInfos")
            val src = plans.firstOrNull { it.num("id") == held.num("sellId") }
            val to = src?.let { s -> plans.filter { it.num("vipType") == s.num("vipType") && it.num("months")!! > s.num("months")!! }.maxByOrNull { it.num("months")!! } }
            if (src == null || to == null) obj("remind" to false, "expireAfter" to 0, "srcMonths" to 0, "upgradeToMonths" to 0)
            else obj("remind" to true, "expireAfter" to (held.num("endDate")!! - System.currentTimeMillis()) / 1000, "srcMonths" to src.num("months"),
                "upgradeToMonths" to to.num("months"), "srcOrderId" to held.num("orderId"), "vipSellInfo" to to,
                "upgradePrice" to to.obj("vipSellLimitInfoListResp").num("price")!! - src.obj("vipSellLimitInfoListResp").num("price")!!,
                "upgradeText" to "Your ${src.num("months")} month plan can become ${to.num("months")} months")
        }
        on("user-layer/v2.0.6/vr/vipReport") { c ->
            val uid = user(c)?.num("uid")?.toString()
            obj("saveMoney" to 0, "skipAdCount" to 0, "watchVipMovieCount" to kept("history").count { it.str("owner") == uid && (data.arr("films").firstOrNull { f -> f.num("id") == it.num("mid") }?.num("memberLevel") ?: 0L) > 0 },
                "downloadCount" to kept("downloads").count { it.str("owner") == uid })
        }
        on("user-layer/v2.1.3/ac/vipPrice") { obj("price" to vip().arr("sellInfos").mapNotNull { it.obj("vipSellLimitInfoListResp").num("price") }.minOrNull()) }
        on("film-passport/v1.8.7/invite/config") { data.get("inviteConfig") }
        on("film-passport/v2.0.8/invite/userCenterEntry", "film-passport/v2.0.8/invite/userCenterEntryGuest") { c ->
            val invited = kept("inviteAttributions").count { it.str("bizCode") == user(c)?.num("uid")?.toString(36)?.uppercase() }
            data.obj("inviteConfig").let { obj("visible" to it.get("entryVisible"), "inviteCount" to invited, "balance" to 0.0, "minWithdraw" to it.get("minWithdraw"), "isShowAnimator" to false) }
        }
    }

    // ---- short videos ----

    private fun shortVideo(c: Call, v: JsonObject): JsonObject {
        val f = v.num("mid")?.let { id -> data.arr("films").firstOrNull { it.num("id") == id } }
        val author = kept("users").firstOrNull { it.num("uid") == v.num("uid") }
        return obj("censorStatus" to "1", "position" to 0,
            "videoInfo" to v.with("likes" to kept("contentLikes").count { it.num("targetId") == v.num("vid") && it.num("targetType") == 3L },
                "isLike" to if (liked(c, v.num("vid"), 3)) 1 else 0, "disLike" to 0, "expireTime" to System.currentTimeMillis() + 3_600_000),
            "movieInfo" to f?.let { obj("mid" to it.num("id"), "mtitle" to it.str("title"), "mpublishTime" to it.get("publishTime"), "mtags" to it.get("tags"), "mcountries" to it.get("countries"),
                "coverHorizontalImage" to it.str("coverHorizontalImage"), "coverVerticalImage" to it.str("coverVerticalImage"), "score" to it.get("score")) },
            "user" to obj("uid" to (author?.num("uid") ?: 0L), "nickName" to (author?.str("nickname") ?: ""), "userImg" to author?.str("userImg")))
    }

    private fun routeShort() {
        // Videos not yet seen by this user or device come first.
        val feed = { c: Call ->
            val seen = kept("exposures").filter { it.str("owner") == owner(c) || it.str("deviceId") == device(c) }.map { it.num("vid") }
            data.arr("shortVideos").sortedBy { it.num("vid") in seen }.map { shortVideo(c, it) }
        }
        on("film-sv-vod/v1.1.0/sv/recommend", "film-sv-vod/v1.1.0/sv/recommendByDeviceId") { c -> feed(c) }
        on("film-sv-vod/v1.1.0/sv/url") { c -> data.arr("shortVideos").firstOrNull { it.num("vid") == c.l("vid") }?.str("videoUrl") ?: throw Fail(404, "No such video") }
        on("film-sv-vod/v1.1.0/sv/exposedByUser", "film-sv-vod/v1.1.0/sv/exposedByDeviceId") { c -> keep("exposures", c); "success" }
        on("film-sv-vod/v1.1.0/sv/finishedByUser", "film-sv-vod/v1.1.0/sv/finishedByDeviceId") { c -> keep("finished", c); "success" }
        on("film-sv-vod/v1.1.0/report/comment") { c -> keep("reports", c, "path" to c.path); "success" }
        on("film-api/v1.1.0/moviefragmentrecommend/get") { c ->
            val done = kept("fragmentBehaviors").filter { it.str("deviceId") == device(c) }.map { it.num("id") }
            films(c).filter { it.arr("titbits").isNotEmpty() && it.num("id") !in done }.take(c.i("size") ?: 10).map { f ->
                card(f).with("episodeId" to f.arr("episodes").firstOrNull()?.num("id"), "videoUrl" to f.arr("titbits").first().str("videoUrl"),
                    "added" to mine("library", c).any { it.num("movieId") == f.num("id") }, "isAuthorized" to mayPlay(c, f, null),
                    "actors" to f.arr("actors").map { it.str("name") })
            }
        }
        on("film-api/v1.1.0/moviefragmentrecommend/submitBehaviorData") { c -> keep("fragmentBehaviors", c); "success" }
        on("film-api/v1.9.6/game/getList") { data.get("games") }
    }

    // ---- activities, pop-ups ----

    private fun routeActivity() {
        on("user-layer/v2.0.1/ac/activity", "user-layer/v2.1.3/ac/getActivity", "user-layer/v2.1.3/ac/retainActivity") { c ->
            data.arr("activities").filter { a -> c.i("pos") == null || a.get("triggerPos")?.asJsonArray?.any { it.asInt == c.i("pos") } != false }
                .map { it.with("timestamp" to System.currentTimeMillis()) }
        }
        on("user-layer/v1.9.8/pu/popup") { c ->
            val closed = kept("popupClicks").filter { it.str("deviceId") == c.s("deviceId") }.map { it.str("popupId") }
            data.arr("popups").filter { p -> (c.i("pos") == null || p.num("triggerPos") == c.l("pos")) && p.str("id") !in closed }
        }
        on("user-layer/v1.9.3/pu/click") { c -> keep("popupClicks", c); "success" }
    }
}
