package app.participant.detail

/** The during page's click listener and stats observer, under the names the participant observer builds them by. */
typealias DuringClickListener = ParticipantDetailDuringClickListener

typealias DuringFragmentObserver = ParticipantDetailDuringObserver
