/*
 * Stores and reads Race records in the SQLite `race` table through Room. Suspend-style methods
 * hand a Callable to CoroutinesRoom.execute and return through a Continuation, while LiveData
 * methods re-run their query whenever the table is invalidated. The constructor builds the write
 * helpers once, and every write call shares them inside a begin, mark-successful, end transaction.
 * Each read maps cursor rows back into Race column by column. Dates, state, statistics, route and
 * timing loops go through the lazily fetched ModelConverter, and three private switch helpers
 * convert the enum columns. Several interface methods are only forwarded to RaceDao.DefaultImpls
 * with this DAO as receiver.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.RaceEntity;
import app.json.ModelConverter;
import geojson.FeatureCollection;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.StringUtil;

import nu.veldezo.event_core.data.model.PassingTriggerType;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.RaceStats;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.data.model.TimingLoop;

/**
 * The only mutable state is the cached converter. All SQL, transactions and change tracking go
 * through the one RoomDatabase given to the constructor.
 */
public final class RaceDaoImpl implements RaceDao {
    /**
     * Writes every Race field into all thirteen columns. Both insertAll(List) and insertRace use
     * it, so both share its replace-on-conflict rule.
     */
    private final EntityInsertionAdapter<Race> __insertionAdapterOfRace;

    /**
     * Supplies every statement, transaction, invalidation tracker and type converter in this
     * class.
     */
    private final RoomDatabase __db;

    /**
     * Null until the first getConverters call fills it. Read it only through that method, never
     * directly.
     */
    private ModelConverter __modelConverter;

    /**
     * Writes seven columns of an existing row from a RaceEntity rather than a Race. Only
     * updateRace uses it.
     */
    private final EntityDeletionOrUpdateAdapter<RaceEntity> __updateAdapterOfRaceEntity;

