/*
 * Saves and observes one MireRia row in the events_overview table through Room. The constructor's
 * insertion adapter writes the sports and countries lists and the today, upcoming and finished
 * collections as JSON text through ModelConverter's Moshi instance. cache runs that adapter in a
 * write transaction on a coroutine. getMireRia reads the first row back with the same adapters,
 * and Room reruns it whenever events_overview is written. The converter is fetched lazily and
 * shared by both paths.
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
import nu.veldezo.event_core.data.model.CountryCount;
import nu.veldezo.event_core.data.model.EventCategoryCollection;
import nu.veldezo.event_core.data.model.MireRia;
import nu.veldezo.event_core.data.model.SportCount;

/**
 * Room access for the events_overview table: the single events overview, its lists stored as JSON
 * through ModelConverter.
 */
public final class EventsOverviewDaoImpl implements RankingFilterDao2 {
    private final RoomDatabase __db;

    /**
     * Created once in the constructor, so every cache call reuses the same compiled INSERT.
     */
    private final EntityInsertionAdapter<MireRia> __insertionAdapterOfMireRia;

    /**
     * Null until getConverters first runs; read only through that method.
     */
    private ModelConverter __modelConverter;

    public EventsOverviewDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMireRia = new EntityInsertionAdapter<MireRia>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE deletes any row that clashes on a unique constraint before inserting,
                // so caching a new overview replaces the old one instead of failing. The six
                // placeholders are bound by index in bind below.
                return "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MireRia entity) {
                // The entity's fields are read directly rather than through getters; id is bound
                // with no null case, and getMireRia reads it back with getLong.
                statement.bindLong(1, entity.id);
                // The List<SportCount> type is built with Types.newParameterizedType because Moshi
                // cannot see the element type of an erased List. A null list binds NULL, while an
                // empty list is written as [].
                final String _tmpSports = entity.sports == null ? null : getConverters().moshi.<List<SportCount>>adapter(Types.newParameterizedType(List.class, SportCount.class)).toJson(entity.sports);
                if (_tmpSports == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpSports);
                }
                // today, upcoming and finished use the same EventCategoryCollection adapter but go
                // into their own columns, so a null in one leaves the others unaffected.
                final String _tmpToday = entity.today == null ? null : getConverters().moshi.<EventCategoryCollection>adapter(EventCategoryCollection.class).toJson(entity.today);
                if (_tmpToday == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpToday);
                }
                final String _tmpUpcoming = entity.upcoming == null ? null : getConverters().moshi.<EventCategoryCollection>adapter(EventCategoryCollection.class).toJson(entity.upcoming);
                if (_tmpUpcoming == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpUpcoming);
                }
                final String _tmpFinished = entity.finished == null ? null : getConverters().moshi.<EventCategoryCollection>adapter(EventCategoryCollection.class).toJson(entity.finished);
                if (_tmpFinished == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpFinished);
                }
                // Example: an empty countries list is stored as [] and read back as an empty list,
                // while a null one is stored as NULL and comes back null.
                final String _tmpCountries = entity.countries == null ? null : getConverters().moshi.<List<CountryCount>>adapter(Types.newParameterizedType(List.class, CountryCount.class)).toJson(entity.countries);
                if (_tmpCountries == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpCountries);
                }
            }
        };
    }

    @Override
    public Object cache(final MireRia overview, final Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable as a transaction on its transaction executor,
        // with the caller suspending until it is done.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is never reached and
                // endTransaction in the finally rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMireRia.insert(overview);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<MireRia> getMireRia() {
        // At most one row comes back. With no ORDER BY, the row chosen when several exist is left
        // to SQLite.
        final String _sql = "SELECT * FROM events_overview LIMIT 1";
        // Taken from Room's query pool and held for as long as the LiveData lives, since each
        // refresh reruns it; finalize returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room reruns call whenever events_overview is written while the LiveData is observed;
        // false means no transaction is opened for the read.
        return __db.getInvalidationTracker().createLiveData(new String[] {"events_overview"}, false, new Callable<MireRia>() {
            @Override
            @Nullable
            public MireRia call() throws Exception {
                // The finally below closes the cursor even when a JSON column fails to parse.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are located by name, so their order in SELECT * does not matter, and
                    // a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
                    final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "today");
                    final int _cursorIndexOfUpcoming = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
                    final MireRia _result;
                    // An empty table leaves moveToFirst false, so observers receive null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpSports_1;
                        if (_cursor.isNull(_cursorIndexOfSports)) {
                            _tmpSports_1 = null;
                        } else {
                            _tmpSports_1 = _cursor.getString(_cursorIndexOfSports);
                        }
                        // Each JSON column is read as text, with NULL kept as null, then parsed
                        // with the same adapter bind used.
                        final List<SportCount> _tmpSports = _tmpSports_1 == null ? null : getConverters().moshi.<List<SportCount>>adapter(Types.newParameterizedType(List.class, SportCount.class)).fromJson(_tmpSports_1);
                        final String _tmpToday_1;
                        if (_cursor.isNull(_cursorIndexOfToday)) {
                            _tmpToday_1 = null;
                        } else {
                            _tmpToday_1 = _cursor.getString(_cursorIndexOfToday);
                        }
                        final EventCategoryCollection _tmpToday = _tmpToday_1 == null ? null : getConverters().moshi.<EventCategoryCollection>adapter(EventCategoryCollection.class).fromJson(_tmpToday_1);
                        final String _tmpUpcoming_1;
                        if (_cursor.isNull(_cursorIndexOfUpcoming)) {
                            _tmpUpcoming_1 = null;
                        } else {
                            _tmpUpcoming_1 = _cursor.getString(_cursorIndexOfUpcoming);
                        }
                        final EventCategoryCollection _tmpUpcoming = _tmpUpcoming_1 == null ? null : getConverters().moshi.<EventCategoryCollection>adapter(EventCategoryCollection.class).fromJson(_tmpUpcoming_1);
                        final String _tmpFinished_1;
                        if (_cursor.isNull(_cursorIndexOfFinished)) {
                            _tmpFinished_1 = null;
                        } else {
                            _tmpFinished_1 = _cursor.getString(_cursorIndexOfFinished);
                        }
                        final EventCategoryCollection _tmpFinished = _tmpFinished_1 == null ? null : getConverters().moshi.<EventCategoryCollection>adapter(EventCategoryCollection.class).fromJson(_tmpFinished_1);
                        final String _tmpCountries_1;
                        if (_cursor.isNull(_cursorIndexOfCountries)) {
                            _tmpCountries_1 = null;
                        } else {
                            _tmpCountries_1 = _cursor.getString(_cursorIndexOfCountries);
                        }
                        final List<CountryCount> _tmpCountries = _tmpCountries_1 == null ? null : getConverters().moshi.<List<CountryCount>>adapter(Types.newParameterizedType(List.class, CountryCount.class)).fromJson(_tmpCountries_1);
                        // The constructor receives the columns in INSERT order: id, sports, today,
                        // upcoming, finished, countries.
                        _result = new MireRia(_tmpId,_tmpSports,_tmpToday,_tmpUpcoming,_tmpFinished,_tmpCountries);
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
                // Hands the pooled query back once the callable is garbage collected along with
                // its LiveData.
                _statement.release();
            }
        });
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // The method is synchronized so that a write and a LiveData refresh arriving together
        // cannot both run the lookup.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

}
