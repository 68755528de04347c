/*
 * Stores one poi_cache row per call and reads it back. The pois list is turned into JSON text on
 * write and back into a list on read, using the Moshi instance held by ModelConverter. insert and
 * clear are suspending writes inside a database transaction: insert goes through an insertion
 * adapter and clear through a shared delete statement, both built in the constructor.
 * observePoiCache returns LiveData that reruns its query whenever poi_cache changes. Both
 * directions reach the converter through getConverters, which looks it up lazily.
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
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.PoiCache;

/**
 * Room access for the poi_cache table: the points of interest of each race, per event, as JSON.
 */
public final class PoiCacheDaoImpl implements ShortcutDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PoiCache> __insertionAdapterOfPoiCache;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Stays null until getConverters first runs and is read or written only there.
     */
    private ModelConverter __modelConverter;

    public PoiCacheDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Built once and reused by every insert; bind fills the three placeholders in column
        // order.
        this.__insertionAdapterOfPoiCache = new EntityInsertionAdapter<PoiCache>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE means a second write with the same key overwrites the earlier row
                // instead of failing.
                return "INSERT OR REPLACE INTO `poi_cache` (`eventId`,`raceId`,`pois`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PoiCache entity) {
                statement.bindLong(1, entity.eventId);
                statement.bindLong(2, entity.raceId);
                // A null list is stored as SQL NULL. A non-null list becomes JSON text, so even an
                // empty one is stored as [].
                final String _tmpPois = entity.pois == null ? null : getConverters().moshi.<List<Poi>>adapter(Types.newParameterizedType(List.class, Poi.class)).toJson(entity.pois);
                if (_tmpPois == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpPois);
                }
            }
        };
        // Compiled once and shared between calls, so clear must release every statement it
        // acquires.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM poi_cache";
            }
        };
    }

    /**
     * This is the Java form of a suspending function: the continuation is resumed with Unit once
     * the write finishes.
     */
    @Override
    public Object insert(final PoiCache cache, final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable on its transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPoiCache.insert(cache);
                    // If insert throws, this line is skipped and endTransaction rolls the write
                    // back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<PoiCache> observePoiCache(final long raceId, final long eventId) {
        // Placeholders are bound in SQL order, so raceId goes first and eventId second.
        final String _sql = "SELECT * FROM poi_cache WHERE raceId = ? AND eventId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, raceId);
        _statement.bindLong(2, eventId);
        // The callable reruns on every change to poi_cache, not only to the matching row. The
        // false flag leaves the read outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"poi_cache"}, false, new Callable<PoiCache>() {
            @Override
            @Nullable
            public PoiCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "raceId");
                    final int _cursorIndexOfPois = CursorUtil.getColumnIndexOrThrow(_cursor, "pois");
                    final PoiCache _result;
                    // No matching row gives null, not an empty PoiCache, and the LiveData then
                    // holds null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final long _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final String _tmpPois_1;
                        if (_cursor.isNull(_cursorIndexOfPois)) {
                            _tmpPois_1 = null;
                        } else {
                            _tmpPois_1 = _cursor.getString(_cursorIndexOfPois);
                        }
                        // The same List<Poi> adapter used in bind reverses the stored JSON.
                        // Malformed text throws out of call after finally has closed the cursor.
                        final List<Poi> _tmpPois = _tmpPois_1 == null ? null : getConverters().moshi.<List<Poi>>adapter(Types.newParameterizedType(List.class, Poi.class)).fromJson(_tmpPois_1);
                        _result = new PoiCache(_tmpEventId,_tmpRaceId,_tmpPois);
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
                // Every rerun reuses the bound query, so it is released only when the callable
                // itself is collected.
                _statement.release();
            }
        });
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    // Deletes every row for every event and race.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The statement is acquired before the transaction and returned in finally
                    // after it ends, so it goes back even when the delete throws.
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<PoiCache> getPoiCache(final long raceId, final long eventId) {
        // Runs the default body ShortcutDao gives getPoiCache, with this instance as the receiver.
        return ShortcutDao.DefaultImpls.getPoiCache(PoiCacheDaoImpl.this, raceId, eventId);
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // Because the method is synchronized, threads binding and querying at the same time do
        // this check and assignment under one lock.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

}
