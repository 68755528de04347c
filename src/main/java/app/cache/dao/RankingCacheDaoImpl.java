/*
 * Caches one ranking collection per pair of event id and ranking id in rankings_cache, using Moshi
 * through a lazily fetched ModelConverter to turn the collection into JSON on insert and back into
 * an object on lookup. insert and deleteAll are suspend calls that each run in a transaction, and
 * getRankingCache is a one-shot suspend read that returns null when no row matches the pair.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.event.model.RankingsCache;
import app.json.ModelConverter;
import kotlin.coroutines.Continuation;

import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import nu.veldezo.event_core.data.model.RankingPagedCollection;

public final class RankingCacheDaoImpl implements RankingCacheDao {
    /**
     * Set by getConverters on first use under the lock on this dao and reused after that.
     */
    public ModelConverter converters;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RankingsCache> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public RankingCacheDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RankingsCache>(database) {
            public String createQuery() {
                // OR REPLACE swaps a row clashing on a unique key for the new one, so writing the
                // same key again refreshes the cached collection instead of failing.
                return "INSERT OR REPLACE INTO `rankings_cache` (`eventId`,`rankingId`,`rankings`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, RankingsCache value) {
                // Column order here is eventId then rankingId, the reverse of getRankingCache's
                // parameter order, so the two are easy to mix up when editing either.
                statement.bindLong(1, value.getEventId());
                statement.bindLong(2, value.getRankingId());
                final ModelConverter converter = RankingCacheDaoImpl.getConverters(RankingCacheDaoImpl.this);
                final RankingPagedCollection rankings = value.getRankings();
                Objects.requireNonNull(converter);
                final String _tmp;
                // A null collection is stored as SQL NULL and getRankingCache turns NULL back into
                // null.
                if (rankings != null) {
                    _tmp = converter.moshi.adapter(RankingPagedCollection.class).toJson(rankings);
                } else {
                    _tmp = null;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        // Compiled once and reused by deleteAll through acquire and release.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                String _query = "DELETE FROM rankings_cache";
                return _query;
            }
        };
    }

    // Lazily fetches the registered type converter
    public static ModelConverter getConverters(RankingCacheDaoImpl dao) {
        ModelConverter result;
        // Locking on the dao lets concurrent first calls share one fetch and one cached converter.
        synchronized (dao) {
            if (dao.converters == null) {
                dao.converters = dao.database.getTypeConverter(ModelConverter.class);
            }
            result = dao.converters;
        }
        return result;
    }

    @Override
    public Object insert(RankingsCache cache, Continuation<? super Unit> continuation) {
        // The true flag runs the insert on Room's transaction executor; a failure skips
        // setTransactionSuccessful and is rolled back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(cache);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // Acquired before the transaction and released after it ends, so the shared
                // statement is handed back even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getRankingCache(long rankingId, long eventId, Continuation<
            ? super RankingsCache> continuation) {
        // Placeholders are filled in query order, rankingId at 1 and eventId at 2; for example
        // getRankingCache(7, 3) looks for rankingId 7 and eventId 3, and LIMIT 1 stops at the
        // first match.
        final String _sql = "SELECT * FROM rankings_cache WHERE rankingId=? AND eventId=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, rankingId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, eventId);
        // Handed to Room so that cancelling the calling coroutine can cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RankingsCache>() {
            public RankingsCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfRankingId = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingId");
                    final int _cursorIndexOfRankings = CursorUtil.getColumnIndexOrThrow(_cursor, "rankings");
                    final RankingsCache _result;
                    // No matching row leaves the cursor empty, so the suspend call resumes with
                    // null instead of throwing.
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final long _tmpRankingId;
                        _tmpRankingId = _cursor.getLong(_cursorIndexOfRankingId);
                        final String _tmpRankings;
                        if (_cursor.isNull(_cursorIndexOfRankings)) {
                            _tmpRankings = null;
                        } else {
                            _tmpRankings = _cursor.getString(_cursorIndexOfRankings);
                        }
                        final ModelConverter converter = RankingCacheDaoImpl.getConverters(RankingCacheDaoImpl.this);
                        Objects.requireNonNull(converter);
                        final RankingPagedCollection _tmpRankings_1;
                        if (_tmpRankings != null) {
                            // Parses the JSON that bind wrote; malformed text makes fromJson throw
                            // and the exception reaches the caller.
                            _tmpRankings_1 = converter.moshi.adapter(RankingPagedCollection.class).fromJson(_tmpRankings);
                        } else {
                            _tmpRankings_1 = null;
                        }
                        _result = new RankingsCache(_tmpEventId,_tmpRankingId,_tmpRankings_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRankingsCache(final long rankingId, final long eventId, final Continuation<? super RankingsCache> continuation) {
        // Forwards to the interface's default body with this dao as receiver, passing both ids and
        // the continuation through unchanged.
        return RankingCacheDao.DefaultImpls.getRankingsCache(this, rankingId, eventId, continuation);
    }
}
