/*
 * Keeps a Timeline snapshot in the timeline table as an id plus four text columns: pagination,
 * header, shortcuts and updates. insert runs insertionAdapter in a transaction, and
 * observeTimeline gives LiveData of the first row that refreshes on table changes. deleteAll
 * empties the table with a reused DELETE statement. Each column's text is produced and parsed
 * through the ModelConverter that getConverters fetches once and shares, and save, timeline and
 * clear hand off to RankingsCacheDao.DefaultImpls.
 */
package app.cache.dao;

import android.database.Cursor;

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

import app.json.ModelConverter;
import nu.veldezo.event_core.data.model.ListShortcut;
import nu.veldezo.event_core.data.model.ListUpdate;
import nu.veldezo.event_core.data.model.Timeline;
import nu.veldezo.event_core.data.model.TimelineHeaderComponent;
import nu.veldezo.shared.data.model.Pagination;

/**
 * Room-style access to the `timeline` table. Every column except `id` holds text made by
 * ModelConverter, and each writer in bind() has a reader in observeTimeline that must use the same
 * format.
 */
public final class TimelineDaoImpl2 implements RankingsCacheDao {
    public final RoomDatabase database;

    /**
     * Created once. Room compiles createQuery's statement, and bind fills it for each Timeline
     * passed to insert.
     */
    public final EntityInsertionAdapter<Timeline> insertionAdapter;

    /**
     * Holds a reusable DELETE statement. deleteAll acquires it for each call and hands it back
     * with release afterwards.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Null until getConverters first fills it. After that, both bind and observeTimeline read it.
     */
    public ModelConverter converters;

