package email

import app.cache.dao.ParticipantDao

/**
 * Hands the `event_filter` DAO to the events map and its filter sheet (ApplicationComponent builds
 * one for each view model on the same DAO).
 */
class EmailHelper(val participantDao: ParticipantDao) {

    val dao: ParticipantDao
        get() = participantDao
}
