/*
 * Identifies an entity by a type name, the key its id goes under, the id and an optional parent
 * id. Each of the five sealed subclasses fixes type and key. All but EventReference copy
 * EventSelection.selectedEventId as parent when constructed, so later selection changes do not
 * affect them.
 */
package app.event.model

import app.event.EventSelection

sealed class EntityReference(
    val type: String,
    val idKey: String,
    val id: Long,
    val parentId: Long?,
) {

    class EventReference(id: Long) : EntityReference(
        type = "event",
        idKey = "event_id",
        id = id,
        parentId = null,
    )

    class ArticleReference(id: Long) : EntityReference(
        type = "article",
        idKey = "article_id",
        id = id,
        parentId = EventSelection.selectedEventId
    )

    class ParticipantReference(id: Long) : EntityReference(
        type = "participant",
        idKey = "participant_id",
        id = id,
        parentId = EventSelection.selectedEventId
    )

    /**
     * Timetable entries use race_id as their key rather than a timetable name.
     */
    class TimetableReference(id: Long) : EntityReference(
        type = "timetable",
        idKey = "race_id",
        id = id,
        parentId = EventSelection.selectedEventId
    )

    class ShortcutReference(id: Long) : EntityReference(
        type = "shortcut",
        idKey = "shortcut_id",
        id = id,
        parentId = EventSelection.selectedEventId
    )

}
