/*
 * Maps Event objects to rows of the event table and back through Room. Every write goes through
 * the one insertion adapter built in the constructor, run inside a transaction on Room's coroutine
 * executor. Reads come as a one-shot suspend lookup (getEvent) or a LiveData of all rows
 * (getEvents) that Room re-runs when the table changes. The bind code and both read paths share
 * the ModelConverter cached by getConverters, for dates and for the Moshi instance behind the JSON
 * columns. deleteFavoritesExcept builds its SQL per call from the list size, while insertAll and
 * observeEvent hand off to bodies defined on RaceDao2.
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
import country.Country;
import java.time.ZonedDateTime;
import nu.veldezo.event_core.data.model.Application;
import nu.veldezo.event_core.data.model.DynamicOverlayType;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.global.Feature;

/**
 * Room access for the event table. Enums are stored by constant name, the start date as ISO text and
 * nested objects and lists as JSON through ModelConverter.
 */
public final class EventDaoImpl implements RaceDao2 {
    /**
     * Database handle behind every statement, transaction and invalidation tracker used here; it
     * is set once in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * The single writer for all 29 columns; insertEvent and insertEvents both use it, so a column
     * change must be made in createQuery, bind and both readers together.
     */
    private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

    /**
     * Null until getConverters first runs; binds and reads then reuse the same instance.
     */
    private ModelConverter __modelConverter;

