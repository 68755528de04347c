/*
 * Stores and observes articles through Room. insert binds an Article's eleven fields into one
 * INSERT OR REPLACE statement inside a transaction run through CoroutinesRoom. getArticle returns
 * a LiveData that Room's invalidation tracker reloads whenever the article table changes. The type
 * enum is kept as its constant name, the publish time as text from ModelConverter and the two
 * flags as 0 or 1, and the read path reverses each step. Both paths share the ModelConverter that
 * getConverters fetches on first use.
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
import java.time.ZonedDateTime;
import nu.veldezo.event_core.data.model.Article;
import nu.veldezo.event_core.data.model.ArticleType;

/**
 * Room access for the article table, keyed by article id.
 */
public final class ArticleDaoImpl implements TimelineDao {
    /**
     * Database handle behind the insert transaction, the pooled query and the invalidation
     * tracker; it is set once in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * The one writer for the table; insert is its only user, so a column change must be made in
     * createQuery and bind together.
     */
    private final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;

    /**
     * Null until getConverters first runs; bind and the read callable then reuse the same
     * instance.
     */
    private ModelConverter __modelConverter;

    public ArticleDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO; the anonymous class fills the statement text from createQuery with
        // one Article's fields.
        this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE: an insert that clashes on a unique key deletes the old row and
                // writes the new one whole, so nothing from the old row survives. The eleven
                // placeholders are filled by index in bind, in exactly this column order.
                return "INSERT OR REPLACE INTO `article` (`id`,`type`,`image_url`,`title`,`subtitle`,`contents`,`btn_text`,`btn_url`,`published_from`,`featured`,`sponsored`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Article entity) {
                // Index 1 is the id, bound as a long; every later index follows the column list
                // above, e.g. published_from is 9.
                statement.bindLong(1, entity.getId());
                // Storing the constant name means renaming an ArticleType constant leaves old rows
                // that ArticleType.valueOf will reject when read.
                final String _tmpType = entity.getType() == null ? null : entity.getType().name();
                if (_tmpType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpType);
                }
                // Nullable text is kept as SQL NULL, not an empty string, so the read side's
                // isNull check gives null back.
                if (entity.getImage_url() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImage_url());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getSubtitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSubtitle());
                }
                if (entity.getContents() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContents());
                }
                if (entity.getBtn_text() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBtn_text());
                }
                if (entity.getBtn_url() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBtn_url());
                }
                // The converter turns the publish time into text; when it yields null the column
                // holds NULL, and the read side hands that null back to parseIsoDateTime.
                final String _tmpPublishedFrom = getConverters().formatIsoDateTime(entity.getPublished_from());
                if (_tmpPublishedFrom == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpPublishedFrom);
                }
                // Flags are never NULL: true is stored as 1 and false as 0.
                final int _tmpFeatured = entity.getFeatured() ? 1 : 0;
                statement.bindLong(10, _tmpFeatured);
                final int _tmpSponsored = entity.getSponsored() ? 1 : 0;
                statement.bindLong(11, _tmpSponsored);
            }
        };
    }

    /**
     * Suspends until the row is written; the true flag makes CoroutinesRoom run the callable on
     * its transaction executor.
     */
    @Override
    public Object insert(final Article article, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If bind or the insert throws, endTransaction runs without
                // setTransactionSuccessful and the write is rolled back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfArticle.insert(article);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns null as the value while no row has this id, and emits again after any write to the
     * article table.
     */
    @Override
    public LiveData<Article> getArticle(final long id) {
        final String _sql = "SELECT * FROM article WHERE id = ?";
        // A pooled query with one argument slot; it stays bound for every reload and is returned
        // to the pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // The table name array tells the tracker which writes trigger a reload; false means the
        // callable runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"article"}, false, new Callable<Article>() {
            @Override
            @Nullable
            public Article call() throws Exception {
                // Runs on a background executor for the first load and again after each
                // invalidation.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the SELECT * order does not matter; a missing
                    // column throws IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
                    final int _cursorIndexOfBtnText = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_text");
                    final int _cursorIndexOfBtnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_url");
                    final int _cursorIndexOfPublishedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "published_from");
                    final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
                    final int _cursorIndexOfSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsored");
                    final Article _result;
                    // Only the first row is read; with no row the LiveData's value becomes null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpType_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType_1 = null;
                        } else {
                            _tmpType_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        // valueOf needs the exact constant name; stored text that matches no
                        // ArticleType constant throws IllegalArgumentException and fails this
                        // load.
                        final ArticleType _tmpType = _tmpType_1 == null ? null : ArticleType.valueOf(_tmpType_1);
                        final String _tmpImageUrl_1;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl_1 = null;
                        } else {
                            _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpImageUrl = _tmpImageUrl_1;
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpTitle = _tmpTitle_1;
                        final String _tmpSubtitle_1;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle_1 = null;
                        } else {
                            _tmpSubtitle_1 = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final String _tmpSubtitle = _tmpSubtitle_1;
                        final String _tmpContents_1;
                        if (_cursor.isNull(_cursorIndexOfContents)) {
                            _tmpContents_1 = null;
                        } else {
                            _tmpContents_1 = _cursor.getString(_cursorIndexOfContents);
                        }
                        final String _tmpContents = _tmpContents_1;
                        final String _tmpBtnText_1;
                        if (_cursor.isNull(_cursorIndexOfBtnText)) {
                            _tmpBtnText_1 = null;
                        } else {
                            _tmpBtnText_1 = _cursor.getString(_cursorIndexOfBtnText);
                        }
                        final String _tmpBtnText = _tmpBtnText_1;
                        final String _tmpBtnUrl_1;
                        if (_cursor.isNull(_cursorIndexOfBtnUrl)) {
                            _tmpBtnUrl_1 = null;
                        } else {
                            _tmpBtnUrl_1 = _cursor.getString(_cursorIndexOfBtnUrl);
                        }
                        final String _tmpBtnUrl = _tmpBtnUrl_1;
                        final String _tmpPublishedFrom_1;
                        if (_cursor.isNull(_cursorIndexOfPublishedFrom)) {
                            _tmpPublishedFrom_1 = null;
                        } else {
                            _tmpPublishedFrom_1 = _cursor.getString(_cursorIndexOfPublishedFrom);
                        }
                        // The raw text, possibly null, goes to the converter; what it returns for
                        // null or badly formed text is up to ModelConverter.
                        final ZonedDateTime _tmpPublishedFrom = getConverters().parseIsoDateTime(_tmpPublishedFrom_1);
                        // Any nonzero value counts as true; bind only ever writes 0 or 1.
                        final boolean _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
                        final boolean _tmpSponsored = _cursor.getInt(_cursorIndexOfSponsored) != 0;
                        _result = new Article(_tmpId,_tmpType,_tmpImageUrl,_tmpTitle,_tmpSubtitle,_tmpContents,_tmpBtnText,_tmpBtnUrl,_tmpPublishedFrom,_tmpFeatured,_tmpSponsored);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every load, even if a conversion throws; the
                    // statement is kept for the next reload.
                    _cursor.close();
                }
            }

            // The LiveData may rerun the query many times, so the pooled statement cannot be
            // released after one run; it goes back only when this callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // synchronized, so a bind on the write executor and a read on the query executor still end
        // up sharing one instance.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

}
