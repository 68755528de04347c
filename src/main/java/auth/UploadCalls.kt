package auth

import kotlin.coroutines.Continuation
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.repository.SportIdRepository
import okhttp3.RequestBody
import retrofit2.Response

/** The account image upload as app.image.UploadImageLambda hands it to sportIdApiCall. */
class UploadAccountCall(
    private val image: ByteArray,
    private val repository: SportIdRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<User> {
    override suspend fun invoke(): Response<User> = repository.uploadImage(image)
}

/** The location image upload as app.image.UploadImageLambda hands it to sportIdApiCall. */
class UploadLocationCall(
    private val repository: SportIdRepository,
    private val locationId: Long,
    private val image: RequestBody,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.uploadLocationImage(locationId, image)
}
