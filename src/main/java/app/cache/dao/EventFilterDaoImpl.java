/*
 * Stores and observes one EventFilter row in SQLite through Room. The constructor builds an
 * insertion adapter that turns each field into a column. Lists and objects become JSON through the
 * Moshi instance of ModelConverter, and the start time becomes text through its ISO formatter.
 * insert runs that adapter inside a write transaction on a coroutine. getFilter reads the first
 * row back, parsing each column with the same converter, and Room reruns that read whenever
 * event_filter is written. Both paths share the ModelConverter that getConverters fetches lazily
 * from the database.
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
import app.event.model.EventFilter;
import country.Country;
import java.time.ZonedDateTime;
import nu.veldezo.event_core.data.model.EventFilterRadius;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange;

/**
 * Room access for the event_filter table: the one filter of the events map and list. Every column
 * but id is optional; lists and objects are stored as JSON through ModelConverter.
 */
public final class EventFilterDaoImpl implements ParticipantDao {
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call, so the INSERT below is
     * compiled once rather than per save.
     */
    private final EntityInsertionAdapter<EventFilter> __insertionAdapterOfEventFilter;

    /**
     * Null until getConverters first runs; read only through that method so the lookup stays
     * guarded by its lock.
     */
    private ModelConverter __modelConverter;