    public TimelineDaoImpl2(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Timeline>(database) {
            @Override
            public String createQuery() {
                // Placeholder positions 1 to 5 follow this column list, and bind() binds by those
                // same numbers, so reordering one without the other mixes up the columns. With OR
                // REPLACE, a row that clashes on a unique key replaces the old row instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `timeline` (`id`,`pagination`,`header`,`shortcuts`,`updates`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Timeline entity) {
                // Fields are read directly. Each of columns 2 to 5 gets SQL NULL when its value
                // yields no text, and JSON otherwise.
                statement.bindLong(1, entity.id);
                final ModelConverter __converters = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                final Pagination _tmp = entity.pagination;
                final String _tmp_1;
                // Throws NullPointerException before serializing if getConverters returned null.
                Objects.requireNonNull(__converters);
                if (_tmp != null) {
                    // Pagination is a plain class, so no parameterized type is needed here, unlike
                    // the three list columns.
                    _tmp_1 = __converters.moshi.adapter(Pagination.class).toJson(_tmp);
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
                final ModelConverter __converters_1 = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                final List<TimelineHeaderComponent> _tmp_2 = entity.header;
                final String _tmp_3;
                Objects.requireNonNull(__converters_1);
                // Builds List<TimelineHeaderComponent> because List.class alone drops the element
                // type Moshi needs. For example, a header of two components binds a JSON array of
                // two objects, while a null header binds NULL.
                final ParameterizedType listTimelineHeaderComponentType = Types.newParameterizedType(List.class, TimelineHeaderComponent.class);
                if (_tmp_2 != null) {
                    _tmp_3 = __converters_1.moshi.adapter(listTimelineHeaderComponentType).toJson(_tmp_2);
                } else {
                    _tmp_3 = null;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_3);
                }
                // Shortcuts use listShortcutsToJson instead of a local adapter, the same call
                // ListShortcutsDaoImpl makes. This column must therefore be read back with
                // jsonToListShortcuts.
                final String _tmp_4 = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this).listShortcutsToJson(entity.shortcuts);
                if (_tmp_4 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_4);
                }
                final ModelConverter __converters_3 = TimelineDaoImpl2.getConverters(TimelineDaoImpl2.this);
                final List<ListUpdate> _tmp_5 = entity.updates;
                final String _tmp_6;
                Objects.requireNonNull(__converters_3);
                // Same list-type pattern as the header, for ListUpdate elements in column 5.
                final ParameterizedType listListUpdateType = Types.newParameterizedType(List.class, ListUpdate.class);
                if (_tmp_5 != null) {
                    _tmp_6 = __converters_3.moshi.adapter(listListUpdateType).toJson(_tmp_5);
                } else {
                    _tmp_6 = null;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_6);
                }
            }
        };
        // DELETE with no WHERE clause removes every timeline row. This statement object is shared
        // across deleteAll calls.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM timeline";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final Timeline schedule, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context. The returned Object is
        // either the result or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // beginTransaction() run before the try. If either throws, the finally block is never
                // entered and endTransaction() is not called.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(schedule);
                    // Reached only when the insert returns normally; an exception skips it and
                    // goes straight to endTransaction().
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Timeline> observeTimeline() {
        // LIMIT 1 with no ORDER BY reads one row, so only one Timeline is returned even if several
        // ids are stored.
        final String _sql = "SELECT * FROM timeline LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        // Reruns call() whenever the timeline table is reported changed while observed. This
        // includes deleteAll, after which the rerun yields null.
        return database.getInvalidationTracker().createLiveData(new String[]{"timeline"}, false, new Callable<Timeline>() {
            @Override
            public Timeline call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Each lookup throws if its column is missing, so a table lacking any of these
                    // five columns fails here instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPagination = CursorUtil.getColumnIndexOrThrow(_cursor, "pagination");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfShortcuts = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcuts");
                    final int _cursorIndexOfUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "updates");
                    final Timeline _result;
                    // An empty table, for example right after deleteAll, makes this false and
                    // observers receive null.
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
                        // Mirrors bind: a NULL column becomes a null pagination instead of being
                        // parsed.
                        if (_tmp != null) {
                            _tmpPagination = (Pagination) __converters.moshi.adapter(Pagination.class).fromJson(_tmp);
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
                        final ParameterizedType listTimelineHeaderComponentType = Types.newParameterizedType(List.class, TimelineHeaderComponent.class);
                        if (_tmp_1 != null) {
                            // The raw List cast accepts the adapter's result as is. The type built
                            // above is what makes Moshi create TimelineHeaderComponent elements.
                            _tmpHeader = (List) __converters_1.moshi.adapter(listTimelineHeaderComponentType).fromJson(_tmp_1);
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
                        // Shortcuts are decoded by jsonToListShortcuts, the counterpart of
                        // listShortcutsToJson in bind. A NULL column is passed in as null.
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
                        final ParameterizedType listListUpdateType = Types.newParameterizedType(List.class, ListUpdate.class);
                        if (_tmp_3 != null) {
                            // Same pattern as the header, for the updates column.
                            _tmpUpdates = (List) __converters_2.moshi.adapter(listListUpdateType).fromJson(_tmp_3);
                        } else {
                            _tmpUpdates = null;
                        }
                        // Constructor arguments go in column order with id first, and any of the
                        // four decoded values can be null.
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
                // The same query object serves every run of this callable, so release() waits for
                // finalization instead of following each read.
                query.release();
            }
        });
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // _stmt is obtained before beginTransaction(). It is passed back through release() after endTransaction() in
                // the finally block, so that happens even when execution throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // Removes every row inside the transaction. The row count this returns is not
                    // used.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    // Lazily fetches the type converter instance registered with the database.
    public static ModelConverter getConverters(final TimelineDaoImpl2 dao) {
        ModelConverter result;
        // The lock makes the check and the fill one step, so concurrent callers share a single
        // converter instance.
        synchronized (dao) {
            if (dao.converters == null) {
                dao.converters = dao.database.getTypeConverter(ModelConverter.class);
            }
            result = dao.converters;
        }
        return result;
    }

    @Override
    public Object save(final Timeline timeline, final Continuation<? super Unit> continuation) {
        // Hands off to the interface's DefaultImpls body with this DAO as receiver.
        return RankingsCacheDao.DefaultImpls.save(this, timeline, continuation);
    }

    @Override
    public LiveData<Timeline> timeline() {
        // Same hand-off, for the timeline observer.
        return RankingsCacheDao.DefaultImpls.timeline(this);
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        // Same hand-off, for clearing the table.
        return RankingsCacheDao.DefaultImpls.clear(this, continuation);
    }
}
