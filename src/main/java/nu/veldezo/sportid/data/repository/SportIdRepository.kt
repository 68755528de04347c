package nu.veldezo.sportid.data.repository

import analytics.AnalyticsTracker
import api.SportIdApi
import api.SportIdApiTwo
import app.ext.apiCall
import app.ext.editPreferences
import app.register.ImageUploadConfig
import auth.loginV2Continuation
import auth.logoutV2Continuation
import auth.registerV2Continuation
import auth.resendVerificationContinuation
import auth.resetPasswordContinuation
import config.AppConfig
import dao.SportIdDao
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import resource.Result
import retrofit2.Response

/**
 * The account service: sign-in, sign-up, sign-out and account changes. The signed-in user is kept
 * in SportIdDao, its token in the app's "token" preference as AuthToken JSON, where
 * app.http.RequestInterceptor reads it. Every call returns the Result of apiCall.
 */
class SportIdRepository(
    session: ImageUploadConfig,
    sportIdApi: SportIdApi,
    private val sportIdApiTwo: SportIdApiTwo,
    private val sportIdDao: SportIdDao,
    private val analytics: AnalyticsTracker,
) {
    /** The account service routes the auth continuations call. */
    internal val api: SportIdApi = sportIdApi

    /** The session the module was set up with; it carries the app id sent to the service. */
    internal val appConfig: ImageUploadConfig = session

    /**
     * Signs in; on success the user and the token are stored.
     */
    suspend fun login(email: String, password: String): Result<UserToken> =
        apiCall { loginV2Continuation(email, password).also { saveToken(it.api_token) } }

    /**
     * The service takes no newsletter or terms fields, so those two are not sent.
     */
    suspend fun register(
        email: String,
        password: String,
        first_name: String,
        last_name: String,
        country: String,
        date_of_birth: String,
        newsletter: Boolean,
        terms_conditions: Boolean,
    ): Result<UserToken> = apiCall {
        registerV2Continuation(email, password, date_of_birth, country, first_name, last_name)
            .also { saveToken(it.api_token) }
    }

    /**
     * Ends the session on the service with the stored token, then forgets the user and the token
     * whatever the answer was.
     */
    suspend fun logout(): Result<Unit> {
        val token = storedToken()
        val result = apiCall {
            if (token != null) logoutV2Continuation(token.token, token.refresh_token)
        }
        sportIdDao.deleteAll()
        AppConfig.defaultPreferences.editPreferences(true) { remove("token") }
        return result
    }

    suspend fun resendVerification(email: String): Result<Unit> =
        apiCall { resendVerificationContinuation(email) }

    suspend fun resetPassword(email: String): Result<Unit> =
        apiCall { resetPasswordContinuation(email) }

    suspend fun updatePassword(currentPassword: String, newPassword: String): Result<User> = apiCall {
        sportIdApiTwo.updatePassword(mapOf("current_password" to currentPassword, "new_password" to newPassword))
    }

    /**
     * The account image; the caller wraps the call (network.sportIdApiCall) and takes the new
     * access token from the answer's X-SPORT-ID header (app.image.UploadImageLambda).
     */
    suspend fun uploadImage(image: ByteArray): Response<User> =
        sportIdApiTwo.uploadImage(image.toRequestBody("image/*".toMediaType()))

    /**
     * The image of the location locationId; wrapped by the caller like [uploadImage].
     */
    suspend fun uploadLocationImage(locationId: Long, image: RequestBody) {
        sportIdApiTwo.uploadLocationImage(locationId, image)
    }

    /** The signed-in user, as last stored by [saveUser]; set once a login or registration succeeds. */
    lateinit var profile: User
        private set

    suspend fun saveUser(user: User) {
        profile = user
        sportIdDao.insert(user)
    }

    private fun saveToken(token: AuthToken?) {
        if (token == null) return
        val json = AppConfig.moshi.adapter(AuthToken::class.java).toJson(token)
        AppConfig.defaultPreferences.editPreferences(true) { putString("token", json) }
    }

    private fun storedToken(): AuthToken? =
        AppConfig.defaultPreferences.getString("token", null)
            ?.let { AppConfig.moshi.adapter(AuthToken::class.java).fromJson(it) }
}
