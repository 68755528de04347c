/*
 * Keeps the rankings of each race in the ranking table: an insertion adapter writes lists of
 * rankings, two shared delete statements remove either one race's rows or the whole table, and
 * reads come as a LiveData for one id or as a suspend list for one race. Writes run through Room's
 * coroutine helper inside a transaction, and because getRanking's LiveData watches the ranking
 * table, deleteRanking, insertRankings and clear all make active observers run the query again.
 * Several interface methods forward to default bodies of FavouriteEventsCacheDao with this dao as
 * receiver.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import nu.veldezo.event_core.data.model.Ranking;

public final class RankingDaoImpl
        implements FavouriteEventsCacheDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Ranking> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement clearStatement;

    public RankingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Ranking>(database) {
            public String createQuery() {
                // OR REPLACE makes a row clashing on a unique key be replaced instead of failing,
                // so inserting the same rankings again refreshes them.
                return "INSERT OR REPLACE INTO `ranking` (`id`,`name`,`race_id`,`filterable`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Ranking value) {
                // Placeholders follow the column list; name is the only column bound as NULL when
                // missing.
                statement.bindLong(1, value.id);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                statement.bindLong(3, value.raceId);
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
                // map any nonzero value back to true.
                final int _tmp = value.filterable ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        // Allocated but never kept
        new AtomicBoolean(false);
        // Its single placeholder is bound with the race id in deleteRanking before each run.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                String _query = "DELETE FROM ranking WHERE race_id=?";
                return _query;
            }
        };
        // Whole-table delete, used by clear.
        this.clearStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM ranking";
            }
        };
    }

    @Override
    public LiveData<Ranking> getRanking(long id) {
        final String _sql = "SELECT * FROM ranking WHERE id=?";
        // Bound once and reused by every rerun of the LiveData's callable, so it is released in
        // finalize instead of after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // While observed, Room runs call again whenever the ranking table is invalidated, for
        // example after insertRankings or clear.
        return database.getInvalidationTracker().createLiveData(new String[]{"ranking"}, false,
                new Callable<Ranking>() {
                    @Override
                    public Ranking call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "name");
                            final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor
                                    , "race_id");
                            final int _cursorIndexOfFilterable = CursorUtil.getColumnIndexOrThrow(_cursor
                                    , "filterable");
                            final Ranking _result;
                            // An unknown id leaves the cursor empty, so null is posted to the
                            // LiveData; only the first row is read.
                            if (_cursor.moveToFirst()) {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final long _tmpRaceId;
                                _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                                final boolean _tmpFilterable;
                                final int _tmp;
                                // For example a stored 1 or 2 gives true and 0 gives false.
                                _tmp = _cursor.getInt(_cursorIndexOfFilterable);
                                _tmpFilterable = _tmp != 0;
                                _result = new Ranking(_tmpId,_tmpName,_tmpRaceId,_tmpFilterable);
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
                        _statement.release();
                    }
                });
    }

    @Override
    public Object deleteRanking(long raceId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The shared statement is bound before the transaction starts and belongs to this
                // call until release; deleteRanking(42) removes every row with race_id 42, and a
                // race with no rows deletes nothing without error.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, raceId);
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
    public Object getRankings(long raceId, Continuation<? super List<Ranking>> continuation) {
        final String _sql = "SELECT * FROM ranking WHERE race_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, raceId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A one-shot read outside a transaction; the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Ranking>>() {
            @Override
            public List<Ranking> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfFilterable = CursorUtil.getColumnIndexOrThrow(_cursor, "filterable");
                    // getCount sizes the list up front; a race with no rows gives an empty list,
                    // never null.
                    final List<Ranking> _result = new ArrayList<Ranking>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Ranking _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpRaceId;
                        _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final boolean _tmpFilterable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFilterable);
                        _tmpFilterable = _tmp != 0;
                        _item = new Ranking(_tmpId,_tmpName,_tmpRaceId,_tmpFilterable);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single run, since this query is not reused like the
                    // LiveData ones.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRankings(List<Ranking> rankings, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter binds and executes once per element within this single
                    // transaction, so a failure on any element rolls back every ranking in the
                    // call; an empty list inserts nothing.
                    insertionAdapter.insert(rankings);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Ranking> observeRanking(final long id) {
        // Forwards to the interface's default body, passing this dao as the receiver it calls back
        // into.
        return FavouriteEventsCacheDao.DefaultImpls.observeRanking(this, id);
    }

    @Override
    public Object deleteByEventId(final long raceId, final Continuation<? super Unit> continuation) {
        // Same forwarding pattern, with the race id and continuation passed through unchanged.
        return FavouriteEventsCacheDao.DefaultImpls.deleteByEventId(this, raceId, continuation);
    }

    @Override
    public Object insertAll(final List<Ranking> rankings, final Continuation<? super Unit> continuation) {
        // Same forwarding pattern for the list insert.
        return FavouriteEventsCacheDao.DefaultImpls.insertAll(this, rankings, continuation);
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        // Runs the whole-table delete in a transaction, acquiring the shared statement before it
        // and releasing it in the finally after endTransaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = clearStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearStatement.release(_stmt);
                }
            }
        }, continuation);
    }
}