    /**
     * One compiled DELETE shared by every deleteAll call. Each acquire must be matched by a
     * release so the next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds the three write helpers once. The SQL text each returns from createQuery is what it
     * runs for the life of this DAO.
     */
    public RaceDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRace = new EntityInsertionAdapter<Race>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With INSERT OR REPLACE, a Race that clashes with a stored row on a unique or
                // primary key overwrites that row instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `race` (`id`,`name`,`start`,`distance`,`state`,`sport`,`start_type`,`statistics`,`route`,`timelines`,`register_url`,`trigger_type`,`average_speed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Race entity) {
                statement.bindLong(1, entity.id);
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                // The start time is text produced by formatIsoDateTime. A null result becomes SQL
                // NULL, and on read that null is handed to parseIsoDateTime.
                final String _tmp = getConverters().formatIsoDateTime(entity.start);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindDouble(4, entity.distance);
                // State is stored as the text from raceStateToName. The read side decodes it with
                // parseRaceState, so the two must agree on names.
                final String _tmp_1 = getConverters().raceStateToName(entity.state);
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                final Sport _tmp_2 = entity.sport;
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    // Sport is stored under its constant name. For example Sport.ICE_SKATING
                    // becomes the text ICE_SKATING, which __Sport_stringToEnum turns back into the
                    // same constant.
                    statement.bindString(6, __Sport_enumToString(_tmp_2));
                }
                final RaceStartType _tmp_3 = entity.startType;
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    // The start type uses the same name-based mapping, through
                    // __RaceStartType_enumToString.
                    statement.bindString(7, __RaceStartType_enumToString(_tmp_3));
                }
                // Statistics are serialized as JSON with a Moshi adapter for RaceStats, taken from
                // the converter's moshi instance. The read path decodes them with parseRaceStats
                // instead, so the text written here must be a form that method accepts.
                final ModelConverter _converter_4 = getConverters();
                final String _tmp_4;
                if (entity.statistics != null) {
                    _tmp_4 = _converter_4.moshi.adapter(RaceStats.class).toJson(entity.statistics);
                } else {
                    _tmp_4 = null;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_4);
                }
                final ModelConverter _converter_5 = getConverters();
                final String _tmp_5;
                // The route follows the same pattern with a FeatureCollection adapter. Only a
                // non-null route reaches toJson; a null route is stored as SQL NULL.
                if (entity.route != null) {
                    _tmp_5 = _converter_5.moshi.adapter(FeatureCollection.class).toJson(entity.route);
                } else {
                    _tmp_5 = null;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                // Timing loops are encoded by the converter's timingLoopsToJson, and
                // parseTimingLoops is its read-side counterpart.
                final String _tmp_6 = getConverters().timingLoopsToJson(entity.timelines);
                if (_tmp_6 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_6);
                }
                if (entity.registerUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.registerUrl);
                }
                final PassingTriggerType _tmp_7 = entity.triggerType;
                if (_tmp_7 == null) {
                    statement.bindNull(12);
                } else {
                    // The trigger type is stored by name through
                    // __PassingTriggerType_enumToString, and a null type binds SQL NULL.
                    statement.bindString(12, __PassingTriggerType_enumToString(_tmp_7));
                }
                // averageSpeed is the last of the thirteen placeholders.
                statement.bindDouble(13, entity.averageSpeed);
            }
        };
        this.__updateAdapterOfRaceEntity = new EntityDeletionOrUpdateAdapter<RaceEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The SET list assigns id the same value the WHERE clause matches on, so the key
                // never moves. The columns sport, start_type, statistics, register_url,
                // trigger_type and average_speed are not listed and keep their stored values. With
                // OR ABORT, a constraint clash throws, and updateRace then skips
                // setTransactionSuccessful.
                return "UPDATE OR ABORT `race` SET `id` = ?,`name` = ?,`start` = ?,`distance` = ?,`state` = ?,`route` = ?,`timelines` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RaceEntity entity) {
                statement.bindLong(1, entity.id);
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                final String _tmp = getConverters().formatIsoDateTime(entity.start);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindDouble(4, entity.distance);
                final String _tmp_1 = getConverters().raceStateToName(entity.state);
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                final ModelConverter _converter_2 = getConverters();
                final String _tmp_2;
                if (entity.route != null) {
                    _tmp_2 = _converter_2.moshi.adapter(FeatureCollection.class).toJson(entity.route);
                } else {
                    _tmp_2 = null;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_2);
                }
                final String _tmp_3 = getConverters().timingLoopsToJson(entity.timelines);
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_3);
                }
                statement.bindLong(8, entity.id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The statement has no WHERE clause and no parameters. Its text never varies, so
                // one compiled copy can be reused by every call.
                final String _query = "DELETE FROM race";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<Race> races, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // __db.setTransactionSuccessful() is the last step inside try, so a throw from the write skips it, while
                // __db.endTransaction() in finally runs on every path. Every write method in this class keeps
                // this order. Because the whole list is written inside one try, a failure on any
                // element also skips __db.setTransactionSuccessful() for the rest of the batch.
                __db.beginTransaction();
                try {
                    // The adapter runs the insert once per element. Under REPLACE, a list holding
                    // two races with the same key leaves the later one stored.
                    __insertionAdapterOfRace.insert(races);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveRace(final boolean skipIfExists, final boolean replace, final Race race,
            final Continuation<? super Unit> continuation) {
        // Adds no SQL of its own. The meaning of skipIfExists and replace comes from
        // RaceDao.DefaultImpls.saveRace, which receives this DAO as its receiver.
        return RaceDao.DefaultImpls.saveRace(RaceDaoImpl.this, skipIfExists, replace, race, continuation);
    }

    @Override
    public Object insertRace(final Race race, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRace.insert(race);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteRacesNotIn(final List<Long> ids, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM race WHERE id NOT IN (");
                // StringUtil.appendPlaceholders is given ids.size(). The loop below binds one index per element,
                // starting at 1, null elements included. The SQL text depends on the list length,
                // so it is built on every call rather than held like the delete-all statement.
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // An empty list gives NOT IN (), which SQLite treats as true for every row, so the
                // whole table is cleared. A null element makes NOT IN evaluate to NULL rather than
                // true for every unmatched row, so no row is deleted.
                for (Long _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled and bound before __db.beginTransaction(). Only _stmt.executeUpdateDelete()
                // runs inside try.
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded, and the call resolves to Unit.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveRaces(final boolean skipIfExists, final boolean replace, final List<Race> races,
            final Continuation<? super Unit> continuation) {
        // Adds no SQL of its own. It passes the flags and list unchanged to
        // RaceDao.DefaultImpls.saveRaces with this DAO as receiver.
        return RaceDao.DefaultImpls.saveRaces(RaceDaoImpl.this, skipIfExists, replace, races, continuation);
    }

    @Override
    public Object updateRace(final RaceEntity race, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the entity, runs the UPDATE and returns its affected-row count,
                    // so _total is that count.
                    final int _total = __updateAdapterOfRaceEntity.handle(race) + 0;
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllRaces(final Continuation<? super List<Race>> continuation) {
        final String _sql = "SELECT * FROM race ORDER BY distance DESC";
        // The second argument is the placeholder count. This query has none, so nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs this read without a transaction of its own, unlike the write
        // methods, which pass true.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Race>>() {
            @Override
            @NonNull
            public List<Race> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, not once per row. A
                    // missing column throws here, before any row is mapped, which is how a schema
                    // mismatch shows up.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
                    final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type");
                    final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
                    final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
                    final int _cursorIndexOfTimelines = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines");
                    final int _cursorIndexOfRegisterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url");
                    final int _cursorIndexOfTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
                    // Presized from the row count. An empty table yields an empty list, never
                    // null.
                    final List<Race> _result = new ArrayList<Race>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Race _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final ZonedDateTime _tmpStart;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStart);
                        }
                        // The raw text, or null, goes to parseIsoDateTime, and the converter
                        // decides what a null or unreadable value becomes.
                        _tmpStart = getConverters().parseIsoDateTime(_tmp);
                        final double _tmpDistance;
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        final RaceState _tmpState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        // State text is decoded by the converter, the inverse of the
                        // raceStateToName call in the insert adapter.
                        _tmpState = getConverters().parseRaceState(_tmp_1);
                        final Sport _tmpSport;
                        // A stored name with no matching case throws IllegalArgumentException out
                        // of call(). One such row therefore fails the whole read rather than being
                        // skipped.
                        _tmpSport = __Sport_stringToEnum(_cursor.getString(_cursorIndexOfSport));
                        final RaceStartType _tmpStartType;
                        _tmpStartType = __RaceStartType_stringToEnum(_cursor.getString(_cursorIndexOfStartType));
                        final RaceStats _tmpStatistics;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatistics)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatistics);
                        }
                        // Statistics, route and timelines are kept as JSON text. Each is decoded
                        // by its converter parse method, the read-side counterpart of the
                        // serialization in the insert adapter's bind.
                        _tmpStatistics = getConverters().parseRaceStats(_tmp_2);
                        final FeatureCollection _tmpRoute;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRoute)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRoute);
                        }
                        _tmpRoute = getConverters().parseRoute(_tmp_3);
                        final List<TimingLoop> _tmpTimelines;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTimelines)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTimelines);
                        }
                        _tmpTimelines = getConverters().parseTimingLoops(_tmp_4);
                        final String _tmpRegistration_url;
                        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegistration_url = null;
                        } else {
                            _tmpRegistration_url = _cursor.getString(_cursorIndexOfRegisterUrl);
                        }
                        final PassingTriggerType _tmpTrigger_type;
                        _tmpTrigger_type = __PassingTriggerType_stringToEnum(_cursor.getString(_cursorIndexOfTriggerType));
                        final double _tmpAverage_speed;
                        _tmpAverage_speed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                        // Arguments follow the Race constructor's order, which matches the insert
                        // query's column order. Swapping same-typed arguments such as distance and
                        // averageSpeed would still compile but put each value in the other's
                        // field.
                        _item = new Race(_tmpId,_tmpName,_tmpStart,_tmpDistance,_tmpState,_tmpSport,_tmpStartType,_tmpStatistics,_tmpRoute,_tmpTimelines,_tmpRegistration_url,_tmpTrigger_type,_tmpAverage_speed);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is released even when a converter or
                    // enum helper throws partway through a row.
                    _cursor.close();
                    // _statement.release() runs after the cursor closes and once per call, because this
                    // callable's statement serves only this one read.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Race>> observeRaces() {
        // The SQL and its statement are prepared once, when the LiveData is created, not on each
        // emission.
        final String _sql = "SELECT * FROM race ORDER BY distance DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Every run of call() uses the same _statement. So call() closes only its cursor and
        // leaves _statement.release() to finalize(), unlike getAllRaces, where it runs in finally.
        return __db.getInvalidationTracker().createLiveData(new String[]{"race"}, false, new Callable<List<Race>>() {
            @Override
            @Nullable
            public List<Race> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
                    final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type");
                    final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
                    final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
                    final int _cursorIndexOfTimelines = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines");
                    final int _cursorIndexOfRegisterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url");
                    final int _cursorIndexOfTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
                    // Each re-run builds a new list, so observers receive a fresh object after
                    // every change, not an edited copy of the previous one.
                    final List<Race> _result = new ArrayList<Race>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Race _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final ZonedDateTime _tmpStart;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStart);
                        }
                        _tmpStart = getConverters().parseIsoDateTime(_tmp);
                        final double _tmpDistance;
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        final RaceState _tmpState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        _tmpState = getConverters().parseRaceState(_tmp_1);
                        final Sport _tmpSport;
                        _tmpSport = __Sport_stringToEnum(_cursor.getString(_cursorIndexOfSport));
                        final RaceStartType _tmpStartType;
                        _tmpStartType = __RaceStartType_stringToEnum(_cursor.getString(_cursorIndexOfStartType));
                        final RaceStats _tmpStatistics;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatistics)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatistics);
                        }
                        _tmpStatistics = getConverters().parseRaceStats(_tmp_2);
                        final FeatureCollection _tmpRoute;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRoute)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRoute);
                        }
                        _tmpRoute = getConverters().parseRoute(_tmp_3);
                        final List<TimingLoop> _tmpTimelines;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTimelines)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTimelines);
                        }
                        _tmpTimelines = getConverters().parseTimingLoops(_tmp_4);
                        final String _tmpRegistration_url;
                        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegistration_url = null;
                        } else {
                            _tmpRegistration_url = _cursor.getString(_cursorIndexOfRegisterUrl);
                        }
                        final PassingTriggerType _tmpTrigger_type;
                        _tmpTrigger_type = __PassingTriggerType_stringToEnum(_cursor.getString(_cursorIndexOfTriggerType));
                        final double _tmpAverage_speed;
                        _tmpAverage_speed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                        _item = new Race(_tmpId,_tmpName,_tmpStart,_tmpDistance,_tmpState,_tmpSport,_tmpStartType,_tmpStatistics,_tmpRoute,_tmpTimelines,_tmpRegistration_url,_tmpTrigger_type,_tmpAverage_speed);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor here ends this run only; the statement itself stays
                    // acquired for the next invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Race> observeRace(final long id) {
        final String _sql = "SELECT * FROM race WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once, here. Every re-run of call() queries the same id, so watching a
        // different race needs a new observeRace call.
        _statement.bindLong(_argIndex, id);
        return __db.getInvalidationTracker().createLiveData(new String[]{"race"}, false, new Callable<Race>() {
            @Override
            @Nullable
            public Race call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
                    final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type");
                    final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
                    final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
                    final int _cursorIndexOfTimelines = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines");
                    final int _cursorIndexOfRegisterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url");
                    final int _cursorIndexOfTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
                    final Race _result;
                    // Only the first row is mapped; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final ZonedDateTime _tmpStart;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStart);
                        }
                        _tmpStart = getConverters().parseIsoDateTime(_tmp);
                        final double _tmpDistance;
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        final RaceState _tmpState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        _tmpState = getConverters().parseRaceState(_tmp_1);
                        final Sport _tmpSport;
                        _tmpSport = __Sport_stringToEnum(_cursor.getString(_cursorIndexOfSport));
                        final RaceStartType _tmpStartType;
                        _tmpStartType = __RaceStartType_stringToEnum(_cursor.getString(_cursorIndexOfStartType));
                        final RaceStats _tmpStatistics;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatistics)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatistics);
                        }
                        _tmpStatistics = getConverters().parseRaceStats(_tmp_2);
                        final FeatureCollection _tmpRoute;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRoute)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRoute);
                        }
                        _tmpRoute = getConverters().parseRoute(_tmp_3);
                        final List<TimingLoop> _tmpTimelines;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTimelines)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTimelines);
                        }
                        _tmpTimelines = getConverters().parseTimingLoops(_tmp_4);
                        final String _tmpRegistration_url;
                        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegistration_url = null;
                        } else {
                            _tmpRegistration_url = _cursor.getString(_cursorIndexOfRegisterUrl);
                        }
                        final PassingTriggerType _tmpTrigger_type;
                        _tmpTrigger_type = __PassingTriggerType_stringToEnum(_cursor.getString(_cursorIndexOfTriggerType));
                        final double _tmpAverage_speed;
                        _tmpAverage_speed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                        _result = new Race(_tmpId,_tmpName,_tmpStart,_tmpDistance,_tmpState,_tmpSport,_tmpStartType,_tmpStatistics,_tmpRoute,_tmpTimelines,_tmpRegistration_url,_tmpTrigger_type,_tmpAverage_speed);
                    } else {
                        // No matching row gives a null emission rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Statement release waits for garbage collection, for the same reason as in
                // observeRaces.
                _statement.release();
            }
        });
    }

    @Override
    public Object findRaceById(final long id, final Continuation<? super Race> continuation) {
        final String _sql = "SELECT * FROM race WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Race>() {
            @Override
            @Nullable
            public Race call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
                    final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type");
                    final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics");
                    final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
                    final int _cursorIndexOfTimelines = CursorUtil.getColumnIndexOrThrow(_cursor, "timelines");
                    final int _cursorIndexOfRegisterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url");
                    final int _cursorIndexOfTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
                    final Race _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final ZonedDateTime _tmpStart;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStart);
                        }
                        _tmpStart = getConverters().parseIsoDateTime(_tmp);
                        final double _tmpDistance;
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        final RaceState _tmpState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        _tmpState = getConverters().parseRaceState(_tmp_1);
                        final Sport _tmpSport;
                        _tmpSport = __Sport_stringToEnum(_cursor.getString(_cursorIndexOfSport));
                        final RaceStartType _tmpStartType;
                        _tmpStartType = __RaceStartType_stringToEnum(_cursor.getString(_cursorIndexOfStartType));
                        final RaceStats _tmpStatistics;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatistics)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatistics);
                        }
                        _tmpStatistics = getConverters().parseRaceStats(_tmp_2);
                        final FeatureCollection _tmpRoute;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRoute)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRoute);
                        }
                        _tmpRoute = getConverters().parseRoute(_tmp_3);
                        final List<TimingLoop> _tmpTimelines;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTimelines)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTimelines);
                        }
                        _tmpTimelines = getConverters().parseTimingLoops(_tmp_4);
                        final String _tmpRegistration_url;
                        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegistration_url = null;
                        } else {
                            _tmpRegistration_url = _cursor.getString(_cursorIndexOfRegisterUrl);
                        }
                        final PassingTriggerType _tmpTrigger_type;
                        _tmpTrigger_type = __PassingTriggerType_stringToEnum(_cursor.getString(_cursorIndexOfTriggerType));
                        final double _tmpAverage_speed;
                        _tmpAverage_speed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                        _result = new Race(_tmpId,_tmpName,_tmpStart,_tmpDistance,_tmpState,_tmpSport,_tmpStartType,_tmpStatistics,_tmpRoute,_tmpTimelines,_tmpRegistration_url,_tmpTrigger_type,_tmpAverage_speed);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement serves this single lookup, so it is released right after its
                    // cursor on every path, including a throw during mapping.
                    _statement.release();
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
                // The statement taken here is passed back through __preparedStmtOfDeleteAll.release in
                // finally. That happens after __db.endTransaction() and whether or not the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // The deleted-row count is discarded.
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

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // The method-level lock covers both the null check and the store. Concurrent first callers
        // from reader and writer threads therefore cannot each fetch and assign the converter.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

    /**
     * The names returned here must match the cases in __Sport_stringToEnum. The default branch is
     * reached only by a constant without a case here. It throws during binding, so the surrounding
     * write skips __db.setTransactionSuccessful().
     */
    private String __Sport_enumToString(@NonNull final Sport _value) {
        switch (_value) {
            case RUNNING: {
                return "RUNNING";
            }
            case CYCLING: {
                return "CYCLING";
            }
            case TRIATHLON: {
                return "TRIATHLON";
            }
            case WALKING: {
                return "WALKING";
            }
            case ICE_SKATING: {
                return "ICE_SKATING";
            }
            case INLINE_SKATING: {
                return "INLINE_SKATING";
            }
            case OBSTACLE_RUN: {
                return "OBSTACLE_RUN";
            }
            case BIATHLON: {
                return "BIATHLON";
            }
            case SWIMMING: {
                return "SWIMMING";
            }
            case UNKNOWN: {
                return "UNKNOWN";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Pairs with __RaceStartType_stringToEnum: GUNTIME and CHIPTIME are stored under their own
     * names. A constant without a case throws during bind, which aborts the surrounding write.
     */
    private String __RaceStartType_enumToString(@NonNull final RaceStartType _value) {
        switch (_value) {
            case GUNTIME: {
                return "GUNTIME";
            }
            case CHIPTIME: {
                return "CHIPTIME";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Pairs with __PassingTriggerType_stringToEnum. TIMELINE, DISTANCE and MIXED are stored under
     * their own names, and any other constant throws during bind.
     */
    private String __PassingTriggerType_enumToString(@NonNull final PassingTriggerType _value) {
        switch (_value) {
            case TIMELINE: {
                return "TIMELINE";
            }
            case DISTANCE: {
                return "DISTANCE";
            }
            case MIXED: {
                return "MIXED";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    // A null column value maps to a null enum.
    private Sport __Sport_stringToEnum(@Nullable final String _value) {
        if (_value == null) {
            return null;
        }
        // Switching on a String compares with equals, so matching is exact and case-sensitive.
        // Stored text running would throw instead of mapping to Sport.RUNNING.
        switch (_value) {
            case "RUNNING": {
                return Sport.RUNNING;
            }
            case "CYCLING": {
                return Sport.CYCLING;
            }
            case "TRIATHLON": {
                return Sport.TRIATHLON;
            }
            case "WALKING": {
                return Sport.WALKING;
            }
            case "ICE_SKATING": {
                return Sport.ICE_SKATING;
            }
            case "INLINE_SKATING": {
                return Sport.INLINE_SKATING;
            }
            case "OBSTACLE_RUN": {
                return Sport.OBSTACLE_RUN;
            }
            case "BIATHLON": {
                return Sport.BIATHLON;
            }
            case "SWIMMING": {
                return Sport.SWIMMING;
            }
            case "UNKNOWN": {
                return Sport.UNKNOWN;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Inverse of __RaceStartType_enumToString. A null column gives a null start type, CHIPTIME
     * gives RaceStartType.CHIPTIME, and any other text throws, failing the read that called it.
     */
    private RaceStartType __RaceStartType_stringToEnum(@Nullable final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "GUNTIME": {
                return RaceStartType.GUNTIME;
            }
            case "CHIPTIME": {
                return RaceStartType.CHIPTIME;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Inverse of __PassingTriggerType_enumToString. For example, stored text DISTANCE maps to
     * PassingTriggerType.DISTANCE, null maps to null, and unmatched text throws
     * IllegalArgumentException.
     */
    private PassingTriggerType __PassingTriggerType_stringToEnum(@Nullable final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "TIMELINE": {
                return PassingTriggerType.TIMELINE;
            }
            case "DISTANCE": {
                return PassingTriggerType.DISTANCE;
            }
            case "MIXED": {
                return PassingTriggerType.MIXED;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    @Override
    public Object insert(final Race race, final Continuation<? super Unit> continuation) {
        // Passes the race unchanged to RaceDao.DefaultImpls.insert with this DAO as receiver. No
        // SQL is built here.
        return RaceDao.DefaultImpls.insert(this, race, continuation);
    }

    @Override
    public Object insertAll(final boolean replace, final boolean allowDuplicates, final List<Race> races, final Continuation<? super Unit> continuation) {
        // This overload takes replace and allowDuplicates and is forwarded whole to
        // RaceDao.DefaultImpls.insertAll. It is a different method from the list-only insertAll
        // above, which writes through the adapter directly.
        return RaceDao.DefaultImpls.insertAll(this, replace, allowDuplicates, races, continuation);
    }

    @Override
    public Object insertRaces(final List<Race> races, final boolean overrideTimelines, final boolean overrideTimes, final Continuation<? super Unit> continuation) {
        // Forwards the list and both override flags unchanged to RaceDao.DefaultImpls.insertRaces.
        // This class does no handling of overrideTimelines or overrideTimes itself.
        return RaceDao.DefaultImpls.insertRaces(this, races, overrideTimelines, overrideTimes, continuation);
    }

    @Override
    public LiveData<List<Race>> observeAll() {
        // Returns whatever LiveData RaceDao.DefaultImpls.observeAll builds for this DAO, rather
        // than creating one here as observeRaces does.
        return RaceDao.DefaultImpls.observeAll(this);
    }

    @Override
    public LiveData<Race> observe(final long id) {
        // Forwards the id to RaceDao.DefaultImpls.observe. No query is prepared or bound in this
        // method.
        return RaceDao.DefaultImpls.observe(this, id);
    }

    @Override
    public Object getRace(final long id, final Continuation<? super Race> continuation) {
        // Forwards the id and continuation to RaceDao.DefaultImpls.getRace. This class adds no
        // query of its own for it.
        return RaceDao.DefaultImpls.getRace(this, id, continuation);
    }

    @Override
    public Object getRaces(final Continuation<? super List<Race>> continuation) {
        // Forwards to RaceDao.DefaultImpls.getRaces with this DAO as receiver.
        return RaceDao.DefaultImpls.getRaces(this, continuation);
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        // Forwards to RaceDao.DefaultImpls.clear with this DAO as receiver. The only table-wide
        // delete in this class is deleteAll.
        return RaceDao.DefaultImpls.clear(this, continuation);
    }

    @Override
    public Object deleteByIds(final List<Long> raceId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM race WHERE id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, raceId.size());
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                // Placeholder i holds the i-th list element, counting from 1. _argIndex advances
                // once per element, null or not, so the bindings stay aligned with the
                // placeholders written from raceId.size().
                for (Long _item : raceId) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    // Any exception from the delete skips setTransactionSuccessful, so the
                    // transaction ends without committing.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
