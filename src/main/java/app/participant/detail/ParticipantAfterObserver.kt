/*
 * Fills the after-race participant screen each time the observed participant changes. Every
 * non-null value starts refreshParticipant in the view model's scope. Without waiting for that
 * call, it writes overall and gender positions, split rows, total time, click handlers and a
 * timing disclaimer into the fragment's binding.
 */
package app.participant.detail

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui2.applyForFeature
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Gender

class ParticipantAfterObserver(
    private val fragment: ParticipantDetailAfterFragment,
) : Observer<Participant?> {
    override fun onChanged(participant: Participant?) {
        // A null participant leaves both the screen and the view model untouched.
        if (participant == null) return
        // Runs concurrently with the binding below, which uses the participant passed in rather
        // than any refreshed one.
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.refreshParticipant()
        }
        fragment.apply {
            val gender = participant.gender
            val positions = participant.positions
            val race = participant.race
            // A missing race or missing stats falls back to a fresh RaceStats, and any null count
            // in it is shown as 0.
            val stats = race?.stats ?: RaceStats()
            // A missing position is shown as a dash, so null overall gives "-" while 12 gives
            // "12".
            binding.overall.text = positions.overall?.toString() ?: "-"
            binding.overallDescription.text = getString(
                R.string.participant_detail_overall_position_description,
                stats.overall ?: 0,
            )
            binding.gender.text = positions.gender?.toString() ?: "-"
            binding.genderDescription.text =
                when (gender) {
                    Gender.MALE ->
                        getString(
                            R.string.participant_detail_gender_position_male_description,
                            stats.male ?: 0,
                        )

                    Gender.FEMALE ->
                        getString(
                            R.string.participant_detail_gender_position_female_description,
                            stats.female ?: 0,
                        )

                    else -> ""
                }
            // Only MALE and FEMALE get a description above, so any other gender hides both gender
            // views instead of showing an empty line.
            val isVisible = gender == Gender.MALE || gender == Gender.FEMALE
            binding.gender.isVisible = isVisible
            binding.genderDescription.isVisible = isVisible
            // Skipped when splitsAdapter is null.
            splitsAdapter?.updateSplits(participant.splits, participant.start)
            binding.splits.isVisible = true
            binding.time.text = participant.formattedDuration
            // The same listener type is used for both buttons, with 0 passed for results and 1 for
            // rankings.
            binding.results.setOnClickListener(ParticipantClickListener(fragment, participant, 0))
            binding.rankings.applyForFeature(Feature.RANKINGS) {
                setOnClickListener(ParticipantClickListener(fragment, participant, 1))
            }

            binding.disclaimer.setText(
                when (race?.startType ?: RaceStartType.GUNTIME) {
                    RaceStartType.GUNTIME -> R.string.participant_detail_data_disclaimer_guntime
                    RaceStartType.CHIPTIME -> R.string.participant_detail_data_disclaimer_chiptime
                },
            )
        }
    }
}
