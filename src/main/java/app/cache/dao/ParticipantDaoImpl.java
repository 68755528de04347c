/*
 * Implements ParticipantDao2 against the participant table, turning each Participant into a row of
 * 23 columns and back. Writes go through three reusable statements built in the constructor: an
 * INSERT OR REPLACE adapter, an UPDATE OR ABORT adapter matched by id, and a shared DELETE.
 * CoroutinesRoom runs each write inside an explicit transaction. Reads either return LiveData
 * whose query re-runs whenever the participant table changes, or run once as a suspend call and
 * release their statement afterwards. Every read maps the cursor with the same null checks and
 * converters, the two adapters bind the same 23 values in the same order, and participants and
 * save run the default bodies declared in ParticipantDao2.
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
import app.db.GenderConverter;
import java.time.ZonedDateTime;
import nu.veldezo.event_core.data.model.LastPassing;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantEvent;
import nu.veldezo.event_core.data.model.ParticipantProfile;
import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.Positions;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.Split;
import nu.veldezo.shared.data.model.Gender;

/**
 * Room access for the participant table. Dates go through formatIsoDateTime/parseIsoDateTime, the
 * gender through GenderConverter, enums by constant name and nested objects as JSON.
 */
public final class ParticipantDaoImpl implements ParticipantDao2 {
    /**
     * Shared by every adapter, statement and query: writes open their transactions on it, and the
     * LiveData queries hook into its invalidation tracker.
     */
    private final RoomDatabase __db;

    /**
     * Built once and used by both insert and insertAll; it binds all 23 columns of one Participant
     * per execution.
     */
    private final EntityInsertionAdapter<Participant> __insertionAdapterOfParticipant;

    /**
     * Built once and used by update, whose handle call binds a Participant and runs the UPDATE
     * against the row with the same id.
     */
    private final EntityDeletionOrUpdateAdapter<Participant> __updateAdapterOfParticipant;

    /**
     * Cached DELETE statement that clear acquires and releases around each run.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Filled lazily by getConverters; supplies the date formatting and the Moshi instance for the
     * JSON columns.
     */
    private ModelConverter __modelConverter;

    /**
     * Filled lazily by getGenderConverter; maps Gender to and from the text in the gender column.
     */
    private GenderConverter __genderConverter;

