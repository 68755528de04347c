/*
 * Implements SportIdDao on Room. Each of the three suspend methods wraps its work in a Callable
 * and hands it to CoroutinesRoom.execute, which suspends the caller until the Callable's result is
 * ready. insert binds a User's nine columns into an INSERT OR REPLACE statement. getUser reads the
 * first row back into a User. deleteAll runs one shared DELETE statement. Columns that are not
 * plain text or numbers go through a lazily fetched GenderConverter: gender through its own
 * methods, and date of birth, country and avatar as JSON through its moshi field.
 */
package dao;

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

import app.db.GenderConverter;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import country.Country;
import java.util.Date;
import nu.veldezo.shared.data.model.Gender;
import nu.veldezo.shared.data.model.Images;
import nu.veldezo.sportid.data.model.User;

/**
 * Room access for the user table of SportIdDatabase. The gender goes through GenderConverter; the
 * date of birth, country and avatar are stored as JSON with the converter's Moshi.
 */
public final class SportIdDao_Impl implements SportIdDao {
    private final RoomDatabase __db;

    /**
     * Holds the insert SQL and the binding code below; Room reuses the compiled statement across
     * inserts.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * One DELETE statement shared across calls. Each acquire must be paired with a release, as
     * deleteAll does in its finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Stays null until first use; getGenderConverter fills it from the database's registered type
     * converters.
     */
    private GenderConverter __genderConverter;

    public SportIdDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here fixes the bind indexes below: 1 is id, 9 is age. Because
                // of REPLACE, a user whose id already exists overwrites that row instead of
                // failing.
                return "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`gender`,`avatar`,`age`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final User entity) {
                // id is a primitive and is always bound. Every other column is bound as NULL when
                // its value is null, because bindString and bindLong take no null.
                statement.bindLong(1, entity.getId());
                if (entity.getFirst_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirst_name());
                }
                if (entity.getLast_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLast_name());
                }
                // A null date stays SQL NULL and never reaches Moshi. A present date is stored as
                // the JSON text of Moshi's Date adapter, and getUser decodes it with the same
                // adapter.
                final String _tmpDateOfBirth = entity.getDate_of_birth() == null ? null : getGenderConverter().moshi.<Date>adapter(Date.class).toJson(entity.getDate_of_birth());
                if (_tmpDateOfBirth == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpDateOfBirth);
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }
                final String _tmpCountry = entity.getCountry() == null ? null : getGenderConverter().moshi.<Country>adapter(Country.class).toJson(entity.getCountry());
                if (_tmpCountry == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpCountry);
                }
                // Unlike the JSON columns, gender is passed to the converter even when it is null.
                // Only the converter's result decides whether column 7 is NULL.
                final String _tmpGender = getGenderConverter().fromGender(entity.getGender());
                if (_tmpGender == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpGender);
                }
                final String _tmpAvatar = entity.getAvatar() == null ? null : getGenderConverter().moshi.<Images>adapter(Images.class).toJson(entity.getAvatar());
                if (_tmpAvatar == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpAvatar);
                }
                // Age is a nullable Integer. It is unboxed only in the else branch, so a null age
                // is never unboxed.
                if (entity.getAge() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getAge());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }

    @Override
    public Object insert(final User user, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUser.insert(user);
                    // Without this mark, endTransaction rolls the insert back. It is set only
                    // after insert returns, so an exception during the insert leaves the table as
                    // it was.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getUser(final Continuation<? super User> continuation) {
        final String _sql = "SELECT * FROM user LIMIT 1";
        // The query has no placeholders, so it takes zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This signal lets a cancelled coroutine stop a running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
            @Override
            @Nullable
            public User call() throws Exception {
                // The cursor is closed and the query statement is returned to Room's pool in
                // finally, whether reading succeeds or throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name once. A missing column therefore throws
                    // before any row is read, and the reads below do not depend on the column
                    // order of SELECT *.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final User _result;
                    // LIMIT 1 together with moveToFirst gives at most one row. An empty table
                    // yields null, and with several users only the first row returned is used.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFirstName_1;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName_1 = null;
                        } else {
                            _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpFirstName = _tmpFirstName_1;
                        final String _tmpLastName_1;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName_1 = null;
                        } else {
                            _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpLastName = _tmpLastName_1;
                        final String _tmpDateOfBirth_1;
                        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                            _tmpDateOfBirth_1 = null;
                        } else {
                            _tmpDateOfBirth_1 = _cursor.getString(_cursorIndexOfDateOfBirth);
                        }
                        // Decoded with the same Moshi adapters that insert wrote with. A NULL
                        // column skips Moshi and stays null.
                        final Date _tmpDateOfBirth = _tmpDateOfBirth_1 == null ? null : getGenderConverter().moshi.<Date>adapter(Date.class).fromJson(_tmpDateOfBirth_1);
                        final String _tmpEmail_1;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail_1 = null;
                        } else {
                            _tmpEmail_1 = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpEmail = _tmpEmail_1;
                        final String _tmpCountry_1;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry_1 = null;
                        } else {
                            _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final Country _tmpCountry = _tmpCountry_1 == null ? null : getGenderConverter().moshi.<Country>adapter(Country.class).fromJson(_tmpCountry_1);
                        final String _tmpGender_1;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender_1 = null;
                        } else {
                            _tmpGender_1 = _cursor.getString(_cursorIndexOfGender);
                        }
                        // Mirroring insert, gender goes to the converter even when the column is
                        // NULL.
                        final Gender _tmpGender = getGenderConverter().toGender(_tmpGender_1);
                        final String _tmpAvatar_1;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar_1 = null;
                        } else {
                            _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final Images _tmpAvatar = _tmpAvatar_1 == null ? null : getGenderConverter().moshi.<Images>adapter(Images.class).fromJson(_tmpAvatar_1);
                        final Integer _tmpAge;
                        if (_cursor.isNull(_cursorIndexOfAge)) {
                            _tmpAge = null;
                        } else {
                            // getInt is called only for a non-NULL column, so a missing age stays
                            // null instead of reading as 0.
                            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                        }
                        // The arguments follow the insert's column order. For example, a row with
                        // NULL avatar and age 34 gives avatar null and age 34.
                        _result = new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpDateOfBirth,_tmpEmail,_tmpCountry,_tmpGender,_tmpAvatar,_tmpAge);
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
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in finally
                // after it ends, so the next deleteAll can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row. On an empty table it deletes nothing and still commits.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * synchronized so that concurrent first calls fetch and assign the converter under one lock.
     * After that, the cached converter is returned.
     */
    private synchronized GenderConverter getGenderConverter() {
        if (__genderConverter == null) {
            __genderConverter = __db.getTypeConverter(GenderConverter.class);
        }
        return __genderConverter;
    }

}
