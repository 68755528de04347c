package auth

import app.register.ImageUploadConfig

/**
 * The app's id on the account service, sent as "app": the session's code.
 */
internal val ImageUploadConfig.appId: Int
    get() = code