    /**
     * Only wraps __db in the three statement objects; no SQL runs here, and the converters are not
     * fetched until the first bind or read needs them.
     */
    public ParticipantDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfParticipant = new EntityInsertionAdapter<Participant>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column list and the placeholders line up one to one with bind indexes 1 to
                // 23 below, so adding or reordering a column means changing both, and the update
                // adapter too. OR REPLACE deletes a row that conflicts on a unique key before
                // inserting, so every column of the old row, order included, is overwritten, even
                // with NULL.
                return "INSERT OR REPLACE INTO `participant` (`id`,`first_name`,`last_name`,`chip_code`,`start_number`,`start`,`ranking_start`,`finish_time`,`race_id`,`race_distance`,`current_position`,`gender`,`state`,`positions`,`speed`,`is_following`,`is_linked_participant`,`splits`,`profile`,`event`,`race`,`last_passing`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Participant entity) {
                // id, like race_id, race_distance, speed and the two flags, is a primitive and
                // always bound, so this adapter never stores NULL in those columns.
                statement.bindLong(1, entity.getId());
                // Nullable strings bind NULL when absent and are stored unchanged otherwise, so an
                // empty first name stays an empty string and is not turned into NULL.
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
                if (entity.getChip_code() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChip_code());
                }
                if (entity.getStart_number() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStart_number());
                }
                // The converter receives the raw ZonedDateTime, possibly null, and its result is
                // stored as text; a null result becomes NULL.
                final String _tmpStart = getConverters().formatIsoDateTime(entity.getStart());
                if (_tmpStart == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpStart);
                }
                // ranking_start and finish_time go through the same converter, each on its own, so
                // one missing date does not affect how the others are stored.
                final String _tmpRankingStart = getConverters().formatIsoDateTime(entity.getRanking_start());
                if (_tmpRankingStart == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpRankingStart);
                }
                final String _tmpFinishTime = getConverters().formatIsoDateTime(entity.getFinish_time());
                if (_tmpFinishTime == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpFinishTime);
                }
                // race_id is the column getByRace filters on; the nested race object in column 21
                // is stored separately as JSON, and no query in this class reads inside it.
                statement.bindLong(9, entity.getRace_id());
                statement.bindDouble(10, entity.getRace_distance());
                // current_position is a nullable Integer; unboxing only happens on the non-null
                // branch, so a missing position is stored as NULL and nothing throws.
                if (entity.getCurrent_position() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getCurrent_position());
                }
                // Gender goes through GenderConverter rather than ModelConverter; fromGender is
                // also called for a null gender and decides what text, if any, is stored.
                final String _tmpGender = getGenderConverter().fromGender(entity.getGender());
                if (_tmpGender == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpGender);
                }
                // The enum is stored by constant name and turned back with valueOf on read, so
                // renaming a ParticipantState constant makes older rows unreadable: valueOf throws
                // IllegalArgumentException for a name it does not know.
                final String _tmpState = entity.getState() == null ? null : entity.getState().name();
                if (_tmpState == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpState);
                }
                // Nested objects become JSON text through the Moshi held by ModelConverter, with
                // the adapter looked up on each bind; a null object is stored as SQL NULL, not as
                // the JSON literal null.
                final String _tmpPositions = entity.getPositions() == null ? null : getConverters().moshi.<Positions>adapter(Positions.class).toJson(entity.getPositions());
                if (_tmpPositions == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmpPositions);
                }
                // speed and race_distance are bound with bindDouble and read back with getDouble,
                // so fractional values survive the round trip.
                statement.bindDouble(15, entity.getSpeed());
                // Booleans are stored as 1 or 0; the followed-participant queries filter on
                // is_following = 1, so this encoding must stay in step with them.
                final int _tmpIsFollowing = entity.is_following() ? 1 : 0;
                statement.bindLong(16, _tmpIsFollowing);
                // is_linked_participant uses the same 1/0 encoding, but no query in this class
                // filters on it.
                final int _tmpIsLinkedParticipant = entity.is_linked_participant() ? 1 : 0;
                statement.bindLong(17, _tmpIsLinkedParticipant);
                // Moshi needs a parameterized type to know the element class, so
                // Types.newParameterizedType(List.class, Split.class) describes List<Split>; an
                // empty list is stored as [] and reads back empty, while null stays NULL.
                final String _tmpSplits = entity.getSplits() == null ? null : getConverters().moshi.<List<Split>>adapter(Types.newParameterizedType(List.class, Split.class)).toJson(entity.getSplits());
                if (_tmpSplits == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmpSplits);
                }
                // profile, event, race and last_passing follow the same pattern as positions, each
                // with an adapter for its own class, so the stored JSON mirrors what that class's
                // Moshi adapter writes.
                final String _tmpProfile = entity.getProfile() == null ? null : getConverters().moshi.<ParticipantProfile>adapter(ParticipantProfile.class).toJson(entity.getProfile());
                if (_tmpProfile == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmpProfile);
                }
                final String _tmpEvent = entity.getEvent() == null ? null : getConverters().moshi.<ParticipantEvent>adapter(ParticipantEvent.class).toJson(entity.getEvent());
                if (_tmpEvent == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmpEvent);
                }
                final String _tmpRace = entity.getRace() == null ? null : getConverters().moshi.<Race>adapter(Race.class).toJson(entity.getRace());
                if (_tmpRace == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmpRace);
                }
                final String _tmpLastPassing = entity.getLast_passing() == null ? null : getConverters().moshi.<LastPassing>adapter(LastPassing.class).toJson(entity.getLast_passing());
                if (_tmpLastPassing == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmpLastPassing);
                }
                // order is nullable; in the ORDER BY `order` queries SQLite sorts NULL before any
                // number, so participants without an order come first.
                if (entity.getOrder() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity.getOrder());
                }
            }
        };
        this.__updateAdapterOfParticipant = new EntityDeletionOrUpdateAdapter<Participant>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Sets every column, id included, and matches the row through the extra 24th
                // placeholder; both receive the same id, so the key never changes. OR ABORT makes
                // a constraint violation throw and undoes this statement, while a missing row just
                // means zero rows are updated.
                return "UPDATE OR ABORT `participant` SET `id` = ?,`first_name` = ?,`last_name` = ?,`chip_code` = ?,`start_number` = ?,`start` = ?,`ranking_start` = ?,`finish_time` = ?,`race_id` = ?,`race_distance` = ?,`current_position` = ?,`gender` = ?,`state` = ?,`positions` = ?,`speed` = ?,`is_following` = ?,`is_linked_participant` = ?,`splits` = ?,`profile` = ?,`event` = ?,`race` = ?,`last_passing` = ?,`order` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Participant entity) {
                // Indexes 1 to 23 mirror the insert adapter exactly; any change to the column
                // mapping has to be made in both adapters.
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
                if (entity.getChip_code() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChip_code());
                }
                if (entity.getStart_number() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStart_number());
                }
                // Dates, gender, state and the JSON columns are encoded exactly as in the insert
                // adapter, so a row written by either path reads back through the same mapping.
                final String _tmpStart = getConverters().formatIsoDateTime(entity.getStart());
                if (_tmpStart == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpStart);
                }
                final String _tmpRankingStart = getConverters().formatIsoDateTime(entity.getRanking_start());
                if (_tmpRankingStart == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpRankingStart);
                }
                final String _tmpFinishTime = getConverters().formatIsoDateTime(entity.getFinish_time());
                if (_tmpFinishTime == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpFinishTime);
                }
                statement.bindLong(9, entity.getRace_id());
                statement.bindDouble(10, entity.getRace_distance());
                if (entity.getCurrent_position() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getCurrent_position());
                }
                final String _tmpGender = getGenderConverter().fromGender(entity.getGender());
                if (_tmpGender == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpGender);
                }
                final String _tmpState = entity.getState() == null ? null : entity.getState().name();
                if (_tmpState == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpState);
                }
                final String _tmpPositions = entity.getPositions() == null ? null : getConverters().moshi.<Positions>adapter(Positions.class).toJson(entity.getPositions());
                if (_tmpPositions == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmpPositions);
                }
                statement.bindDouble(15, entity.getSpeed());
                final int _tmpIsFollowing = entity.is_following() ? 1 : 0;
                statement.bindLong(16, _tmpIsFollowing);
                final int _tmpIsLinkedParticipant = entity.is_linked_participant() ? 1 : 0;
                statement.bindLong(17, _tmpIsLinkedParticipant);
                final String _tmpSplits = entity.getSplits() == null ? null : getConverters().moshi.<List<Split>>adapter(Types.newParameterizedType(List.class, Split.class)).toJson(entity.getSplits());
                if (_tmpSplits == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmpSplits);
                }
                final String _tmpProfile = entity.getProfile() == null ? null : getConverters().moshi.<ParticipantProfile>adapter(ParticipantProfile.class).toJson(entity.getProfile());
                if (_tmpProfile == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmpProfile);
                }
                final String _tmpEvent = entity.getEvent() == null ? null : getConverters().moshi.<ParticipantEvent>adapter(ParticipantEvent.class).toJson(entity.getEvent());
                if (_tmpEvent == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmpEvent);
                }
                final String _tmpRace = entity.getRace() == null ? null : getConverters().moshi.<Race>adapter(Race.class).toJson(entity.getRace());
                if (_tmpRace == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmpRace);
                }
                final String _tmpLastPassing = entity.getLast_passing() == null ? null : getConverters().moshi.<LastPassing>adapter(LastPassing.class).toJson(entity.getLast_passing());
                if (_tmpLastPassing == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmpLastPassing);
                }
                if (entity.getOrder() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity.getOrder());
                }
                // Index 24 feeds WHERE id = ? with the same id as index 1; a Participant with id
                // 42 updates the row whose id is 42 and writes 42 back into it.
                statement.bindLong(24, entity.getId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every row, followed or not, across all races.
                return "DELETE FROM participant";
            }
        };
    }

    @Override
    public LiveData<Participant> observeParticipant(final long id) {
        final String _sql = "SELECT * FROM participant WHERE id = ?";
        // Acquired once per LiveData and kept for its whole lifetime, since the callable re-runs
        // it after every invalidation; it is released in finalize, not after a query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // Any write to the participant table, not only to this id, re-runs the query; the false
        // argument means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"participant"}, false, new Callable<Participant>() {
            @Override
            @Nullable
            public Participant call() throws Exception {
                // The cursor is closed in finally on every path, including when a converter or
                // Moshi throws partway through the row.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // SELECT * is resolved by column name, so the mapping survives a change in
                    // column order, but getColumnIndexOrThrow throws if a column is renamed or
                    // missing.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final Participant _result;
                    // At most the first row is read; with no row for this id the callable returns
                    // null, so observers can receive null even though the element type is not
                    // declared nullable.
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
                        final String _tmpChipCode_1;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode_1 = null;
                        } else {
                            _tmpChipCode_1 = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpChipCode = _tmpChipCode_1;
                        final String _tmpStartNumber_1;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber_1 = null;
                        } else {
                            _tmpStartNumber_1 = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        final String _tmpStartNumber = _tmpStartNumber_1;
                        final String _tmpStart_1;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart_1 = null;
                        } else {
                            _tmpStart_1 = _cursor.getString(_cursorIndexOfStart);
                        }
                        // parseIsoDateTime is called with null for a NULL column, so its own null
                        // handling decides the value of a missing date.
                        final ZonedDateTime _tmpStart = getConverters().parseIsoDateTime(_tmpStart_1);
                        final String _tmpRankingStart_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmpRankingStart_1 = null;
                        } else {
                            _tmpRankingStart_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        final ZonedDateTime _tmpRankingStart = getConverters().parseIsoDateTime(_tmpRankingStart_1);
                        final String _tmpFinishTime_1;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmpFinishTime_1 = null;
                        } else {
                            _tmpFinishTime_1 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        final ZonedDateTime _tmpFinishTime = getConverters().parseIsoDateTime(_tmpFinishTime_1);
                        // Columns bound as primitives by the adapters are read without an isNull
                        // check.
                        final long _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            // Integer columns use getInt only after the isNull check, so a NULL
                            // position or order comes back as null.
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final String _tmpGender_1;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender_1 = null;
                        } else {
                            _tmpGender_1 = _cursor.getString(_cursorIndexOfGender);
                        }
                        // The gender text goes back through GenderConverter.toGender, which is
                        // also called with null when the column is NULL.
                        final Gender _tmpGender = getGenderConverter().toGender(_tmpGender_1);
                        final String _tmpState_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        // valueOf needs the exact constant name the adapters wrote; any other text
                        // throws and ends this query run.
                        final ParticipantState _tmpState = _tmpState_1 == null ? null : ParticipantState.valueOf(_tmpState_1);
                        final String _tmpPositions_1;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmpPositions_1 = null;
                        } else {
                            _tmpPositions_1 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        // Each JSON column is parsed with an adapter for its declared type; text
                        // that does not fit that type makes fromJson throw, which ends this query
                        // run.
                        final Positions _tmpPositions = _tmpPositions_1 == null ? null : getConverters().moshi.<Positions>adapter(Positions.class).fromJson(_tmpPositions_1);
                        final double _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        // Any non-zero integer reads as true, so the 1 written by the adapters
                        // maps back to true and 0 to false.
                        final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                        final boolean _tmpIsLinkedParticipant = _cursor.getInt(_cursorIndexOfIsLinkedParticipant) != 0;
                        final String _tmpSplits_1;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmpSplits_1 = null;
                        } else {
                            _tmpSplits_1 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        final List<Split> _tmpSplits = _tmpSplits_1 == null ? null : getConverters().moshi.<List<Split>>adapter(Types.newParameterizedType(List.class, Split.class)).fromJson(_tmpSplits_1);
                        final String _tmpProfile_1;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmpProfile_1 = null;
                        } else {
                            _tmpProfile_1 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        final ParticipantProfile _tmpProfile = _tmpProfile_1 == null ? null : getConverters().moshi.<ParticipantProfile>adapter(ParticipantProfile.class).fromJson(_tmpProfile_1);
                        final String _tmpEvent_1;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmpEvent_1 = null;
                        } else {
                            _tmpEvent_1 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        final ParticipantEvent _tmpEvent = _tmpEvent_1 == null ? null : getConverters().moshi.<ParticipantEvent>adapter(ParticipantEvent.class).fromJson(_tmpEvent_1);
                        final String _tmpRace_1;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmpRace_1 = null;
                        } else {
                            _tmpRace_1 = _cursor.getString(_cursorIndexOfRace);
                        }
                        final Race _tmpRace = _tmpRace_1 == null ? null : getConverters().moshi.<Race>adapter(Race.class).fromJson(_tmpRace_1);
                        final String _tmpLastPassing_1;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmpLastPassing_1 = null;
                        } else {
                            _tmpLastPassing_1 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        final LastPassing _tmpLastPassing = _tmpLastPassing_1 == null ? null : getConverters().moshi.<LastPassing>adapter(LastPassing.class).fromJson(_tmpLastPassing_1);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        // The arguments follow the Participant constructor's parameter order;
                        // swapping two arguments of the same type here would still compile but
                        // would mix up fields.
                        _result = new Participant(_tmpId,_tmpFirstName,_tmpLastName,_tmpChipCode,_tmpStartNumber,_tmpStart,_tmpRankingStart,_tmpFinishTime,_tmpRaceId,_tmpRaceDistance,_tmpCurrentPosition,_tmpGender,_tmpState,_tmpPositions,_tmpSpeed,_tmpIsFollowing,_tmpIsLinkedParticipant,_tmpSplits,_tmpProfile,_tmpEvent,_tmpRace,_tmpLastPassing,_tmpOrder);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared statement once the LiveData's callable is garbage collected,
            // since no single query run owns it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getParticipant(final long id, final Continuation<? super Participant> continuation) {
        // Single-run form of observeParticipant's query; it returns null when no row has this id.
        final String _sql = "SELECT * FROM participant WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this single SELECT.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Participant>() {
            @Override
            @Nullable
            public Participant call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final Participant _result;
                    // The row is mapped the same way as in observeParticipant; only the first row
                    // is read.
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
                        final String _tmpChipCode_1;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode_1 = null;
                        } else {
                            _tmpChipCode_1 = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpChipCode = _tmpChipCode_1;
                        final String _tmpStartNumber_1;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber_1 = null;
                        } else {
                            _tmpStartNumber_1 = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        final String _tmpStartNumber = _tmpStartNumber_1;
                        final String _tmpStart_1;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart_1 = null;
                        } else {
                            _tmpStart_1 = _cursor.getString(_cursorIndexOfStart);
                        }
                        final ZonedDateTime _tmpStart = getConverters().parseIsoDateTime(_tmpStart_1);
                        final String _tmpRankingStart_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmpRankingStart_1 = null;
                        } else {
                            _tmpRankingStart_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        final ZonedDateTime _tmpRankingStart = getConverters().parseIsoDateTime(_tmpRankingStart_1);
                        final String _tmpFinishTime_1;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmpFinishTime_1 = null;
                        } else {
                            _tmpFinishTime_1 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        final ZonedDateTime _tmpFinishTime = getConverters().parseIsoDateTime(_tmpFinishTime_1);
                        final long _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final String _tmpGender_1;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender_1 = null;
                        } else {
                            _tmpGender_1 = _cursor.getString(_cursorIndexOfGender);
                        }
                        final Gender _tmpGender = getGenderConverter().toGender(_tmpGender_1);
                        final String _tmpState_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        final ParticipantState _tmpState = _tmpState_1 == null ? null : ParticipantState.valueOf(_tmpState_1);
                        final String _tmpPositions_1;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmpPositions_1 = null;
                        } else {
                            _tmpPositions_1 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        final Positions _tmpPositions = _tmpPositions_1 == null ? null : getConverters().moshi.<Positions>adapter(Positions.class).fromJson(_tmpPositions_1);
                        final double _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                        final boolean _tmpIsLinkedParticipant = _cursor.getInt(_cursorIndexOfIsLinkedParticipant) != 0;
                        final String _tmpSplits_1;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmpSplits_1 = null;
                        } else {
                            _tmpSplits_1 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        final List<Split> _tmpSplits = _tmpSplits_1 == null ? null : getConverters().moshi.<List<Split>>adapter(Types.newParameterizedType(List.class, Split.class)).fromJson(_tmpSplits_1);
                        final String _tmpProfile_1;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmpProfile_1 = null;
                        } else {
                            _tmpProfile_1 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        final ParticipantProfile _tmpProfile = _tmpProfile_1 == null ? null : getConverters().moshi.<ParticipantProfile>adapter(ParticipantProfile.class).fromJson(_tmpProfile_1);
                        final String _tmpEvent_1;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmpEvent_1 = null;
                        } else {
                            _tmpEvent_1 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        final ParticipantEvent _tmpEvent = _tmpEvent_1 == null ? null : getConverters().moshi.<ParticipantEvent>adapter(ParticipantEvent.class).fromJson(_tmpEvent_1);
                        final String _tmpRace_1;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmpRace_1 = null;
                        } else {
                            _tmpRace_1 = _cursor.getString(_cursorIndexOfRace);
                        }
                        final Race _tmpRace = _tmpRace_1 == null ? null : getConverters().moshi.<Race>adapter(Race.class).fromJson(_tmpRace_1);
                        final String _tmpLastPassing_1;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmpLastPassing_1 = null;
                        } else {
                            _tmpLastPassing_1 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        final LastPassing _tmpLastPassing = _tmpLastPassing_1 == null ? null : getConverters().moshi.<LastPassing>adapter(LastPassing.class).fromJson(_tmpLastPassing_1);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        // The Participant is built from freshly read values, so a caller's changes
                        // to it do not reach the row until insert, update or save writes it back.
                        _result = new Participant(_tmpId,_tmpFirstName,_tmpLastName,_tmpChipCode,_tmpStartNumber,_tmpStart,_tmpRankingStart,_tmpFinishTime,_tmpRaceId,_tmpRaceDistance,_tmpCurrentPosition,_tmpGender,_tmpState,_tmpPositions,_tmpSpeed,_tmpIsFollowing,_tmpIsLinkedParticipant,_tmpSplits,_tmpProfile,_tmpEvent,_tmpRace,_tmpLastPassing,_tmpOrder);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This statement serves one run only, so unlike the LiveData queries it is
                    // released here, right after the cursor closes, even when mapping throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object fetchByIds(final List<Long> ids, final Continuation<? super List<Participant>> continuation) {
        // The IN list is built at call time with one placeholder per id: for ids [4, 9, 12] the
        // SQL becomes SELECT * FROM participant WHERE id IN (?,?,?), with 4, 9 and 12 bound to
        // indexes 1, 2 and 3. An empty list gives IN () and binds nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM participant WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        // A null element binds NULL, which equals no id and so matches no row; a duplicate id
        // still returns its row once, and an id with no row is simply absent from the result.
        for (Long _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Participant>>() {
            @Override
            @Nullable
            public List<Participant> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // The list's capacity comes from the row count; without ORDER BY, rows come in
                    // SQLite's own order, not in the order of ids.
                    final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
                    // Every matching row is mapped with the same column logic as
                    // observeParticipant.
                    while (_cursor.moveToNext()) {
                        final Participant _item;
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
                        final String _tmpChipCode_1;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode_1 = null;
                        } else {
                            _tmpChipCode_1 = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpChipCode = _tmpChipCode_1;
                        final String _tmpStartNumber_1;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber_1 = null;
                        } else {
                            _tmpStartNumber_1 = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        final String _tmpStartNumber = _tmpStartNumber_1;
                        final String _tmpStart_1;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart_1 = null;
                        } else {
                            _tmpStart_1 = _cursor.getString(_cursorIndexOfStart);
                        }
                        final ZonedDateTime _tmpStart = getConverters().parseIsoDateTime(_tmpStart_1);
                        final String _tmpRankingStart_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmpRankingStart_1 = null;
                        } else {
                            _tmpRankingStart_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        final ZonedDateTime _tmpRankingStart = getConverters().parseIsoDateTime(_tmpRankingStart_1);
                        final String _tmpFinishTime_1;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmpFinishTime_1 = null;
                        } else {
                            _tmpFinishTime_1 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        final ZonedDateTime _tmpFinishTime = getConverters().parseIsoDateTime(_tmpFinishTime_1);
                        final long _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final String _tmpGender_1;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender_1 = null;
                        } else {
                            _tmpGender_1 = _cursor.getString(_cursorIndexOfGender);
                        }
                        final Gender _tmpGender = getGenderConverter().toGender(_tmpGender_1);
                        final String _tmpState_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        final ParticipantState _tmpState = _tmpState_1 == null ? null : ParticipantState.valueOf(_tmpState_1);
                        final String _tmpPositions_1;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmpPositions_1 = null;
                        } else {
                            _tmpPositions_1 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        final Positions _tmpPositions = _tmpPositions_1 == null ? null : getConverters().moshi.<Positions>adapter(Positions.class).fromJson(_tmpPositions_1);
                        final double _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                        final boolean _tmpIsLinkedParticipant = _cursor.getInt(_cursorIndexOfIsLinkedParticipant) != 0;
                        final String _tmpSplits_1;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmpSplits_1 = null;
                        } else {
                            _tmpSplits_1 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        final List<Split> _tmpSplits = _tmpSplits_1 == null ? null : getConverters().moshi.<List<Split>>adapter(Types.newParameterizedType(List.class, Split.class)).fromJson(_tmpSplits_1);
                        final String _tmpProfile_1;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmpProfile_1 = null;
                        } else {
                            _tmpProfile_1 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        final ParticipantProfile _tmpProfile = _tmpProfile_1 == null ? null : getConverters().moshi.<ParticipantProfile>adapter(ParticipantProfile.class).fromJson(_tmpProfile_1);
                        final String _tmpEvent_1;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmpEvent_1 = null;
                        } else {
                            _tmpEvent_1 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        final ParticipantEvent _tmpEvent = _tmpEvent_1 == null ? null : getConverters().moshi.<ParticipantEvent>adapter(ParticipantEvent.class).fromJson(_tmpEvent_1);
                        final String _tmpRace_1;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmpRace_1 = null;
                        } else {
                            _tmpRace_1 = _cursor.getString(_cursorIndexOfRace);
                        }
                        final Race _tmpRace = _tmpRace_1 == null ? null : getConverters().moshi.<Race>adapter(Race.class).fromJson(_tmpRace_1);
                        final String _tmpLastPassing_1;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmpLastPassing_1 = null;
                        } else {
                            _tmpLastPassing_1 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        final LastPassing _tmpLastPassing = _tmpLastPassing_1 == null ? null : getConverters().moshi.<LastPassing>adapter(LastPassing.class).fromJson(_tmpLastPassing_1);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        // Each row becomes its own Participant and is added in cursor order.
                        _item = new Participant(_tmpId,_tmpFirstName,_tmpLastName,_tmpChipCode,_tmpStartNumber,_tmpStart,_tmpRankingStart,_tmpFinishTime,_tmpRaceId,_tmpRaceDistance,_tmpCurrentPosition,_tmpGender,_tmpState,_tmpPositions,_tmpSpeed,_tmpIsFollowing,_tmpIsLinkedParticipant,_tmpSplits,_tmpProfile,_tmpEvent,_tmpRace,_tmpLastPassing,_tmpOrder);
                        _result.add(_item);
                    }
                    // An empty list, never null, is returned when no id matches.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Participant>> observeFollowedParticipants() {
        // Only rows with is_following = 1 qualify; `order` is quoted because ORDER is an SQL
        // keyword, rows with NULL order come first, and rows sharing an order have no defined
        // order among themselves.
        final String _sql = "SELECT * FROM participant WHERE is_following = 1 ORDER BY `order`";
        // There are no parameters, so the statement has zero bind slots; every re-run of this
        // LiveData shares it until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-queries after any write to participant, so following or unfollowing any row, or
        // changing its order, refreshes the list.
        return __db.getInvalidationTracker().createLiveData(new String[] {"participant"}, false, new Callable<List<Participant>>() {
            @Override
            @Nullable
            public List<Participant> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // An empty table, or one with no followed rows, yields an empty list rather
                    // than null.
                    final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Participant _item;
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
                        final String _tmpChipCode_1;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode_1 = null;
                        } else {
                            _tmpChipCode_1 = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpChipCode = _tmpChipCode_1;
                        final String _tmpStartNumber_1;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber_1 = null;
                        } else {
                            _tmpStartNumber_1 = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        final String _tmpStartNumber = _tmpStartNumber_1;
                        final String _tmpStart_1;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart_1 = null;
                        } else {
                            _tmpStart_1 = _cursor.getString(_cursorIndexOfStart);
                        }
                        final ZonedDateTime _tmpStart = getConverters().parseIsoDateTime(_tmpStart_1);
                        final String _tmpRankingStart_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmpRankingStart_1 = null;
                        } else {
                            _tmpRankingStart_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        final ZonedDateTime _tmpRankingStart = getConverters().parseIsoDateTime(_tmpRankingStart_1);
                        final String _tmpFinishTime_1;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmpFinishTime_1 = null;
                        } else {
                            _tmpFinishTime_1 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        final ZonedDateTime _tmpFinishTime = getConverters().parseIsoDateTime(_tmpFinishTime_1);
                        final long _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final String _tmpGender_1;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender_1 = null;
                        } else {
                            _tmpGender_1 = _cursor.getString(_cursorIndexOfGender);
                        }
                        final Gender _tmpGender = getGenderConverter().toGender(_tmpGender_1);
                        final String _tmpState_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        final ParticipantState _tmpState = _tmpState_1 == null ? null : ParticipantState.valueOf(_tmpState_1);
                        final String _tmpPositions_1;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmpPositions_1 = null;
                        } else {
                            _tmpPositions_1 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        final Positions _tmpPositions = _tmpPositions_1 == null ? null : getConverters().moshi.<Positions>adapter(Positions.class).fromJson(_tmpPositions_1);
                        final double _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                        final boolean _tmpIsLinkedParticipant = _cursor.getInt(_cursorIndexOfIsLinkedParticipant) != 0;
                        final String _tmpSplits_1;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmpSplits_1 = null;
                        } else {
                            _tmpSplits_1 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        final List<Split> _tmpSplits = _tmpSplits_1 == null ? null : getConverters().moshi.<List<Split>>adapter(Types.newParameterizedType(List.class, Split.class)).fromJson(_tmpSplits_1);
                        final String _tmpProfile_1;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmpProfile_1 = null;
                        } else {
                            _tmpProfile_1 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        final ParticipantProfile _tmpProfile = _tmpProfile_1 == null ? null : getConverters().moshi.<ParticipantProfile>adapter(ParticipantProfile.class).fromJson(_tmpProfile_1);
                        final String _tmpEvent_1;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmpEvent_1 = null;
                        } else {
                            _tmpEvent_1 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        final ParticipantEvent _tmpEvent = _tmpEvent_1 == null ? null : getConverters().moshi.<ParticipantEvent>adapter(ParticipantEvent.class).fromJson(_tmpEvent_1);
                        final String _tmpRace_1;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmpRace_1 = null;
                        } else {
                            _tmpRace_1 = _cursor.getString(_cursorIndexOfRace);
                        }
                        final Race _tmpRace = _tmpRace_1 == null ? null : getConverters().moshi.<Race>adapter(Race.class).fromJson(_tmpRace_1);
                        final String _tmpLastPassing_1;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmpLastPassing_1 = null;
                        } else {
                            _tmpLastPassing_1 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        final LastPassing _tmpLastPassing = _tmpLastPassing_1 == null ? null : getConverters().moshi.<LastPassing>adapter(LastPassing.class).fromJson(_tmpLastPassing_1);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        _item = new Participant(_tmpId,_tmpFirstName,_tmpLastName,_tmpChipCode,_tmpStartNumber,_tmpStart,_tmpRankingStart,_tmpFinishTime,_tmpRaceId,_tmpRaceDistance,_tmpCurrentPosition,_tmpGender,_tmpState,_tmpPositions,_tmpSpeed,_tmpIsFollowing,_tmpIsLinkedParticipant,_tmpSplits,_tmpProfile,_tmpEvent,_tmpRace,_tmpLastPassing,_tmpOrder);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same finalize-based release as in observeParticipant, for the same reason.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Participant>> getByRace(final long raceId) {
        // Narrows the followed list to one race; raceId is bound once when the LiveData is
        // created, so another race needs a new call and a new LiveData.
        final String _sql = "SELECT * FROM participant WHERE is_following = 1 AND race_id = ? ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, raceId);
        // Invalidation works per table, so writes to participants of other races also re-run this
        // query even when its result does not change.
        return __db.getInvalidationTracker().createLiveData(new String[] {"participant"}, false, new Callable<List<Participant>>() {
            @Override
            @Nullable
            public List<Participant> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // Participants of the race who are not followed never appear, and a race with
                    // no followed participant yields an empty list.
                    final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Participant _item;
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
                        final String _tmpChipCode_1;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode_1 = null;
                        } else {
                            _tmpChipCode_1 = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpChipCode = _tmpChipCode_1;
                        final String _tmpStartNumber_1;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber_1 = null;
                        } else {
                            _tmpStartNumber_1 = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        final String _tmpStartNumber = _tmpStartNumber_1;
                        final String _tmpStart_1;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart_1 = null;
                        } else {
                            _tmpStart_1 = _cursor.getString(_cursorIndexOfStart);
                        }
                        final ZonedDateTime _tmpStart = getConverters().parseIsoDateTime(_tmpStart_1);
                        final String _tmpRankingStart_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmpRankingStart_1 = null;
                        } else {
                            _tmpRankingStart_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        final ZonedDateTime _tmpRankingStart = getConverters().parseIsoDateTime(_tmpRankingStart_1);
                        final String _tmpFinishTime_1;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmpFinishTime_1 = null;
                        } else {
                            _tmpFinishTime_1 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        final ZonedDateTime _tmpFinishTime = getConverters().parseIsoDateTime(_tmpFinishTime_1);
                        final long _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final String _tmpGender_1;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGender_1 = null;
                        } else {
                            _tmpGender_1 = _cursor.getString(_cursorIndexOfGender);
                        }
                        final Gender _tmpGender = getGenderConverter().toGender(_tmpGender_1);
                        final String _tmpState_1;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState_1 = null;
                        } else {
                            _tmpState_1 = _cursor.getString(_cursorIndexOfState);
                        }
                        final ParticipantState _tmpState = _tmpState_1 == null ? null : ParticipantState.valueOf(_tmpState_1);
                        final String _tmpPositions_1;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmpPositions_1 = null;
                        } else {
                            _tmpPositions_1 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        final Positions _tmpPositions = _tmpPositions_1 == null ? null : getConverters().moshi.<Positions>adapter(Positions.class).fromJson(_tmpPositions_1);
                        final double _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                        final boolean _tmpIsLinkedParticipant = _cursor.getInt(_cursorIndexOfIsLinkedParticipant) != 0;
                        final String _tmpSplits_1;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmpSplits_1 = null;
                        } else {
                            _tmpSplits_1 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        final List<Split> _tmpSplits = _tmpSplits_1 == null ? null : getConverters().moshi.<List<Split>>adapter(Types.newParameterizedType(List.class, Split.class)).fromJson(_tmpSplits_1);
                        final String _tmpProfile_1;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmpProfile_1 = null;
                        } else {
                            _tmpProfile_1 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        final ParticipantProfile _tmpProfile = _tmpProfile_1 == null ? null : getConverters().moshi.<ParticipantProfile>adapter(ParticipantProfile.class).fromJson(_tmpProfile_1);
                        final String _tmpEvent_1;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmpEvent_1 = null;
                        } else {
                            _tmpEvent_1 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        final ParticipantEvent _tmpEvent = _tmpEvent_1 == null ? null : getConverters().moshi.<ParticipantEvent>adapter(ParticipantEvent.class).fromJson(_tmpEvent_1);
                        final String _tmpRace_1;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmpRace_1 = null;
                        } else {
                            _tmpRace_1 = _cursor.getString(_cursorIndexOfRace);
                        }
                        final Race _tmpRace = _tmpRace_1 == null ? null : getConverters().moshi.<Race>adapter(Race.class).fromJson(_tmpRace_1);
                        final String _tmpLastPassing_1;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmpLastPassing_1 = null;
                        } else {
                            _tmpLastPassing_1 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        final LastPassing _tmpLastPassing = _tmpLastPassing_1 == null ? null : getConverters().moshi.<LastPassing>adapter(LastPassing.class).fromJson(_tmpLastPassing_1);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        _item = new Participant(_tmpId,_tmpFirstName,_tmpLastName,_tmpChipCode,_tmpStartNumber,_tmpStart,_tmpRankingStart,_tmpFinishTime,_tmpRaceId,_tmpRaceDistance,_tmpCurrentPosition,_tmpGender,_tmpState,_tmpPositions,_tmpSpeed,_tmpIsFollowing,_tmpIsLinkedParticipant,_tmpSplits,_tmpProfile,_tmpEvent,_tmpRace,_tmpLastPassing,_tmpOrder);
                        _result.add(_item);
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
    public Object insert(final Participant participant, final Continuation<? super Unit> continuation) {
        // true makes CoroutinesRoom run the callable as a transaction on Room's transaction
        // executor, and the callable also opens its own transaction around the insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls back, so no partial row is left.
                __db.beginTransaction();
                try {
                    // Replaces a conflicting row in full, order included; ParticipantDao2.save
                    // reads the stored order first so that it survives this replace.
                    __insertionAdapterOfParticipant.insert(participant);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<Participant> participants, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All participants are inserted in one transaction, so a failure on any
                    // element rolls back the whole list; inside the list, a later entry that
                    // shares a unique key with an earlier one replaces it, so entries 1 and 3 with
                    // the same key leave only entry 3.
                    __insertionAdapterOfParticipant.insert(participants);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Participant participant, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE; the count of changed rows is
                    // discarded, so updating an id with no stored row finishes without error and
                    // changes nothing.
                    __updateAdapterOfParticipant.handle(participant);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared DELETE statement is taken before the transaction and returned in
                // finally after endTransaction, so it goes back for reuse whether or not the
                // delete succeeds.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    // Empties the table, which invalidates participant: active LiveData from the
                    // queries above re-run, giving null for observeParticipant and empty lists for
                    // the list queries.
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

    @Override
    public LiveData<List<Participant>> participants() {
        // Calls the default body declared in ParticipantDao2, so this returns exactly the LiveData
        // of observeFollowedParticipants.
        return ParticipantDao2.DefaultImpls.participants(ParticipantDaoImpl.this);
    }

    @Override
    public Object save(final Participant participant, final Continuation<? super Unit> continuation) {
        // Runs ParticipantDao2's save body with this DAO as receiver, so its getParticipant and
        // insert are the methods of this class, run as two separate suspend calls.
        return ParticipantDao2.DefaultImpls.save(ParticipantDaoImpl.this, participant, continuation);
    }

    // Looks up the type converter registered with the database once and caches it.
    private synchronized ModelConverter getConverters() {
        if (__modelConverter == null) {
            __modelConverter = __db.getTypeConverter(ModelConverter.class);
        }
        return __modelConverter;
    }

    /**
     * Same once-only, synchronized lookup as getConverters, here for the GenderConverter
     * registered with the database; the lock keeps concurrent binds and reads from racing on the
     * lazy field.
     */
    private synchronized GenderConverter getGenderConverter() {
        if (__genderConverter == null) {
            __genderConverter = __db.getTypeConverter(GenderConverter.class);
        }
        return __genderConverter;
    }

}