    public EventDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO; the anonymous class fills the statement text that createQuery
        // returns with one Event's fields.
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE: an insert that clashes on a unique key deletes the old row and
                // writes the new one whole, so nothing from the old row survives and every column
                // takes the new Event's value. The 29 placeholders are filled by index in bind, in
                // exactly this column order.
                return "INSERT OR REPLACE INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`color_primary`,`color_secondary`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`features`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Event entity) {
                // Index 1 is the id, bound as a long; the column list above fixes every later
                // index, e.g. date_from is 11, country 15 and features 29.
                statement.bindLong(1, entity.getId());
                // Nullable text keeps SQL NULL rather than an empty string, so the readers' isNull
                // checks turn it back into null.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getImage_url() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImage_url());
                }
                if (entity.getLogo_url() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLogo_url());
                }
                // The two timeline welcome fields and the tracking fields that follow are plain
                // nullable text, stored exactly as given.
                if (entity.getTimeline_welcome_image_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTimeline_welcome_image_url());
                }
                if (entity.getTimeline_welcome_title() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTimeline_welcome_title());
                }
                if (entity.getTimeline_welcome_text() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTimeline_welcome_text());
                }
                if (entity.getTracking_image_url() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTracking_image_url());
                }
                if (entity.getLive_tracking_title() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLive_tracking_title());
                }
                if (entity.getLive_tracking_text() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLive_tracking_text());
                }
                // The start date becomes text through the converter; when it yields null the
                // column holds NULL, and the readers hand that null back to parseIsoDateTime.
                final String _tmpDateFrom = getConverters().formatIsoDateTime(entity.getDate_from());
                if (_tmpDateFrom == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpDateFrom);
                }
                // Colors are stored as the given text; nothing here checks their format.
                if (entity.getColor_primary() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getColor_primary());
                }
                if (entity.getColor_secondary() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getColor_secondary());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCity());
                }
                // The null check comes first, so a missing country is stored as SQL NULL rather
                // than the JSON literal null; otherwise Moshi's Country adapter writes the object
                // as JSON text.
                final String _tmpCountry = entity.getCountry() == null ? null : getConverters().moshi.<Country>adapter(Country.class).toJson(entity.getCountry());
                if (_tmpCountry == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmpCountry);
                }
                // Latitude and longitude are boxed Doubles: null stays NULL and any number is
                // stored as a REAL at index 16 or 17.
                if (entity.getLatitude() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, entity.getLongitude());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getDescription());
                }
                // A List<Sport> parameterized type keeps the element type for Moshi; an empty list
                // is stored as "[]" and reads back as an empty list, while a null list stays NULL.
                final String _tmpAllSports = entity.getAll_sports() == null ? null : getConverters().moshi.<List<Sport>>adapter(Types.newParameterizedType(List.class, Sport.class)).toJson(entity.getAll_sports());
                if (_tmpAllSports == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmpAllSports);
                }
                // Renaming a RaceState constant leaves old rows holding text that
                // RaceState.valueOf will then reject when the row is read.
                final String _tmpState = entity.getState() == null ? null : entity.getState().name();
                if (_tmpState == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmpState);
                }
                // Register URL and website are plain nullable text at indices 21 and 22.
                if (entity.getRegister_url() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getRegister_url());
                }
                if (entity.getWebsite() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getWebsite());
                }
                // The nullable Integer is bound through bindLong, so null stays NULL; the readers
                // take it back with getInt.
                if (entity.getActive_runner_count() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity.getActive_runner_count());
                }
                // Application is written as one JSON object through its own Moshi adapter; the
                // readers decode it with the same adapter's fromJson.
                final String _tmpApplication = entity.getApplication() == null ? null : getConverters().moshi.<Application>adapter(Application.class).toJson(entity.getApplication());
                if (_tmpApplication == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmpApplication);
                }
                // is_favorite is never NULL: true becomes 1 and false 0, which the is_favorite = 1
                // test in deleteFavoritesExcept depends on.
                final int _tmpIsFavorite = entity.is_favorite() ? 1 : 0;
                statement.bindLong(25, _tmpIsFavorite);
                // Privacy policy and terms URLs are plain nullable text at indices 26 and 27.
                if (entity.getPrivacy_policy_url() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getPrivacy_policy_url());
                }
                if (entity.getTerms_conditions_url() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getTerms_conditions_url());
                }
                // Same name-or-NULL rule as state, read back with DynamicOverlayType.valueOf.
                final String _tmpSelfieOverlayType = entity.getSelfie_overlay_type() == null ? null : entity.getSelfie_overlay_type().name();
                if (_tmpSelfieOverlayType == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _tmpSelfieOverlayType);
                }
                // Same list-adapter scheme as all_sports, with Feature as the element type; this
                // fills the last placeholder, index 29.
                final String _tmpFeatures = entity.getFeatures() == null ? null : getConverters().moshi.<List<Feature>>adapter(Types.newParameterizedType(List.class, Feature.class)).toJson(entity.getFeatures());
                if (_tmpFeatures == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmpFeatures);
                }
            }
        };
    }

    /**
     * One-shot lookup by id for coroutine callers; suspends until the query finishes and yields
     * null when no row matches.
     */
    @Override
    public Object getEvent(final long id, final Continuation<? super Event> continuation) {
        final String _sql = "SELECT * FROM event WHERE id = ?";
        // A pooled query with one argument slot; it serves a single run, so it is released in the
        // finally block instead of in a finalizer.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: the read is not wrapped in a transaction; Room runs the callable off the caller's
        // thread and resumes the coroutine with its result.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Event>() {
            @Override
            @Nullable
            public Event call() throws Exception {
                // The cursor is closed and the statement released in finally, even if a column
                // lookup or a JSON or enum conversion throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the SELECT * order does not matter; a missing
                    // column throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
                    final int _cursorIndexOfTimelineWelcomeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timeline_welcome_image_url");
                    final int _cursorIndexOfTimelineWelcomeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "timeline_welcome_title");
                    final int _cursorIndexOfTimelineWelcomeText = CursorUtil.getColumnIndexOrThrow(_cursor, "timeline_welcome_text");
                    final int _cursorIndexOfTrackingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_image_url");
                    final int _cursorIndexOfLiveTrackingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "live_tracking_title");
                    final int _cursorIndexOfLiveTrackingText = CursorUtil.getColumnIndexOrThrow(_cursor, "live_tracking_text");
                    final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "date_from");
                    final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "color_primary");
                    final int _cursorIndexOfColorSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "color_secondary");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfAllSports = CursorUtil.getColumnIndexOrThrow(_cursor, "all_sports");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfRegisterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url");
                    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
                    final int _cursorIndexOfActiveRunnerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "active_runner_count");
                    final int _cursorIndexOfApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "application");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_url");
                    final int _cursorIndexOfTermsConditionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_conditions_url");
                    final int _cursorIndexOfSelfieOverlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "selfie_overlay_type");
                    final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
                    final Event _result;
                    // Only the first row is read; with no row the suspend caller receives null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Each nullable text column is read in two steps: isNull first, so NULL
                        // becomes null rather than whatever getString would give, then copied into
                        // the local passed to the constructor.
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpName = _tmpName_1;
                        final String _tmpImageUrl_1;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl_1 = null;
                        } else {
                            _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpImageUrl = _tmpImageUrl_1;
                        final String _tmpLogoUrl_1;
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl_1 = null;
                        } else {
                            _tmpLogoUrl_1 = _cursor.getString(_cursorIndexOfLogoUrl);
                        }
                        final String _tmpLogoUrl = _tmpLogoUrl_1;
                        final String _tmpTimelineWelcomeImageUrl_1;
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeImageUrl)) {
                            _tmpTimelineWelcomeImageUrl_1 = null;
                        } else {
                            _tmpTimelineWelcomeImageUrl_1 = _cursor.getString(_cursorIndexOfTimelineWelcomeImageUrl);
                        }
                        final String _tmpTimelineWelcomeImageUrl = _tmpTimelineWelcomeImageUrl_1;
                        final String _tmpTimelineWelcomeTitle_1;
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeTitle)) {
                            _tmpTimelineWelcomeTitle_1 = null;
                        } else {
                            _tmpTimelineWelcomeTitle_1 = _cursor.getString(_cursorIndexOfTimelineWelcomeTitle);
                        }
                        final String _tmpTimelineWelcomeTitle = _tmpTimelineWelcomeTitle_1;
                        final String _tmpTimelineWelcomeText_1;
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeText)) {
                            _tmpTimelineWelcomeText_1 = null;
                        } else {
                            _tmpTimelineWelcomeText_1 = _cursor.getString(_cursorIndexOfTimelineWelcomeText);
                        }
                        final String _tmpTimelineWelcomeText = _tmpTimelineWelcomeText_1;
                        final String _tmpTrackingImageUrl_1;
                        if (_cursor.isNull(_cursorIndexOfTrackingImageUrl)) {
                            _tmpTrackingImageUrl_1 = null;
                        } else {
                            _tmpTrackingImageUrl_1 = _cursor.getString(_cursorIndexOfTrackingImageUrl);
                        }
                        final String _tmpTrackingImageUrl = _tmpTrackingImageUrl_1;
                        final String _tmpLiveTrackingTitle_1;
                        if (_cursor.isNull(_cursorIndexOfLiveTrackingTitle)) {
                            _tmpLiveTrackingTitle_1 = null;
                        } else {
                            _tmpLiveTrackingTitle_1 = _cursor.getString(_cursorIndexOfLiveTrackingTitle);
                        }
                        final String _tmpLiveTrackingTitle = _tmpLiveTrackingTitle_1;
                        final String _tmpLiveTrackingText_1;
                        if (_cursor.isNull(_cursorIndexOfLiveTrackingText)) {
                            _tmpLiveTrackingText_1 = null;
                        } else {
                            _tmpLiveTrackingText_1 = _cursor.getString(_cursorIndexOfLiveTrackingText);
                        }
                        final String _tmpLiveTrackingText = _tmpLiveTrackingText_1;
                        final String _tmpDateFrom_1;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom_1 = null;
                        } else {
                            _tmpDateFrom_1 = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        // The raw text, possibly null, goes to the converter; what it returns for
                        // null or badly formed text is up to ModelConverter.
                        final ZonedDateTime _tmpDateFrom = getConverters().parseIsoDateTime(_tmpDateFrom_1);
                        final String _tmpColorPrimary_1;
                        if (_cursor.isNull(_cursorIndexOfColorPrimary)) {
                            _tmpColorPrimary_1 = null;
                        } else {
                            _tmpColorPrimary_1 = _cursor.getString(_cursorIndexOfColorPrimary);
                        }
                        final String _tmpColorPrimary = _tmpColorPrimary_1;
                        final String _tmpColorSecondary_1;
                        if (_cursor.isNull(_cursorIndexOfColorSecondary)) {
                            _tmpColorSecondary_1 = null;
                        } else {
                            _tmpColorSecondary_1 = _cursor.getString(_cursorIndexOfColorSecondary);
                        }
                        final String _tmpColorSecondary = _tmpColorSecondary_1;
                        final String _tmpCity_1;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity_1 = null;
                        } else {
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpCity = _tmpCity_1;
                        final String _tmpCountry_1;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry_1 = null;
                        } else {
                            _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
                        }
                        // JSON columns are decoded only when not NULL; Moshi's fromJson throws on
                        // malformed JSON, and the error leaves getEvent after finally has closed
                        // the cursor.
                        final Country _tmpCountry = _tmpCountry_1 == null ? null : getConverters().moshi.<Country>adapter(Country.class).fromJson(_tmpCountry_1);
                        // A boxed Double keeps a NULL column as null instead of reading a number
                        // from it.
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpDescription_1;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription_1 = null;
                        } else {
                            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpDescription = _tmpDescription_1;
                        final String _tmpAllSports_1;
                        if (_cursor.isNull(_cursorIndexOfAllSports)) {
                            _tmpAllSports_1 = null;
                        } else {
                            _tmpAllSports_1 = _cursor.getString(_cursorIndexOfAllSports);
                        }
                        // Decoded with the same List<Sport> type used when writing, so the text
                        // "[]" gives an empty list.
                        final List<Sport> _tmpAllSports = _tmpAllSports_1 == null ? null : getConverters().moshi.<List<Sport>>adapter(Types.newParameterizedType(List.class, Sport.class)).fromJson(_tmpAllSports_1);
                        final String _tmpState_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        // valueOf needs the exact constant name; text that matches no RaceState
                        // constant throws IllegalArgumentException and the whole lookup fails.
                        final RaceState _tmpState = _tmpState_1 == null ? null : RaceState.valueOf(_tmpState_1);
                        final String _tmpRegisterUrl_1;
                        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegisterUrl_1 = null;
                        } else {
                            _tmpRegisterUrl_1 = _cursor.getString(_cursorIndexOfRegisterUrl);
                        }
                        final String _tmpRegisterUrl = _tmpRegisterUrl_1;
                        final String _tmpWebsite_1;
                        if (_cursor.isNull(_cursorIndexOfWebsite)) {
                            _tmpWebsite_1 = null;
                        } else {
                            _tmpWebsite_1 = _cursor.getString(_cursorIndexOfWebsite);
                        }
                        final String _tmpWebsite = _tmpWebsite_1;
                        // A boxed Integer keeps a NULL count as null; the stored value came from
                        // an Integer through bindLong, so getInt reads it without loss.
                        final Integer _tmpActiveRunnerCount;
                        if (_cursor.isNull(_cursorIndexOfActiveRunnerCount)) {
                            _tmpActiveRunnerCount = null;
                        } else {
                            _tmpActiveRunnerCount = _cursor.getInt(_cursorIndexOfActiveRunnerCount);
                        }
                        final String _tmpApplication_1;
                        if (_cursor.isNull(_cursorIndexOfApplication)) {
                            _tmpApplication_1 = null;
                        } else {
                            _tmpApplication_1 = _cursor.getString(_cursorIndexOfApplication);
                        }
                        final Application _tmpApplication = _tmpApplication_1 == null ? null : getConverters().moshi.<Application>adapter(Application.class).fromJson(_tmpApplication_1);
                        // Any nonzero value counts as true; bind only ever writes 0 or 1.
                        final boolean _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
                        final String _tmpPrivacyPolicyUrl_1;
                        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                            _tmpPrivacyPolicyUrl_1 = null;
                        } else {
                            _tmpPrivacyPolicyUrl_1 = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
                        }
                        final String _tmpPrivacyPolicyUrl = _tmpPrivacyPolicyUrl_1;
                        final String _tmpTermsConditionsUrl_1;
                        if (_cursor.isNull(_cursorIndexOfTermsConditionsUrl)) {
                            _tmpTermsConditionsUrl_1 = null;
                        } else {
                            _tmpTermsConditionsUrl_1 = _cursor.getString(_cursorIndexOfTermsConditionsUrl);
                        }
                        final String _tmpTermsConditionsUrl = _tmpTermsConditionsUrl_1;
                        final String _tmpSelfieOverlayType_1;
                        if (_cursor.isNull(_cursorIndexOfSelfieOverlayType)) {
                            _tmpSelfieOverlayType_1 = null;
                        } else {
                            _tmpSelfieOverlayType_1 = _cursor.getString(_cursorIndexOfSelfieOverlayType);
                        }
                        // Same exact-name rule as state, checked against DynamicOverlayType.
                        final DynamicOverlayType _tmpSelfieOverlayType = _tmpSelfieOverlayType_1 == null ? null : DynamicOverlayType.valueOf(_tmpSelfieOverlayType_1);
                        final String _tmpFeatures_1;
                        if (_cursor.isNull(_cursorIndexOfFeatures)) {
                            _tmpFeatures_1 = null;
                        } else {
                            _tmpFeatures_1 = _cursor.getString(_cursorIndexOfFeatures);
                        }
                        // Features are decoded last; the constructor below takes all 29 values in
                        // the table's column order, so adding a field means editing this call,
                        // createQuery and bind together.
                        final List<Feature> _tmpFeatures = _tmpFeatures_1 == null ? null : getConverters().moshi.<List<Feature>>adapter(Types.newParameterizedType(List.class, Feature.class)).fromJson(_tmpFeatures_1);
                        _result = new Event(_tmpId,_tmpName,_tmpImageUrl,_tmpLogoUrl,_tmpTimelineWelcomeImageUrl,_tmpTimelineWelcomeTitle,_tmpTimelineWelcomeText,_tmpTrackingImageUrl,_tmpLiveTrackingTitle,_tmpLiveTrackingText,_tmpDateFrom,_tmpColorPrimary,_tmpColorSecondary,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpAllSports,_tmpState,_tmpRegisterUrl,_tmpWebsite,_tmpActiveRunnerCount,_tmpApplication,_tmpIsFavorite,_tmpPrivacyPolicyUrl,_tmpTermsConditionsUrl,_tmpSelfieOverlayType,_tmpFeatures);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here because this statement serves exactly one query.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Streams every row of the table as a list; Room reloads it whenever the event table is
     * written while the LiveData has active observers.
     */
    @Override
    public LiveData<List<Event>> getEvents() {
        final String _sql = "SELECT * FROM event";
        // No arguments, so zero slots; the statement is kept for reloads and freed only in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells the invalidation tracker which writes trigger a reload;
        // insertEvent, insertEvents and deleteFavoritesExcept all write this table and so refresh
        // observers. false means each load runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"event"}, false, new Callable<List<Event>>() {
            @Override
            @Nullable
            public List<Event> call() throws Exception {
                // Runs on a background executor for the first load and after each invalidation,
                // building a new list every time.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
                    final int _cursorIndexOfTimelineWelcomeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "timeline_welcome_image_url");
                    final int _cursorIndexOfTimelineWelcomeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "timeline_welcome_title");
                    final int _cursorIndexOfTimelineWelcomeText = CursorUtil.getColumnIndexOrThrow(_cursor, "timeline_welcome_text");
                    final int _cursorIndexOfTrackingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_image_url");
                    final int _cursorIndexOfLiveTrackingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "live_tracking_title");
                    final int _cursorIndexOfLiveTrackingText = CursorUtil.getColumnIndexOrThrow(_cursor, "live_tracking_text");
                    final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "date_from");
                    final int _cursorIndexOfColorPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "color_primary");
                    final int _cursorIndexOfColorSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "color_secondary");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfAllSports = CursorUtil.getColumnIndexOrThrow(_cursor, "all_sports");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfRegisterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "register_url");
                    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
                    final int _cursorIndexOfActiveRunnerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "active_runner_count");
                    final int _cursorIndexOfApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "application");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_url");
                    final int _cursorIndexOfTermsConditionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_conditions_url");
                    final int _cursorIndexOfSelfieOverlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "selfie_overlay_type");
                    final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
                    // Capacity matches the row count; an empty table yields an empty list, never
                    // null.
                    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                    // Starting before the first row, moveToNext visits each row once; there is no
                    // ORDER BY, so the list order is whatever SQLite returns.
                    while (_cursor.moveToNext()) {
                        final Event _item;
                        // Each row is decoded field by field exactly as in getEvent; a change to
                        // one mapping has to be repeated in the other.
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpName = _tmpName_1;
                        final String _tmpImageUrl_1;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl_1 = null;
                        } else {
                            _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpImageUrl = _tmpImageUrl_1;
                        final String _tmpLogoUrl_1;
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl_1 = null;
                        } else {
                            _tmpLogoUrl_1 = _cursor.getString(_cursorIndexOfLogoUrl);
                        }
                        final String _tmpLogoUrl = _tmpLogoUrl_1;
                        final String _tmpTimelineWelcomeImageUrl_1;
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeImageUrl)) {
                            _tmpTimelineWelcomeImageUrl_1 = null;
                        } else {
                            _tmpTimelineWelcomeImageUrl_1 = _cursor.getString(_cursorIndexOfTimelineWelcomeImageUrl);
                        }
                        final String _tmpTimelineWelcomeImageUrl = _tmpTimelineWelcomeImageUrl_1;
                        final String _tmpTimelineWelcomeTitle_1;
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeTitle)) {
                            _tmpTimelineWelcomeTitle_1 = null;
                        } else {
                            _tmpTimelineWelcomeTitle_1 = _cursor.getString(_cursorIndexOfTimelineWelcomeTitle);
                        }
                        final String _tmpTimelineWelcomeTitle = _tmpTimelineWelcomeTitle_1;
                        final String _tmpTimelineWelcomeText_1;
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeText)) {
                            _tmpTimelineWelcomeText_1 = null;
                        } else {
                            _tmpTimelineWelcomeText_1 = _cursor.getString(_cursorIndexOfTimelineWelcomeText);
                        }
                        final String _tmpTimelineWelcomeText = _tmpTimelineWelcomeText_1;
                        final String _tmpTrackingImageUrl_1;
                        if (_cursor.isNull(_cursorIndexOfTrackingImageUrl)) {
                            _tmpTrackingImageUrl_1 = null;
                        } else {
                            _tmpTrackingImageUrl_1 = _cursor.getString(_cursorIndexOfTrackingImageUrl);
                        }
                        final String _tmpTrackingImageUrl = _tmpTrackingImageUrl_1;
                        final String _tmpLiveTrackingTitle_1;
                        if (_cursor.isNull(_cursorIndexOfLiveTrackingTitle)) {
                            _tmpLiveTrackingTitle_1 = null;
                        } else {
                            _tmpLiveTrackingTitle_1 = _cursor.getString(_cursorIndexOfLiveTrackingTitle);
                        }
                        final String _tmpLiveTrackingTitle = _tmpLiveTrackingTitle_1;
                        final String _tmpLiveTrackingText_1;
                        if (_cursor.isNull(_cursorIndexOfLiveTrackingText)) {
                            _tmpLiveTrackingText_1 = null;
                        } else {
                            _tmpLiveTrackingText_1 = _cursor.getString(_cursorIndexOfLiveTrackingText);
                        }
                        final String _tmpLiveTrackingText = _tmpLiveTrackingText_1;
                        final String _tmpDateFrom_1;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom_1 = null;
                        } else {
                            _tmpDateFrom_1 = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        // The same converter call as in getEvent, made once per row.
                        final ZonedDateTime _tmpDateFrom = getConverters().parseIsoDateTime(_tmpDateFrom_1);
                        final String _tmpColorPrimary_1;
                        if (_cursor.isNull(_cursorIndexOfColorPrimary)) {
                            _tmpColorPrimary_1 = null;
                        } else {
                            _tmpColorPrimary_1 = _cursor.getString(_cursorIndexOfColorPrimary);
                        }
                        final String _tmpColorPrimary = _tmpColorPrimary_1;
                        final String _tmpColorSecondary_1;
                        if (_cursor.isNull(_cursorIndexOfColorSecondary)) {
                            _tmpColorSecondary_1 = null;
                        } else {
                            _tmpColorSecondary_1 = _cursor.getString(_cursorIndexOfColorSecondary);
                        }
                        final String _tmpColorSecondary = _tmpColorSecondary_1;
                        final String _tmpCity_1;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity_1 = null;
                        } else {
                            _tmpCity_1 = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpCity = _tmpCity_1;
                        final String _tmpCountry_1;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry_1 = null;
                        } else {
                            _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
                        }
                        // A malformed JSON value in any row makes the whole reload throw, so no
                        // partial list is delivered.
                        final Country _tmpCountry = _tmpCountry_1 == null ? null : getConverters().moshi.<Country>adapter(Country.class).fromJson(_tmpCountry_1);
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpDescription_1;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription_1 = null;
                        } else {
                            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpDescription = _tmpDescription_1;
                        final String _tmpAllSports_1;
                        if (_cursor.isNull(_cursorIndexOfAllSports)) {
                            _tmpAllSports_1 = null;
                        } else {
                            _tmpAllSports_1 = _cursor.getString(_cursorIndexOfAllSports);
                        }
                        // The parameterized type is rebuilt for every row; Moshi caches adapters
                        // by type, so this does not create a new adapter each time.
                        final List<Sport> _tmpAllSports = _tmpAllSports_1 == null ? null : getConverters().moshi.<List<Sport>>adapter(Types.newParameterizedType(List.class, Sport.class)).fromJson(_tmpAllSports_1);
                        final String _tmpState_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        // One row with a state name that is not a RaceState constant fails the
                        // reload for every row.
                        final RaceState _tmpState = _tmpState_1 == null ? null : RaceState.valueOf(_tmpState_1);
                        final String _tmpRegisterUrl_1;
                        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegisterUrl_1 = null;
                        } else {
                            _tmpRegisterUrl_1 = _cursor.getString(_cursorIndexOfRegisterUrl);
                        }
                        final String _tmpRegisterUrl = _tmpRegisterUrl_1;
                        final String _tmpWebsite_1;
                        if (_cursor.isNull(_cursorIndexOfWebsite)) {
                            _tmpWebsite_1 = null;
                        } else {
                            _tmpWebsite_1 = _cursor.getString(_cursorIndexOfWebsite);
                        }
                        final String _tmpWebsite = _tmpWebsite_1;
                        final Integer _tmpActiveRunnerCount;
                        if (_cursor.isNull(_cursorIndexOfActiveRunnerCount)) {
                            _tmpActiveRunnerCount = null;
                        } else {
                            _tmpActiveRunnerCount = _cursor.getInt(_cursorIndexOfActiveRunnerCount);
                        }
                        final String _tmpApplication_1;
                        if (_cursor.isNull(_cursorIndexOfApplication)) {
                            _tmpApplication_1 = null;
                        } else {
                            _tmpApplication_1 = _cursor.getString(_cursorIndexOfApplication);
                        }
                        final Application _tmpApplication = _tmpApplication_1 == null ? null : getConverters().moshi.<Application>adapter(Application.class).fromJson(_tmpApplication_1);
                        // Reads the 0 or 1 written by bind; only rows read here as true are
                        // candidates for deleteFavoritesExcept.
                        final boolean _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
                        final String _tmpPrivacyPolicyUrl_1;
                        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                            _tmpPrivacyPolicyUrl_1 = null;
                        } else {
                            _tmpPrivacyPolicyUrl_1 = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
                        }
                        final String _tmpPrivacyPolicyUrl = _tmpPrivacyPolicyUrl_1;
                        final String _tmpTermsConditionsUrl_1;
                        if (_cursor.isNull(_cursorIndexOfTermsConditionsUrl)) {
                            _tmpTermsConditionsUrl_1 = null;
                        } else {
                            _tmpTermsConditionsUrl_1 = _cursor.getString(_cursorIndexOfTermsConditionsUrl);
                        }
                        final String _tmpTermsConditionsUrl = _tmpTermsConditionsUrl_1;
                        final String _tmpSelfieOverlayType_1;
                        if (_cursor.isNull(_cursorIndexOfSelfieOverlayType)) {
                            _tmpSelfieOverlayType_1 = null;
                        } else {
                            _tmpSelfieOverlayType_1 = _cursor.getString(_cursorIndexOfSelfieOverlayType);
                        }
                        final DynamicOverlayType _tmpSelfieOverlayType = _tmpSelfieOverlayType_1 == null ? null : DynamicOverlayType.valueOf(_tmpSelfieOverlayType_1);
                        final String _tmpFeatures_1;
                        if (_cursor.isNull(_cursorIndexOfFeatures)) {
                            _tmpFeatures_1 = null;
                        } else {
                            _tmpFeatures_1 = _cursor.getString(_cursorIndexOfFeatures);
                        }
                        final List<Feature> _tmpFeatures = _tmpFeatures_1 == null ? null : getConverters().moshi.<List<Feature>>adapter(Types.newParameterizedType(List.class, Feature.class)).fromJson(_tmpFeatures_1);
                        _item = new Event(_tmpId,_tmpName,_tmpImageUrl,_tmpLogoUrl,_tmpTimelineWelcomeImageUrl,_tmpTimelineWelcomeTitle,_tmpTimelineWelcomeText,_tmpTrackingImageUrl,_tmpLiveTrackingTitle,_tmpLiveTrackingText,_tmpDateFrom,_tmpColorPrimary,_tmpColorSecondary,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpAllSports,_tmpState,_tmpRegisterUrl,_tmpWebsite,_tmpActiveRunnerCount,_tmpApplication,_tmpIsFavorite,_tmpPrivacyPolicyUrl,_tmpTermsConditionsUrl,_tmpSelfieOverlayType,_tmpFeatures);
                        // Rows are appended in cursor order.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement has to outlive this run for
                    // later reloads.
                    _cursor.close();
                }
            }

            // Runs when the callable is garbage-collected, once the LiveData is no longer
            // referenced, and returns the query to Room's pool.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes or replaces one event; the true flag makes CoroutinesRoom run the callable on its
     * transaction executor.
     */
    @Override
    public Object insertEvent(final Event event, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If bind or the insert throws, endTransaction runs without
                // setTransactionSuccessful and the write is rolled back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEvent.insert(event);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The whole list goes in one transaction: either every event is stored or, if one fails, none
     * are; an empty list commits nothing.
     */
    @Override
    public Object insertEvents(final List<Event> events, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter binds and executes once per element, in list order; a later
                    // duplicate id replaces an earlier one.
                    __insertionAdapterOfEvent.insert(events);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes favorite events whose ids are not in ids; rows with is_favorite 0 are never touched.
     * Example: ids [3, 7] builds NOT IN (?,?), binds 3 at index 1 and 7 at index 2, and removes
     * every favorite except events 3 and 7. With an empty list the SQL ends in NOT IN (), which
     * SQLite treats as true, so every favorite row is deleted.
     */
    @Override
    public Object deleteFavoritesExcept(final List<Long> ids, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The SQL text depends on the list size, so a new statement is built and compiled
                // on every call rather than shared.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM event WHERE is_favorite = 1 AND id NOT IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                // Placeholders are 1-based and filled in list order, one per element.
                int _argIndex = 1;
                for (Long _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The transaction covers only the delete; if it fails, it is rolled back and every
                // row stays.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Has no SQL of its own: it calls the body RaceDao2 defines for insertAll and passes this DAO,
     * so that body can use the methods above.
     */
    @Override
    public Object insertAll(final List<Event> events, final Continuation<? super Unit> continuation) {
        return RaceDao2.DefaultImpls.insertAll(EventDaoImpl.this, events, continuation);
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        // synchronized, so bind on the write executor and reads on the query executor calling at
        // once still share one instance.
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }


    /**
     * Like insertAll, this runs the body RaceDao2 defines for it rather than a query of this
     * class.
     */
    @Override
    public LiveData<Event> observeEvent(final long id) {
        return RaceDao2.DefaultImpls.observeEvent(this, id);
    }
}
