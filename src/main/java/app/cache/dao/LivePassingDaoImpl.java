/*
 * Saves, deletes and observes live passings in SQLite through Room. The constructor compiles three
 * statements: an insertion adapter that binds each LivePassing, and two reusable deletes. The
 * adapter writes the participant and timing loop as JSON and the time as ISO text. Each write
 * method runs as a coroutine inside a transaction and acquires, binds and releases a shared
 * statement. getByRace returns LiveData that Room refills for one race whenever live_passing
 * changes, decoding rows through the same lazily fetched ModelConverter.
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
import java.time.ZonedDateTime;
import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.TimingLoop;

/**
 * Room access for the live_passing table, keyed by chip code and race. The participant and the
 * timing loop are stored as JSON, the passing time as ISO text.
 */
public final class LivePassingDaoImpl implements LivePassingDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LivePassing> __insertionAdapterOfLivePassing;

    /**
     * Compiled once and shared; deleteByChipCodeAndRace acquires it per call and releases it in
     * its finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByChipCodeAndRace;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Null until getConverters first runs; read only through that method.
     */
    private ModelConverter __modelConverter;

    public LivePassingDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLivePassing = new EntityInsertionAdapter<LivePassing>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The timingLoop field is stored in the column named timeline, and the time field
                // in passing_time; getByRace reads them back under those names. OR REPLACE lets a
                // clashing row be overwritten instead of failing the batch.
                return "INSERT OR REPLACE INTO `live_passing` (`chip_code`,`participant`,`passing_time`,`speed`,`timeline`,`timeline_name`,`race_id`,`distance_from_start`,`lap`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LivePassing entity) {
                if (entity.chipCode == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.chipCode);
                }
                final String _tmpParticipant = entity.participant == null ? null : getConverters().moshi.<Participant>adapter(Participant.class).toJson(entity.participant);
                if (_tmpParticipant == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpParticipant);
                }
                // The time goes through formatIsoDateTime without a null check here, and a null
                // result binds NULL.
                final String _tmpPassingTime = getConverters().formatIsoDateTime(entity.time);
                if (_tmpPassingTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpPassingTime);
                }
                // speed, race_id, distance_from_start and lap are bound with no null branch,
                // unlike the text and JSON columns.
                statement.bindDouble(4, entity.speed);
                final String _tmpTimeline = entity.timingLoop == null ? null : getConverters().moshi.<TimingLoop>adapter(TimingLoop.class).toJson(entity.timingLoop);
                if (_tmpTimeline == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpTimeline);
                }
                if (entity.timelineName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.timelineName);
                }
                statement.bindLong(7, entity.raceId);
                statement.bindDouble(8, entity.distanceFromStart);
                statement.bindLong(9, entity.lap);
            }
        };
        this.__preparedStmtOfDeleteByChipCodeAndRace = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM live_passing WHERE chip_code = ? AND race_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM live_passing";
            }
        };
    }

    @Override
    public Object deleteByChipCodeAndRace(final String chipCode, final long raceId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement, or a fresh one if another
                // caller holds it. Arguments are bound before the transaction opens.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChipCodeAndRace.acquire();
                // With a null chipCode the WHERE clause compares chip_code to NULL, which is never
                // true in SQL, so no row is deleted.
                if (chipCode == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, chipCode);
                }
                _stmt.bindLong(2, raceId);
                // If the delete throws, the transaction ends without being marked successful and
                // rolls back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release comes after endTransaction, inside the finally, so the statement
                    // goes back to the pool even when the delete fails.
                    __preparedStmtOfDeleteByChipCodeAndRace.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement takes no arguments, so it is executed straight after being
                // acquired.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<LivePassing> passings, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The compiled INSERT runs once per passing in list order, all inside one
                    // transaction. A failure partway rolls back the whole batch, and an empty list
                    // commits nothing.
                    __insertionAdapterOfLivePassing.insert(passings);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<LivePassing>> getByRace(final long raceId) {
        final String _sql = "SELECT * FROM live_passing WHERE race_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // raceId is bound once here, so every rerun of call queries that same race.
        _statement.bindLong(1, raceId);
        // The LiveData runs call again whenever live_passing is written.
        return __db.getInvalidationTracker().createLiveData(new String[]{"live_passing"}, false, new Callable<List<LivePassing>>() {
            @Override
            public List<LivePassing> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front; a race with no passings yields an empty
                    // list, never null.
                    final List<LivePassing> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Fetched for every row, but only the first getConverters call goes to the
                        // database.
                        final ModelConverter _converter = getConverters();
                        // The participant is decoded with toParticipant while bind wrote it with
                        // the Moshi adapter; the timing loop uses the Moshi adapter in both
                        // directions. Each column is looked up by name for every row.
                        _result.add(new LivePassing(
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code")),
                                _converter.toParticipant(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "participant"))),
                                _converter.parseIsoDateTime(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "passing_time"))),
                                _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "speed")),
                                _converter.moshi.<TimingLoop>adapter(TimingLoop.class).fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timeline"))),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timeline_name")),
                                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "race_id")),
                                _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "distance_from_start")),
                                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "lap"))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once the callable is garbage collected together with
                // its LiveData.
                _statement.release();
            }
        });
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // The method is synchronized so that a write on the transaction executor and a refresh on
        // the query executor cannot both run this lookup.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

}
