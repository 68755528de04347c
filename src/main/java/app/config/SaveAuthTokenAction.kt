package app.config

import android.content.SharedPreferences
import config.AppConfig
import nu.veldezo.sportid.data.model.AuthToken

/** Stores the account token as AuthToken JSON under "token", where the request interceptors read it. */
class SaveAuthTokenAction(private val token: AuthToken) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("token", AppConfig.moshi.adapter(AuthToken::class.java).toJson(token))
    }
}
