/*
 * Opens a private SharedPreferences file under a fixed name. TrueTime reads the cached time keys
 * directly through the public store field.
 */
package truetime;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persist date and ticks into {@link SharedPreferences}.
 */
public class SharedPrefsTimeStore implements TimeStore {
    public SharedPreferences store;

    public SharedPrefsTimeStore(Context context) {
        this.store = context
                .getSharedPreferences("com.instacart.library.truetime.shared_preferences", Context.MODE_PRIVATE);
    }
}