    public EventFilterDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventFilter = new EntityInsertionAdapter<EventFilter>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE means a row that clashes on a unique constraint is deleted before the
                // new one goes in, so saving the filter again overwrites it instead of failing.
                // The eleven placeholders are filled by index in bind below, in this column order.
                return "INSERT OR REPLACE INTO `event_filter` (`id`,`query`,`sport`,`date`,`date_from`,`country`,`distance`,`state`,`radius`,`sort_by`,`sort_desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EventFilter entity) {
                // id is the one column bound unconditionally; each of the other ten has a branch
                // that binds NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getQuery() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getQuery());
                }
                // Moshi needs the full List<Sport> type built with Types.newParameterizedType
                // because the element type is erased at runtime. A null list binds NULL, while an
                // empty list is written as the JSON text [], so the two stay distinct after a
                // round trip.
                final String _tmpSport = entity.getSport() == null ? null : getConverters().moshi.<List<Sport>>adapter(Types.newParameterizedType(List.class, Sport.class)).toJson(entity.getSport());
                if (_tmpSport == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpSport);
                }
                // The date range is kept as one JSON object in a single column; getFilter parses
                // it back with the same DateRange adapter.
                final String _tmpDate = entity.getDate() == null ? null : getConverters().moshi.<DateRange>adapter(DateRange.class).toJson(entity.getDate());
                if (_tmpDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpDate);
                }
                // date_from is passed to formatIsoDateTime without a null check here; whatever
                // string it returns is bound, and a null result binds NULL. getFilter reverses
                // this with parseIsoDateTime.
                final String _tmpDateFrom = getConverters().formatIsoDateTime(entity.getDate_from());
                if (_tmpDateFrom == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpDateFrom);
                }
                final String _tmpCountry = entity.getCountry() == null ? null : getConverters().moshi.<Country>adapter(Country.class).toJson(entity.getCountry());
                if (_tmpCountry == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpCountry);
                }
                // Example: a distance of [5, 10] is stored as the text [5,10] and read back into a
                // List<Integer>.
                final String _tmpDistance = entity.getDistance() == null ? null : getConverters().moshi.<List<Integer>>adapter(Types.newParameterizedType(List.class, Integer.class)).toJson(entity.getDistance());
                if (_tmpDistance == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpDistance);
                }
                final String _tmpState = entity.getState() == null ? null : getConverters().moshi.<List<RaceState>>adapter(Types.newParameterizedType(List.class, RaceState.class)).toJson(entity.getState());
                if (_tmpState == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpState);
                }
                final String _tmpRadius = entity.getRadius() == null ? null : getConverters().moshi.<EventFilterRadius>adapter(EventFilterRadius.class).toJson(entity.getRadius());
                if (_tmpRadius == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpRadius);
                }
                final String _tmpSortBy = entity.getSort_by() == null ? null : getConverters().moshi.<List<String>>adapter(Types.newParameterizedType(List.class, String.class)).toJson(entity.getSort_by());
                if (_tmpSortBy == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpSortBy);
                }
                // SQLite has no boolean type, so sort_desc is stored as an integer: true binds 1,
                // false binds 0 and null binds NULL.
                final Integer _tmpSortDesc = entity.getSort_desc() == null ? null : (entity.getSort_desc() ? 1 : 0);
                if (_tmpSortDesc == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmpSortDesc);
                }
            }
        };
    }

    @Override
    public Object insert(final EventFilter filter, final Continuation<? super Unit> continuation) {
        // The true flag makes Room treat the callable as a transaction, so it runs on Room's
        // transaction executor and the caller suspends until it finishes.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally rolls the write back; on success the same endTransaction commits it.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEventFilter.insert(filter);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<EventFilter> getFilter() {
        // LIMIT 1 yields at most one row. With no ORDER BY, the row returned when the table holds
        // several is chosen by SQLite.
        final String _sql = "SELECT * FROM event_filter LIMIT 1";
        // Taken from Room's shared query pool with no arguments and kept for the life of the
        // LiveData, because every refresh reruns it; finalize below hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches event_filter and reruns call each time that table is written while the
        // LiveData is observed; false means the read opens no transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"event_filter"}, false, new Callable<EventFilter>() {
            @Override
            @Nullable
            public EventFilter call() throws Exception {
                // The cursor is closed in the finally, so it is released even when a JSON column
                // fails to parse.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws rather than reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
                    final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "date_from");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
                    final int _cursorIndexOfSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_by");
                    final int _cursorIndexOfSortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_desc");
                    final EventFilter _result;
                    // An empty table makes moveToFirst return false, so the LiveData emits null
                    // rather than a default filter.
                    if (_cursor.moveToFirst()) {
                        // id is read without a null check, matching bind, which always writes it.
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpQuery_1;
                        if (_cursor.isNull(_cursorIndexOfQuery)) {
                            _tmpQuery_1 = null;
                        } else {
                            _tmpQuery_1 = _cursor.getString(_cursorIndexOfQuery);
                        }
                        final String _tmpQuery = _tmpQuery_1;
                        final String _tmpSport_1;
                        if (_cursor.isNull(_cursorIndexOfSport)) {
                            _tmpSport_1 = null;
                        } else {
                            _tmpSport_1 = _cursor.getString(_cursorIndexOfSport);
                        }
                        // Every JSON column follows the same two steps: read the text, keeping
                        // NULL as null, then parse it with the adapter bind used. A column written
                        // as [] therefore comes back as an empty list, and NULL comes back as
                        // null.
                        final List<Sport> _tmpSport = _tmpSport_1 == null ? null : getConverters().moshi.<List<Sport>>adapter(Types.newParameterizedType(List.class, Sport.class)).fromJson(_tmpSport_1);
                        final String _tmpDate_1;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate_1 = null;
                        } else {
                            _tmpDate_1 = _cursor.getString(_cursorIndexOfDate);
                        }
                        final DateRange _tmpDate = _tmpDate_1 == null ? null : getConverters().moshi.<DateRange>adapter(DateRange.class).fromJson(_tmpDate_1);
                        final String _tmpDateFrom_1;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom_1 = null;
                        } else {
                            _tmpDateFrom_1 = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        // parseIsoDateTime gets the raw text, or null for a NULL column, and its
                        // result goes straight into the constructor.
                        final ZonedDateTime _tmpDateFrom = getConverters().parseIsoDateTime(_tmpDateFrom_1);
                        final String _tmpCountry_1;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry_1 = null;
                        } else {
                            _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final Country _tmpCountry = _tmpCountry_1 == null ? null : getConverters().moshi.<Country>adapter(Country.class).fromJson(_tmpCountry_1);
                        final String _tmpDistance_1;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance_1 = null;
                        } else {
                            _tmpDistance_1 = _cursor.getString(_cursorIndexOfDistance);
                        }
                        final List<Integer> _tmpDistance = _tmpDistance_1 == null ? null : getConverters().moshi.<List<Integer>>adapter(Types.newParameterizedType(List.class, Integer.class)).fromJson(_tmpDistance_1);
                        final String _tmpState_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        final List<RaceState> _tmpState = _tmpState_1 == null ? null : getConverters().moshi.<List<RaceState>>adapter(Types.newParameterizedType(List.class, RaceState.class)).fromJson(_tmpState_1);
                        final String _tmpRadius_1;
                        if (_cursor.isNull(_cursorIndexOfRadius)) {
                            _tmpRadius_1 = null;
                        } else {
                            _tmpRadius_1 = _cursor.getString(_cursorIndexOfRadius);
                        }
                        final EventFilterRadius _tmpRadius = _tmpRadius_1 == null ? null : getConverters().moshi.<EventFilterRadius>adapter(EventFilterRadius.class).fromJson(_tmpRadius_1);
                        final String _tmpSortBy_1;
                        if (_cursor.isNull(_cursorIndexOfSortBy)) {
                            _tmpSortBy_1 = null;
                        } else {
                            _tmpSortBy_1 = _cursor.getString(_cursorIndexOfSortBy);
                        }
                        final List<String> _tmpSortBy = _tmpSortBy_1 == null ? null : getConverters().moshi.<List<String>>adapter(Types.newParameterizedType(List.class, String.class)).fromJson(_tmpSortBy_1);
                        final Boolean _tmpSortDesc;
                        if (_cursor.isNull(_cursorIndexOfSortDesc)) {
                            _tmpSortDesc = null;
                        } else {
                            // Example: a stored 1 gives true and 0 gives false, as does any other
                            // nonzero or zero value; NULL stays null, so an unset sort direction
                            // survives the round trip.
                            _tmpSortDesc = _cursor.getInt(_cursorIndexOfSortDesc) != 0;
                        }
                        // Arguments follow the same column order as the INSERT statement, from id
                        // to sort_desc.
                        _result = new EventFilter(_tmpId,_tmpQuery,_tmpSport,_tmpDate,_tmpDateFrom,_tmpCountry,_tmpDistance,_tmpState,_tmpRadius,_tmpSortBy,_tmpSortDesc);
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
                // Returns the pooled query once the callable is garbage collected together with
                // the LiveData that holds it.
                _statement.release();
            }
        });
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // The method is synchronized so that an insert on the transaction executor and a refresh
        // on the query executor cannot both run this lookup at once.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

}
