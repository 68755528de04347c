// Stand-in for the app's event platform: the main API (events, races, participants, rankings, timeline, profile,
// settings, notifications, …) and the live host (GPS passings), every answer computed from the request and the
// in-memory state seeded from seed.json. The caller is the account of the Bearer token (Accounts), else the
// anonymous visitor.
package stubserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Platform(seed: Map<String, Any?>) {
    private val images = HashMap<String, Pair<String, ByteArray>>()
    val accounts: Accounts
    private val events: List<MutableMap<String, Any?>>
    private val continents: Map<String, Any?>
    private val passings: MutableList<MutableMap<String, Any?>>
    private val selfies: MutableList<MutableMap<String, Any?>>
    private val profiles = HashMap<Long, MutableMap<String, Any?>>()
    private val favorites = HashMap<String, MutableSet<Long>>()
    private val follows = HashMap<String, MutableSet<Long>>()
    private val anonymousSettings = HashMap<String, MutableMap<Long, MutableMap<String, Any?>>>()
    private val readAt = HashMap<String, MutableMap<Long, String>>()
    private val ownNotifications = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    internal val pushTokens = HashMap<String, Map<String, Any?>>()
    private var nextId = 100_000L

    private val races = HashMap<Long, MutableMap<String, Any?>>()
    private val raceEvent = HashMap<Long, MutableMap<String, Any?>>()
    private val participants = LinkedHashMap<Long, MutableMap<String, Any?>>()
    private val loops = HashMap<Long, MutableMap<String, Any?>>()

    val main = Routes()

    /**
     * The platform's circuit breaker: while it is open (until this time) every main-API call is
     * answered 503, as the platform does under overload. Closed unless the seed's
     * `circuit_breaker_until` or a test opens it.
     */
    @Volatile
    var circuitBreakerOpenUntil: OffsetDateTime? = null
    val live = Routes()
    val media = Routes()

    init {
        // Every date-time of the seed moves by the time between its reference_time and now, so the seeded
        // event runs now.
        val by = Duration.between(time(seed["reference_time"]), OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS))
        @Suppress("UNCHECKED_CAST")
        val shifted = shift(seed, by) as Map<String, Any?>
        events = shifted.list("events")
        continents = shifted.obj("countries")
        passings = shifted.list("passings")
        selfies = shifted.list("selfies")
        circuitBreakerOpenUntil = shifted["circuit_breaker_until"]?.let { time(it) }
        main.guard = {
            val until = circuitBreakerOpenUntil
            if (until != null && until.isAfter(OffsetDateTime.now(ZoneOffset.UTC))) {
                throw HttpError(503, "The service is busy. Please try again in a few minutes.")
            }
        }
        accounts = Accounts(shifted.list("accounts"), images)
        for (d in events) for (race in d.list("races")) {
            races[race.long("id")] = race
            raceEvent[race.long("id")] = d
            race.list("timelines").forEach { loops[it.long("id")] = it }
        }
        for (d in events) for (p in d.list("participants")) {
            participants[p.long("id")] = p.apply { putIfAbsent("start", races[long("race_id")]!!["start"]) }
        }
        for (p in shifted.list("profiles")) {
            val account = accounts.byId(p.long("account_id"))!!
            profiles[p.long("account_id")] = newProfile(account).apply { putAll(p) }
        }
        for ((who, ids) in shifted.obj("follows")) follows[who] = (ids as List<*>).mapTo(HashSet()) { (it as Number).toLong() }
        routes()
    }

    private fun shift(v: Any?, by: Duration): Any? = when {
        v is String && v.matches(Regex("\\d{4}-\\d\\d-\\d\\dT.*")) ->
            OffsetDateTime.parse(v).plus(by).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        v is Map<*, *> -> v.entries.associateTo(LinkedHashMap()) { (k, x) -> k as String to shift(x, by) }
        v is List<*> -> v.mapTo(ArrayList()) { shift(it, by) }
        else -> v
    }

    private fun now() = OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    private fun time(s: Any?) = OffsetDateTime.parse(s.toString())

    // ---- the caller

    private fun who(c: Call) = accounts.byToken(c.bearer)?.let { "u" + it["id"] } ?: "anonymous"

    private fun account(c: Call) = accounts.byToken(c.bearer) ?: throw HttpError(401, "Unauthenticated.")

    private fun profileOf(c: Call) = profiles[account(c).long("id")]
        ?: throw HttpError(403, "The profile has not been initialized.")

    // ---- events

    private fun eventData(id: Long) = events.firstOrNull { it.obj("event").long("id") == id }
        ?: throw HttpError(404, "Event $id not found.")

    /** The events of the app that asks (its ApplicationId header), every event when it names none. */
    private fun listed(c: Call) = c.ex.requestHeaders.getFirst("ApplicationId")?.toLongOrNull()
        ?.let { app -> events.filter { (it.obj("event")["application"] as? Map<*, *>)?.get("id") == app } }
        ?: events

    private fun eventJson(d: Map<String, Any?>, who: String): Map<String, Any?> {
        val e = d.obj("event")
        return LinkedHashMap(e).apply {
            put("is_favorite", favorites[who]?.contains(e.long("id")) == true)
            put("active_runner_count", d.list("participants").count { stateOf(it) == "during" })
        }
    }

    private fun eventList(c: Call, source: List<Map<String, Any?>>): Map<String, Any?> {
        var list = source
        c.query["query"]?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { matches(it.obj("event"), q) } }
        var sortBy = listOf("date_from")
        var desc = false
        c.query["filter"]?.takeIf { it.isNotBlank() }?.let { encoded ->
            @Suppress("UNCHECKED_CAST")
            val f = Json.parse(String(Base64.getDecoder().decode(encoded.replace(' ', '+')))) as Map<String, Any?>
            list = list.filter { accepts(f, it) }
            (f["sort_by"] as? List<*>)?.takeIf { it.isNotEmpty() }?.let { s -> sortBy = s.map { it.toString() } }
            desc = f["sort_desc"] == true
        }
        val comparator = Comparator<Map<String, Any?>> { a, b ->
            sortBy.asSequence().map { k -> compareValues(sortKey(a.obj("event")[k]), sortKey(b.obj("event")[k])) }
                .firstOrNull { it != 0 } ?: 0
        }
        list = list.sortedWith(if (desc) comparator.reversed() else comparator)
        val who = who(c)
        return paged(c, list.map { eventJson(it, who) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun sortKey(v: Any?) = (if (v is Number) v.toDouble() else v) as? Comparable<Any>

    private fun matches(e: Map<String, Any?>, q: String) =
        listOf("name", "city", "description").any { e.str(it)?.contains(q.trim(), ignoreCase = true) == true }

    /** The event filter: query, sport, date [start, end], date_from, country, distance (km), state, radius. */
    private fun accepts(f: Map<String, Any?>, d: Map<String, Any?>): Boolean {
        val e = d.obj("event")
        val date = e.str("date_from")?.let { time(it) }
        (f["query"] as? String)?.let { if (it.isNotBlank() && !matches(e, it)) return false }
        (f["sport"] as? List<*>)?.let { s -> if ((e["all_sports"] as List<*>).none { it in s }) return false }
        (f["state"] as? List<*>)?.let { if (e["state"] !in it) return false }
        (f["country"] as? String)?.let { if (!it.equals(e.str("country"), ignoreCase = true)) return false }
        (f["date"] as? List<*>)?.let { range ->
            val from = time(range[0]!!)
            val to = range.getOrNull(1)?.let { time(it) }
            if (date == null) return false
            if (to == null && date.toLocalDate() != from.toLocalDate()) return false
            if (to != null && (date.toLocalDate() < from.toLocalDate() || date.toLocalDate() > to.toLocalDate())) return false
        }
        (f["date_from"] as? String)?.let { if (date == null || date < time(it)) return false }
        (f["distance"] as? List<*>)?.let { km ->
            val wanted = km.map { (it as Number).toLong() }
            if (d.list("races").none { Math.round((it["distance"] as Number).toDouble() / 1000) in wanted }) return false
        }
        (f["radius"] as? Map<*, *>)?.let { r ->
            val lat = e["latitude"] as? Number ?: return false
            val lng = e["longitude"] as? Number ?: return false
            val km = distanceKm(lat.toDouble(), lng.toDouble(), (r["latitude"] as Number).toDouble(), (r["longitude"] as Number).toDouble())
            if (km > (r["radius"] as Number).toDouble()) return false
        }
        return true
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val a = sin(Math.toRadians(lat2 - lat1) / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    private fun overview(c: Call): Map<String, Any?> {
        val who = who(c)
        val today = LocalDate.now(ZoneOffset.UTC)
        fun day(d: Map<String, Any?>) = d.obj("event").str("date_from")?.let { time(it).toLocalDate() }
        fun category(name: String, list: List<Map<String, Any?>>) =
            mapOf("category" to name, "count" to list.size, "items" to list.take(10).map { eventJson(it, who) })
        val events = listed(c)
        val open = events.filter { it.obj("event")["state"] != "after" }
        return mapOf(
            "id" to 0,
            "sports" to events.flatMap { it.obj("event")["all_sports"] as List<*> }.groupingBy { it }.eachCount()
                .map { (sport, n) -> mapOf("sport" to sport, "count" to n) },
            // An event not yet over that began before today (a race past midnight) is still today's.
            "today" to category("today", open.filter { day(it)?.isAfter(today) == false }),
            "upcoming" to category("upcoming", open.filter { day(it)?.isAfter(today) == true }),
            "finished" to category("finished", events.filter { it.obj("event")["state"] == "after" }),
            "countries" to countryCounts(c, null),
        )
    }

    private fun countryCounts(c: Call, continent: String?) = listed(c).groupingBy { it.obj("event").str("country")!! }.eachCount()
        .filter { (code, _) -> continent == null || continents[code] == continent }
        .map { (code, n) -> mapOf("country" to code, "count" to n) }

    // ---- races, timing, participants

    private fun race(eventId: Long, raceId: Long) = races[raceId]?.takeIf { raceEvent[raceId]!!.obj("event").long("id") == eventId }
        ?: throw HttpError(404, "Race $raceId not found.")

    private fun raceJson(r: Map<String, Any?>, route: Boolean, timelines: Boolean): Map<String, Any?> {
        val entrants = participants.values.filter { it.long("race_id") == r.long("id") }
        return LinkedHashMap<String, Any?>().apply {
            for (k in listOf("id", "name", "start", "distance", "state", "sport", "start_type", "register_url", "trigger_type", "average_speed")) put(k, r[k])
            put("statistics", mapOf("overall" to entrants.size, "male" to entrants.count { it["gender"] == "male" }, "female" to entrants.count { it["gender"] == "female" }))
            if (route) put("route", r["route"])
            if (timelines) put("timelines", r.list("timelines"))
        }
    }

    private fun passingsOf(p: Map<String, Any?>) =
        passings.filter { it.long("participant_id") == p.long("id") }.sortedBy { time(it["time"]) }

    private fun startOf(p: Map<String, Any?>) = time(p["ranking_start"] ?: p["start"])

    private fun finishOf(p: Map<String, Any?>) = passingsOf(p).lastOrNull { loops[it.long("timeline_id")]!!["type"] == "finish" }

    private fun stateOf(p: Map<String, Any?>) = when {
        finishOf(p) != null -> "finished"
        passingsOf(p).isNotEmpty() -> "during"
        else -> p.str("state") ?: "before"
    }

    private fun netTime(p: Map<String, Any?>) = finishOf(p)?.let { Duration.between(startOf(p), time(it["time"])) }

    /** Finishers of the participant's race in finishing order, optionally of one gender. */
    private fun finishers(raceId: Long, gender: Any? = null) = participants.values
        .filter { it.long("race_id") == raceId && netTime(it) != null && (gender == null || it["gender"] == gender) }
        .sortedBy { netTime(it) }

    private fun linkedProfile(participantId: Long) = profiles.entries.firstOrNull { (_, p) -> participantId in links(p).values }

    @Suppress("UNCHECKED_CAST")
    private fun links(p: MutableMap<String, Any?>) = p.getOrPut("links") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>

    private fun participantJson(p: Map<String, Any?>, who: String): MutableMap<String, Any?> {
        val race = races[p.long("race_id")]!!
        val raceDistance = (race["distance"] as Number).toDouble()
        val start = startOf(p)
        val seen = passingsOf(p)
        val last = seen.lastOrNull()
        val lastDistance = last?.let { (loops[it.long("timeline_id")]!!["distance"] as Number).toDouble() }
        val seconds = last?.let { Duration.between(start, time(it["time"])).seconds } ?: 0
        val overall = finishers(race.long("id")).indexOfFirst { it["id"] == p["id"] } + 1
        val byGender = finishers(race.long("id"), p["gender"]).indexOfFirst { it["id"] == p["id"] } + 1
        val owner = linkedProfile(p.long("id"))
        val event = raceEvent[race.long("id")]!!.obj("event")
        return linkedMapOf(
            "id" to p["id"], "first_name" to p["first_name"], "last_name" to p["last_name"], "chip_code" to p["chip_code"],
            "start_number" to p["start_number"], "start" to p["start"], "ranking_start" to p["ranking_start"],
            "finish_time" to finishOf(p)?.get("time"), "race_id" to p["race_id"], "race_distance" to race["distance"],
            "current_position" to overall.takeIf { it > 0 }, "gender" to p["gender"], "state" to stateOf(p),
            "positions" to mapOf("overall" to overall.takeIf { it > 0 }, "gender" to byGender.takeIf { it > 0 }),
            "speed" to if (seconds > 0 && lastDistance!! > 0) lastDistance / seconds else race["average_speed"] ?: 0,
            "is_following" to (follows[who]?.contains(p.long("id")) == true),
            "is_linked_participant" to (owner != null && "u${owner.key}" == who),
            "splits" to seen.map {
                val loop = loops[it.long("timeline_id")]!!
                val ms = Duration.between(start, time(it["time"])).toMillis()
                val km = (loop["distance"] as Number).toDouble() / 1000
                mapOf("name" to loop["name"], "passing" to ms, "pace" to if (km > 0) ms / 1000.0 / km else 0, "progress" to km * 1000 / raceDistance)
            },
            "profile" to mapOf("image_url" to (owner?.value?.get("avatar_url") ?: p["image_url"]), "is_team" to (p["is_team"] ?: false),
                "is_private" to (owner?.value?.get("is_private") == true)),
            "event" to mapOf("id" to event["id"], "name" to event["name"]),
            "race" to raceJson(race, route = false, timelines = false),
            "last_passing" to last?.let { mapOf("distance" to lastDistance, "time" to it["time"]) },
        )
    }

    private fun participant(eventId: Long, id: Long) = participants[id]
        ?.takeIf { raceEvent[it.long("race_id")]!!.obj("event").long("id") == eventId }
        ?: throw HttpError(404, "Participant $id not found.")

    private fun searched(list: List<Map<String, Any?>>, q: String?) = if (q.isNullOrBlank()) list else list.filter { p ->
        "${p["first_name"]} ${p["last_name"]}".contains(q.trim(), ignoreCase = true) || p.str("start_number") == q.trim()
    }

    private fun follow(c: Call): Map<String, Any?> {
        val p = participant(c.id(0), c.id(1))
        val who = who(c)
        val owner = linkedProfile(p.long("id"))
        if (owner != null && owner.value["is_private"] == true && "u${owner.key}" != who && owner.value["pincode"] != c.str("pincode")) {
            throw HttpError(403, "The pincode is incorrect.", mapOf("pincode" to listOf("The pincode is incorrect.")))
        }
        follows.getOrPut(who) { HashSet() } += p.long("id")
        return env(participantJson(p, who))
    }

    private fun following(c: Call, eventId: Long?): Map<String, Any?> {
        val who = who(c)
        val ids = follows[who].orEmpty()
        return mapOf("participants" to participants.values
            .filter { it.long("id") in ids && (eventId == null || raceEvent[it.long("race_id")]!!.obj("event").long("id") == eventId) }
            .map { participantJson(it, who) })
    }

    /** Results of one ranking: finishers by net time, then those on course by distance, then by start number. */
    private fun results(c: Call): Map<String, Any?> {
        val race = races[c.id(0)] ?: throw HttpError(404, "Race ${c.id(0)} not found.")
        val ranking = race.list("rankings").firstOrNull { it.long("id") == c.id(1) } ?: throw HttpError(404, "Ranking ${c.id(1)} not found.")
        val who = who(c)
        val filters = (ranking["only"] as? Map<*, *>).orEmpty() + c.query.filterKeys { it !in setOf("query", "page", "limit", "per_page") }
        val ordered = participants.values.filter { it.long("race_id") == race.long("id") }
            .map { participantJson(it, who) }
            .filter { v -> filters.all { (k, x) -> acceptsResult(v, k.toString(), x?.toString(), race) } }
            .sortedWith(compareBy<Map<String, Any?>>(
                { if (it["finish_time"] == null) 1 else 0 },
                { (it["splits"] as List<*>).lastOrNull()?.let { s -> (s as Map<*, *>)["passing"] as Long }?.takeIf { _ -> it["finish_time"] != null } },
                { -((it["last_passing"] as? Map<*, *>)?.get("distance") as? Double ?: 0.0) },
                { it.str("start_number")?.toIntOrNull() ?: Int.MAX_VALUE },
            ))
            .onEachIndexed { i, v ->
                v["order"] = i + 1
                v["current_position"] = if (v["finish_time"] != null) i + 1 else null
            }
        val page = paged(c, searched(ordered, c.query["query"]), "participants", 5)
        page["meta"] = mapOf("name" to ranking["name"], "participant" to ordered.firstOrNull { it["is_linked_participant"] == true })
        return page
    }

    /**
     * One ranking filter of the app's filter screen: `age` is a "from,to" range of the seeded age, `favourites`
     * "true" keeps followed participants, `sport_type` the race's sport; any other key is a field of the result.
     */
    private fun acceptsResult(v: Map<String, Any?>, key: String, value: String?, race: Map<String, Any?>): Boolean = when (key) {
        "age" -> {
            val (from, to) = value.orEmpty().split(",").map { it.trim().toDouble() }.let { it.first() to it.last() }
            (participants[v.long("id")]!!["age"] as? Number)?.toDouble()?.let { it in from..to } == true
        }
        "favourites" -> value != "true" || v["is_following"] == true
        "sport_type" -> race["sport"]?.toString().equals(value, ignoreCase = true)
        else -> v[key]?.toString().equals(value, ignoreCase = true)
    }

    private fun livePassings(c: Call): Map<String, Any?> {
        val who = who(c)
        val ids = follows[who].orEmpty()
        return env(eventData(c.id(0)).list("participants").filter { it.long("id") in ids }.mapNotNull { p ->
            val last = passingsOf(p).lastOrNull() ?: return@mapNotNull null
            val loop = loops[last.long("timeline_id")]!!
            val view = participantJson(p, who)
            mapOf(
                "chip_code" to p["chip_code"], "participant" to view, "passing_time" to last["time"], "speed" to view["speed"],
                "timeline" to loop, "timeline_name" to loop["name"], "race_id" to p["race_id"],
                "distance_from_start" to loop["distance"], "lap" to 0,
            )
        })
    }

    /** A GPS passing: stored, and told to every follower of the participant as a notification. */
    private fun gpsPassing(c: Call): Any? {
        val p = (c.body["participant_id"] as? Number)?.let { participants[it.toLong()] }
        val loop = (c.body["timeline_id"] as? Number)?.let { loops[it.toLong()] }
        if (p == null || loop == null || loop !in races[p.long("race_id")]!!.list("timelines") || runCatching { time(c.body["time"]) }.isFailure) {
            throw HttpError(422, "The passing does not match a participant, timing loop and time.")
        }
        passings += linkedMapOf("participant_id" to p["id"], "timeline_id" to loop["id"], "time" to c.body["time"])
        val finished = loop["type"] == "finish"
        for ((who, ids) in follows) if (p.long("id") in ids) {
            ownNotifications.getOrPut(who) { mutableListOf() } += linkedMapOf(
                "id" to nextId++, "category" to if (finished) "participant_finished" else "participant_passed",
                "title" to "${p["first_name"]} ${p["last_name"]} ${if (finished) "finished" else "passed ${loop["name"]}"}",
                "participant" to participantJson(p, who), "created_at" to now(),
                "event_id" to raceEvent[p.long("race_id")]!!.obj("event")["id"],
            )
        }
        return null
    }

    // ---- timeline, articles, notifications

    private fun published(d: Map<String, Any?>) = d.list("articles").filter { time(it["published_from"]) <= OffsetDateTime.now() }

    private fun articleUpdate(a: Map<String, Any?>): Map<String, Any?> {
        val keys = if (a["type"] == "featured") listOf("id", "image_url", "title", "subtitle", "published_from")
        else listOf("id", "image_url", "title", "subtitle", "sponsored", "published_from")
        return linkedMapOf<String, Any?>("type" to a["type"]).apply { keys.forEach { put(it, a[it]) } }
    }

    /** Started and finished updates of the given participants, and the caller's selfies. */
    private fun activity(d: Map<String, Any?>, who: String, ids: Collection<Any?>): List<Map<String, Any?>> {
        val updates = mutableListOf<Map<String, Any?>>()
        for (p in d.list("participants").filter { it["id"] in ids }) {
            val view = participantJson(p, who)
            val name = "${p["first_name"]} ${p["last_name"]}"
            passingsOf(p).firstOrNull()?.let {
                updates += mapOf("type" to "participant_started", "title" to "$name started", "participant" to view, "published_from" to p["start"])
            }
            finishOf(p)?.let {
                updates += mapOf("type" to "participant_finished", "title" to "$name finished", "participant" to view, "published_from" to it["time"])
            }
        }
        selfies.filter { it["event_id"] == d.obj("event")["id"] && "u${it["account_id"]}" == who }.forEach {
            updates += mapOf("type" to "selfie", "id" to it["id"], "image_url" to it["image_url"], "editable" to true, "published_from" to it["published_from"])
        }
        return updates
    }

    private fun timeline(c: Call): Map<String, Any?> {
        val d = eventData(c.id(0))
        val who = who(c)
        val updates = (published(d).map { articleUpdate(it) } + activity(d, who, follows[who].orEmpty()))
            .sortedByDescending { time(it["published_from"]) }.toMutableList<Any?>()
        // The first sponsor category is the sponsors' row, the others make the partners' carousel further down.
        val categories = d.list("sponsors")
        val sponsors = categories.take(1).flatMap { it.list("items") }
        val partners = categories.drop(1).flatMap { it.list("items") }
        if (sponsors.isNotEmpty()) updates.add(minOf(3, updates.size), mapOf("type" to "sponsors", "sponsors" to sponsors))
        if (partners.isNotEmpty()) updates.add(minOf(6, updates.size), mapOf("type" to "partners", "sponsors" to partners))
        val everyone = d.list("participants")
        val statistics = mapOf("type" to "statistics", "title" to d.obj("event")["name"], "values" to listOf(
            mapOf("value" to everyone.size, "label" to "Participants"),
            mapOf("value" to everyone.count { stateOf(it) == "during" }, "label" to "On course"),
            mapOf("value" to everyone.count { stateOf(it) == "finished" }, "label" to "Finished"),
        ))
        return paged(c, updates, "updates", 10).apply {
            put("id", d.obj("event")["id"])
            put("header", d.list("timeline_header") + statistics)
            put("shortcuts", d.list("shortcuts").map { listShortcut(it) })
        }
    }

    private fun listShortcut(s: Map<String, Any?>) = s.filterKeys { it in setOf("id", "type", "title", "subtitle", "icon", "url") }

    private fun notifications(d: Map<String, Any?>, who: String) =
        (d.list("notifications") + ownNotifications[who].orEmpty().filter { it["event_id"] == d.obj("event")["id"] })
            .map { n -> LinkedHashMap(n).apply { remove("event_id"); put("read_at", readAt[who]?.get(n.long("id"))) } }
            .sortedByDescending { time(it["created_at"]) }

    // ---- profile

    private fun newProfile(a: Map<String, Any?>) = linkedMapOf<String, Any?>(
        "first_name" to a["first_name"], "last_name" to a["last_name"], "date_of_birth" to a["date_of_birth"],
        "email" to a["email"], "country" to a["country"], "gender" to a["gender"], "is_private" to false,
    )

    @Suppress("UNCHECKED_CAST")
    private fun settings(p: MutableMap<String, Any?>, eventId: Long): MutableMap<String, Any?> {
        val all = p.getOrPut("settings") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        return all.getOrPut(eventId.toString()) { defaultSettings(eventId) } as MutableMap<String, Any?>
    }

    private fun defaultSettings(eventId: Long) = linkedMapOf<String, Any?>(
        "event_id" to eventId, "role" to null, "name" to eventData(eventId).obj("event")["name"], "start_number" to null,
        "newsletter" to false, "next_ranking" to false, "general_updates" to true, "live_tracking_updates" to true,
        "latest_finish" to false, "gps_enabled" to false,
    )

    private fun profileJson(accountId: Long, eventId: Long?): Map<String, Any?> {
        val p = profiles[accountId] ?: throw HttpError(403, "The profile has not been initialized.")
        val who = "u$accountId"
        val linked = eventId?.let { links(p)[it.toString()] as? Number }?.let { participants[it.toLong()] }
        return linkedMapOf(
            "id" to accountId, "first_name" to (p["first_name"] ?: ""), "last_name" to (p["last_name"] ?: ""),
            "date_of_birth" to p.str("date_of_birth")?.let { it.take(10) + "T00:00:00Z" }, "email" to p["email"],
            "country" to p["country"], "pincode" to p["pincode"], "gender" to p["gender"], "avatar_url" to p["avatar_url"],
            "is_private" to p["is_private"], "event_settings" to eventId?.let { (p["settings"] as? Map<*, *>)?.get(it.toString()) },
            "participant" to linked?.let { participantJson(it, who) },
            "following_count" to follows[who].orEmpty().size,
            "followers_count" to follows.count { (k, ids) -> k != who && ids.any { it in links(p).values.map { v -> (v as Number).toLong() } } },
        )
    }

    /** Applies the changed keys of a profile body; event_settings and a start number need an event. */
    private fun updateProfile(c: Call, eventId: Long?): Map<String, Any?> {
        val account = account(c)
        val p = profileOf(c)
        val body = c.body
        fun invalid(field: String, message: String): Nothing = throw HttpError(422, message, mapOf(field to listOf(message)))
        for (k in listOf("first_name", "last_name", "email", "gender", "country", "date_of_birth", "is_private", "pincode")) {
            if (body.containsKey(k)) p[k] = body[k]
        }
        p.str("email")?.let { if (!it.contains('@')) invalid("email", "The email must be a valid email address.") }
        p.str("date_of_birth")?.let { if (runCatching { LocalDate.parse(it.take(10)) }.isFailure) invalid("date_of_birth", "The date of birth is not a valid date.") }
        if (p["is_private"] == true && p.str("pincode").isNullOrBlank()) invalid("pincode", "A pincode is required for a private profile.")
        if (body.containsKey("new_password")) {
            if (account.str("password") != c.str("old_password")) invalid("old_password", "The current password is incorrect.")
            if ((c.str("new_password")?.length ?: 0) < 6) invalid("new_password", "The new password must be at least 6 characters.")
            account["password"] = c.str("new_password")
        }
        val changes = body["event_settings"] as? Map<*, *>
        if (changes != null) {
            val eid = (changes["event_id"] as? Number)?.toLong() ?: eventId ?: invalid("event_settings", "No event was given.")
            val s = settings(p, eid)
            // An empty role (the app sends "" for none) clears it.
            for ((k, v) in changes) if (k in s.keys && k != "event_id" && k != "start_number") s[k as String] = v.takeUnless { k == "role" && v == "" }
            if (changes.containsKey("start_number")) linkStartNumber(p, eid, changes["start_number"]?.toString())
        }
        return env(profileJson(account.long("id"), eventId))
    }

    private fun linkStartNumber(p: MutableMap<String, Any?>, eventId: Long, number: String?) {
        if (number.isNullOrBlank()) {
            links(p).remove(eventId.toString())
            settings(p, eventId)["start_number"] = null
            return
        }
        val target = eventData(eventId).list("participants").firstOrNull { it.str("start_number") == number.trim() }
            ?: throw HttpError(422, "No participant has start number $number.", mapOf("start_number" to listOf("No participant has start number $number.")))
        val owner = linkedProfile(target.long("id"))
        if (owner != null && owner.value !== p) {
            throw HttpError(409, "Start number $number is linked to another profile.", mapOf("start_number" to listOf("Start number $number is linked to another profile.")))
        }
        links(p)[eventId.toString()] = target.long("id")
        settings(p, eventId)["start_number"] = number.trim()
    }

    /** The profile of the signed-in account, made from the account; the anonymous visitor's choices move to it. */
    private fun initializeProfile(c: Call): Map<String, Any?> {
        val account = account(c)
        val id = account.long("id")
        if (profiles[id] == null) {
            profiles[id] = newProfile(account).apply { put("unique_identifier", c.str("unique_identifier")) }
            val who = "u$id"
            favorites.remove("anonymous")?.let { favorites.getOrPut(who) { HashSet() } += it }
            follows.remove("anonymous")?.let { follows.getOrPut(who) { HashSet() } += it }
            anonymousSettings.remove("anonymous")?.forEach { (eventId, s) -> settings(profiles[id]!!, eventId).putAll(s) }
        }
        return env(profileJson(id, null))
    }

    private fun createProfile(c: Call, eventId: Long?): Map<String, Any?> {
        val account = account(c)
        profiles.putIfAbsent(account.long("id"), newProfile(account))
        return updateProfile(c, eventId)
    }

    private fun avatar(c: Call, eventId: Long?): Map<String, Any?> {
        val account = account(c)
        val p = profileOf(c)
        if (c.raw.isEmpty()) throw HttpError(422, "The image field is required.", mapOf("image" to listOf("The image field is required.")))
        val name = "profile-${account["id"]}-${UUID.randomUUID()}"
        images[name] = c.contentType to c.raw
        p["avatar_url"] = "{host}/media/$name"
        return env(profileJson(account.long("id"), eventId))
    }

    // ---- anonymous settings

    private fun anonymous(c: Call, replace: Boolean): Map<String, Any?> {
        val eventId = eventData(c.id(0)).obj("event").long("id")
        val s = anonymousSettings.getOrPut(who(c)) { HashMap() }.getOrPut(eventId) { defaultSettings(eventId) }
        for ((k, v) in c.body) if (k in s.keys && k != "event_id" && (replace || v != null)) s[k] = v
        return env(s)
    }

    // ---- images: uploads, else a solid placeholder whose colour follows the name

    private fun image(c: Call): Reply {
        images[c.path]?.let { (type, bytes) -> return Reply(200, bytes = bytes, contentType = type) }
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(c.path.hashCode() and 0x7F7F7F); fillRect(0, 0, 96, 96); dispose() }
        val out = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }
        return Reply(200, bytes = out.toByteArray(), contentType = "image/png")
    }

    private fun routes() = with(main) {
        on("GET", "events") { eventList(it, listed(it)) }
        on("GET", "events/favorites") { c -> favorites[who(c)].orEmpty().let { f -> eventList(c, listed(c).filter { it.obj("event").long("id") in f }) } }
        on("GET", "events/overview") { env(overview(it)) }
        on("GET", "events/{id}") { env(eventJson(eventData(it.id(0)), who(it))) }
        on("POST", "events/{id}/favorite") { c ->
            val d = eventData(c.id(0))
            favorites.getOrPut(who(c)) { HashSet() } += c.id(0)
            env(eventJson(d, who(c)))
        }
        on("DELETE", "events/{id}/favorite") { c ->
            val d = eventData(c.id(0))
            favorites[who(c)]?.remove(c.id(0))
            env(eventJson(d, who(c)))
        }
        on("GET", "events/{e}/featured") { c -> env(published(eventData(c.id(0))).filter { it["type"] == "featured" }.map { articleUpdate(it) }) }
        on("GET", "events/{e}/explore") { c ->
            val header = LinkedHashMap(eventData(c.id(0)).obj("explore"))
            (header.remove("race_id") as? Number)?.let { header["race"] = raceJson(race(c.id(0), it.toLong()), route = true, timelines = true) }
            env(header)
        }
        on("GET", "countries") { c -> env(countryCounts(c, c.query["continent"]?.uppercase())) }

        on("GET", "events/{e}/participants") { c ->
            val who = who(c)
            var list = searched(eventData(c.id(0)).list("participants").sortedWith(compareBy({ it.str("last_name") }, { it.str("first_name") })), c.query["query"])
            c.query["cursor"]?.toLongOrNull()?.let { cursor -> list = list.dropWhile { it.long("id") != cursor }.drop(1) }
            paged(c, list.map { participantJson(it, who) })
        }
        on("GET", "events/{e}/participants/{id}") { c -> env(participantJson(participant(c.id(0), c.id(1)), who(c))) }
        on("POST", "events/{e}/participants/{id}/follow", ::follow)
        on("DELETE", "events/{e}/participants/{id}/follow") { c ->
            val p = participant(c.id(0), c.id(1))
            follows[who(c)]?.remove(p.long("id"))
            env(participantJson(p, who(c)))
        }
        on("GET", "events/{e}/following") { c -> following(c, if (c.query["all"] != null) null else eventData(c.id(0)).obj("event").long("id")) }
        on("GET", "following") { following(it, null) }

        on("GET", "profile") { env(profileJson(account(it).long("id"), null)) }
        on("GET", "events/{e}/profile") { env(profileJson(account(it).long("id"), eventData(it.id(0)).obj("event").long("id"))) }
        on("POST", "profile/initialize", ::initializeProfile)
        on("POST", "profile") { createProfile(it, null) }
        on("POST", "events/{e}/profile") { createProfile(it, eventData(it.id(0)).obj("event").long("id")) }
        on("PATCH", "profile") { updateProfile(it, null) }
        on("PATCH", "events/{e}/profile") { updateProfile(it, eventData(it.id(0)).obj("event").long("id")) }
        on("POST", "profile/avatar") { avatar(it, null) }
        on("POST", "events/{e}/profile/avatar") { avatar(it, eventData(it.id(0)).obj("event").long("id")) }
        on("DELETE", "events/{e}/profile/start-number") { c ->
            linkStartNumber(profileOf(c), eventData(c.id(0)).obj("event").long("id"), null)
            env(profileJson(account(c).long("id"), c.id(0)))
        }
        on("GET", "events/{e}/profile/activity") { c ->
            val p = profileOf(c)
            env(activity(eventData(c.id(0)), who(c), listOfNotNull(links(p)[c.id(0).toString()])).sortedByDescending { time(it["published_from"]) })
        }
        on("GET", "profile/events") { c ->
            val p = profileOf(c)
            @Suppress("UNCHECKED_CAST")
            val mine = links(p).keys + (p["settings"] as? Map<String, Any?>).orEmpty().keys
            env(events.filter { it.obj("event")["id"].toString() in mine }.map { eventJson(it, who(c)) })
        }
        on("DELETE", "profile") { c ->
            profileOf(c)
            profiles.remove(account(c).long("id"))
            null
        }

        on("GET", "events/{e}/races") { c ->
            val expand = c.query["expand"].orEmpty().split(',')
            env(eventData(c.id(0)).list("races").map { raceJson(it, "route" in expand, "timelines" in expand) })
        }
        on("GET", "events/{e}/races/{id}") { env(raceJson(race(it.id(0), it.id(1)), route = true, timelines = true)) }
        on("GET", "events/{e}/races/{id}/pois") { env(race(it.id(0), it.id(1)).list("pois")) }
        // A race's start list: its participants by start number, five a page.
        on("GET", "events/{e}/races/{id}/participants") { c ->
            val race = race(c.id(0), c.id(1))
            val entrants = participants.values.filter { it.long("race_id") == race.long("id") }
                .sortedBy { it.str("start_number")?.toIntOrNull() ?: Int.MAX_VALUE }
            paged(c, entrants.map { participantJson(it, who(c)) }, perPage = 5)
        }
        on("GET", "events/{e}/races/{id}/rankings") { c ->
            env(race(c.id(0), c.id(1)).list("rankings").map { r -> r.filterKeys { it != "only" } + ("race_id" to c.id(1)) })
        }
        on("GET", "races/{race}/rankings/{ranking}/results", ::results)
        on("GET", "events/{e}/timetables/{id}") { env(race(it.id(0), it.id(1)).list("timetable")) }
        on("GET", "events/{e}/passings/last", ::livePassings)

        on("GET", "events/{e}/timeline", ::timeline)
        on("GET", "events/{e}/articles/{id}") { c ->
            env(published(eventData(c.id(0))).firstOrNull { it.long("id") == c.id(1) } ?: throw HttpError(404, "Article ${c.id(1)} not found."))
        }
        on("GET", "events/{e}/shortcuts") { c -> env(eventData(c.id(0)).list("shortcuts").map { listShortcut(it) }) }
        on("GET", "events/{e}/shortcuts/{id}") { c ->
            val s = eventData(c.id(0)).list("shortcuts").firstOrNull { it.long("id") == c.id(1) } ?: throw HttpError(404, "Shortcut ${c.id(1)} not found.")
            env(mapOf("id" to s["id"], "name" to s["title"], "subtitle" to (s["subtitle"] ?: ""), "description" to s["description"], "btn_url" to s["btn_url"], "btn_text" to s["btn_text"]))
        }
        on("GET", "events/{e}/sponsors") { env(eventData(it.id(0)).list("sponsors")) }
        on("GET", "events/{e}/contact") { env(eventData(it.id(0)).obj("contact")) }

        on("GET", "events/{e}/notifications") { c -> paged(c, notifications(eventData(c.id(0)), who(c))) }
        on("GET", "events/{e}/notifications/unread") { c ->
            mapOf("count" to notifications(eventData(c.id(0)), who(c)).count { it["read_at"] == null })
        }
        on("POST", "events/{e}/notifications/read") { c ->
            val read = readAt.getOrPut(who(c)) { HashMap() }
            notifications(eventData(c.id(0)), who(c)).forEach { read.putIfAbsent(it.long("id"), now()) }
            null
        }
        on("POST", "notifications/{id}/read") { c ->
            val n = events.flatMap { notifications(it, who(c)) }.firstOrNull { it.long("id") == c.id(0) }
                ?: throw HttpError(404, "Notification ${c.id(0)} not found.")
            readAt.getOrPut(who(c)) { HashMap() }.putIfAbsent(n.long("id"), now())
            null
        }
        on("POST", "events/{e}/settings") { anonymous(it, replace = false) }
        on("PUT", "events/{e}/settings") { anonymous(it, replace = true) }

        on("GET", "events/{e}/selfie-overlays") { env(eventData(it.id(0)).list("selfie_overlays")) }
        on("DELETE", "events/{e}/selfies/{id}") { c ->
            val selfie = selfies.firstOrNull { it.long("id") == c.id(1) && it.long("event_id") == c.id(0) && "u${it["account_id"]}" == who(c) }
                ?: throw HttpError(404, "Selfie ${c.id(1)} not found.")
            selfies.remove(selfie)
            null
        }
        on("POST", "events/{e}/selfies") { c ->
            val account = account(c)
            if (c.raw.isEmpty()) throw HttpError(422, "The image field is required.", mapOf("image" to listOf("The image field is required.")))
            val eventId = eventData(c.id(0)).obj("event")["id"]
            val id = (selfies.maxOfOrNull { it.long("id") } ?: 500) + 1
            images["selfie-$id"] = c.contentType to c.raw
            selfies += mutableMapOf("id" to id, "event_id" to eventId, "account_id" to account["id"], "image_url" to "{host}/media/selfie-$id",
                "published_from" to now(), "event_use" to (c.query["event_use"] == "true"))
            null
        }
        on("POST", "push-tokens") { c ->
            val token = c.str("token")?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "The token field is required.", mapOf("token" to listOf("The token field is required.")))
            pushTokens[token] = mapOf("device" to c.str("device"), "app" to c.str("app"), "owner" to who(c))
            null
        }
        on("DELETE", "push-tokens") { c -> pushTokens.remove(c.str("token")); null }

        live.on("POST", "passings", ::gpsPassing)
        media.on("GET", "[\\w.-]+", ::image)
    }
}
