/*
 * Saves one ranking filter per call and reads it back, either as LiveData that follows the
 * ranking_filter table or as a one-shot suspending lookup. The parameter map goes through the
 * Moshi instance of ModelConverter. The insertion adapter's bind writes it as JSON text, and the
 * row mapping, repeated in observeFilter and getFilter, parses it again. Writes run in a
 * transaction on Room's transaction executor; reads do not. getFilters runs the interface's
 * default body, which calls observeFilter on this instance.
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
import java.util.Map;
import nu.veldezo.event_core.data.model.RankingFilter;

/**
 * Room access for the ranking_filter table, keyed by ranking and event. The filter parameters are
 * stored as a JSON object through ModelConverter.
 */
public final class RankingFilterDaoImpl implements RankingFilterDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RankingFilter> __insertionAdapterOfRankingFilter;

    /**
     * Filled lazily by getConverters; bind and both readers reach it only through that method.
     */
    private ModelConverter __modelConverter;

    public RankingFilterDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Created once in the constructor and reused by every insert.
        this.__insertionAdapterOfRankingFilter = new EntityInsertionAdapter<RankingFilter>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE overwrites a row that clashes on the table's key, so saving a filter
                // again replaces it rather than failing.
                return "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`eventId`,`name`,`parameters`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RankingFilter entity) {
                statement.bindLong(1, entity.rankingId);
                statement.bindLong(2, entity.eventId);
                // name is optional and is stored as SQL NULL when absent.
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                // The map is written as a JSON object of string keys to string values. For
                // example, a map with key sort and value time is stored as {"sort":"time"}. A null
                // map is stored as NULL.
                final String _tmpParameters = entity.parameters == null ? null : getConverters().moshi.<Map<String, String>>adapter(Types.newParameterizedType(Map.class, String.class, String.class)).toJson(entity.parameters);
                if (_tmpParameters == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpParameters);
                }
            }
        };
    }

    /**
     * This is the Java form of a suspending function: the continuation receives Unit once the row
     * is written.
     */
    @Override
    public Object insert(final RankingFilter filter, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRankingFilter.insert(filter);
                    // An exception from insert skips this line, and endTransaction then rolls the
                    // insert back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<RankingFilter> observeFilter(final long rankingId) {
        // Only rankingId is bound, and LIMIT 1 caps the result at one row.
        final String _sql = "SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, rankingId);
        // The callable reruns each time ranking_filter changes, so observers receive fresh rows.
        // The false flag leaves the read outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"ranking_filter"}, false, new Callable<RankingFilter>() {
            @Override
            @Nullable
            public RankingFilter call() throws Exception {
                // The statement stays bound to the same rankingId across reruns, so each rerun
                // queries that ranking.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRankingId = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
                    final RankingFilter _result;
                    // An empty result sets _result to null, and the LiveData then holds null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpRankingId = _cursor.getLong(_cursorIndexOfRankingId);
                        final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpName = _tmpName_1;
                        final String _tmpParameters_1;
                        if (_cursor.isNull(_cursorIndexOfParameters)) {
                            _tmpParameters_1 = null;
                        } else {
                            _tmpParameters_1 = _cursor.getString(_cursorIndexOfParameters);
                        }
                        // Parsing reverses the bind step: {"sort":"time"} becomes a map with key
                        // sort and value time. Malformed JSON throws out of call after finally has
                        // closed the cursor.
                        final Map<String, String> _tmpParameters = _tmpParameters_1 == null ? null : getConverters().moshi.<Map<String, String>>adapter(Types.newParameterizedType(Map.class, String.class, String.class)).fromJson(_tmpParameters_1);
                        _result = new RankingFilter(_tmpRankingId,_tmpEventId,_tmpName,_tmpParameters);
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
                // Release waits until the callable is collected, because every rerun needs the
                // bound statement.
                _statement.release();
            }
        });
    }

    /**
     * One-shot read that passes the first matching filter, or null, through the continuation.
     */
    @Override
    public Object getFilter(final long rankingId, final Continuation<? super RankingFilter> continuation) {
        final String _sql = "SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, rankingId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read without a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RankingFilter>() {
            @Override
            @Nullable
            public RankingFilter call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRankingId = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingId");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
                    final RankingFilter _result;
                    // This is the same row mapping as in observeFilter; keep both in step when
                    // columns change.
                    if (_cursor.moveToFirst()) {
                        final long _tmpRankingId = _cursor.getLong(_cursorIndexOfRankingId);
                        final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpName = _tmpName_1;
                        final String _tmpParameters_1;
                        if (_cursor.isNull(_cursorIndexOfParameters)) {
                            _tmpParameters_1 = null;
                        } else {
                            _tmpParameters_1 = _cursor.getString(_cursorIndexOfParameters);
                        }
                        final Map<String, String> _tmpParameters = _tmpParameters_1 == null ? null : getConverters().moshi.<Map<String, String>>adapter(Types.newParameterizedType(Map.class, String.class, String.class)).fromJson(_tmpParameters_1);
                        _result = new RankingFilter(_tmpRankingId,_tmpEventId,_tmpName,_tmpParameters);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike in observeFilter, the statement serves a single run, so it is
                    // released as soon as the cursor is closed.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<java.util.Map<String, String>> getFilters(final long rankingId) {
        // Delegates to RankingFilterDao's default body, which maps the result of this class's
        // observeFilter.
        return RankingFilterDao.DefaultImpls.getFilters(RankingFilterDaoImpl.this, rankingId);
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // Check and assignment run under this object's lock, so concurrent callers share one
        // lookup.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

}
