/*
 * Caches a list of Event objects in the favourite_events_cache table through Room, as a numeric id
 * plus the list encoded as JSON text. Writes go through insert, which runs insertionAdapter inside
 * a transaction, and bind turns the list into text with the Moshi instance held by ModelConverter.
 * Reads come two ways: observeCache gives LiveData that reruns its query whenever the table
 * changes, and getCache does one suspending read. Both reads take only the first row and decode it
 * with jsonToEvents. The converter is fetched once and shared through getConverters, and three
 * further methods hand off to FavouriteEventsDao.DefaultImpls.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.squareup.moshi.Types;
import java.util.concurrent.atomic.AtomicBoolean;

import app.json.ModelConverter;
import app.event.model.FavouriteEventsCache;
import nu.veldezo.event_core.data.model.Event;

public final class FavouriteEventsDaoImpl implements FavouriteEventsDao {
    /**
     * Used by every query, transaction and LiveData here, and also the source of the
     * ModelConverter instance through getTypeConverter.
     */
    public final RoomDatabase database;

    /**
     * Created once in the constructor. Room compiles the statement from createQuery and calls bind
     * for each entity passed to insert.
     */
    public final EntityInsertionAdapter<FavouriteEventsCache> insertionAdapter;

    /**
     * Stays null until getConverters first runs. That call fills it, and every later read and
     * write gets the same instance.
     */
    public ModelConverter converters;

    public FavouriteEventsDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FavouriteEventsCache>(database) {
            @Override
            public String createQuery() {
                // Positions 1 and 2 follow this column list, and bind() binds by those numbers. OR
                // REPLACE swaps out a row that clashes on a unique key.
                return "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)";
            }

            // Column 1 gets the id and column 2 gets the events list as JSON, or SQL NULL when the
            // list is null. For example, a cache with id 7 and an empty list binds 7 and the text
            // [].
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FavouriteEventsCache entity) {
                statement.bindLong(1, entity.getId());
                final ModelConverter __converters = FavouriteEventsDaoImpl.getConverters(FavouriteEventsDaoImpl.this);
                final List<Event> _tmp = entity.getEvents();
                final String _tmp_1;
                // Throws NullPointerException here, before anything is serialized, if
                // getConverters returned null.
                Objects.requireNonNull(__converters);
                // List.class alone loses the element type, so this builds List<Event> and Moshi
                // picks a list adapter that serializes each element as an Event.
                final ParameterizedType listEventType = Types.newParameterizedType(List.class, Event.class);
                if (_tmp != null) {
                    _tmp_1 = __converters.moshi.adapter(listEventType).toJson(_tmp);
                } else {
                    _tmp_1 = null;
                }
                // Only a null events list reaches here as null, and that case stores SQL NULL in
                // the events column.
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final FavouriteEventsCache entry,
            final Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context. The returned Object is
        // either the result or the coroutine suspension marker for the continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // setTransactionSuccessful() runs only if the insert returns normally. endTransaction() runs in every case once
                    // beginTransaction() has returned.
                    insertionAdapter.insert(entry);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<FavouriteEventsCache> observeCache() {
        // LIMIT 1 with no ORDER BY reads just one row, so only one favourites entry is returned
        // even if the table holds more.
        final String _sql = "SELECT * FROM favourite_events_cache LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData reruns call() each time favourite_events_cache is reported changed while it
        // has observers. The false argument means the query itself is not wrapped in a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"favourite_events_cache"}, false, new Callable<FavouriteEventsCache>() {
            @Override
            public FavouriteEventsCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
                    final FavouriteEventsCache _result;
                    // An empty table makes moveToFirst false, so observers receive null rather
                    // than an empty cache.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final List<Event> _tmpEvents;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfEvents)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfEvents);
                        }
                        // Decoding goes through jsonToEvents while bind encodes with the Moshi
                        // adapter directly, so both must agree on the JSON shape. A NULL column is
                        // passed on as null.
                        _tmpEvents = FavouriteEventsDaoImpl.getConverters(FavouriteEventsDaoImpl.this).jsonToEvents(_tmp);
                        _result = new FavouriteEventsCache(_tmpId, _tmpEvents);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query object is reused on every run of the callable, so release() waits until
                // finalization.
                query.release();
            }
        });
    }

    @Override
    public Object getCache(final Continuation<? super FavouriteEventsCache> continuation) {
        final String _sql = "SELECT * FROM favourite_events_cache LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // One-shot read. The false argument keeps it outside a transaction, and it follows the
        // same first-row rule as observeCache, giving null on an empty table.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<FavouriteEventsCache>() {
            @Override
            public FavouriteEventsCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
                    final FavouriteEventsCache _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final List<Event> _tmpEvents;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfEvents)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfEvents);
                        }
                        _tmpEvents = FavouriteEventsDaoImpl.getConverters(FavouriteEventsDaoImpl.this).jsonToEvents(_tmp);
                        _result = new FavouriteEventsCache(_tmpId, _tmpEvents);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query here serves one read only, so release() follows immediately after the
                    // cursor closes.
                    query.release();
                }
            }
        }, continuation);
    }

    // Lazily fetches the type converter instance registered with the database.
    public static ModelConverter getConverters(final FavouriteEventsDaoImpl dao) {
        ModelConverter result;
        // Locking on the DAO makes the null check and the assignment one step, so concurrent
        // callers get the same converter instance.
        synchronized (dao) {
            if (dao.converters == null) {
                dao.converters = dao.database.getTypeConverter(ModelConverter.class);
            }
            result = dao.converters;
        }
        return result;
    }

    @Override
    public Object saveFavouriteEvents(final FavouriteEventsCache entry, final Continuation<? super Unit> continuation) {
        // Hands off to the interface's DefaultImpls body, passing this DAO as its receiver.
        return FavouriteEventsDao.DefaultImpls.saveFavouriteEvents(this, entry, continuation);
    }

    @Override
    public LiveData<List<Event>> getAllFavourites() {
        // Same hand-off, for the LiveData list of favourites.
        return FavouriteEventsDao.DefaultImpls.getAllFavourites(this);
    }

    @Override
    public Object getFavouriteEvents(final Continuation<? super FavouriteEventsCache> continuation) {
        // Same hand-off, for the one-shot favourites read.
        return FavouriteEventsDao.DefaultImpls.getFavouriteEvents(this, continuation);
    }
}
