package truetime;

import android.content.SharedPreferences;

/**
 * Keeps the last NTP sample (server time and the elapsedRealtime it was taken at) in the time store,
 * so now() keeps working after a restart until the device reboots.
 */
public class CacheHelper {

    public TimeStore timeStore;

    public boolean isEmpty() {
        return timeStore == null || store().getLong("com.instacart.library.truetime.cached_sntp_time", 0L) == 0L;
    }

    public long getBootTime() {
        return timeStore == null ? 0L : store().getLong("com.instacart.library.truetime.cached_boot_time", 0L);
    }

    public void save(NtpPacket state) {
        if (timeStore == null) {
            return;
        }
        store().edit()
                .putLong("com.instacart.library.truetime.cached_boot_time", state.elapsedAtSync.get())
                .putLong("com.instacart.library.truetime.cached_sntp_time", state.ntpTimeMs.get())
                .apply();
    }

    private SharedPreferences store() {
        return ((SharedPrefsTimeStore) timeStore).store;
    }
}
