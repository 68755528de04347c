/*
 * Caches a list of TimetableItem entries per race id in timetable_cache, keeping the list as JSON
 * text. insert writes through insertionAdapter in a transaction. observeByRaceId returns LiveData
 * of the first row for one race id and reruns when the table changes. Both directions build the
 * same List<TimetableItem> Moshi adapter through the ModelConverter that getConverters fetches
 * once, and observeTimetable hands off to MireRiaDao.DefaultImpls.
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
import java.util.concurrent.atomic.AtomicBoolean;

import app.json.ModelConverter;
import app.event.model.TimetableCache;
import nu.veldezo.event_core.data.model.TimetableItem;

public final class TimetableDaoImpl implements MireRiaDao {
    public final RoomDatabase database;

    /**
     * Compiled from createQuery once. Placeholder 1 is raceId and placeholder 2 is items, the same
     * order bind uses.
     */
    public final EntityInsertionAdapter<TimetableCache> insertionAdapter;

    /**
     * Null until getConverters first fills it, then shared by bind and the observer.
     */
    public ModelConverter converters;

    public TimetableDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TimetableCache>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `timetable_cache` (`raceId`,`items`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final TimetableCache entity) {
                // raceId goes in as a long, and items become JSON text or SQL NULL.
                statement.bindLong(1, entity.getRaceId());
                final ModelConverter __converters = TimetableDaoImpl.getConverters(TimetableDaoImpl.this);
                final List<TimetableItem> _tmp = entity.getItems();
                final String _tmp_1;
                Objects.requireNonNull(__converters);
                // List.class alone drops the element type, so this builds List<TimetableItem>, and
                // observeByRaceId builds the same type to parse the text back. For example, an
                // empty list is stored as [].
                final ParameterizedType listTimetableItemType = Types.newParameterizedType(List.class, TimetableItem.class);
                if (_tmp != null) {
                    _tmp_1 = __converters.moshi.adapter(listTimetableItemType).toJson(_tmp);
                } else {
                    _tmp_1 = null;
                }
                // Only a null items list reaches here as null, and that case stores SQL NULL.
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
    public Object insert(final TimetableCache entry, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context. The returned Object is
        // either the result or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entry);
                    // Runs only if the insert returns normally. An exception skips it and goes to
                    // endTransaction().
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<TimetableCache> observeByRaceId(final long raceId) {
        final String _sql = "SELECT * FROM timetable_cache WHERE raceId=? LIMIT 1";
        // The raceId is bound once at position 1 before the LiveData is built, so every rerun
        // reads the same race. For example, observeByRaceId(5) always reads the row whose raceId
        // is 5.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, raceId);
        // Any reported change to timetable_cache reruns call() while observed, even for rows of
        // other races.
        return database.getInvalidationTracker().createLiveData(new String[]{"timetable_cache"}, false, new Callable<TimetableCache>() {
            @Override
            public TimetableCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "raceId");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final TimetableCache _result;
                    // No row for this raceId gives observers null.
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
                        final ParameterizedType listTimetableItemType = Types.newParameterizedType(List.class, TimetableItem.class);
                        if (_tmp != null) {
                            // Parsed with the same List<TimetableItem> type bind wrote with, and
                            // the raw List cast takes the adapter's result as is. A NULL column
                            // gives a null list, not an empty one.
                            _tmpItems = (List) __converters.moshi.adapter(listTimetableItemType).fromJson(_tmp);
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
                // The bound query is reused for every run, so release() waits until finalization.
                query.release();
            }
        });
    }

    // Lazily fetches the type converter instance registered with the database.
    public static ModelConverter getConverters(final TimetableDaoImpl dao) {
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
    public LiveData<TimetableCache> observeTimetable(final long raceId) {
        // Hands off to the interface's DefaultImpls body with this DAO as receiver.
        return MireRiaDao.DefaultImpls.observeTimetable(this, raceId);
    }
}
