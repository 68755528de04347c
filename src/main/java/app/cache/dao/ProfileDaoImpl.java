/*
 * Stores Profile rows in the SQLite table profile and reads one back. insert() hands a Profile to
 * an insertion adapter whose bind() flattens each field into a numbered parameter, turning the
 * date into ISO text, the gender into text via GenderConverter, and the nested event settings and
 * participant into JSON. observeProfile() and getProfile() rebuild a Profile from the first row by
 * column name, using the reverse conversions. Both converters are fetched lazily and cached on the
 * DAO under its own lock. insert() and deleteAll() run in explicit transactions as suspending
 * calls, while observeProfile() re-runs whenever the table changes.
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

import app.db.GenderConverter;
import app.json.ModelConverter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.shared.data.model.Gender;

public final class ProfileDaoImpl implements ProfileDao {
   /**
    * Builds the INSERT OR REPLACE statement and binds a Profile into it; insert() is the only
    * method here that uses it.
    */
   public final EntityInsertionAdapter<Profile> profileInsertionAdapter;
   /**
    * Holds the DELETE FROM profile statement so deleteAll() can reuse it; each acquire() on it has
    * to be paired with a release().
    */
   public final SharedSQLiteStatement deleteAllStatement;
   /**
    * Null until getGenderConverter() first runs; read it only through that method so the lazy
    * lookup happens before use.
    */
   public GenderConverter genderConverter;
   /**
    * The database that every query, transaction and converter lookup in this class goes through;
    * the adapter and the delete statement are bound to it in the constructor.
    */
   public final RoomDatabase __db;
   /**
    * Null until getConverters() first runs; it decodes the two JSON columns on reads, and bind()
    * uses its Moshi instance on writes.
    */
   public ModelConverter converters;

   /**
    * Only stores the database and creates the two statement holders; no converter is looked up
    * until a DAO method needs one.
    */
   public ProfileDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // The column list in createQuery() and the 1-based indices bound in bind() must stay in the same order;
      // adding a column means changing both. INSERT OR REPLACE swaps out a row that clashes on a
      // unique key instead of failing.
      this.profileInsertionAdapter = (new EntityInsertionAdapter<Profile>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`pincode`,`gender`,`avatar_url`,`is_private`,`event_settings`,`participant`,`following_count`,`followers_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Profile entity) {
            statement.bindLong(1, entity.id);
            // Each nullable text field maps null to SQL NULL explicitly, because bindString does
            // not take a null value; the same pattern repeats for parameters 3, 5, 6, 7 and 9.
            if (entity.firstName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.firstName);
            }

            if (entity.lastName == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.lastName);
            }

            // Dates are stored as ISO-8601 local date strings
            LocalDate _tmpDateOfBirth = entity.dateOfBirth;
            String _tmp;
            // A date such as 1990-03-07 becomes the text "1990-03-07", which both read paths parse
            // back with the same ISO_LOCAL_DATE formatter.
            if (_tmpDateOfBirth != null) {
               _tmp = _tmpDateOfBirth.format(DateTimeFormatter.ISO_LOCAL_DATE);
            } else {
               _tmp = null;
            }

            // A null date is therefore stored as NULL, not as empty text, so the readers see
            // isNull and skip parsing.
            if (_tmp == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, _tmp);
            }

            if (entity.email == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.email);
            }

            if (entity.country == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.country);
            }

            if (entity.pincode == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.pincode);
            }

            // The gender goes to the converter even when null, and whatever text it returns, or
            // NULL, lands in parameter 8; toGender() on the read side must accept the same
            // strings.
            String _tmp_1 = ProfileDaoImpl.getGenderConverter(ProfileDaoImpl.this).fromGender(entity.gender);
            if (_tmp_1 == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, _tmp_1);
            }

            if (entity.avatarUrl == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.avatarUrl);
            }

            // SQLite has no boolean type here, so true is written as 1 and false as 0.
            statement.bindLong(10, (long) (entity.isPrivate ? 1 : 0));
            // Event settings and participant are stored as JSON
            ModelConverter modelConverter = ProfileDaoImpl.getConverters(ProfileDaoImpl.this);
            EventSettings _tmpEventSettings = entity.eventSettings;
            String _tmp_2 = null;
            if (_tmpEventSettings != null) {
               // Serialized with the converter's Moshi adapter directly, while the read paths
               // decode through toEventSettings(); both must agree on the JSON shape for a row to
               // round-trip.
               _tmp_2 = modelConverter.moshi.adapter(EventSettings.class).toJson(_tmpEventSettings);
            }

            if (_tmp_2 == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, _tmp_2);
            }

            // Fetched again, but after the first call getConverters() only takes the lock and
            // returns the cached instance.
            modelConverter = ProfileDaoImpl.getConverters(ProfileDaoImpl.this);
            Participant _tmpParticipant = entity.participant;
            String _tmp_3 = null;
            if (_tmpParticipant != null) {
               // Same pairing as the event settings: written through the Moshi adapter here, read
               // back through toParticipant().
               _tmp_3 = modelConverter.moshi.adapter(Participant.class).toJson(_tmpParticipant);
            }

            if (_tmp_3 == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, _tmp_3);
            }

            // Both counts are widened to long for binding; the readers take them back with getInt.
            statement.bindLong(13, entity.followingCount);
            statement.bindLong(14, entity.followersCount);
         }
      });
      // Wraps the delete so deleteAll() can acquire and release one reusable statement instead of
      // preparing new SQL on each call.
      this.deleteAllStatement = (new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM profile";
         }
      });
   }

   // Lazily resolves the converter registered with the database
   public static ModelConverter getConverters(ProfileDaoImpl dao) {
      ModelConverter result;
      // Locking on the DAO means concurrent first calls from different threads perform one lookup
      // and all see the same cached instance.
      synchronized (dao) {
         if (dao.converters == null) {
            dao.converters = dao.__db.getTypeConverter(ModelConverter.class);
         }
         result = dao.converters;
      }
      return result;
   }

   // Lazily resolves the converter registered with the database
   public static GenderConverter getGenderConverter(ProfileDaoImpl dao) {
      GenderConverter result;
      // Uses the same monitor as getConverters(), so the two lazy lookups never run at the same
      // time on one DAO.
      synchronized (dao) {
         if (dao.genderConverter == null) {
            dao.genderConverter = dao.__db.getTypeConverter(GenderConverter.class);
         }
         result = dao.genderConverter;
      }
      return result;
   }

   @Override
   public LiveData<Profile> observeProfile() {
      // Acquired once for the life of the LiveData and reused on every recomputation; it is
      // released only in finalize() below, not after each run.
      final RoomSQLiteQuery targetSql = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0);
      // Naming the profile table makes the tracker re-run call() after writes to it, such as
      // insert() or deleteAll(); false means the SELECT is not wrapped in a transaction.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new Callable<Profile>() {
         @Override
         public Profile call() {
            // No cancellation signal is passed, so a started read runs until the cursor is filled.
            Cursor _cursor = DBUtil.query(ProfileDaoImpl.this.__db, targetSql, false, (CancellationSignal)null);

            Profile _result;
            try {
               // Indices are looked up by name, so the column order that SELECT * returns does not
               // matter; a missing column throws before any row is read, even on an empty table.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
               int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
               int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
               int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
               int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
               int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
               int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
               int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
               int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
               int _cursorIndexOfEventSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "event_settings");
               int _cursorIndexOfParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "participant");
               int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
               int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
               // LIMIT 1 with no ORDER BY yields whichever row SQLite returns first when several
               // exist; an empty table leads to a null result.
               if (_cursor.moveToFirst()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String _tmpFirstName;
                  if (_cursor.isNull(_cursorIndexOfFirstName)) {
                     _tmpFirstName = null;
                  } else {
                     _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                  }

                  String _tmpLastName;
                  if (_cursor.isNull(_cursorIndexOfLastName)) {
                     _tmpLastName = null;
                  } else {
                     _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                  }

                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfDateOfBirth);
                  }

                  LocalDate _tmpDateOfBirth;
                  if (_tmp != null) {
                     // Stored text that is not a valid ISO date makes LocalDate.parse throw
                     // DateTimeParseException, which leaves call() after the finally closes the
                     // cursor.
                     _tmpDateOfBirth = LocalDate.parse(_tmp, DateTimeFormatter.ISO_LOCAL_DATE);
                  } else {
                     _tmpDateOfBirth = null;
                  }

                  String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                     _tmpEmail = null;
                  } else {
                     _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }

                  String _tmpCountry;
                  if (_cursor.isNull(_cursorIndexOfCountry)) {
                     _tmpCountry = null;
                  } else {
                     _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                  }

                  String _tmpPincode;
                  if (_cursor.isNull(_cursorIndexOfPincode)) {
                     _tmpPincode = null;
                  } else {
                     _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                  }

                  String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfGender)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                  }

                  // toGender() receives null for a NULL column, so the converter alone decides
                  // what a missing gender becomes.
                  Gender _tmpGender = ProfileDaoImpl.getGenderConverter(ProfileDaoImpl.this).toGender(_tmp_1);
                  String _tmpAvatarUrl;
                  if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                     _tmpAvatarUrl = null;
                  } else {
                     _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                  }

                  // Any non-zero integer reads as true, matching the 1 written by bind().
                  boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfEventSettings)) {
                     _tmp_2 = null;
                  } else {
                     _tmp_2 = _cursor.getString(_cursorIndexOfEventSettings);
                  }

                  // Unlike bind(), which calls the Moshi adapter itself, decoding goes through
                  // toEventSettings(), which also receives null for a NULL column.
                  EventSettings _tmpEventSettings = ProfileDaoImpl.getConverters(ProfileDaoImpl.this).toEventSettings(_tmp_2);
                  String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfParticipant)) {
                     _tmp_3 = null;
                  } else {
                     _tmp_3 = _cursor.getString(_cursorIndexOfParticipant);
                  }

                  Participant _tmpParticipant = ProfileDaoImpl.getConverters(ProfileDaoImpl.this).toParticipant(_tmp_3);
                  int _tmpFollowingsCount = _cursor.getInt(_cursorIndexOfFollowingsCount);
                  int _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
                  // Arguments are passed in the table's column order, mirroring the parameter
                  // numbering in bind().
                  _result = new Profile(_tmpId, _tmpFirstName, _tmpLastName, _tmpDateOfBirth, _tmpEmail, _tmpCountry, _tmpPincode, _tmpGender, _tmpAvatarUrl, _tmpIsPrivate, _tmpEventSettings, _tmpParticipant, _tmpFollowingsCount, _tmpFollowersCount);
               } else {
                  // An empty table produces null, which the LiveData hands to its observers as a
                  // value like any other.
                  _result = null;
               }
            } finally {
               // The cursor is closed after every run, but targetSql stays acquired for the next
               // invalidation.
               _cursor.close();
            }

            return _result;
         }

         // Runs when the Callable is garbage-collected, which is the only point where targetSql
         // goes back to its pool, so the timing depends on the collector.
         @Override
         public void finalize() {
            targetSql.release();
         }
      });
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> continuation) {
      // The true flag marks this block as a transaction for CoroutinesRoom, which suspends the
      // caller until call() returns or throws.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The statement is taken before the transaction opens and is released on both the
            // failure exit and the success exit below.
            SupportSQLiteStatement _stmt = ProfileDaoImpl.this.deleteAllStatement.acquire();
            RoomDatabase database = ProfileDaoImpl.this.__db;
            // Until setTransactionSuccessful() runs, the following endTransaction() rolls the
            // delete back instead of committing it.
            database.beginTransaction();

            Unit _result;
            try {
               // Removes every row in the table; executeUpdateDelete returns the number of deleted
               // rows, and that count is dropped.
               _stmt.executeUpdateDelete();
               ProfileDaoImpl.this.__db.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } catch (Throwable throwable) {
               ProfileDaoImpl.this.__db.endTransaction();
               ProfileDaoImpl.this.deleteAllStatement.release(_stmt);
               throw throwable;
            }

            // Commits here because the success mark was set inside the try block.
            ProfileDaoImpl.this.__db.endTransaction();
            // Frees the shared statement when it is the cached one
            ProfileDaoImpl.this.deleteAllStatement.release(_stmt);

            return _result;
         }
      }, continuation);
   }

   @Override
   public Object getProfile(Continuation<? super Profile> continuation) {
      // Unlike observeProfile(), this query object serves exactly one run and is released in the
      // finally below.
      final RoomSQLiteQuery targetSql = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0);
      CancellationSignal cancellationSignal = new CancellationSignal();
      // Suspends the caller until the row is read; false means no transaction is opened around the
      // SELECT.
      return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Profile>() {
         @Override
         public Profile call() {
            // Maps the row exactly as observeProfile() does, so any change to columns or
            // conversions must be made in both methods.
            Cursor _cursor = DBUtil.query(ProfileDaoImpl.this.__db, targetSql, false, (CancellationSignal)null);

            Profile _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
               int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
               int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
               int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
               int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
               int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
               int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
               int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
               int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
               int _cursorIndexOfEventSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "event_settings");
               int _cursorIndexOfParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "participant");
               int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
               int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
               // Takes the first row that SQLite yields, or falls to a null result on an empty
               // table.
               if (_cursor.moveToFirst()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  String _tmpFirstName;
                  if (_cursor.isNull(_cursorIndexOfFirstName)) {
                     _tmpFirstName = null;
                  } else {
                     _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                  }

                  String _tmpLastName;
                  if (_cursor.isNull(_cursorIndexOfLastName)) {
                     _tmpLastName = null;
                  } else {
                     _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                  }

                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfDateOfBirth);
                  }

                  LocalDate _tmpDateOfBirth;
                  if (_tmp != null) {
                     _tmpDateOfBirth = LocalDate.parse(_tmp, DateTimeFormatter.ISO_LOCAL_DATE);
                  } else {
                     _tmpDateOfBirth = null;
                  }

                  String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                     _tmpEmail = null;
                  } else {
                     _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }

                  String _tmpCountry;
                  if (_cursor.isNull(_cursorIndexOfCountry)) {
                     _tmpCountry = null;
                  } else {
                     _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                  }

                  String _tmpPincode;
                  if (_cursor.isNull(_cursorIndexOfPincode)) {
                     _tmpPincode = null;
                  } else {
                     _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                  }

                  String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfGender)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                  }

                  Gender _tmpGender = ProfileDaoImpl.getGenderConverter(ProfileDaoImpl.this).toGender(_tmp_1);
                  String _tmpAvatarUrl;
                  if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                     _tmpAvatarUrl = null;
                  } else {
                     _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                  }

                  boolean _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                  String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfEventSettings)) {
                     _tmp_2 = null;
                  } else {
                     _tmp_2 = _cursor.getString(_cursorIndexOfEventSettings);
                  }

                  EventSettings _tmpEventSettings = ProfileDaoImpl.getConverters(ProfileDaoImpl.this).toEventSettings(_tmp_2);
                  String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfParticipant)) {
                     _tmp_3 = null;
                  } else {
                     _tmp_3 = _cursor.getString(_cursorIndexOfParticipant);
                  }

                  Participant _tmpParticipant = ProfileDaoImpl.getConverters(ProfileDaoImpl.this).toParticipant(_tmp_3);
                  int _tmpFollowingsCount = _cursor.getInt(_cursorIndexOfFollowingsCount);
                  int _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
                  _result = new Profile(_tmpId, _tmpFirstName, _tmpLastName, _tmpDateOfBirth, _tmpEmail, _tmpCountry, _tmpPincode, _tmpGender, _tmpAvatarUrl, _tmpIsPrivate, _tmpEventSettings, _tmpParticipant, _tmpFollowingsCount, _tmpFollowersCount);
               } else {
                  _result = null;
               }
            } finally {
               _cursor.close();
               // Released after its single use, so a later getProfile() call acquires a query
               // object again.
               targetSql.release();
            }

            return _result;
         }
      }, continuation);
   }

   @Override
   public Object insert(final Profile profile, Continuation<? super Unit> continuation) {
      // Runs as a suspending transaction; the insertion adapter prepares the statement from
      // createQuery() and fills it through bind() above.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = ProfileDaoImpl.this.__db;
            database.beginTransaction();

            Unit _result;
            try {
               // A converter or JSON error inside bind() throws before setTransactionSuccessful(),
               // so nothing is committed.
               ProfileDaoImpl.this.profileInsertionAdapter.insert(profile);
               ProfileDaoImpl.this.__db.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               // endTransaction() runs on both paths; only a path that reached
               // setTransactionSuccessful() commits, and any exception still propagates after it.
               ProfileDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }
      }, continuation);
   }

   @Override
   public Object clear(final Continuation<? super Unit> continuation) {
       // The body comes from ProfileDao.DefaultImpls, which is passed this DAO so its own methods
       // are the ones used.
       return ProfileDao.DefaultImpls.clear(this, continuation);
   }

   @Override
   public Object getCurrentProfile(final Continuation<? super Profile> continuation) {
       // Also delegates to ProfileDao.DefaultImpls with this DAO as the receiver.
       return ProfileDao.DefaultImpls.getCurrentProfile(this, continuation);
   }
}
