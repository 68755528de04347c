/*
 * Binds a participant who is mid-race to the during-race detail screen. Each non-null update
 * restarts two view-model coroutines, a rankings timer and a once-a-second participant refresh. It
 * then fills the overall and gender positions, the splits list and the data disclaimer, registers
 * the name observer, and sets up the live-tracking and rankings controls through applyForFeature.
 */
package app.participant.detail

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui2.applyForFeature
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Gender

class DuringParticipantObserver(private val fragment: ParticipantDetailDuringFragment) : Observer<Participant?> {

    /**
     * Created once, so every update passes the same instance to observe, and LiveData ignores
     * re-adding an observer already attached to the same owner.
     */
    private val nameObserver by lazy { DuringFragmentObserver(fragment, 1) }

    override fun onChanged(participant: Participant?) {
        participant ?: return

        val model = fragment.viewModel
        // Cancelling before relaunching keeps one rankings coroutine; without it each update would
        // add another.
        model.rankingsJob?.cancel()
        model.rankingsJob = model.viewModelScope.launch {
            model.participantDuringTimerCoroutine(participant)
        }
        val model1 = fragment.viewModel
        model1.profileJob?.cancel()
        model1.profileJob = model1.viewModelScope.launch {
            // Runs until cancelled, either by the next update here or by ParticipantObserver on a
            // race-state change. Because delay is where cancellation takes effect,
            // refreshParticipant runs about once per second.
            while (true) {
                model1.refreshParticipant()
                delay(1_000L)
            }
        }

        // Gender of participant
        val gender = participant.gender

        // Positions of participant
        val positions = participant.positions

        // Current race
        val race = participant.race

        // Race statistics
        val stats = race?.stats ?: RaceStats()

        // Set positions
        fragment.binding.overallPosition.text = positions.overallPosition?.toString() ?: "-"
        // Example: a participant with no position yet, in a race without stats, shows "-" above
        // and gets this description formatted with a total of 0.
        fragment.binding.overallDescription.text =
            fragment.getString(R.string.participant_detail_overall_position_description, stats.overall ?: 0)
        fragment.binding.gender.text = positions.genderPosition?.toString() ?: "-"
        // Only MALE and FEMALE get a description, each with its own total; any other gender gets
        // an empty string, and both views are hidden below.
        fragment.binding.genderDescription.text = when (gender) {
            Gender.MALE -> fragment.getString(R.string.participant_detail_gender_position_male_description, stats.male ?: 0)
            Gender.FEMALE -> fragment.getString(R.string.participant_detail_gender_position_female_description, stats.female ?: 0)
            else -> ""
        }

        // Only show gender position if the gender is male or female
        val genderVisibility = if (gender == Gender.MALE || gender == Gender.FEMALE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fragment.binding.gender.visibility = genderVisibility
        fragment.binding.genderDescription.visibility = genderVisibility

        // Set splits
        fragment.adapter?.updateSplits(participant.splits, participant.start)
        // If the adapter is still null, no splits are passed, but the list is made visible anyway.
        fragment.binding.splits.visibility = View.VISIBLE

        fragment.viewModel.participantName.observe(fragment.viewLifecycleOwner, nameObserver)

        // Do not animate the parent hierarchy on layout changes
        fragment.binding.rootLayout.layoutTransition.setAnimateParentHierarchy(false)

        fragment.binding.eventButton.applyForFeature(Feature.LIVE_TRACKING) {
            isEnabled = participant.isFollowing
            setOnClickListener(DuringClickListener(fragment, participant, 0))
        }

        // Only show the live tracking text when the participant is not followed
        fragment.binding.liveTrackingText.applyForFeature(Feature.LIVE_TRACKING) {
            isVisible = !participant.isFollowing
        }

        fragment.binding.rankingsLayout.applyForFeature(Feature.RANKINGS) {
            setOnClickListener(DuringClickListener(fragment, participant, 1))
        }

        // Set data disclaimer text
        fragment.binding.dataDisclaimer.setText(
            when (race?.startType ?: RaceStartType.GUNTIME) {
                // A missing race falls back to GUNTIME, so the gun-time disclaimer is the default.
                RaceStartType.GUNTIME -> R.string.participant_detail_data_disclaimer_guntime
                RaceStartType.CHIPTIME -> R.string.participant_detail_data_disclaimer_chiptime
            }
        )
    }

}
