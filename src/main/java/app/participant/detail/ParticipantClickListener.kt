package app.participant.detail

/** The after page's click listener, under the name the participant observer builds it by. */
typealias ParticipantClickListener = ParticipantDetailAfterClickListener

/** The sheet's follow listener, under the name the participant observer builds it by. */
typealias BottomSheetClickListener = ParticipantDetailBottomSheetActionListener
