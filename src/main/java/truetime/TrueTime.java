/*
 * Provides network-corrected wall-clock time on Android. One shared instance is configured through
 * the with methods, and initialize then runs a single SNTP exchange over UDP and validates the
 * reply. It records the server time together with the monotonic tick count at arrival and saves
 * both through CacheHelper. now adds the ticks elapsed since that point to the recorded server
 * time, falling back to the preference cache when this process has not synced. All settings except
 * the host are static, so every caller shares them.
 */
package truetime;

import android.content.Context;
import android.os.SystemClock;

import com.instacart.library.truetime.InvalidNtpServerResponseException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {

    /**
     * build returns this same object every time, so settings made by any caller apply everywhere.
     */
    public static final TrueTime instance = new TrueTime();
    public static final CacheHelper cache = new CacheHelper();

    public static final NtpPacket state = new NtpPacket();

    /**
     * Root delay and dispersion limits, both in milliseconds, which is the unit the converted
     * reply values use.
     */
    public static float maxRootDelay = 100;
    public static float maxRootDispersion = 100;
    /**
     * A round-trip limit of 750 ms.
     */
    public static int maxDelayMs = (int) (1.5f * 500);
    /**
     * The socket read timeout, 30 s by default.
     */
    public static int timeoutMs = 30 * 1000;

    public String ntpHost = "1.us.pool.ntp.org";

    public static TrueTime build() {
        return instance;
    }

    public TrueTime withSharedPreferencesCache(Context context) {
        cache.timeStore = new SharedPrefsTimeStore(context);
        return this;
    }

    public TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutInMillis) {
        // Writes the static field, so the change affects every later sync.
        timeoutMs = timeoutInMillis;
        return this;
    }

    /**
     * Syncs with the NTP host unless a sync or a valid cache already stands.
     */
    public void initialize() throws IOException {
        syncWithNtp();
    }

    public static Date now() {
        if (!TrueTime.isInitialized()) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }

        // Zero means not found. A missing cache key also reads as 0L, which leads to the exception
        // below.
        long cachedSntpTime = 0;
        if (state.isSynced()) {
            cachedSntpTime = state.ntpTimeMs.get();
        } else {
            if (!cache.isEmpty()) {
                // Reads the preferences directly, so cache.timeStore must hold a
                // SharedPrefsTimeStore, as withSharedPreferencesCache sets.
                cachedSntpTime = ((SharedPrefsTimeStore) cache.timeStore).store
                        .getLong("com.instacart.library.truetime.cached_sntp_time", 0L);
            }
        }
        if (cachedSntpTime == 0) {
            throw new RuntimeException(
                    "expected SNTP time from last boot to be cached. couldn't find it.");
        }

        long bootTime = 0;
        if (state.isSynced()) {
            bootTime = state.elapsedAtSync.get();
        } else {
            bootTime = cache.getBootTime();
        }
        if (bootTime == 0) {
            throw new RuntimeException(
                    "expected device time "
                            + "from last boot to be cached. couldn't find it.");
        }

        long deviceUptime = SystemClock.elapsedRealtime();

        // For example, a sync at tick 5000 with server time 1,000,000, read at tick 8000, gives
        // 1,003,000.
        long now = deviceUptime - bootTime + cachedSntpTime;
        return new Date(now);
    }

    public void syncWithNtp() throws IOException {
        String host = ntpHost;
        // Once a sync or a valid cache exists, later calls return without any network traffic.
        if (!TrueTime.isInitialized()) {
            synchronized (state) {
                DatagramSocket socket = null;
                try {
                    byte[] buffer = new byte[48];
                    InetAddress address = InetAddress.getByName(host);
                    // Port 123 is the NTP port. The request and the reply share this buffer.
                    DatagramPacket request = new DatagramPacket(buffer, 48, address, 123);
                    // LI = 0, VN = 3, Mode = 3 (client)
                    buffer[0] = 27;
                    long requestTime = System.currentTimeMillis();
                    long requestTicks = SystemClock.elapsedRealtime();
                    // Offset 40 is the transmit field; a server echoes it back at offset 24 as the
                    // originate timestamp.
                    state.writeTimestamp(buffer, 40, requestTime);
                    socket = new DatagramSocket();
                    // When no reply arrives in time, receive throws SocketTimeoutException, an
                    // IOException that propagates to the caller.
                    socket.setSoTimeout(timeoutMs);
                    socket.send(request);

                    long[] sample = new long[8];
                    // Overwrites the request bytes with the reply. The tick count is taken
                    // immediately afterwards.
                    socket.receive(new DatagramPacket(buffer, 48));
                    long responseTicks = sample[7] = SystemClock.elapsedRealtime();
                    // originate, receive and transmit timestamps of the reply
                    long originateTime = state.readTimestamp(buffer, 24);
                    long receiveTime = state.readTimestamp(buffer, 32);
                    long transmitTime = state.readTimestamp(buffer, 40);
                    // Wall time at reply is derived from monotonic ticks. For example, requestTime
                    // 1,000,000 with ticks going from 5000 to 5040 gives 1,000,040.
                    long responseTime = responseTicks - requestTicks + requestTime;
                    sample[0] = originateTime;
                    sample[1] = receiveTime;
                    sample[2] = transmitTime;
                    sample[3] = responseTime;

                    // root delay and dispersion are 16.16 fixed-point seconds, converted to ms
                    sample[4] = state.readUInt32(buffer, 4);
                    // For example, a raw value of 0x00010000 is one second, which is 1000 ms and
                    // is rejected against the 100 ms limit.
                    double rootDelay = sample[4] / 65.536;
                    if (rootDelay > maxRootDelay) {
                        throw new InvalidNtpServerResponseException(
                                "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                                "root_delay", (float) rootDelay, maxRootDelay);
                    }

                    sample[5] = state.readUInt32(buffer, 8);
                    double rootDispersion = sample[5] / 65.536;
                    if (rootDispersion > maxRootDispersion) {
                        throw new InvalidNtpServerResponseException(
                                "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                                "root_dispersion", (float) rootDispersion, maxRootDispersion);
                    }

                    // The low three bits hold the mode; only 4 and 5 pass.
                    byte mode = (byte) (buffer[0] & 7);
                    if (mode != 4 && mode != 5) {
                        throw new InvalidNtpServerResponseException("untrusted mode value for TrueTime: "
                                + (int) mode);
                    }

                    // Stratum 0 and stratum 16 or above are rejected.
                    int stratum = buffer[1] & 0xff;
                    sample[6] = stratum;
                    if (stratum < 1 || stratum > 15) {
                        throw new InvalidNtpServerResponseException("untrusted stratum value for TrueTime: "
                                + stratum);
                    }

                    // The top two bits of the first byte form the leap indicator.
                    byte leap = (byte) (buffer[0] >> 6 & 3);
                    if (leap == 3) {
                        throw new InvalidNtpServerResponseException("unsynchronized server responded for TrueTime");
                    }

                    // Round trip (T4-T1)-(T3-T2). For example, (1010-1000)-(1062-1060) gives 8 ms,
                    // well under 750.
                    double delay = Math.abs(responseTime - originateTime - (transmitTime - receiveTime));
                    if (delay >= maxDelayMs) {
                        throw new InvalidNtpServerResponseException("%s too large for comfort %f [actual] >= %f [expected]",
                                "server_response_delay", (float) delay, maxDelayMs);
                    }

                    // Compares the echoed request timestamp with the current wall clock and
                    // rejects a gap of 10 s or more.
                    long timeElapsedSinceRequest = Math.abs(originateTime - System.currentTimeMillis());
                    if (timeElapsedSinceRequest >= 10000L) {
                        throw new InvalidNtpServerResponseException("Request was sent more than 10 seconds back "
                                + timeElapsedSinceRequest);
                    }

                    // Reached only when every check passes. Any exception closes the socket in
                    // finally and skips the cache save below.
                    state.initialized.set(true);
                    state.storeSample(sample);
                } finally {
                    if (socket != null) {
                        socket.close();
                    }
                }
            }

            // Saves to the cache only after a successful sync.
            synchronized (TrueTime.class) {
                if (state.isSynced()) {
                    cache.save(state);
                }
            }
        }
    }

    public static boolean isInitialized() {
        boolean isSntpSynced = state.isSynced();
        boolean isCacheValid = false;

        // The cache is considered only when this process has not synced.
        if (!isSntpSynced) { // sync hasn't happened in current boot
            if (!cache.isEmpty()) {
                long lastDeviceBootTime = ((SharedPrefsTimeStore) cache.timeStore).store
                        .getLong("com.instacart.library.truetime.cached_boot_time", 0L);
                if (lastDeviceBootTime != 0) {
                    // elapsedRealtime counts milliseconds since boot, and it is compared with the
                    // cache's boot time.
                    isCacheValid = SystemClock.elapsedRealtime() >= cache.getBootTime();
                }
            }
        }

        return (isSntpSynced || isCacheValid);
    }
}
