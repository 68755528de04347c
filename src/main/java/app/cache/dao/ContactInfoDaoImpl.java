/*
 * Stores and reads one contact_info row per id through Room, turning the address and the social
 * link list into JSON text on write and back into objects on read. The insertion adapter and the
 * single read path both get the same lazily cached ModelConverter through getConverters, so the
 * JSON written in bind is parsed by the same Moshi instance in getContactInfo. Writes run as
 * suspend calls inside a transaction. Because the read is a LiveData tied to the contact_info
 * table, an insert or deleteAll invalidates that table and makes active observers run the query
 * again.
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

import app.json.ModelConverter;
import com.squareup.moshi.Types;
import kotlin.coroutines.Continuation;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import nu.veldezo.event_core.data.model.Address;
import nu.veldezo.event_core.data.model.ContactInfo;
import nu.veldezo.event_core.data.model.SocialLink;

public final class ContactInfoDaoImpl implements ContactInfoDao {
    /**
     * Set by getConverters on first use and reused after that, always under the lock on this dao;
     * it is not final because it is filled after construction.
     */
    public ModelConverter converters;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ContactInfo> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public ContactInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        // Compiled once for this database and reused for each insert; bind fills the seven
        // placeholders in the same order as the column list in the query.
        this.insertionAdapter = new EntityInsertionAdapter<ContactInfo>(database) {
            public String createQuery() {
                // OR REPLACE makes SQLite delete a row that clashes on a unique key, such as an
                // existing id, and insert the new one instead of failing, so inserting the same id
                // twice leaves one row holding the second value.
                return "INSERT OR REPLACE INTO `contact_info` (`id`,`description`,`address`,`phone_number`,`email_address`,`website`,`social_links`) VALUES (?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based, so index 1 is id and index 7 is social_links; each
            // nullable field is bound as SQL NULL instead of passing null to bindString.
            public void bind(SupportSQLiteStatement statement, ContactInfo value) {
                statement.bindLong(1, value.getId());
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                // Fetched on every bind, but after the first call this only returns the cached
                // field under the lock; requireNonNull turns a missing converter into an immediate
                // NullPointerException.
                final ModelConverter converter = ContactInfoDaoImpl.getConverters(ContactInfoDaoImpl.this);
                final Address address = value.getAddress();
                Objects.requireNonNull(converter);
                final String _tmp;
                // A null address skips Moshi and becomes SQL NULL in column 3, which
                // getContactInfo reads back as a null Address, so null round-trips unchanged.
                if (address != null) {
                    _tmp = converter.moshi.adapter(Address.class).toJson(address);
                } else {
                    _tmp = null;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (value.getPhone_number() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPhone_number());
                }
                if (value.getEmail_address() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEmail_address());
                }
                if (value.website == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.website);
                }
                final ModelConverter converter_1 = ContactInfoDaoImpl.getConverters(ContactInfoDaoImpl.this);
                final List<SocialLink> socialLinks = value.getSocial_links();
                Objects.requireNonNull(converter_1);
                // The full generic type is built because List.class alone loses its element type
                // to erasure, and Moshi needs SocialLink to choose the element adapter;
                // getContactInfo builds the same type so both directions agree.
                final ParameterizedType type = Types.newParameterizedType(List.class, SocialLink.class);
                String _tmp_1 = null;
                // A null list is stored as NULL while an empty list becomes a JSON array, so the
                // two stay distinct when read back.
                if (socialLinks != null) {
                    _tmp_1 = converter_1.moshi.adapter(type).toJson(socialLinks);
                }
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
            }
        };
        // Compiled once and handed out through acquire and release, so deleteAll does not
        // recompile the SQL on each call.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM contact_info";
            }
        };
    }

    // Lazily fetches the registered type converter
    public static ModelConverter getConverters(ContactInfoDaoImpl dao) {
        ModelConverter result;
        // Locking on the dao means concurrent first calls from bind and from a LiveData query
        // share one fetch and one cached instance; getTypeConverter is asked again on a later call
        // only if it returned null.
        synchronized (dao) {
            if (dao.converters == null) {
                dao.converters = dao.database.getTypeConverter(ModelConverter.class);
            }
            result = dao.converters;
        }
        return result;
    }

    @Override
    public LiveData<ContactInfo> getContactInfo(long id) {
        final String _sql = "SELECT * FROM contact_info WHERE id = ?";
        // Bound once here and reused by every run of the callable below, which is why it is
        // released in finalize instead of after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // While the LiveData is observed, Room runs call again on a background thread whenever
        // contact_info is invalidated; the false flag means the read is not wrapped in a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"contact_info"}, false, new Callable<ContactInfo>() {
            @Override
            public ContactInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name, so a result missing any of these columns
                    // throws here instead of reading the wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
                    final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
                    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
                    final int _cursorIndexOfSocialLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "social_links");
                    final ContactInfo _result;
                    // An empty cursor makes moveToFirst false, so an unknown id posts null to the
                    // LiveData; only the first row is read.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final ModelConverter converter = ContactInfoDaoImpl.getConverters(ContactInfoDaoImpl.this);
                        Objects.requireNonNull(converter);
                        final Address _tmpAddress_1;
                        if (_tmpAddress != null) {
                            // Parses the JSON that bind wrote; malformed text in the column makes
                            // fromJson throw and ends this run of the query.
                            _tmpAddress_1 = converter.moshi.adapter(Address.class).fromJson(_tmpAddress);
                        } else {
                            _tmpAddress_1 = null;
                        }
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final String _tmpEmailAddress;
                        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
                            _tmpEmailAddress = null;
                        } else {
                            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
                        }
                        final String _tmpWebsite;
                        if (_cursor.isNull(_cursorIndexOfWebsite)) {
                            _tmpWebsite = null;
                        } else {
                            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                        }
                        final String _tmpSocialLinks;
                        if (_cursor.isNull(_cursorIndexOfSocialLinks)) {
                            _tmpSocialLinks = null;
                        } else {
                            _tmpSocialLinks = _cursor.getString(_cursorIndexOfSocialLinks);
                        }
                        final ModelConverter converter_1 = ContactInfoDaoImpl.getConverters(ContactInfoDaoImpl.this);
                        Objects.requireNonNull(converter_1);
                        final ParameterizedType type = Types.newParameterizedType(List.class, SocialLink.class);
                        List<SocialLink> _tmpSocialLinks_1 = null;
                        if (_tmpSocialLinks != null) {
                            _tmpSocialLinks_1 = converter_1.moshi.<List<SocialLink>>adapter(type).fromJson(_tmpSocialLinks);
                        }
                        // Arguments follow the insert's column order: id, description, address,
                        // phone, email, website, social links.
                        _result = new ContactInfo(_tmpId,_tmpDescription,_tmpAddress_1,_tmpPhoneNumber,_tmpEmailAddress,_tmpWebsite,_tmpSocialLinks_1);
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
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction executor; the Object return
        // follows the suspend convention, so the result arrives through continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // Acquired before the transaction begins and released in the finally after it
                // ends, so the shared statement is returned even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Without this mark endTransaction rolls the delete back, which is what
                    // happens when executeUpdateDelete throws.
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
    public Object insert(ContactInfo contactInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter binds the entity and executes; an exception skips
                    // setTransactionSuccessful, and the finally then rolls the insert back.
                    insertionAdapter.insert(contactInfo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        },continuation);
    }

    @Override
    public LiveData<ContactInfo> observeContactInfo(final long id) {
        // Forwards to the interface's default body, passing this dao as the receiver it calls back
        // into.
        return ContactInfoDao.DefaultImpls.observeContactInfo(this, id);
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        // Same forwarding pattern as observeContactInfo, with the continuation passed through
        // unchanged.
        return ContactInfoDao.DefaultImpls.clear(this, continuation);
    }
}
