// Stand-in for the app's account (sign-in) service: holds the seeded and registered accounts and issues random
// tokens for the confirmed ones and a new registration; the event platform (Platform) takes the same tokens as the
// caller's identity.
// A registered account stays unconfirmed until its confirmation link, which the stand-in prints in place of
// mailing it, is followed.
package stubserver

import java.time.LocalDate
import java.time.Period
import java.util.UUID

class Accounts(seed: MutableList<MutableMap<String, Any?>>, private val media: MutableMap<String, Pair<String, ByteArray>>) {
    val all = seed
    private val tokens = HashMap<String, Long>()
    private val refreshTokens = HashMap<String, Long>()
    val routes = Routes()

    fun byToken(token: String?): MutableMap<String, Any?>? = tokens[token]?.let { byId(it) }

    fun byId(id: Long) = all.firstOrNull { it.long("id") == id }

    private fun byEmail(email: String?) = all.firstOrNull { it.str("email").equals(email?.trim(), ignoreCase = true) }

    private fun signedIn(call: Call) = byToken(call.bearer) ?: throw HttpError(401, "Unauthenticated.")

    private fun issue(account: Map<String, Any?>): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        val refresh = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = account.long("id")
        refreshTokens[refresh] = account.long("id")
        return mapOf("api_token" to mapOf("token" to token, "refresh_token" to refresh), "user" to user(account))
    }

    fun user(a: Map<String, Any?>): Map<String, Any?> {
        val dob = a.str("date_of_birth")?.let { LocalDate.parse(it) }
        val avatar = a.str("avatar")
        return mapOf(
            "id" to a["id"], "first_name" to a["first_name"], "last_name" to a["last_name"],
            "date_of_birth" to a["date_of_birth"], "email" to a["email"], "country" to a["country"],
            "gender" to a["gender"], "avatar" to mapOf("small" to avatar, "medium" to avatar, "large" to avatar),
            "age" to dob?.let { Period.between(it, LocalDate.now()).years },
        )
    }

    /** Field errors of a sign-up body; empty when it is acceptable. */
    private fun registerErrors(call: Call): Map<String, List<String>> {
        val errors = LinkedHashMap<String, List<String>>()
        val email = call.str("email")
        if (email.isNullOrBlank() || !email.contains('@')) errors["email"] = listOf("The email must be a valid email address.")
        else if (byEmail(email) != null) errors["email"] = listOf("The email has already been taken.")
        if ((call.str("password")?.length ?: 0) < 6) errors["password"] = listOf("The password must be at least 6 characters.")
        for (field in listOf("first_name", "last_name")) {
            if (call.str(field).isNullOrBlank()) errors[field] = listOf("The $field field is required.")
        }
        call.str("date_of_birth")?.let {
            if (runCatching { LocalDate.parse(it.take(10)) }.isFailure) errors["date_of_birth"] = listOf("The date of birth is not a valid date.")
        }
        return errors
    }

    private fun login(call: Call): Map<String, Any?> {
        val account = byEmail(call.str("email"))
        if (account == null || account.str("password") != call.str("password")) {
            throw HttpError(401, "These credentials do not match our records.", mapOf("email" to listOf("These credentials do not match our records.")))
        }
        if (account["verification_token"] != null) return mapOf("api_token" to null, "user" to user(account))
        return issue(account)
    }

    private fun register(call: Call): Map<String, Any?> {
        val errors = registerErrors(call)
        if (errors.isNotEmpty()) throw HttpError(422, errors.values.first().first(), errors)
        val account = linkedMapOf<String, Any?>(
            "id" to (all.maxOfOrNull { it.long("id") } ?: 0L) + 1, "email" to call.str("email")!!.trim(),
            "password" to call.str("password"), "first_name" to call.str("first_name"), "last_name" to call.str("last_name"),
            "date_of_birth" to call.str("date_of_birth")?.take(10), "country" to call.str("country")?.lowercase(),
            "gender" to call.str("gender"), "app" to call.str("app"),
        )
        all += account
        confirmation(call, account)
        // The new account's session may upload its photo before the address is confirmed; a sign-in waits for it.
        return issue(account)
    }

    /** Holds the account unconfirmed under a new token and prints the link that confirms it. */
    private fun confirmation(call: Call, account: MutableMap<String, Any?>) {
        val token = UUID.randomUUID().toString().replace("-", "")
        account["verification_token"] = token
        val host = call.ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${call.ex.localAddress.port}"
        println("Confirmation link for ${account["email"]}: http://$host${call.context}v2/verification/confirm?token=$token")
    }

    /** A confirmed account stays confirmed; an unconfirmed one gets a new link. */
    private fun resend(call: Call): Any? {
        val account = byEmail(call.str("email")) ?: return mail(call, "verification_token") // an unknown address: 422
        if (account["verification_token"] != null) confirmation(call, account)
        return null
    }

    private fun confirm(call: Call): Map<String, Any?> {
        val account = all.firstOrNull { it["verification_token"] != null && it["verification_token"] == call.query["token"] }
            ?: throw HttpError(404, "This confirmation link is not valid.")
        account.remove("verification_token")
        return mapOf("message" to "The e-mail address ${account["email"]} is confirmed.")
    }

    private fun logout(call: Call): Any? {
        tokens.remove(call.str("token"))
        refreshTokens.remove(call.str("refresh_token"))
        return null
    }

    /** Verification mails and reset links are not sent; the request is recorded on the account. */
    private fun mail(call: Call, what: String): Any? {
        val account = byEmail(call.str("email"))
            ?: throw HttpError(422, "We can't find a user with that email address.", mapOf("email" to listOf("We can't find a user with that email address.")))
        account[what] = UUID.randomUUID().toString()
        return null
    }

    private fun changePassword(call: Call): Map<String, Any?> {
        val account = signedIn(call)
        if (account.str("password") != call.str("current_password")) {
            throw HttpError(422, "The current password is incorrect.", mapOf("current_password" to listOf("The current password is incorrect.")))
        }
        if ((call.str("new_password")?.length ?: 0) < 6) {
            throw HttpError(422, "The new password must be at least 6 characters.", mapOf("new_password" to listOf("The new password must be at least 6 characters.")))
        }
        account["password"] = call.str("new_password")
        return user(account)
    }

    /** Stores the image, and replaces the caller's token with a new one sent in X-SPORT-ID. */
    private fun uploadAvatar(call: Call): Reply {
        val account = signedIn(call)
        if (call.raw.isEmpty()) throw HttpError(422, "The image field is required.", mapOf("image" to listOf("The image field is required.")))
        val name = "account-${account["id"]}-${UUID.randomUUID()}"
        media[name] = call.contentType to call.raw
        account["avatar"] = "{host}/media/$name"
        tokens.remove(call.bearer)
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = account.long("id")
        return Reply(200, user(account), headers = mapOf("X-SPORT-ID" to token))
    }

    /** Stores a location's image under the location's id; the answer is empty. */
    private fun uploadLocationImage(call: Call): Reply {
        signedIn(call)
        if (call.raw.isEmpty()) throw HttpError(422, "The image field is required.", mapOf("image" to listOf("The image field is required.")))
        media["location-${call.id(0)}"] = call.contentType to call.raw
        return Reply(200, null)
    }

    init {
        routes.on("POST", "v1/login", ::login)
        routes.on("POST", "v2/login", ::login)
        routes.on("POST", "v1/register", ::register)
        routes.on("POST", "v2/register", ::register)
        routes.on("POST", "v1/logout", ::logout)
        routes.on("POST", "v2/logout", ::logout)
        routes.on("POST", "v2/verification/resend", ::resend)
        routes.on("GET", "v2/verification/confirm", ::confirm)
        routes.on("POST", "v2/password/reset") { mail(it, "reset_token") }
        routes.on("PATCH", "v2/user/password", ::changePassword)
        routes.on("POST", "v2/user/avatar", ::uploadAvatar)
        routes.on("POST", "v2/locations/{id}/image", ::uploadLocationImage)
    }
}
