/*
 * Stores and fetches AnonymousSettings rows. The EventSettings object is turned into JSON on write
 * and back on read, using the Moshi instance from ModelConverter. insert and deleteAll are
 * suspending writes in a transaction, through an insertion adapter and a shared delete statement
 * made in the constructor. getSettings is a one-shot suspending read, and observeSettings a
 * LiveData that reruns when anonymous_settings changes; both repeat the same row mapping.
 * putSettings, setSettings and clear run EventDao's default bodies with this instance.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.json.ModelConverter;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.event.model.AnonymousSettings;
import nu.veldezo.event_core.data.model.EventSettings;

/**
 * Room access for the anonymous_settings table: the event settings of a user without a profile, one
 * row per event, stored as JSON through ModelConverter.
 */
public final class SettingsDaoImpl implements EventDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AnonymousSettings> __insertionAdapterOfAnonymousSettings;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Filled lazily by getConverters and reached only through it.
     */
    private ModelConverter __modelConverter;

    public SettingsDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAnonymousSettings = new EntityInsertionAdapter<AnonymousSettings>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE: writing settings with a key already stored overwrites that row.
                return "INSERT OR REPLACE INTO `anonymous_settings` (`eventId`,`settings`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AnonymousSettings entity) {
                statement.bindLong(1, entity.getEventId());
                // The whole EventSettings object becomes one JSON text column. Null settings store
                // NULL, so a row can exist with no settings.
                final String _tmpSettings = entity.getSettings() == null ? null : getConverters().moshi.<EventSettings>adapter(EventSettings.class).toJson(entity.getSettings());
                if (_tmpSettings == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpSettings);
                }
            }
        };
        // Compiled once and shared between calls; deleteAll must release what it acquires.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM anonymous_settings";
            }
        };
    }

    @Override
    public Object insert(final AnonymousSettings settings, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAnonymousSettings.insert(settings);
                    // This is skipped if insert throws, and endTransaction then rolls the row
                    // back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * This is the Java form of a suspending read: the continuation receives the row, or null.
     */
    @Override
    public Object getSettings(final long eventId, final Continuation<? super AnonymousSettings> continuation) {
        // LIMIT 1 caps the result at a single row for the event.
        final String _sql = "SELECT * FROM anonymous_settings WHERE eventId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, eventId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AnonymousSettings>() {
            @Override
            @Nullable
            public AnonymousSettings call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final AnonymousSettings _result;
                    // No row for the event gives null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final String _tmpSettings_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmpSettings_1 = null;
                        } else {
                            _tmpSettings_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        // Parses the JSON with the same adapter bind used. A NULL column stays
                        // null, and malformed text throws after finally has closed the cursor.
                        final EventSettings _tmpSettings = _tmpSettings_1 == null ? null : getConverters().moshi.<EventSettings>adapter(EventSettings.class).fromJson(_tmpSettings_1);
                        _result = new AnonymousSettings(_tmpEventId,_tmpSettings);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query runs once, so the statement is released right after the cursor.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<AnonymousSettings> observeSettings(final long eventId) {
        final String _sql = "SELECT * FROM anonymous_settings WHERE eventId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, eventId);
        // Reruns on any change to anonymous_settings, including rows of other events.
        return __db.getInvalidationTracker().createLiveData(new String[] {"anonymous_settings"}, false, new Callable<AnonymousSettings>() {
            @Override
            @Nullable
            public AnonymousSettings call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final AnonymousSettings _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final String _tmpSettings_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmpSettings_1 = null;
                        } else {
                            _tmpSettings_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        // This is the same mapping as in getSettings; change both together.
                        final EventSettings _tmpSettings = _tmpSettings_1 == null ? null : getConverters().moshi.<EventSettings>adapter(EventSettings.class).fromJson(_tmpSettings_1);
                        _result = new AnonymousSettings(_tmpEventId,_tmpSettings);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Release is deferred to collection because every rerun reuses the bound
                // statement.
                _statement.release();
            }
        });
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes the settings of every event.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Returned in finally after the transaction ends, even when the delete throws.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object putSettings(final AnonymousSettings settings, final Continuation<? super Unit> continuation) {
        // Runs EventDao's default putSettings body, passing this instance and the continuation on.
        return EventDao.DefaultImpls.putSettings(SettingsDaoImpl.this, settings, continuation);
    }

    @Override
    public Object setSettings(final AnonymousSettings settings, final Continuation<? super Unit> continuation) {
        // Runs EventDao's default setSettings body with this instance.
        return EventDao.DefaultImpls.setSettings(SettingsDaoImpl.this, settings, continuation);
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        // Runs EventDao's default clear body with this instance.
        return EventDao.DefaultImpls.clear(SettingsDaoImpl.this, continuation);
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // Because the method is synchronized, concurrent first calls share one lookup.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

}
