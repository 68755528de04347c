package app.participant.detail

/** The sheet's arguments, under the name the sheet reads them by. */
typealias ParticipantDetailBottomSheetArgs = ParticipantDetailBottomSheetFragmentArgs
