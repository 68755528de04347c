package app.repository

import app.service.SelfieService

/**
 * Holds only the selfie service and declares no methods of its own.
 */
class SelfieRepository(
    private val selfieService: SelfieService,
)
