/*
 * Caches a list of ListShortcut items per event id in list_shortcuts_cache, storing the list as
 * JSON text. insert writes through insertionAdapter inside a transaction, and bind encodes the
 * list with listShortcutsToJson. observeByEventId returns LiveData for the first row matching one
 * event id and decodes it with jsonToListShortcuts. Both conversions use the ModelConverter
 * fetched once through getConverters, and observe and observeShortcuts hand off to
 * ContactInfoDao2.DefaultImpls.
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

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.json.ModelConverter;
import app.event.model.ListShortcutsCache;
import nu.veldezo.event_core.data.model.ListShortcut;

public final class ListShortcutsDaoImpl implements ContactInfoDao2 {
    public final RoomDatabase database;

    /**
     * Compiles the INSERT OR REPLACE once. Placeholder 1 is eventId and placeholder 2 is items,
     * matching bind, and a row that clashes on a unique key is replaced instead of failing.
     */
    public final EntityInsertionAdapter<ListShortcutsCache> insertionAdapter;

    /**
     * Null until getConverters first fills it. After that, bind and the observer share the same
     * instance.
     */
    public ModelConverter converters;

    public ListShortcutsDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ListShortcutsCache>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `list_shortcuts_cache` (`eventId`,`items`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ListShortcutsCache entity) {
                statement.bindLong(1, entity.getEventId());
                // Encoding is left to listShortcutsToJson. Whatever it returns as null is stored
                // as SQL NULL in items.
                final String _tmp = getConverters(ListShortcutsDaoImpl.this).listShortcutsToJson(entity.getItems());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final ListShortcutsCache entry, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context. The returned Object is
        // either the result or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entry);
                    // Runs only if the insert returns normally. endTransaction() still runs either way once beginTransaction()
                    // has returned.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<ListShortcutsCache> observeByEventId(final long eventId) {
        final String _sql = "SELECT * FROM list_shortcuts_cache WHERE eventId=? LIMIT 1";
        // The query has one placeholder, bound at position 1 before the LiveData is built, so
        // every rerun uses this same eventId. For example, observeByEventId(42) always reads the
        // row whose eventId is 42.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, eventId);
        // Reruns call() whenever list_shortcuts_cache is reported changed while observed, even
        // when the changed row has a different eventId.
        return database.getInvalidationTracker().createLiveData(new String[]{"list_shortcuts_cache"}, false, new Callable<ListShortcutsCache>() {
            @Override
            public ListShortcutsCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final ListShortcutsCache _result;
                    // No matching row gives observers null.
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
                        // jsonToListShortcuts must read the text that listShortcutsToJson wrote in
                        // bind. A NULL column is handed to it as null.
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
                // The bound query is reused on every run, so release() waits until finalization.
                query.release();
            }
        });
    }

    // Lazily fetches the type converter instance registered with the database.
    public static ModelConverter getConverters(final ListShortcutsDaoImpl dao) {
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
    public LiveData<ListShortcutsCache> observe(final long eventId) {
        // Hands off to the interface's DefaultImpls body with this DAO as receiver.
        return ContactInfoDao2.DefaultImpls.observe(this, eventId);
    }

    @Override
    public LiveData<ListShortcutsCache> observeShortcuts(final long eventId) {
        // Same hand-off, for the shortcuts observer.
        return ContactInfoDao2.DefaultImpls.observeShortcuts(this, eventId);
    }
}
