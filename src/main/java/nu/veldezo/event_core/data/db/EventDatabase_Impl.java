/*
 * Defines the SQLite schema behind EventDatabase and hands out its DAOs through Room.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates 21 tables,
 * stamps the schema identity hash, and on every open stores the connection and starts the
 * invalidation tracker over the same table list. clearAllTables empties those tables in one
 * transaction, then checkpoints and vacuums the file. Each DAO getter builds its implementation
 * once, guarded by double-checked locking on this database instance, and getRequiredTypeConverters
 * tells Room which converter classes each DAO interface needs.
 */
package nu.veldezo.event_core.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.db.GenderConverter;

import app.cache.dao.AnonymousSettingsDao;
import app.cache.dao.ContactInfoDao;
import app.cache.dao.ContactInfoDao2;
import app.cache.dao.EventDao;
import app.cache.dao.MireRiaDao;
import app.cache.dao.FavouriteEventsCacheDao;
import app.cache.dao.FavouriteEventsDao;
import app.cache.dao.ListShortcutsCacheDao;
import app.cache.dao.LivePassingDao;
import app.cache.dao.ParticipantDao;
import app.cache.dao.ParticipantDao2;
import app.cache.dao.PoiCacheDao;
import app.cache.dao.ProfileDao;
import app.cache.dao.RaceDao;
import app.cache.dao.RaceDao2;
import app.cache.dao.RankingCacheDao;
import app.cache.dao.RankingFilterDao;
import app.cache.dao.RankingFilterDao2;
import app.cache.dao.RankingsCacheDao;
import app.cache.dao.ShortcutDao;
import app.cache.dao.TimelineDao;

import app.cache.dao.ArticleDaoImpl;
import app.cache.dao.ContactInfoDaoImpl;
import app.cache.dao.EventDaoImpl;
import app.cache.dao.EventFilterDaoImpl;
import app.cache.dao.EventsOverviewDaoImpl;
import app.cache.dao.FavouriteEventsDaoImpl;
import app.cache.dao.ListShortcutsDaoImpl;
import app.cache.dao.LivePassingDaoImpl;
import app.cache.dao.NotificationsCacheDaoImpl;
import app.cache.dao.ParticipantDaoImpl;
import app.cache.dao.PoiCacheDaoImpl;
import app.cache.dao.ProfileDaoImpl;
import app.cache.dao.RaceDaoImpl;
import app.cache.dao.RankingCacheDaoImpl;
import app.cache.dao.RankingDaoImpl;
import app.cache.dao.RankingFilterDaoImpl;
import app.cache.dao.SettingsDaoImpl;
import app.cache.dao.ShortcutDaoImpl;
import app.cache.dao.SponsorCategoryDaoImpl;
import app.cache.dao.TimelineDaoImpl2;
import app.cache.dao.TimetableDaoImpl;

import app.json.ModelConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete Room database. The table list appears in five places: createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker. A table added to, renamed in or
 * removed from one of them has to change in all five, or validation, clearing or change
 * notification will disagree with the file on disk.
 */
public final class EventDatabase_Impl extends EventDatabase {
  /**
   * Cached EventDao, null until getEventDao first runs. It is volatile so that a thread reading it
   * outside the lock sees a fully built instance rather than a half-published reference.
   */
  public volatile EventDao _eventDao;

  /**
   * Cached TimelineDao for getTimelineDao. It stays null until the first request and is then
   * reused for the life of this database object.
   */
  public volatile TimelineDao _timelineDao;

  /**
   * Holds the single ContactInfoDao built by getContactInfoDao. It is read without a lock on the
   * fast path, which is why it is volatile.
   */
  public volatile ContactInfoDao _contactInfoDao;

  /**
   * Holds the single RaceDao2 built by getRaceDao2. It is null until that getter's first call.
   */
  public volatile RaceDao2 _raceDao2;

  /**
   * Holds the single ParticipantDao built by getParticipantDao. It is published through the
   * volatile write inside the synchronized block.
   */
  public volatile ParticipantDao _participantDao;

  /**
   * Holds the single RankingFilterDao2 built by getRankingFilterDao2. It is assigned at most once
   * by that getter.
   */
  public volatile RankingFilterDao2 _rankingFilterDao2;

  /**
   * Holds the single FavouriteEventsDao built by getFavouriteEventsDao. It stays null until first
   * use.
   */
  public volatile FavouriteEventsDao _favouriteEventsDao;

  /**
   * Holds the single ContactInfoDao2 built by getContactInfoDao2. It is null until that getter
   * first runs.
   */
  public volatile ContactInfoDao2 _contactInfoDao2;

  /**
   * Holds the single RankingFilterDao built by getRankingFilterDao, the last getter in the class.
   */
  public volatile RankingFilterDao _rankingFilterDao;

  /**
   * Holds the single ProfileDao built by getProfileDao. It is reused on every later call.
   */
  public volatile ProfileDao _profileDao;

  /**
   * Holds the single LivePassingDao built by getLivePassingDao. It is null until first requested.
   */
  public volatile LivePassingDao _livePassingDao;

  /**
   * Holds the single RankingCacheDao built by getRankingCacheDao. It stays null until first use.
   */
  public volatile RankingCacheDao _rankingCacheDao;

  /**
   * Holds the single RankingsCacheDao built by getRankingsCacheDao. It is distinct from the
   * RankingCacheDao field above.
   */
  public volatile RankingsCacheDao _rankingsCacheDao;

  /**
   * Holds the single PoiCacheDao built by getPoiCacheDao. It is assigned under the database lock.
   */
  public volatile PoiCacheDao _poiCacheDao;

  /**
   * Holds the single MireRiaDao built by getMireRiaDao. It is null until that getter first runs.
   */
  public volatile MireRiaDao _mireRiaDao;

  /**
   * Holds the single FavouriteEventsCacheDao built by getFavouriteEventsCacheDao. It stays null
   * until first use.
   */
  public volatile FavouriteEventsCacheDao _favouriteEventsCacheDao;

  /**
   * Holds the single RaceDao built by getRaceDao. It is separate from the RaceDao2 field.
   */
  public volatile RaceDao _raceDao;

  /**
   * Holds the single ParticipantDao2 built by getParticipantDao2. It is separate from the
   * ParticipantDao field.
   */
  public volatile ParticipantDao2 _participantDao2;

  /**
   * Holds the single ListShortcutsCacheDao built by getListShortcutsCacheDao. It is assigned once
   * under the lock.
   */
  public volatile ListShortcutsCacheDao _listShortcutsCacheDao;

  /**
   * Holds the single ShortcutDao built by getShortcutDao. It stays null until first requested.
   */
  public volatile ShortcutDao _shortcutDao;

