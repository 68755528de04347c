/*
 * Implements PoiCacheDao on the notifications_cache table, where each row holds an eventId and
 * that event's notification list as JSON text, written and read with the Moshi instance of
 * ModelConverter. insert and clear are suspend calls that CoroutinesRoom runs with an explicit
 * transaction around a statement built once in the constructor. getNotificationsCache returns
 * LiveData whose query re-runs after every change to the table. The converter is fetched lazily by
 * getConverters and shared by the insert binding and the query mapping.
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
import app.event.model.NotificationsCache;
import nu.veldezo.event_core.data.model.Notification;

/**
 * Room access for the notifications_cache table: the notifications of each event as JSON.
 */
public final class NotificationsCacheDaoImpl implements PoiCacheDao {
    /**
     * Source of the transactions for the writes and of the invalidation tracker behind the
     * LiveData query.
     */
    private final RoomDatabase __db;

    /**
     * Created once and reused by every insert call; it binds eventId to slot 1 and the JSON list
     * to slot 2.
     */
    private final EntityInsertionAdapter<NotificationsCache> __insertionAdapterOfNotificationsCache;

    /**
     * Reused DELETE statement; clear borrows it with acquire and gives it back with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Stays null until getConverters first needs it.
     */
    private ModelConverter __modelConverter;

    public NotificationsCacheDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationsCache = new EntityInsertionAdapter<NotificationsCache>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE removes a row that conflicts on a unique key before inserting, so
                // saving an event's list again overwrites the old list instead of merging with it
                // or failing.
                return "INSERT OR REPLACE INTO `notifications_cache` (`eventId`,`notifications`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NotificationsCache entity) {
                statement.bindLong(1, entity.getEventId());
                // A null list is stored as SQL NULL, while any list, even an empty one, becomes
                // JSON array text, so on reading a missing list and an empty one stay distinct.
                final String _tmpNotifications = entity.getNotifications() == null ? null : getConverters().moshi.<List<Notification>>adapter(Types.newParameterizedType(List.class, Notification.class)).toJson(entity.getNotifications());
                if (_tmpNotifications == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpNotifications);
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM notifications_cache";
            }
        };
    }

    @Override
    public Object insert(final NotificationsCache cache, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the write back.
                try {
                    __insertionAdapterOfNotificationsCache.insert(cache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<NotificationsCache> getNotificationsCache(final long eventId) {
        final String _sql = "SELECT * FROM notifications_cache WHERE eventId = ? LIMIT 1";
        // Bound once with eventId and kept for the LiveData's lifetime, because each invalidation
        // re-runs this same statement; finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, eventId);
        // Any write to notifications_cache, for any event, re-runs this query.
        return __db.getInvalidationTracker().createLiveData(new String[] {"notifications_cache"}, false, new Callable<NotificationsCache>() {
            @Override
            @Nullable
            public NotificationsCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
                    final NotificationsCache _result;
                    // No row for the eventId, whether before the first insert or after clear,
                    // gives null to observers.
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final String _tmpNotifications_1;
                        if (_cursor.isNull(_cursorIndexOfNotifications)) {
                            _tmpNotifications_1 = null;
                        } else {
                            _tmpNotifications_1 = _cursor.getString(_cursorIndexOfNotifications);
                        }
                        // Stored text that is not a valid JSON list of Notification makes fromJson
                        // throw, which ends this query run.
                        final List<Notification> _tmpNotifications = _tmpNotifications_1 == null ? null : getConverters().moshi.<List<Notification>>adapter(Types.newParameterizedType(List.class, Notification.class)).fromJson(_tmpNotifications_1);
                        _result = new NotificationsCache(_tmpEventId,_tmpNotifications);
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
                _statement.release();
            }
        });
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquired before the transaction and released after endTransaction in finally, so
                // it returns for reuse even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, continuation);
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

}
