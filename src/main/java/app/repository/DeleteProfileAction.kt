package app.repository

class DeleteProfileAction(
    private val repository: ProfileRepository
)  {
    suspend operator fun invoke() {
        // Only the backend call happens here. Nothing local is cleared.
        repository.profileService.deleteProfile()
    }
}
