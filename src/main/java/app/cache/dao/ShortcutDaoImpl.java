/*
 * Stores shortcut rows in the shortcuts table and reads one back by id as a LiveData. insert
 * writes through a replacing insertion adapter inside a transaction as a suspend call, and because
 * getShortcut's LiveData watches the shortcuts table, an insert makes active observers run the
 * query again. observe forwards to the default body of AnonymousSettingsDao with this dao as
 * receiver.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import kotlin.Unit;
import nu.veldezo.event_core.data.model.Shortcut;

public final class ShortcutDaoImpl implements AnonymousSettingsDao {
    public final RoomDatabase database;
    /**
     * Compiled once for this database and reused by every insert.
     */
    public final EntityInsertionAdapter<Shortcut> insertionAdapter;

    public ShortcutDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Shortcut>(database) {
            public String createQuery() {
                // OR REPLACE means inserting a shortcut whose key already exists replaces the old
                // row instead of failing.
                return "INSERT OR REPLACE INTO `shortcuts` (`id`,`name`,`subtitle`,`description`,`btn_url`,`btn_text`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, Shortcut value) {
                // Placeholders are 1-based in column order; each of the five text fields is bound
                // as SQL NULL when null instead of passing null to bindString.
                statement.bindLong(1, value.id);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.subtitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.subtitle);
                }
                if (value.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.description);
                }
                if (value.btnUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.btnUrl);
                }
                if (value.btnText == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.btnText);
                }
            }
        };
    }

    @Override
    public LiveData<Shortcut> getShortcut(long id) {
        final String _sql = "SELECT * FROM shortcuts WHERE id=? LIMIT 1";
        // Bound once and reused by every rerun of the callable below, so it is released in
        // finalize instead of after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // While observed, Room runs call again whenever the shortcuts table is invalidated; the
        // false flag means no transaction wraps the read.
        return database.getInvalidationTracker().createLiveData(new String[]{"shortcuts"}, false
                , new Callable<Shortcut>() {
            @Override
            public Shortcut call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name, so a result missing any of these columns
                    // throws here instead of reading the wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "description");
                    final int _cursorIndexOfBtnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_url");
                    final int _cursorIndexOfBtnText = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_text");
                    final Shortcut _result;
                    // An unknown id leaves the cursor empty, so null is posted to the LiveData;
                    // LIMIT 1 keeps the result to at most one row.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpBtnUrl;
                        if (_cursor.isNull(_cursorIndexOfBtnUrl)) {
                            _tmpBtnUrl = null;
                        } else {
                            _tmpBtnUrl = _cursor.getString(_cursorIndexOfBtnUrl);
                        }
                        final String _tmpBtnText;
                        if (_cursor.isNull(_cursorIndexOfBtnText)) {
                            _tmpBtnText = null;
                        } else {
                            _tmpBtnText = _cursor.getString(_cursorIndexOfBtnText);
                        }
                        // Arguments follow the insert's column order: id, name, subtitle,
                        // description, button url, button text.
                        _result = new Shortcut(_tmpId,_tmpName,_tmpSubtitle,_tmpDescription,_tmpBtnUrl,_tmpBtnText);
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
    public Object insert(Shortcut shortcut, Continuation<? super Unit> continuation) {
        // The true flag runs the insert on Room's transaction executor; an exception skips
        // setTransactionSuccessful and the finally rolls the insert back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(shortcut);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Shortcut> observe(final long id) {
        // Forwards to the interface's default body, passing this dao as the receiver it calls back
        // into.
        return AnonymousSettingsDao.DefaultImpls.observe(this, id);
    }
}
