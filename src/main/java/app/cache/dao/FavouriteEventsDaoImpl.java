package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.json.ModelConverter;
import app.event.model.FavouriteEventsCache;
import nu.veldezo.event_core.data.model.Event;

/**
 * Access to `favourite_events_cache`. The `events` column is written by the inline List<Event>
 * conversion but read through jsonToEvents, so both sides must agree on one text format.
 */
public final class FavouriteEventsDaoImpl implements FavouriteEventsDao {
    public final RoomDatabase database;

    public final h1.i_2<FavouriteEventsCache> insertionAdapter;

    public ModelConverter converters;

    public FavouriteEventsDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new h1.i_2<FavouriteEventsCache>(database) {
            @Override
            public String b() {
                // Positions 1 and 2 follow this column list, and d() binds by those numbers. OR
                // REPLACE swaps out a row that clashes on a unique key.
                return "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)";
            }

            @Override
            public void d(final k1.f_2 statement,
                    final FavouriteEventsCache entity) {
                statement.d0(1, entity.id);
                final ModelConverter __converters = FavouriteEventsDaoImpl.getConverters(FavouriteEventsDaoImpl.this);
                final List<Event> _tmp = entity.events;
                final String _tmp_1;
                // Throws NullPointerException when no ModelConverter is registered, after position
                // 1 is bound.
                Objects.requireNonNull(__converters);
                final ParameterizedType listEventType = m8.o_2.e(List.class, Event.class);
                // A null list gives no text, and the read path then hands null to jsonToEvents.
                if (_tmp != null) {
                    _tmp_1 = __converters.moshi.b(listEventType).f(_tmp);
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    statement.E(2);
                } else {
                    statement.v(2, _tmp_1);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final FavouriteEventsCache entry,
            final ba.e_2<? super z9.m_2> continuation) {
        return h1.f_2.b(database, true, new Callable<z9.m_2>() {
            @Override
            public z9.m_2 call() throws Exception {
                database.a();
                database.j();
                try {
                    // o() runs only if the insert returns normally. k() runs in every case once
                    // j() has returned.
                    insertionAdapter.f(entry);
                    database.o();
                    return z9.m_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<FavouriteEventsCache> observeCache() {
        // There is no ORDER BY, so which row comes back is not fixed if several exist. An empty
        // table yields null.
        final String _sql = "SELECT * FROM favourite_events_cache LIMIT 1";
        final h1.o_2 query = h1.o_2.a(_sql, 0);
        return database.e.b(new String[]{"favourite_events_cache"}, false, new Callable<FavouriteEventsCache>() {
            @Override
            public FavouriteEventsCache call() throws Exception {
                final Cursor _cursor = j1.c_2.b(database, query, false, null);
                try {
                    final int _cursorIndexOfId = j1.b_2.a(_cursor, "id");
                    final int _cursorIndexOfEvents = j1.b_2.a(_cursor, "events");
                    final FavouriteEventsCache _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        // The id is read as int here, so FavouriteEventsCache receives an int id.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final List<Event> _tmpEvents;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfEvents)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfEvents);
                        }
                        // Null column values are passed straight to jsonToEvents.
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
                // The query object is reused on every run of the callable, so g() waits until
                // finalization.
                query.g();
            }
        });
    }

    @Override
    public Object getCache(final ba.e_2<? super FavouriteEventsCache> continuation) {
        // This is the same SQL as observeCache. Keep the two in step so the one-off read and the
        // observed read return the same row.
        final String _sql = "SELECT * FROM favourite_events_cache LIMIT 1";
        final h1.o_2 query = h1.o_2.a(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return h1.f_2.a(database, false, _cancellationSignal, new Callable<FavouriteEventsCache>() {
            @Override
            public FavouriteEventsCache call() throws Exception {
                final Cursor _cursor = j1.c_2.b(database, query, false, null);
                try {
                    final int _cursorIndexOfId = j1.b_2.a(_cursor, "id");
                    final int _cursorIndexOfEvents = j1.b_2.a(_cursor, "events");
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
                    // The query here serves one read only, so g() follows immediately after the
                    // cursor closes.
                    query.g();
                }
            }
        }, continuation);
    }

    // Lazily fetches the type converter instance registered with the database.
    public static ModelConverter getConverters(final FavouriteEventsDaoImpl dao) {
        ModelConverter result;
        // Locks on the DAO instance. A missing entry leaves the field null and is looked up again
        // later.
        synchronized (dao) {
            if (dao.converters == null) {
                dao.converters = (ModelConverter) dao.database.m_3.get(ModelConverter.class);
            }
            result = dao.converters;
        }
        return result;
    }
}
