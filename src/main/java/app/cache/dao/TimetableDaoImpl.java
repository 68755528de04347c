package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.json.ModelConverter;
import app.event.model.TimetableCache;
import nu.veldezo.event_core.data.model.TimetableItem;

/**
 * Access to `timetable_cache`, where rows are looked up by `raceId` and `items` holds the
 * converted List<TimetableItem>.
 */
public final class TimetableDaoImpl implements MireRiaDao {
    public final RoomDatabase database;

    public final h1.i_2<TimetableCache> insertionAdapter;

    public ModelConverter converters;

    public TimetableDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new h1.i_2<TimetableCache>(database) {
            @Override
            public String b() {
                // Positions 1 and 2 follow this column list. OR REPLACE swaps out a row that
                // clashes on a unique key.
                return "INSERT OR REPLACE INTO `timetable_cache` (`raceId`,`items`) VALUES (?,?)";
            }

            @Override
            public void d(final k1.f_2 statement,
                    final TimetableCache entity) {
                statement.d0(1, entity.raceId);
                final ModelConverter __converters = TimetableDaoImpl.getConverters(TimetableDaoImpl.this);
                final List<TimetableItem> _tmp = entity.items;
                final String _tmp_1;
                // Throws NullPointerException when no ModelConverter is registered, after position
                // 1 is bound.
                Objects.requireNonNull(__converters);
                final ParameterizedType listTimetableItemType = m8.o_2.e(List.class, TimetableItem.class);
                // A null list and a null converted string both leave the column without text, and
                // it reads back as null.
                if (_tmp != null) {
                    _tmp_1 = __converters.moshi.b(listTimetableItemType).f(_tmp);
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
    public Object insert(final TimetableCache entry, final ba.e_2<? super z9.m_2> continuation) {
        return h1.f_2.b(database, true, new Callable<z9.m_2>() {
            @Override
            public z9.m_2 call() throws Exception {
                database.a();
                database.j();
                try {
                    insertionAdapter.f(entry);
                    // Runs only if the insert returns normally. An exception skips it and goes to
                    // k().
                    database.o();
                    return z9.m_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<TimetableCache> observeByRaceId(final long raceId) {
        final String _sql = "SELECT * FROM timetable_cache WHERE raceId=? LIMIT 1";
        final h1.o_2 query = h1.o_2.a(_sql, 1);
        int _argIndex = 1;
        // raceId is bound once, outside the callable. Every later run reads with this same value,
        // so another race needs a new observeByRaceId call.
        query.d0(_argIndex, raceId);
        return database.e.b(new String[]{"timetable_cache"}, false, new Callable<TimetableCache>() {
            @Override
            public TimetableCache call() throws Exception {
                final Cursor _cursor = j1.c_2.b(database, query, false, null);
                try {
                    final int _cursorIndexOfRaceId = j1.b_2.a(_cursor, "raceId");
                    final int _cursorIndexOfItems = j1.b_2.a(_cursor, "items");
                    final TimetableCache _result;
                    // When no row matches raceId, the result is null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpRaceId;
                        _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final List<TimetableItem> _tmpItems;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfItems);
                        }
                        final ModelConverter __converters = TimetableDaoImpl.getConverters(TimetableDaoImpl.this);
                        Objects.requireNonNull(__converters);
                        final ParameterizedType listTimetableItemType = m8.o_2.e(List.class, TimetableItem.class);
                        if (_tmp != null) {
                            _tmpItems = (List) __converters.moshi.b(listTimetableItemType).b(_tmp);
                        } else {
                            _tmpItems = null;
                        }
                        _result = new TimetableCache(_tmpRaceId, _tmpItems);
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
                // The bound query is reused for every run, so g() waits until finalization.
                query.g();
            }
        });
    }

    // Lazily fetches the type converter instance registered with the database.
    public static ModelConverter getConverters(final TimetableDaoImpl dao) {
        ModelConverter result;
        synchronized (dao) {
            // Locks on the DAO instance. A missing entry leaves the field null and the lookup
            // repeats.
            if (dao.converters == null) {
                dao.converters = (ModelConverter) dao.database.m_3.get(ModelConverter.class);
            }
            result = dao.converters;
        }
        return result;
    }
}
