package nu.veldezo.event_core.databinding

/** The ranking search's binding: its layout is the participant search's (values/layouts_ranking.xml). */
typealias FragmentSearchRankingsBinding = FragmentSearchParticipantsBinding
