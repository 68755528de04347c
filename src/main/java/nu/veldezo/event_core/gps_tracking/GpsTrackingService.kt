/*
 * Runs GPS tracking as a foreground service for one participant in one race. A start intent stores
 * the participant id and runs GpsTrackingStarter to completion with the race id. The service then
 * posts its notification and subscribes the base class's locationCallback to high-accuracy
 * location updates on the main looper. The location callback, GpsTrackingStarter and
 * GpsPassingSender work through the mutable fields and alias properties declared here. A stop
 * intent, or a FINISH timing loop passed to handleTimingLoop, removes the updates and stops the
 * service. The companion's runningState LiveData tells observers whether tracking is running.
 */
package nu.veldezo.event_core.gps_tracking

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDeepLinkBuilder
import com.google.android.gms.location.LocationRequest
import com.mylaps.eventapp.fivekada.R
import app.gps.GpsTrackingServiceBase
import app.gps.GpsTrackingStarter
import app.gps.GpsPassingSender
import java.time.ZonedDateTime
import app.gps.LastGpsPassing
import app.gps.PassingDetector
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import app.repository.LivePassingRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import timber.log.Timber

class GpsTrackingService : GpsTrackingServiceBase() {

    enum class Type {
        DISTANCE,
        TIMELINE,
    }

    var trackingState: PassingDetector? = null
    /**
     * Holds -1 until onStartCommand reads the participant_id extra, and stays -1 when the intent
     * or the extra is missing.
     */
    var participantId: Long = -1L

    var eventRepository: ParticipantsRepository? = null
    var timingLoopRepository: RaceRepository? = null
    var participantRepository: LivePassingRepository? = null
    var lastLocation: Location? = null
    var lastPassing: LastGpsPassing? = null
    var distanceMeters: Double = 0.0

    // The fields under the names the location callback, GpsTrackingStarter and GpsPassingSender use.
    val trackingId: Long get() = participantId

    /**
     * Delegates to distanceMeters, so a write through either property is seen by both.
     */
    var totalDistance: Double by this::distanceMeters

    /**
     * The non-null assertion makes this throw NullPointerException if it is read while
     * trackingState is still null.
     */
    val timelineValidator: PassingDetector get() = trackingState!!

    /**
     * With nothing stored, the getter returns a new LastGpsPassing on each read and does not store
     * it; only the setter fills lastPassing.
     */
    var lastGpsPassing: LastGpsPassing
        get() = lastPassing ?: LastGpsPassing()
        set(value) {
            lastPassing = value
        }

    // Fields, as ApplicationComponent's ServiceInjector assigns them (the service reads these, not the three above).
    lateinit var participantsRepository: ParticipantsRepository

    lateinit var raceRepository: RaceRepository

    lateinit var livePassingRepository: LivePassingRepository

    val passingRepository: LivePassingRepository get() = livePassingRepository

    fun handleTimeline(timingLoop: TimingLoop) = handleTimingLoop(timingLoop)

    /**
     * Builds a GpsPassingSender for this one passing and suspends until its send returns.
     */
    suspend fun sendPassing(timingLoop: TimingLoop, participantId: Long, time: ZonedDateTime) =
        GpsPassingSender(timingLoop, participantId, time, this).send()

    /**
     * Only a FINISH loop has an effect. Updates are removed before stopSelf, and the shared flag
     * is cleared so observers of isRunning see tracking end. Every other loop type is ignored.
     */
    fun handleTimingLoop(timingLoop: TimingLoop) {
        if (timingLoop.type == TimingLoopType.FINISH) {
            Timber.d("Timeline is type FINISH. Stopping service.")

            fusedLocationClient.value.removeLocationUpdates(locationCallback)
            stopSelf()
            runningStateMutable.setValue(false)
        }
    }

    /**
     * Each bind moves the base class's lifecycle registry to ON_START and returns a plain Binder
     * that exposes no service methods.
     */
    override fun onBind(intent: Intent): IBinder {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)

        return Binder()
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val action = intent?.action
        // A null intent has no action, so it takes the start branch, where both ids fall back to
        // -1.
        when (action) {
            "action_stop_service" -> {
                fusedLocationClient.value.removeLocationUpdates(locationCallback)
                stopSelf()

                runningStateMutable.setValue(false)
            }

            else -> {
                participantId = intent?.getLongExtra("participant_id", -1L) ?: -1L
                val raceId = intent?.getLongExtra("race_id", -1L) ?: -1L
                // runBlocking holds the main thread that onStartCommand runs on until
                // GpsTrackingStarter finishes, so its setup is complete before the notification is
                // posted and location updates begin.
                runBlocking(block = GpsTrackingStarter(this, raceId, intent))

                val pendingIntent = NavDeepLinkBuilder(this)
                    .setGraph(R.navigation.main_nav_graph)
                    .setDestination(R.id.main_nav_graph)
                    .createPendingIntent()

                val notification = NotificationCompat.Builder(this, "gps_tracking")
                    .setSmallIcon(R.drawable.push_logo)
                    .setContentTitle(this.getString(R.string.app_name))
                    .setContentText(this.getString(R.string.notification_gps_tracking_text))
                    .setColor(ContextCompat.getColor(this, R.color.notification_color))
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setContentIntent(pendingIntent)
                    .build()

                // Promotes the service to the foreground before updates are requested; tapping the
                // notification opens the main navigation graph through the deep-link
                // PendingIntent.
                startForeground(1337, notification)

                fusedLocationClient.value.requestLocationUpdates(
                    LocationRequest().apply {
                        // Updates are requested every 5000 ms and accepted as often as every 2500
                        // ms when other location clients ask for fixes sooner.
                        val intervalMillis = 5000L
                        interval = intervalMillis
                        setFastestInterval(intervalMillis / 2)
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        isWaitForAccurateLocation = true
                    },
                    locationCallback,
                    Looper.getMainLooper()
                )
                runningStateMutable.setValue(true)
                // START_REDELIVER_INTENT makes the system restart a killed service with this same
                // intent, so the ids and the starter run again.
                return START_REDELIVER_INTENT
            }
        }

        // Reached only from the stop branch, so a stopped service is not restarted by the system.
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Lives in the companion, so a single flag is shared by every service instance and
         * outlives each one; setValue must be called on the main thread.
         */
        val runningStateMutable = MutableLiveData(false)
        val runningState: LiveData<Boolean> = runningStateMutable

        /** [runningState] under the name the tracking map reads it by. */
        val isRunning: LiveData<Boolean> get() = runningState
    }
}
