/*
 * Makes ParticipantRepository another name for app.repository.ParticipantsRepository; no new type
 * is declared.
 */
package repository

typealias ParticipantRepository = app.repository.ParticipantsRepository