  /**
   * Holds the single AnonymousSettingsDao built by getAnonymousSettingsDao. It is null until that
   * getter's first call.
   */
  public volatile AnonymousSettingsDao _anonymousSettingsDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room opens the file through. The RoomOpenHelper
   * callback decides on first open whether to create, migrate or only validate the schema, so
   * every schema rule in this class takes effect here.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares schema version 198 with the version stored in the file to choose
    // between create, upgrade and downgrade. The two strings after the delegate are the identity
    // hash it checks on open and a legacy hash accepted for older files.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(198) {
      // Runs on a brand-new file, and again after a destructive fallback has dropped the tables,
      // to lay out every table and index. IF NOT EXISTS lets it run over a partly present schema
      // without failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The event table is keyed by id alone, so a second row with the same id conflicts with
        // the first. city, country, all_sports, state and features are NOT NULL, which means any
        // insert must supply all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `logo_url` TEXT, `timeline_welcome_image_url` TEXT, `timeline_welcome_title` TEXT, `timeline_welcome_text` TEXT, `tracking_image_url` TEXT, `live_tracking_title` TEXT, `live_tracking_text` TEXT, `date_from` TEXT, `color_primary` TEXT, `color_secondary` TEXT, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `description` TEXT, `all_sports` TEXT NOT NULL, `state` TEXT NOT NULL, `register_url` TEXT, `website` TEXT, `active_runner_count` INTEGER, `application` TEXT, `is_favorite` INTEGER NOT NULL, `privacy_policy_url` TEXT, `terms_conditions_url` TEXT, `selfie_overlay_type` TEXT, `features` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The timeline table is keyed by id. header, shortcuts and updates are NOT NULL TEXT, so a
        // row cannot be stored without all three, while pagination may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timeline` (`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows one row per chip_code within each race_id: the same chip can
        // appear in two races, but not twice in one race. What happens on a clash depends on the
        // conflict strategy of the inserting DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_passing` (`chip_code` TEXT NOT NULL, `participant` TEXT NOT NULL, `passing_time` TEXT NOT NULL, `speed` REAL NOT NULL, `timeline` TEXT NOT NULL, `timeline_name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `distance_from_start` REAL NOT NULL, `lap` INTEGER NOT NULL, PRIMARY KEY(`chip_code`, `race_id`))");
        // The race table is keyed by id. route and register_url are the only nullable columns;
        // distance and average_speed are NOT NULL REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `distance` REAL NOT NULL, `state` TEXT NOT NULL, `sport` TEXT NOT NULL, `start_type` TEXT NOT NULL, `statistics` TEXT NOT NULL, `route` TEXT, `timelines` TEXT NOT NULL, `register_url` TEXT, `trigger_type` TEXT NOT NULL, `average_speed` REAL NOT NULL, PRIMARY KEY(`id`))");
        // order is quoted with backticks because ORDER is an SQL keyword; without the quotes this
        // statement and the index below would not parse. race_id is a plain column with no foreign
        // key to race, so SQLite does not enforce that the race exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `chip_code` TEXT, `start_number` TEXT, `start` TEXT NOT NULL, `ranking_start` TEXT, `finish_time` TEXT, `race_id` INTEGER NOT NULL, `race_distance` REAL NOT NULL, `current_position` INTEGER, `gender` TEXT, `state` TEXT NOT NULL, `positions` TEXT NOT NULL, `speed` REAL NOT NULL, `is_following` INTEGER NOT NULL, `is_linked_participant` INTEGER NOT NULL, `splits` TEXT NOT NULL, `profile` TEXT, `event` TEXT, `race` TEXT, `last_passing` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
        // Index names are quoted because they contain spaces or a plus sign. onValidateSchema
        // expects these exact names, so renaming an index here alone fails validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Order` ON `participant` (`order`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Start number` ON `participant` (`start_number`)");
        // This single-column index on is_following serves lookups by that flag alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Following` ON `participant` (`is_following`)");
        // The two-column index stores is_following before race_id. It matches the column order and
        // the ASC order listed in the expected TableInfo below.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Following + Race ID` ON `participant` (`is_following`, `race_id`)");
        // One row per rankingId and eventId pair. Validation expects rankingId at key position 1
        // and eventId at position 2, in that order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `parameters` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `eventId`))");
        // One cached row per raceId. items must be non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timetable_cache` (`raceId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`raceId`))");
        // contact_info is keyed by id. description, address and social_links are required, while
        // the phone, email and website columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_info` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `phone_number` TEXT, `email_address` TEXT, `website` TEXT, `social_links` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // sponsor_category is the only table whose key is AUTOINCREMENT. SQLite hands out ids
        // above the highest ever used, recorded in sqlite_sequence, so ids are not reused after
        // rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `items` TEXT NOT NULL, `description` TEXT)");
        // profile is keyed by id. is_private, following_count and followers_count are NOT NULL
        // INTEGER and need values on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` TEXT, `email` TEXT, `country` TEXT, `pincode` TEXT, `gender` TEXT, `avatar_url` TEXT, `is_private` INTEGER NOT NULL, `event_settings` TEXT, `participant` TEXT, `following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds one row per eventId, with the notifications column required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications_cache` (`eventId` INTEGER NOT NULL, `notifications` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        // The key pairs id with race_id, so the same ranking id may exist under several races as
        // separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ranking` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `filterable` INTEGER NOT NULL, PRIMARY KEY(`id`, `race_id`))");
        // Holds one row per eventId and rankingId pair; both columns form the key in that order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `rankings` TEXT NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))");
        // Holds one row per eventId and raceId pair; the pois column is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_cache` (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`eventId`, `raceId`))");
        // events_overview is keyed by id, and all five content columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT NOT NULL, `today` TEXT NOT NULL, `upcoming` TEXT NOT NULL, `finished` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Holds one row per id; the events column is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_events_cache` (`id` INTEGER NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every filter column except id is nullable, so a row can hold a partly set filter.
        // sort_desc is INTEGER and may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_filter` (`id` INTEGER NOT NULL, `query` TEXT, `sport` TEXT, `date` TEXT, `date_from` TEXT, `country` TEXT, `distance` TEXT, `state` TEXT, `radius` TEXT, `sort_by` TEXT, `sort_desc` INTEGER, PRIMARY KEY(`id`))");
        // article is keyed by id. type, title, subtitle, contents, published_from, featured and
        // sponsored are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `contents` TEXT NOT NULL, `btn_text` TEXT, `btn_url` TEXT, `published_from` TEXT NOT NULL, `featured` INTEGER NOT NULL, `sponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds one row per eventId; the items column is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list_shortcuts_cache` (`eventId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        // The shortcuts table is keyed by id. description and both button columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shortcuts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `btn_url` TEXT, `btn_text` TEXT, PRIMARY KEY(`id`))");
        // Holds one row per eventId; the settings column is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `anonymous_settings` (`eventId` INTEGER NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        // Room's own bookkeeping table. dropAllTables leaves it in place, and it is not validated,
        // cleared or tracked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one hash row under the fixed id. On later opens
        // RoomOpenHelper reads this row and compares it with the identity hash passed to its
        // constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8fba47217a78c2ab73827ac060745392')");
      }

      // Called when Room falls back to destructive migration, and followed by createAllTables. It
      // drops the same tables createAllTables makes, in the same order.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `timeline`");
        _db.execSQL("DROP TABLE IF EXISTS `live_passing`");
        _db.execSQL("DROP TABLE IF EXISTS `race`");
        _db.execSQL("DROP TABLE IF EXISTS `participant`");
        _db.execSQL("DROP TABLE IF EXISTS `ranking_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `timetable_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_info`");
        _db.execSQL("DROP TABLE IF EXISTS `sponsor_category`");
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `ranking`");
        _db.execSQL("DROP TABLE IF EXISTS `rankings_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `events_overview`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite_events_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `event_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `article`");
        _db.execSQL("DROP TABLE IF EXISTS `list_shortcuts_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `shortcuts`");
        _db.execSQL("DROP TABLE IF EXISTS `anonymous_settings`");
        // mCallbacks is null when the configuration supplied no callbacks, and then the loop is
        // skipped.
        if (EventDatabase_Impl.this.mCallbacks != null) {
          int _size = EventDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Registered callbacks are only checked for null here
            Objects.requireNonNull(EventDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs once, after createAllTables, on a freshly created file. A null entry in mCallbacks
      // makes requireNonNull throw NullPointerException here, which aborts that first open.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (EventDatabase_Impl.this.mCallbacks != null) {
          int _size = EventDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(EventDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs on every successful open, after any create, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection has to be stored before internalInitInvalidationTracker, which sets up
        // change tracking on this same connection.
        EventDatabase_Impl.this.mDatabase = _db;
        EventDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks are null-checked in the same way as in onCreate; a null entry throws at this
        // point on each open.
        if (EventDatabase_Impl.this.mCallbacks != null) {
          int _size = EventDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(EventDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Called before any migration step. It drops Room's FTS content-sync triggers so that
      // altering or recreating tables during a migration is not hindered by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected shape of each table with what TableInfo.read finds in the file. It
      // stops at the first mismatch and returns a message containing both, and RoomOpenHelper
      // turns a false result into an IllegalStateException. Column arguments are the name, type,
      // not-null flag, primary-key position (0 means not a key) and default value.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the 29 columns of event. A column missing from it, or one extra in
        // the file, fails validation.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(29);
        // Key position 1 marks id as the only key column; every other event column carries 0.
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEvent.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsEvent.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, 1));
        _columnsEvent.put("timeline_welcome_image_url", new TableInfo.Column("timeline_welcome_image_url", "TEXT", false, 0, null, 1));
        _columnsEvent.put("timeline_welcome_title", new TableInfo.Column("timeline_welcome_title", "TEXT", false, 0, null, 1));
        _columnsEvent.put("timeline_welcome_text", new TableInfo.Column("timeline_welcome_text", "TEXT", false, 0, null, 1));
        _columnsEvent.put("tracking_image_url", new TableInfo.Column("tracking_image_url", "TEXT", false, 0, null, 1));
        _columnsEvent.put("live_tracking_title", new TableInfo.Column("live_tracking_title", "TEXT", false, 0, null, 1));
        _columnsEvent.put("live_tracking_text", new TableInfo.Column("live_tracking_text", "TEXT", false, 0, null, 1));
        _columnsEvent.put("date_from", new TableInfo.Column("date_from", "TEXT", false, 0, null, 1));
        _columnsEvent.put("color_primary", new TableInfo.Column("color_primary", "TEXT", false, 0, null, 1));
        _columnsEvent.put("color_secondary", new TableInfo.Column("color_secondary", "TEXT", false, 0, null, 1));
        _columnsEvent.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsEvent.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsEvent.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsEvent.put("all_sports", new TableInfo.Column("all_sports", "TEXT", true, 0, null, 1));
        _columnsEvent.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsEvent.put("register_url", new TableInfo.Column("register_url", "TEXT", false, 0, null, 1));
        _columnsEvent.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsEvent.put("active_runner_count", new TableInfo.Column("active_runner_count", "INTEGER", false, 0, null, 1));
        _columnsEvent.put("application", new TableInfo.Column("application", "TEXT", false, 0, null, 1));
        _columnsEvent.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("privacy_policy_url", new TableInfo.Column("privacy_policy_url", "TEXT", false, 0, null, 1));
        _columnsEvent.put("terms_conditions_url", new TableInfo.Column("terms_conditions_url", "TEXT", false, 0, null, 1));
        _columnsEvent.put("selfie_overlay_type", new TableInfo.Column("selfie_overlay_type", "TEXT", false, 0, null, 1));
        _columnsEvent.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, 1));
        // event has no foreign keys and no indices, so both expected sets are empty. An index
        // found in the file on this table therefore counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        // Reads column, foreign-key and index data for the named table from the open file. A
        // missing table yields info with no columns, which cannot equal the expected one.
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        // Returns on the first table that differs, so later tables are not checked in that run.
        // For example, a file where city is nullable fails here and never reaches timeline.
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(nu.veldezo.event_core.data.model.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // timeline expects five columns with id as its only key. pagination is the only one whose
        // not-null flag is false.
        final HashMap<String, TableInfo.Column> _columnsTimeline = new HashMap<String, TableInfo.Column>(5);
        _columnsTimeline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTimeline.put("pagination", new TableInfo.Column("pagination", "TEXT", false, 0, null, 1));
        _columnsTimeline.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, 1));
        _columnsTimeline.put("shortcuts", new TableInfo.Column("shortcuts", "TEXT", true, 0, null, 1));
        _columnsTimeline.put("updates", new TableInfo.Column("updates", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeline = new TableInfo("timeline", _columnsTimeline, _foreignKeysTimeline, _indicesTimeline);
        final TableInfo _existingTimeline = TableInfo.read(_db, "timeline");
        if (!_infoTimeline.equals(_existingTimeline)) {
          return new RoomOpenHelper.ValidationResult(false, "timeline(nu.veldezo.event_core.data.model.Timeline).\n"
                  + " Expected:\n" + _infoTimeline + "\n"
                  + " Found:\n" + _existingTimeline);
        }
        // live_passing expects nine columns, and the key positions must follow PRIMARY
        // KEY(chip_code, race_id).
        final HashMap<String, TableInfo.Column> _columnsLivePassing = new HashMap<String, TableInfo.Column>(9);
        // chip_code sits at key position 1 and race_id, below, at position 2. Swapping them would
        // describe a different key order and fail against a file created by createAllTables.
        _columnsLivePassing.put("chip_code", new TableInfo.Column("chip_code", "TEXT", true, 1, null, 1));
        _columnsLivePassing.put("participant", new TableInfo.Column("participant", "TEXT", true, 0, null, 1));
        _columnsLivePassing.put("passing_time", new TableInfo.Column("passing_time", "TEXT", true, 0, null, 1));
        _columnsLivePassing.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsLivePassing.put("timeline", new TableInfo.Column("timeline", "TEXT", true, 0, null, 1));
        _columnsLivePassing.put("timeline_name", new TableInfo.Column("timeline_name", "TEXT", true, 0, null, 1));
        _columnsLivePassing.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 2, null, 1));
        _columnsLivePassing.put("distance_from_start", new TableInfo.Column("distance_from_start", "REAL", true, 0, null, 1));
        _columnsLivePassing.put("lap", new TableInfo.Column("lap", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLivePassing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLivePassing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivePassing = new TableInfo("live_passing", _columnsLivePassing, _foreignKeysLivePassing, _indicesLivePassing);
        final TableInfo _existingLivePassing = TableInfo.read(_db, "live_passing");
        if (!_infoLivePassing.equals(_existingLivePassing)) {
          return new RoomOpenHelper.ValidationResult(false, "live_passing(nu.veldezo.event_core.data.model.LivePassing).\n"
                  + " Expected:\n" + _infoLivePassing + "\n"
                  + " Found:\n" + _existingLivePassing);
        }
        // race expects thirteen columns keyed by id. Only route and register_url are flagged
        // nullable, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRace = new HashMap<String, TableInfo.Column>(13);
        _columnsRace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRace.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRace.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
        _columnsRace.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsRace.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsRace.put("sport", new TableInfo.Column("sport", "TEXT", true, 0, null, 1));
        _columnsRace.put("start_type", new TableInfo.Column("start_type", "TEXT", true, 0, null, 1));
        _columnsRace.put("statistics", new TableInfo.Column("statistics", "TEXT", true, 0, null, 1));
        _columnsRace.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, 1));
        _columnsRace.put("timelines", new TableInfo.Column("timelines", "TEXT", true, 0, null, 1));
        _columnsRace.put("register_url", new TableInfo.Column("register_url", "TEXT", false, 0, null, 1));
        _columnsRace.put("trigger_type", new TableInfo.Column("trigger_type", "TEXT", true, 0, null, 1));
        _columnsRace.put("average_speed", new TableInfo.Column("average_speed", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRace = new TableInfo("race", _columnsRace, _foreignKeysRace, _indicesRace);
        final TableInfo _existingRace = TableInfo.read(_db, "race");
        if (!_infoRace.equals(_existingRace)) {
          return new RoomOpenHelper.ValidationResult(false, "race(nu.veldezo.event_core.data.model.Race).\n"
                  + " Expected:\n" + _infoRace + "\n"
                  + " Found:\n" + _existingRace);
        }
        // participant expects all 23 columns, including the quoted order column, which is flagged
        // nullable as in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsParticipant = new HashMap<String, TableInfo.Column>(23);
        _columnsParticipant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsParticipant.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsParticipant.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsParticipant.put("chip_code", new TableInfo.Column("chip_code", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("start_number", new TableInfo.Column("start_number", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
        _columnsParticipant.put("ranking_start", new TableInfo.Column("ranking_start", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("finish_time", new TableInfo.Column("finish_time", "TEXT", false, 0, null, 1));
        // race_id has not-null set but key position 0, because participant is keyed by id alone.
        _columnsParticipant.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 0, null, 1));
        _columnsParticipant.put("race_distance", new TableInfo.Column("race_distance", "REAL", true, 0, null, 1));
        _columnsParticipant.put("current_position", new TableInfo.Column("current_position", "INTEGER", false, 0, null, 1));
        _columnsParticipant.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsParticipant.put("positions", new TableInfo.Column("positions", "TEXT", true, 0, null, 1));
        _columnsParticipant.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsParticipant.put("is_following", new TableInfo.Column("is_following", "INTEGER", true, 0, null, 1));
        _columnsParticipant.put("is_linked_participant", new TableInfo.Column("is_linked_participant", "INTEGER", true, 0, null, 1));
        _columnsParticipant.put("splits", new TableInfo.Column("splits", "TEXT", true, 0, null, 1));
        _columnsParticipant.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("race", new TableInfo.Column("race", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("last_passing", new TableInfo.Column("last_passing", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipant = new HashSet<TableInfo.ForeignKey>(0);
        // Four expected indices, each compared by name, uniqueness, column list and sort order.
        // All are non-unique and ASC, just as the CREATE INDEX statements produce them.
        final HashSet<TableInfo.Index> _indicesParticipant = new HashSet<TableInfo.Index>(4);
        _indicesParticipant.add(new TableInfo.Index("Order", false, Arrays.asList("order"), Arrays.asList("ASC")));
        _indicesParticipant.add(new TableInfo.Index("Start number", false, Arrays.asList("start_number"), Arrays.asList("ASC")));
        _indicesParticipant.add(new TableInfo.Index("Following", false, Arrays.asList("is_following"), Arrays.asList("ASC")));
        // The column list here must keep is_following before race_id with one ASC entry per
        // column; for example, listing race_id first would not equal the index read from the file.
        _indicesParticipant.add(new TableInfo.Index("Following + Race ID", false, Arrays.asList("is_following", "race_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoParticipant = new TableInfo("participant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
        final TableInfo _existingParticipant = TableInfo.read(_db, "participant");
        if (!_infoParticipant.equals(_existingParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "participant(nu.veldezo.event_core.data.model.Participant).\n"
                  + " Expected:\n" + _infoParticipant + "\n"
                  + " Found:\n" + _existingParticipant);
        }
        // ranking_filter expects rankingId at key position 1 and eventId at 2, following PRIMARY
        // KEY(rankingId, eventId).
        final HashMap<String, TableInfo.Column> _columnsRankingFilter = new HashMap<String, TableInfo.Column>(4);
        _columnsRankingFilter.put("rankingId", new TableInfo.Column("rankingId", "INTEGER", true, 1, null, 1));
        _columnsRankingFilter.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, 1));
        _columnsRankingFilter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRankingFilter.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRankingFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRankingFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRankingFilter = new TableInfo("ranking_filter", _columnsRankingFilter, _foreignKeysRankingFilter, _indicesRankingFilter);
        final TableInfo _existingRankingFilter = TableInfo.read(_db, "ranking_filter");
        if (!_infoRankingFilter.equals(_existingRankingFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "ranking_filter(nu.veldezo.event_core.data.model.RankingFilter).\n"
                  + " Expected:\n" + _infoRankingFilter + "\n"
                  + " Found:\n" + _existingRankingFilter);
        }
        // timetable_cache expects two columns keyed by raceId, and both are not-null.
        final HashMap<String, TableInfo.Column> _columnsTimetableCache = new HashMap<String, TableInfo.Column>(2);
        _columnsTimetableCache.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 1, null, 1));
        _columnsTimetableCache.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimetableCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimetableCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimetableCache = new TableInfo("timetable_cache", _columnsTimetableCache, _foreignKeysTimetableCache, _indicesTimetableCache);
        final TableInfo _existingTimetableCache = TableInfo.read(_db, "timetable_cache");
        if (!_infoTimetableCache.equals(_existingTimetableCache)) {
          return new RoomOpenHelper.ValidationResult(false, "timetable_cache(nu.veldezo.event_core.data.model.TimetableCache).\n"
                  + " Expected:\n" + _infoTimetableCache + "\n"
                  + " Found:\n" + _existingTimetableCache);
        }
        // contact_info expects seven columns keyed by id, with phone_number, email_address and
        // website flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsContactInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsContactInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContactInfo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsContactInfo.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsContactInfo.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsContactInfo.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0, null, 1));
        _columnsContactInfo.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsContactInfo.put("social_links", new TableInfo.Column("social_links", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactInfo = new TableInfo("contact_info", _columnsContactInfo, _foreignKeysContactInfo, _indicesContactInfo);
        final TableInfo _existingContactInfo = TableInfo.read(_db, "contact_info");
        if (!_infoContactInfo.equals(_existingContactInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_info(nu.veldezo.event_core.data.model.ContactInfo).\n"
                  + " Expected:\n" + _infoContactInfo + "\n"
                  + " Found:\n" + _existingContactInfo);
        }
        // sponsor_category is checked like any integer key. AUTOINCREMENT does not appear in
        // TableInfo, so the column reads back as not-null INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columnsSponsorCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsSponsorCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSponsorCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSponsorCategory.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, 1));
        _columnsSponsorCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsorCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsorCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsorCategory = new TableInfo("sponsor_category", _columnsSponsorCategory, _foreignKeysSponsorCategory, _indicesSponsorCategory);
        final TableInfo _existingSponsorCategory = TableInfo.read(_db, "sponsor_category");
        if (!_infoSponsorCategory.equals(_existingSponsorCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "sponsor_category(nu.veldezo.event_core.data.model.SponsorCategory).\n"
                  + " Expected:\n" + _infoSponsorCategory + "\n"
                  + " Found:\n" + _existingSponsorCategory);
        }
        // profile expects fourteen columns keyed by id. Only first_name, last_name and the three
        // integer columns are flagged not-null.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(14);
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfile.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, 1));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsProfile.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, null, 1));
        _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsProfile.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        _columnsProfile.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("event_settings", new TableInfo.Column("event_settings", "TEXT", false, 0, null, 1));
        _columnsProfile.put("participant", new TableInfo.Column("participant", "TEXT", false, 0, null, 1));
        _columnsProfile.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(nu.veldezo.event_core.data.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // notifications_cache expects eventId as its only key plus a required notifications
        // column.
        final HashMap<String, TableInfo.Column> _columnsNotificationsCache = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationsCache.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        _columnsNotificationsCache.put("notifications", new TableInfo.Column("notifications", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationsCache = new TableInfo("notifications_cache", _columnsNotificationsCache, _foreignKeysNotificationsCache, _indicesNotificationsCache);
        final TableInfo _existingNotificationsCache = TableInfo.read(_db, "notifications_cache");
        if (!_infoNotificationsCache.equals(_existingNotificationsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications_cache(nu.veldezo.event_core.data.model.NotificationsCache).\n"
                  + " Expected:\n" + _infoNotificationsCache + "\n"
                  + " Found:\n" + _existingNotificationsCache);
        }
        // ranking expects id at key position 1 and race_id at position 2, matching its composite
        // key.
        final HashMap<String, TableInfo.Column> _columnsRanking = new HashMap<String, TableInfo.Column>(4);
        _columnsRanking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRanking.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRanking.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 2, null, 1));
        _columnsRanking.put("filterable", new TableInfo.Column("filterable", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRanking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRanking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRanking = new TableInfo("ranking", _columnsRanking, _foreignKeysRanking, _indicesRanking);
        final TableInfo _existingRanking = TableInfo.read(_db, "ranking");
        if (!_infoRanking.equals(_existingRanking)) {
          return new RoomOpenHelper.ValidationResult(false, "ranking(nu.veldezo.event_core.data.model.Ranking).\n"
                  + " Expected:\n" + _infoRanking + "\n"
                  + " Found:\n" + _existingRanking);
        }
        // rankings_cache expects eventId then rankingId as its key, followed by a required
        // rankings column.
        final HashMap<String, TableInfo.Column> _columnsRankingsCache = new HashMap<String, TableInfo.Column>(3);
        _columnsRankingsCache.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        _columnsRankingsCache.put("rankingId", new TableInfo.Column("rankingId", "INTEGER", true, 2, null, 1));
        _columnsRankingsCache.put("rankings", new TableInfo.Column("rankings", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRankingsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRankingsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRankingsCache = new TableInfo("rankings_cache", _columnsRankingsCache, _foreignKeysRankingsCache, _indicesRankingsCache);
        final TableInfo _existingRankingsCache = TableInfo.read(_db, "rankings_cache");
        if (!_infoRankingsCache.equals(_existingRankingsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "rankings_cache(nu.veldezo.event_core.data.model.RankingsCache).\n"
                  + " Expected:\n" + _infoRankingsCache + "\n"
                  + " Found:\n" + _existingRankingsCache);
        }
        // poi_cache expects eventId then raceId as its key, followed by a required pois column.
        final HashMap<String, TableInfo.Column> _columnsPoiCache = new HashMap<String, TableInfo.Column>(3);
        _columnsPoiCache.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        _columnsPoiCache.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 2, null, 1));
        _columnsPoiCache.put("pois", new TableInfo.Column("pois", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiCache = new TableInfo("poi_cache", _columnsPoiCache, _foreignKeysPoiCache, _indicesPoiCache);
        final TableInfo _existingPoiCache = TableInfo.read(_db, "poi_cache");
        if (!_infoPoiCache.equals(_existingPoiCache)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_cache(nu.veldezo.event_core.data.model.PoiCache).\n"
                  + " Expected:\n" + _infoPoiCache + "\n"
                  + " Found:\n" + _existingPoiCache);
        }
        // This is the expected shape of the events_overview table, checked under the local names
        // used here. All six columns are not-null.
        final HashMap<String, TableInfo.Column> _columnsMireRia = new HashMap<String, TableInfo.Column>(6);
        _columnsMireRia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMireRia.put("sports", new TableInfo.Column("sports", "TEXT", true, 0, null, 1));
        _columnsMireRia.put("today", new TableInfo.Column("today", "TEXT", true, 0, null, 1));
        _columnsMireRia.put("upcoming", new TableInfo.Column("upcoming", "TEXT", true, 0, null, 1));
        _columnsMireRia.put("finished", new TableInfo.Column("finished", "TEXT", true, 0, null, 1));
        _columnsMireRia.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMireRia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMireRia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMireRia = new TableInfo("events_overview", _columnsMireRia, _foreignKeysMireRia, _indicesMireRia);
        final TableInfo _existingMireRia = TableInfo.read(_db, "events_overview");
        if (!_infoMireRia.equals(_existingMireRia)) {
          return new RoomOpenHelper.ValidationResult(false, "events_overview(nu.veldezo.event_core.data.model.MireRia).\n"
                  + " Expected:\n" + _infoMireRia + "\n"
                  + " Found:\n" + _existingMireRia);
        }
        // favourite_events_cache expects id as key and a required events column.
        final HashMap<String, TableInfo.Column> _columnsFavouriteEventsCache = new HashMap<String, TableInfo.Column>(2);
        _columnsFavouriteEventsCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavouriteEventsCache.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteEventsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteEventsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteEventsCache = new TableInfo("favourite_events_cache", _columnsFavouriteEventsCache, _foreignKeysFavouriteEventsCache, _indicesFavouriteEventsCache);
        final TableInfo _existingFavouriteEventsCache = TableInfo.read(_db, "favourite_events_cache");
        if (!_infoFavouriteEventsCache.equals(_existingFavouriteEventsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_events_cache(nu.veldezo.event_core.data.model.FavouriteEventsCache).\n"
                  + " Expected:\n" + _infoFavouriteEventsCache + "\n"
                  + " Found:\n" + _existingFavouriteEventsCache);
        }
        // event_filter expects eleven columns where only id is not-null; sort_desc is checked as a
        // nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsEventFilter = new HashMap<String, TableInfo.Column>(11);
        _columnsEventFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEventFilter.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("date_from", new TableInfo.Column("date_from", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("radius", new TableInfo.Column("radius", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("sort_by", new TableInfo.Column("sort_by", "TEXT", false, 0, null, 1));
        _columnsEventFilter.put("sort_desc", new TableInfo.Column("sort_desc", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventFilter = new TableInfo("event_filter", _columnsEventFilter, _foreignKeysEventFilter, _indicesEventFilter);
        final TableInfo _existingEventFilter = TableInfo.read(_db, "event_filter");
        if (!_infoEventFilter.equals(_existingEventFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "event_filter(nu.veldezo.event_core.data.model.EventFilter).\n"
                  + " Expected:\n" + _infoEventFilter + "\n"
                  + " Found:\n" + _existingEventFilter);
        }
        // article expects eleven columns keyed by id. image_url, btn_text and btn_url are the
        // nullable ones.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(11);
        _columnsArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArticle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsArticle.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsArticle.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, 1));
        _columnsArticle.put("btn_text", new TableInfo.Column("btn_text", "TEXT", false, 0, null, 1));
        _columnsArticle.put("btn_url", new TableInfo.Column("btn_url", "TEXT", false, 0, null, 1));
        _columnsArticle.put("published_from", new TableInfo.Column("published_from", "TEXT", true, 0, null, 1));
        _columnsArticle.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, 1));
        _columnsArticle.put("sponsored", new TableInfo.Column("sponsored", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "article");
        if (!_infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "article(nu.veldezo.event_core.data.model.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // list_shortcuts_cache expects eventId as key and a required items column.
        final HashMap<String, TableInfo.Column> _columnsListShortcutsCache = new HashMap<String, TableInfo.Column>(2);
        _columnsListShortcutsCache.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        _columnsListShortcutsCache.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListShortcutsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListShortcutsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListShortcutsCache = new TableInfo("list_shortcuts_cache", _columnsListShortcutsCache, _foreignKeysListShortcutsCache, _indicesListShortcutsCache);
        final TableInfo _existingListShortcutsCache = TableInfo.read(_db, "list_shortcuts_cache");
        if (!_infoListShortcutsCache.equals(_existingListShortcutsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "list_shortcuts_cache(nu.veldezo.event_core.data.model.ListShortcutsCache).\n"
                  + " Expected:\n" + _infoListShortcutsCache + "\n"
                  + " Found:\n" + _existingListShortcutsCache);
        }
        // shortcuts expects six columns keyed by id, with description and both button columns
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsShortcuts = new HashMap<String, TableInfo.Column>(6);
        _columnsShortcuts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShortcuts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsShortcuts.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsShortcuts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsShortcuts.put("btn_url", new TableInfo.Column("btn_url", "TEXT", false, 0, null, 1));
        _columnsShortcuts.put("btn_text", new TableInfo.Column("btn_text", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortcuts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortcuts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortcuts = new TableInfo("shortcuts", _columnsShortcuts, _foreignKeysShortcuts, _indicesShortcuts);
        final TableInfo _existingShortcuts = TableInfo.read(_db, "shortcuts");
        if (!_infoShortcuts.equals(_existingShortcuts)) {
          return new RoomOpenHelper.ValidationResult(false, "shortcuts(nu.veldezo.event_core.data.model.Shortcut).\n"
                  + " Expected:\n" + _infoShortcuts + "\n"
                  + " Found:\n" + _existingShortcuts);
        }
        // anonymous_settings expects eventId as key and a required settings column.
        final HashMap<String, TableInfo.Column> _columnsAnonymousSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsAnonymousSettings.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        _columnsAnonymousSettings.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnonymousSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnonymousSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnonymousSettings = new TableInfo("anonymous_settings", _columnsAnonymousSettings, _foreignKeysAnonymousSettings, _indicesAnonymousSettings);
        final TableInfo _existingAnonymousSettings = TableInfo.read(_db, "anonymous_settings");
        if (!_infoAnonymousSettings.equals(_existingAnonymousSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "anonymous_settings(nu.veldezo.event_core.data.model.AnonymousSettings).\n"
                  + " Expected:\n" + _infoAnonymousSettings + "\n"
                  + " Found:\n" + _existingAnonymousSettings);
        }
        // Reached only when all 21 tables matched, which lets the open go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty because the schema has no FTS tables, so there are no sync triggers to restore
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "8fba47217a78c2ab73827ac060745392", "1190398934d752efd2e8969d9d7f257d");
    // The helper uses the configured context and name. A null config.name makes
    // SupportSQLiteOpenHelper open an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The cast requires the configured factory to be a FrameworkSQLiteOpenHelperFactory; any other
    // factory type fails here with ClassCastException.
    final SupportSQLiteOpenHelper _helper = ((FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory).create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row from the 21 tables while keeping their schema, then shrinks the file.
   */
  @Override
  public void clearAllTables() {
    // Throws if it is called on the main thread, unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `timeline`");
      _db.execSQL("DELETE FROM `live_passing`");
      _db.execSQL("DELETE FROM `race`");
      _db.execSQL("DELETE FROM `participant`");
      _db.execSQL("DELETE FROM `ranking_filter`");
      _db.execSQL("DELETE FROM `timetable_cache`");
      _db.execSQL("DELETE FROM `contact_info`");
      // Deleting rows does not reset sqlite_sequence, so new sponsor_category ids keep counting up
      // from the highest ever used.
      _db.execSQL("DELETE FROM `sponsor_category`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `notifications_cache`");
      _db.execSQL("DELETE FROM `ranking`");
      _db.execSQL("DELETE FROM `rankings_cache`");
      _db.execSQL("DELETE FROM `poi_cache`");
      _db.execSQL("DELETE FROM `events_overview`");
      _db.execSQL("DELETE FROM `favourite_events_cache`");
      _db.execSQL("DELETE FROM `event_filter`");
      _db.execSQL("DELETE FROM `article`");
      _db.execSQL("DELETE FROM `list_shortcuts_cache`");
      _db.execSQL("DELETE FROM `shortcuts`");
      _db.execSQL("DELETE FROM `anonymous_settings`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction has to end before VACUUM, because SQLite rejects VACUUM inside an open
      // transaction. The finally block still runs after a failed delete, so the checkpoint and
      // VACUUM happen before the exception propagates.
      super.endTransaction();
      // Copies the write-ahead log into the main file. The returned cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If this call was nested inside an outer transaction, that transaction is still open at
      // this point, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The shadow-table and view maps are empty because the schema has no FTS tables and no views.
   * Only the names listed here can be tracked, so observers are notified of changes only for these
   * tables.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event","timeline","live_passing","race","participant","ranking_filter","timetable_cache","contact_info","sponsor_category","profile","notifications_cache","ranking","rankings_cache","poi_cache","events_overview","favourite_events_cache","event_filter","article","list_shortcuts_cache","shortcuts","anonymous_settings");
  }

  /**
   * No auto-migrations exist, so upgrading from an older version depends on migrations or on the
   * fallback set in the DatabaseConfiguration.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * The set is empty because no auto-migration needs a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes it relies on. Room uses the map to match the
   * DAOs with the converters available to the database.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RaceDao2, ParticipantDao2, ProfileDao and ParticipantDao are the DAOs listed with
    // GenderConverter as well as ModelConverter. A gender column exists in both participant and
    // profile.
    _typeConvertersMap.put(RaceDao2.class, Arrays.asList(ModelConverter.class, GenderConverter.class));
    _typeConvertersMap.put(RankingsCacheDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(LivePassingDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(RaceDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(ParticipantDao2.class, Arrays.asList(ModelConverter.class, GenderConverter.class));
    _typeConvertersMap.put(RankingFilterDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(MireRiaDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(ContactInfoDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(ListShortcutsCacheDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(ProfileDao.class, Arrays.asList(ModelConverter.class, GenderConverter.class));
    _typeConvertersMap.put(PoiCacheDao.class, Arrays.asList(ModelConverter.class));
    // An empty list means FavouriteEventsCacheDao needs no converter; AnonymousSettingsDao below
    // is mapped the same way.
    _typeConvertersMap.put(FavouriteEventsCacheDao.class, Collections.emptyList());
    _typeConvertersMap.put(RankingCacheDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(ShortcutDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(RankingFilterDao2.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(FavouriteEventsDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(ParticipantDao.class, Arrays.asList(ModelConverter.class, GenderConverter.class));
    _typeConvertersMap.put(TimelineDao.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(ContactInfoDao2.class, Arrays.asList(ModelConverter.class));
    _typeConvertersMap.put(AnonymousSettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(EventDao.class, Arrays.asList(ModelConverter.class));
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking. Once the field is set, the first read returns without locking.
   * Otherwise the thread locks this database, checks again and builds SettingsDaoImpl only if the
   * field is still null. When two threads race on first use, both see null, one assigns inside the
   * lock, and the other then finds the field set, so both get the same instance.
   */
  @Override
  public EventDao getEventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      // The lock is this database object, shared by every getter here. First-time creation of
      // different DAOs therefore runs one at a time.
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new SettingsDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * Same lazy pattern: it builds an ArticleDaoImpl on first call and stores it as the TimelineDao.
   */
  @Override
  public TimelineDao getTimelineDao() {
    if (_timelineDao != null) {
      return _timelineDao;
    } else {
      synchronized(this) {
        if(_timelineDao == null) {
          _timelineDao = new ArticleDaoImpl(this);
        }
        return _timelineDao;
      }
    }
  }

  /**
   * Builds a ContactInfoDaoImpl once under the database lock and returns the cached instance after
   * that.
   */
  @Override
  public ContactInfoDao getContactInfoDao() {
    if (_contactInfoDao != null) {
      return _contactInfoDao;
    } else {
      synchronized(this) {
        if(_contactInfoDao == null) {
          _contactInfoDao = new ContactInfoDaoImpl(this);
        }
        return _contactInfoDao;
      }
    }
  }

  /**
   * The first call stores an EventDaoImpl as the RaceDao2, and later calls return it without
   * locking.
   */
  @Override
  public RaceDao2 getRaceDao2() {
    if (_raceDao2 != null) {
      return _raceDao2;
    } else {
      synchronized(this) {
        if(_raceDao2 == null) {
          _raceDao2 = new EventDaoImpl(this);
        }
        return _raceDao2;
      }
    }
  }

  /**
   * Creates an EventFilterDaoImpl on first use as the ParticipantDao. The second null check inside
   * the lock stops a duplicate from being built.
   */
  @Override
  public ParticipantDao getParticipantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new EventFilterDaoImpl(this);
        }
        return _participantDao;
      }
    }
  }

  /**
   * Lazily stores an EventsOverviewDaoImpl as the RankingFilterDao2, reused for the life of this
   * database.
   */
  @Override
  public RankingFilterDao2 getRankingFilterDao2() {
    if (_rankingFilterDao2 != null) {
      return _rankingFilterDao2;
    } else {
      synchronized(this) {
        if(_rankingFilterDao2 == null) {
          _rankingFilterDao2 = new EventsOverviewDaoImpl(this);
        }
        return _rankingFilterDao2;
      }
    }
  }

  /**
   * Builds a FavouriteEventsDaoImpl once and returns the cached instance afterwards.
   */
  @Override
  public FavouriteEventsDao getFavouriteEventsDao() {
    if (_favouriteEventsDao != null) {
      return _favouriteEventsDao;
    } else {
      synchronized(this) {
        if(_favouriteEventsDao == null) {
          _favouriteEventsDao = new FavouriteEventsDaoImpl(this);
        }
        return _favouriteEventsDao;
      }
    }
  }

  /**
   * The first call stores a ListShortcutsDaoImpl as the ContactInfoDao2, and later calls skip the
   * lock.
   */
  @Override
  public ContactInfoDao2 getContactInfoDao2() {
    if (_contactInfoDao2 != null) {
      return _contactInfoDao2;
    } else {
      synchronized(this) {
        if(_contactInfoDao2 == null) {
          _contactInfoDao2 = new ListShortcutsDaoImpl(this);
        }
        return _contactInfoDao2;
      }
    }
  }

  /**
   * Creates a LivePassingDaoImpl on first use, under the shared database lock.
   */
  @Override
  public LivePassingDao getLivePassingDao() {
    if (_livePassingDao != null) {
      return _livePassingDao;
    } else {
      synchronized(this) {
        if(_livePassingDao == null) {
          _livePassingDao = new LivePassingDaoImpl(this);
        }
        return _livePassingDao;
      }
    }
  }

  /**
   * Builds a ProfileDaoImpl once and returns it on every later call.
   */
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  /**
   * Creates a RankingCacheDaoImpl on first use; it is separate from the instance behind
   * getRankingsCacheDao.
   */
  @Override
  public RankingCacheDao getRankingCacheDao() {
    if (_rankingCacheDao != null) {
      return _rankingCacheDao;
    } else {
      synchronized(this) {
        if(_rankingCacheDao == null) {
          _rankingCacheDao = new RankingCacheDaoImpl(this);
        }
        return _rankingCacheDao;
      }
    }
  }

  /**
   * The first call stores a TimelineDaoImpl2 as the RankingsCacheDao, and later calls return it
   * without locking.
   */
  @Override
  public RankingsCacheDao getRankingsCacheDao() {
    if (_rankingsCacheDao != null) {
      return _rankingsCacheDao;
    } else {
      synchronized(this) {
        if(_rankingsCacheDao == null) {
          _rankingsCacheDao = new TimelineDaoImpl2(this);
        }
        return _rankingsCacheDao;
      }
    }
  }

  /**
   * Lazily stores a NotificationsCacheDaoImpl as the PoiCacheDao.
   */
  @Override
  public PoiCacheDao getPoiCacheDao() {
    if (_poiCacheDao != null) {
      return _poiCacheDao;
    } else {
      synchronized(this) {
        if(_poiCacheDao == null) {
          _poiCacheDao = new NotificationsCacheDaoImpl(this);
        }
        return _poiCacheDao;
      }
    }
  }

  /**
   * The first call stores a TimetableDaoImpl as the MireRiaDao, reused afterwards.
   */
  @Override
  public MireRiaDao getMireRiaDao() {
    if (_mireRiaDao != null) {
      return _mireRiaDao;
    } else {
      synchronized(this) {
        if(_mireRiaDao == null) {
          _mireRiaDao = new TimetableDaoImpl(this);
        }
        return _mireRiaDao;
      }
    }
  }

  /**
   * Lazily stores a RankingDaoImpl as the FavouriteEventsCacheDao.
   */
  @Override
  public FavouriteEventsCacheDao getFavouriteEventsCacheDao() {
    if (_favouriteEventsCacheDao != null) {
      return _favouriteEventsCacheDao;
    } else {
      synchronized(this) {
        if(_favouriteEventsCacheDao == null) {
          _favouriteEventsCacheDao = new RankingDaoImpl(this);
        }
        return _favouriteEventsCacheDao;
      }
    }
  }

  /**
   * Builds a RaceDaoImpl once; it is separate from the RaceDao2 instance.
   */
  @Override
  public RaceDao getRaceDao() {
    if (_raceDao != null) {
      return _raceDao;
    } else {
      synchronized(this) {
        if(_raceDao == null) {
          _raceDao = new RaceDaoImpl(this);
        }
        return _raceDao;
      }
    }
  }

  /**
   * Builds a ParticipantDaoImpl once as the ParticipantDao2; it is separate from the
   * ParticipantDao instance.
   */
  @Override
  public ParticipantDao2 getParticipantDao2() {
    if (_participantDao2 != null) {
      return _participantDao2;
    } else {
      synchronized(this) {
        if(_participantDao2 == null) {
          _participantDao2 = new ParticipantDaoImpl(this);
        }
        return _participantDao2;
      }
    }
  }

  /**
   * The first call stores a SponsorCategoryDaoImpl as the ListShortcutsCacheDao.
   */
  @Override
  public ListShortcutsCacheDao getListShortcutsCacheDao() {
    if (_listShortcutsCacheDao != null) {
      return _listShortcutsCacheDao;
    } else {
      synchronized(this) {
        if(_listShortcutsCacheDao == null) {
          _listShortcutsCacheDao = new SponsorCategoryDaoImpl(this);
        }
        return _listShortcutsCacheDao;
      }
    }
  }

  /**
   * Lazily stores a PoiCacheDaoImpl as the ShortcutDao.
   */
  @Override
  public ShortcutDao getShortcutDao() {
    if (_shortcutDao != null) {
      return _shortcutDao;
    } else {
      synchronized(this) {
        if(_shortcutDao == null) {
          _shortcutDao = new PoiCacheDaoImpl(this);
        }
        return _shortcutDao;
      }
    }
  }

  /**
   * The first call stores a ShortcutDaoImpl as the AnonymousSettingsDao, and later calls return it
   * unlocked.
   */
  @Override
  public AnonymousSettingsDao getAnonymousSettingsDao() {
    if (_anonymousSettingsDao != null) {
      return _anonymousSettingsDao;
    } else {
      synchronized(this) {
        if(_anonymousSettingsDao == null) {
          _anonymousSettingsDao = new ShortcutDaoImpl(this);
        }
        return _anonymousSettingsDao;
      }
    }
  }

  /**
   * Builds a RankingFilterDaoImpl once under the database lock; it is separate from the
   * RankingFilterDao2 instance.
   */
  @Override
  public RankingFilterDao getRankingFilterDao() {
    if (_rankingFilterDao != null) {
      return _rankingFilterDao;
    } else {
      synchronized(this) {
        if(_rankingFilterDao == null) {
          _rankingFilterDao = new RankingFilterDaoImpl(this);
        }
        return _rankingFilterDao;
      }
    }
  }
}
