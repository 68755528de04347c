package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.json.ModelConverter;
import nu.veldezo.event_core.data.model.ListShortcut;
import nu.veldezo.event_core.data.model.ListUpdate;
import nu.veldezo.event_core.data.model.Timeline;
import nu.veldezo.event_core.data.model.TimelineHeaderComponent;
import nu.veldezo.shared.data.model.Pagination;

/**
 * Room-style access to the `timeline` table. Every column except `id` holds text made by
 * ModelConverter, and each writer in d() has a reader in observeTimeline that must use the same
 * format.
 */
public final class TimelineDaoImpl2 implements RankingsCacheDao {
    public final RoomDatabase database;

    public final h1.i_2<Timeline> insertionAdapter;

    public final h1.q_2 deleteAllStatement;

    public ModelConverter converters;

    public TimelineDaoImpl2(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new h1.i_2<Timeline>(database) {
            @Override
            public String b() {
                // Placeholder positions 1 to 5 follow this column list, and d() binds by those
                // same numbers, so reordering one without the other mixes up the columns. With OR
                // REPLACE, a row that clashes on a unique key replaces the old row instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `timeline` (`id`,`pagination`,`header`,`shortcuts`,`updates`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(final k1.f_2 statement, final Timeline entity) {
                statement.d0(1, entity.id);
                final ModelConverter __converters = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                final Pagination _tmp = entity.pagination;
                final String _tmp_1;
                // Throws NullPointerException when no ModelConverter is registered with the
                // database. At that point position 1 is already bound but positions 2 to 5 are
                // not.
                Objects.requireNonNull(__converters);
                // A null field and a null converted string take the same branch. The column is
                // then written without text and reads back as null, not as an empty value.
                if (_tmp != null) {
                    _tmp_1 = __converters.moshi.a(Pagination.class).f(_tmp);
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    statement.E(2);
                } else {
                    statement.v(2, _tmp_1);
                }
                final ModelConverter __converters_1 = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                final List<TimelineHeaderComponent> _tmp_2 = entity.header;
                final String _tmp_3;
                Objects.requireNonNull(__converters_1);
                final ParameterizedType listTimelineHeaderComponentType = m8.o_2.e(List.class, TimelineHeaderComponent.class);
                if (_tmp_2 != null) {
                    _tmp_3 = __converters_1.moshi.b(listTimelineHeaderComponentType).f(_tmp_2);
                } else {
                    _tmp_3 = null;
                }
                if (_tmp_3 == null) {
                    statement.E(3);
                } else {
                    statement.v(3, _tmp_3);
                }
                final String _tmp_4 = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this).listShortcutsToJson(entity.shortcuts);
                if (_tmp_4 == null) {
                    statement.E(4);
                } else {
                    statement.v(4, _tmp_4);
                }
                final ModelConverter __converters_3 = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                final List<ListUpdate> _tmp_5 = entity.updates;
                final String _tmp_6;
                Objects.requireNonNull(__converters_3);
                final ParameterizedType listListUpdateType = m8.o_2.e(List.class, ListUpdate.class);
                if (_tmp_5 != null) {
                    _tmp_6 = __converters_3.moshi.b(listListUpdateType).f(_tmp_5);
                } else {
                    _tmp_6 = null;
                }
                if (_tmp_6 == null) {
                    statement.E(5);
                } else {
                    statement.v(5, _tmp_6);
                }
            }
        };
        this.deleteAllStatement = new h1.q_2(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM timeline";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final Timeline schedule, final ba.e_2<? super z9.m_2> continuation) {
        return h1.f_2.b(database, true, new Callable<z9.m_2>() {
            @Override
            public z9.m_2 call() throws Exception {
                // a() and j() run before the try. If either throws, the finally block is never
                // entered and k() is not called.
                database.a();
                database.j();
                try {
                    insertionAdapter.f(schedule);
                    // Reached only when the insert returns normally; an exception skips it and
                    // goes straight to k().
                    database.o();
                    return z9.m_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Timeline> observeTimeline() {
        // There is no ORDER BY, so SQLite does not fix which row comes back when the table holds
        // more than one.
        final String _sql = "SELECT * FROM timeline LIMIT 1";
        final h1.o_2 query = h1.o_2.a(_sql, 0);
        return database.e.b(new String[]{"timeline"}, false, new Callable<Timeline>() {
            @Override
            public Timeline call() throws Exception {
                final Cursor _cursor = j1.c_2.b(database, query, false, null);
                try {
                    final int _cursorIndexOfId = j1.b_2.a(_cursor, "id");
                    final int _cursorIndexOfPagination = j1.b_2.a(_cursor, "pagination");
                    final int _cursorIndexOfHeader = j1.b_2.a(_cursor, "header");
                    final int _cursorIndexOfShortcuts = j1.b_2.a(_cursor, "shortcuts");
                    final int _cursorIndexOfUpdates = j1.b_2.a(_cursor, "updates");
                    final Timeline _result;
                    // An empty table makes the whole read return null instead of a Timeline.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Pagination _tmpPagination;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPagination)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPagination);
                        }
                        final ModelConverter __converters = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                        Objects.requireNonNull(__converters);
                        if (_tmp != null) {
                            _tmpPagination = (Pagination) __converters.moshi.a(Pagination.class).b(_tmp);
                        } else {
                            _tmpPagination = null;
                        }
                        final List<TimelineHeaderComponent> _tmpHeader;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfHeader);
                        }
                        final ModelConverter __converters_1 = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                        Objects.requireNonNull(__converters_1);
                        final ParameterizedType listTimelineHeaderComponentType = m8.o_2.e(List.class, TimelineHeaderComponent.class);
                        if (_tmp_1 != null) {
                            _tmpHeader = (List) __converters_1.moshi.b(listTimelineHeaderComponentType).b(_tmp_1);
                        } else {
                            _tmpHeader = null;
                        }
                        final List<ListShortcut> _tmpShortcuts;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfShortcuts)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfShortcuts);
                        }
                        // The raw column value is passed as is, including null, so
                        // jsonToListShortcuts decides what an empty column becomes.
                        _tmpShortcuts = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this).jsonToListShortcuts(_tmp_2);
                        final List<ListUpdate> _tmpUpdates;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdates)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUpdates);
                        }
                        final ModelConverter __converters_2 = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                        Objects.requireNonNull(__converters_2);
                        final ParameterizedType listListUpdateType = m8.o_2.e(List.class, ListUpdate.class);
                        if (_tmp_3 != null) {
                            _tmpUpdates = (List) __converters_2.moshi.b(listListUpdateType).b(_tmp_3);
                        } else {
                            _tmpUpdates = null;
                        }
                        _result = new Timeline(_tmpId, _tmpPagination, _tmpHeader, _tmpShortcuts, _tmpUpdates);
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
                // The same query object serves every run of this callable, so g() waits for
                // finalization instead of following each read.
                query.g();
            }
        });
    }

    @Override
    public Object deleteAll(final ba.e_2<? super z9.m_2> continuation) {
        return h1.f_2.b(database, true, new Callable<z9.m_2>() {
            @Override
            public z9.m_2 call() throws Exception {
                // _stmt is obtained before a() and j(). It is passed back through c() after k() in
                // the finally block, so that happens even when execution throws.
                final k1.f_2 _stmt = deleteAllStatement.a();
                database.a();
                database.j();
                try {
                    _stmt.z();
                    database.o();
                    return z9.m_2.a;
                } finally {
                    database.k();
                    deleteAllStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    // Lazily fetches the type converter instance registered with the database.
    public static ModelConverter getConverters(final TimelineDaoImpl2 dao) {
        ModelConverter result;
        // Locks on the DAO instance so that two first calls do only one lookup. A missing map
        // entry leaves the field null, so the lookup repeats on the next call.
        synchronized (dao) {
            if (dao.converters == null) {
                dao.converters = (ModelConverter) dao.database.m_3.get(ModelConverter.class);
            }
            result = dao.converters;
        }
        return result;
    }
}
