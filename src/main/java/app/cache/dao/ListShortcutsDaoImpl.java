package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.json.ModelConverter;
import app.event.model.ListShortcutsCache;
import nu.veldezo.event_core.data.model.ListShortcut;

/**
 * Access to `list_shortcuts_cache`, keyed by `eventId`. `items` is written by listShortcutsToJson
 * and read by jsonToListShortcuts, so those two must stay a matching pair.
 */
public final class ListShortcutsDaoImpl implements ContactInfoDao2 {
    public final RoomDatabase database;

    public final h1.i_2<ListShortcutsCache> insertionAdapter;

    public ModelConverter converters;

    public ListShortcutsDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new h1.i_2<ListShortcutsCache>(database) {
            @Override
            public String b() {
                // Positions 1 and 2 follow this column list. OR REPLACE swaps out a row that
                // clashes on a unique key.
                return "INSERT OR REPLACE INTO `list_shortcuts_cache` (`eventId`,`items`) VALUES (?,?)";
            }

            @Override
            public void d(final k1.f_2 statement,
                    final ListShortcutsCache entity) {
                statement.d0(1, entity.eventId);
                // There is no requireNonNull here. A missing converter shows up as a
                // NullPointerException from this method call.
                final String _tmp = getConverters(ListShortcutsDaoImpl.this).listShortcutsToJson(entity.items);
                if (_tmp == null) {
                    statement.E(2);
                } else {
                    statement.v(2, _tmp);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final ListShortcutsCache entry, final ba.e_2<? super z9.m_2> continuation) {
        return h1.f_2.b(database, true, new Callable<z9.m_2>() {
            @Override
            public z9.m_2 call() throws Exception {
                database.a();
                database.j();
                try {
                    insertionAdapter.f(entry);
                    // Runs only if the insert returns normally. k() still runs either way once j()
                    // has returned.
                    database.o();
                    return z9.m_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<ListShortcutsCache> observeByEventId(final long eventId) {
        final String _sql = "SELECT * FROM list_shortcuts_cache WHERE eventId=? LIMIT 1";
        final h1.o_2 query = h1.o_2.a(_sql, 1);
        int _argIndex = 1;
        // eventId is bound once, so every later run reads the same event.
        query.d0(_argIndex, eventId);
        return database.e.b(new String[]{"list_shortcuts_cache"}, false, new Callable<ListShortcutsCache>() {
            @Override
            public ListShortcutsCache call() throws Exception {
                final Cursor _cursor = j1.c_2.b(database, query, false, null);
                try {
                    final int _cursorIndexOfEventId = j1.b_2.a(_cursor, "eventId");
                    final int _cursorIndexOfItems = j1.b_2.a(_cursor, "items");
                    final ListShortcutsCache _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final List<ListShortcut> _tmpItems;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfItems);
                        }
                        // Null column values reach jsonToListShortcuts unchanged.
                        _tmpItems = getConverters(ListShortcutsDaoImpl.this).jsonToListShortcuts(_tmp);
                        _result = new ListShortcutsCache(_tmpEventId, _tmpItems);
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
                // The bound query is reused on every run, so g() waits until finalization.
                query.g();
            }
        });
    }

    // Lazily fetches the type converter instance registered with the database.
    public static ModelConverter getConverters(final ListShortcutsDaoImpl dao) {
        ModelConverter result;
        synchronized (dao) {
            // Synchronized on the DAO instance. A missing entry stays null and is fetched again on
            // the next call.
            if (dao.converters == null) {
                dao.converters = (ModelConverter) dao.database.m_3.get(ModelConverter.class);
            }
            result = dao.converters;
        }
        return result;
    }
}
