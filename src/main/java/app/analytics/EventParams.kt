package app.analytics

import app.event.EventSelection
import tracking.ParamsHolder

// An event id of -1 or an empty event name means no value, so the parameter is sent as null.
sealed class EventParams(override val params: Map<String, String?>) : ParamsHolder {
    companion object

    /**
     * One shared instance with an empty map, so the event is logged by name alone.
     */
    object NoParams : EventParams(emptyMap())

    /**
     * Carries only the screen class, with no event id or name.
     */
    class ScreenView(screenClass: String) :
        EventParams(mapOf("screen_class" to screenClass))

    /**
     * Defaults are read from EventSelection on each construction, capturing the selection at that
     * moment.
     */
    class EventInfo(eventId: Long = EventSelection.selectedEventId, eventName: String = EventSelection.eventName) : EventParams(
        mapOf(
            "event_id" to eventId.takeIf { it != -1L }?.toString(),
            "event_name" to eventName.takeIf { it.isNotEmpty() },
        )
    ) {
        /** Java's entry with Kotlin's default mask: bit 1 takes the selected event id, bit 2 its name. */
        constructor(eventId: Long, eventName: String?, defaults: Int) : this(
            if (defaults and 1 != 0) EventSelection.selectedEventId else eventId,
            if (defaults and 2 != 0 || eventName == null) EventSelection.eventName else eventName,
        )
    }

    /**
     * The selected event is read once, when the instance is built, so a later change of selection
     * leaves it unchanged.
     */
    class RaceEvent(raceId: Long, raceTitle: String) : EventParams(
        mapOf(
            "race_id" to raceId.toString(),
            "race_title" to raceTitle,
            "event_id" to EventSelection.selectedEventId.takeIf { it != -1L }?.toString(),
            "event_name" to EventSelection.eventName.takeIf { it.isNotEmpty() },
        )
    )

    class SponsorSelected(sponsorName: String, sponsorCategory: String) : EventParams(
        mapOf(
            "sponsor_name" to sponsorName,
            "sponsor_category" to sponsorCategory,
            "event_id" to EventSelection.selectedEventId.takeIf { it != -1L }?.toString(),
            "event_name" to EventSelection.eventName.takeIf { it.isNotEmpty() },
        )
    )

    /**
     * Ids are sent as decimal text, so 42 becomes "42"; unlike the event id, no participant id is
     * treated as missing.
     */
    class ParticipantView(participantId: Long) : EventParams(
        mapOf(
            "participant_id" to participantId.toString(),
            "event_id" to EventSelection.selectedEventId.takeIf { it != -1L }?.toString(),
            "event_name" to EventSelection.eventName.takeIf { it.isNotEmpty() },
        )
    )

    /** The participant detail's name for [ParticipantView]'s parameters. */
    class ParticipantId(participantId: Long) : EventParams(ParticipantView(participantId).params)

    /** [ParticipantId] under the name the participant detail sheet logs with. */
    class Participant(participantId: Long) : EventParams(ParticipantView(participantId).params)

    class UpdateView(updateId: Long, updateTitle: String?) : EventParams(
        mapOf(
            "update_id" to updateId.toString(),
            "update_title" to updateTitle,
            "event_id" to EventSelection.selectedEventId.takeIf { it != -1L }?.toString(),
            "event_name" to EventSelection.eventName.takeIf { it.isNotEmpty() },
        )
    )

    class ShortcutSelected(shortcutId: Long, shortcutTitle: String) : EventParams(
        mapOf(
            "shortcut_id" to shortcutId.toString(),
            "shortcut_title" to shortcutTitle,
            "event_id" to EventSelection.selectedEventId.takeIf { it != -1L }?.toString(),
            "event_name" to EventSelection.eventName.takeIf { it.isNotEmpty() },
        )
    )

    class SocialShare(socialName: String) : EventParams(
        mapOf(
            "social_name" to socialName,
            "event_id" to EventSelection.selectedEventId.takeIf { it != -1L }?.toString(),
            "event_name" to EventSelection.eventName.takeIf { it.isNotEmpty() },
        )
    )

    class SelfieOverlay2(selfieOverlayName: String) : EventParams(
        mapOf(
            "selfie_overlay_name" to selfieOverlayName,
            "event_id" to EventSelection.selectedEventId.takeIf { it != -1L }?.toString(),
            "event_name" to EventSelection.eventName.takeIf { it.isNotEmpty() },
        )
    )

    /**
     * The flag is sent as the text "true" or "false".
     */
    class SignedIn(signedIn: Boolean) : EventParams(
        mapOf(
            "signed_in" to signedIn.toString(),
            "event_id" to EventSelection.selectedEventId.takeIf { it != -1L }?.toString(),
            "event_name" to EventSelection.eventName.takeIf { it.isNotEmpty() },
        )
    )

    /**
     * The selected event's id and name, the parameters most events carry.
     */
    class Standard : EventParams(EventInfo().params)

    /** The selected event's id and name, under the name the role screen logs its view with. */
    class Basic : EventParams(EventInfo().params)

    /** A featured article tapped on the explore page: the event's id and name. */
    class Featured : EventParams(EventInfo().params)

    /** A race's timetable opened from the explore page: the race's id and title. */
    class Timetable(raceId: Long, raceTitle: String) : EventParams(RaceEvent(raceId, raceTitle).params)
}
