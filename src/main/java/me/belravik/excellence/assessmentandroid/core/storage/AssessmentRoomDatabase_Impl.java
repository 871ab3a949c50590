/*
 * Builds and checks the SQLite schema that holds exams, the scenes of each exam, the items in each
 * scene, display elements, and two join tables linking elements to scenes and to items. It then
 * gives Room an open helper and a change tracker for that schema. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates the tables, drops them on a destructive migration, turns
 * on foreign keys at every open and compares each live table with an expected description.
 * createInvalidationTracker names the six watched tables, clearAllTables empties them in one
 * transaction, and examDao lazily builds a single ExamDao_Impl bound to this database.
 */
package me.belravik.excellence.assessmentandroid.core.storage;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import me.belravik.excellence.assessmentandroid.exam.database.ExamDao;
import me.belravik.excellence.assessmentandroid.exam.database.ExamDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssessmentRoomDatabase_Impl extends AssessmentRoomDatabase {
  // Cached DAO, null until the first examDao call; volatile so a thread that reads a non-null
  // value outside the lock also sees the fully built object.
  private volatile ExamDao _examDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 23, which RoomOpenHelper compares with the version
    // stored in the file to choose between creating, migrating or destructively rebuilding. The
    // two trailing strings are the identity hash and legacy hash it checks against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // local_id is the row key, but remote_id gets its own unique index below because scenes
        // reference exams by remote_id; SQLite requires a foreign key's parent columns to be
        // unique, so that index must exist for scene writes to work.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exams` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `theme` TEXT, `updateAt` TEXT NOT NULL, `imageUrl` TEXT, `downloadSize` INTEGER NOT NULL, `downloadAllowed` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exams_remote_id` ON `exams` (`remote_id`)");
        // Each scene belongs to one exam through exam_id = exams.remote_id. With foreign keys on,
        // deleting exam 'E1' deletes every scene whose exam_id is 'E1', and that delete cascades
        // on to those scenes' items and join rows. order is backquoted because ORDER is an SQL
        // keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scenes` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` TEXT NOT NULL, `exam_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `time_limit` INTEGER NOT NULL, `update_at` TEXT NOT NULL, `option_delay` INTEGER NOT NULL, `option_xPos` REAL NOT NULL, `option_yPos` REAL NOT NULL, `option_zIndex` INTEGER NOT NULL, `option_set` TEXT NOT NULL, `option_width` REAL NOT NULL, `option_height` REAL NOT NULL, `option_textAlign` TEXT NOT NULL, `option_type` TEXT NOT NULL, `option_display` TEXT NOT NULL, `option_autoplay` INTEGER NOT NULL, `option_fullscreen` INTEGER NOT NULL, `option_style` TEXT NOT NULL, `option_loop` INTEGER NOT NULL, `option_fontSize` TEXT NOT NULL, `option_hint` TEXT, `option_autocontinue` INTEGER NOT NULL, FOREIGN KEY(`exam_id`) REFERENCES `exams`(`remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scenes_remote_id` ON `scenes` (`remote_id`)");
        // Plain index on the child column, so cascade deletes and lookups of one exam's scenes
        // don't scan the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scenes_exam_id` ON `scenes` (`exam_id`)");
        // Many-to-many link between scenes and elements: the composite key stops the same pair
        // being stored twice, and deleting either side removes the link. elements is created a few
        // statements later, which SQLite accepts because it resolves a foreign key's parent only
        // when rows change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scene_elements_join` (`scene_id` TEXT NOT NULL, `element_id` TEXT NOT NULL, PRIMARY KEY(`scene_id`, `element_id`), FOREIGN KEY(`scene_id`) REFERENCES `scenes`(`remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`element_id`) REFERENCES `elements`(`remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scene_elements_join_scene_id` ON `scene_elements_join` (`scene_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scene_elements_join_element_id` ON `scene_elements_join` (`element_id`)");
        // Elements have no foreign key of their own, so deleting a scene or item removes only its
        // join rows and the element itself stays. download_asset_path and option_hint are the only
        // nullable columns here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `elements` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` TEXT NOT NULL, `element_type` TEXT NOT NULL, `value` TEXT NOT NULL, `update_at` TEXT NOT NULL, `asset_url` TEXT NOT NULL, `download_asset_path` TEXT, `option_delay` INTEGER NOT NULL, `option_xPos` REAL NOT NULL, `option_yPos` REAL NOT NULL, `option_zIndex` INTEGER NOT NULL, `option_set` TEXT NOT NULL, `option_width` REAL NOT NULL, `option_height` REAL NOT NULL, `option_textAlign` TEXT NOT NULL, `option_type` TEXT NOT NULL, `option_display` TEXT NOT NULL, `option_autoplay` INTEGER NOT NULL, `option_fullscreen` INTEGER NOT NULL, `option_style` TEXT NOT NULL, `option_loop` INTEGER NOT NULL, `option_fontSize` TEXT NOT NULL, `option_hint` TEXT, `option_autocontinue` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_elements_remote_id` ON `elements` (`remote_id`)");
        // Items hang off scenes by scene_id = scenes.remote_id, so an item goes when its scene
        // goes, including when that scene is removed by an exam cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `update_at` TEXT NOT NULL, `scene_id` TEXT NOT NULL, `item_type` TEXT NOT NULL, `skill` TEXT NOT NULL, `option_delay` INTEGER NOT NULL, `option_xPos` REAL NOT NULL, `option_yPos` REAL NOT NULL, `option_zIndex` INTEGER NOT NULL, `option_set` TEXT NOT NULL, `option_width` REAL NOT NULL, `option_height` REAL NOT NULL, `option_textAlign` TEXT NOT NULL, `option_type` TEXT NOT NULL, `option_display` TEXT NOT NULL, `option_autoplay` INTEGER NOT NULL, `option_fullscreen` INTEGER NOT NULL, `option_style` TEXT NOT NULL, `option_loop` INTEGER NOT NULL, `option_fontSize` TEXT NOT NULL, `option_hint` TEXT, `option_autocontinue` INTEGER NOT NULL, FOREIGN KEY(`scene_id`) REFERENCES `scenes`(`remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_items_remote_id` ON `items` (`remote_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_items_scene_id` ON `items` (`scene_id`)");
        // Same pattern as scene_elements_join, keyed (item_id, element_id); deleting an item or an
        // element removes the matching link rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_elements_join` (`item_id` TEXT NOT NULL, `element_id` TEXT NOT NULL, PRIMARY KEY(`item_id`, `element_id`), FOREIGN KEY(`item_id`) REFERENCES `items`(`remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`element_id`) REFERENCES `elements`(`remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_elements_join_item_id` ON `item_elements_join` (`item_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_item_elements_join_element_id` ON `item_elements_join` (`element_id`)");
        // The master table is keyed by id and the row below always uses the same id, so INSERT OR
        // REPLACE leaves exactly one row whose stored hash equals the identity hash passed to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5df31d8acf140707deb757ecfd755c82')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs for a destructive migration; IF EXISTS lets each drop succeed even when an older
        // file lacks some of the six tables.
        _db.execSQL("DROP TABLE IF EXISTS `exams`");
        _db.execSQL("DROP TABLE IF EXISTS `scenes`");
        _db.execSQL("DROP TABLE IF EXISTS `scene_elements_join`");
        _db.execSQL("DROP TABLE IF EXISTS `elements`");
        _db.execSQL("DROP TABLE IF EXISTS `items`");
        _db.execSQL("DROP TABLE IF EXISTS `item_elements_join`");
        // Callbacks are told only after every table is gone; a null list skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, so registered callbacks can rely on
        // every table existing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so that the invalidation tracker setup and the callbacks
        // below all act on this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracking Room uses to mark observers of the tables listed in
        // createInvalidationTracker as stale after writes.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, once foreign keys and tracking are already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS synchronisation triggers before migration statements run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected description of one table (columns with type, NOT NULL
        // flag and primary-key position, then foreign keys, then indices), reads the live one with
        // TableInfo.read, and returns at the first table that differs, naming the entity class and
        // printing both. For example, a file whose exams.theme column was NOT NULL fails here,
        // since theme is expected nullable (false).
        final HashMap<String, TableInfo.Column> _columnsExams = new HashMap<String, TableInfo.Column>(9);
        // The fourth argument is the position in the primary key: 1 for local_id, 0 for every
        // column outside it.
        _columnsExams.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExams.put("remote_id", new TableInfo.Column("remote_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExams.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExams.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExams.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExams.put("updateAt", new TableInfo.Column("updateAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExams.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExams.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExams.put("downloadAllowed", new TableInfo.Column("downloadAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty set: exams references nothing, so a live exams table carrying any foreign key
        // fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysExams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExams = new HashSet<TableInfo.Index>(1);
        // true marks the index unique; the live index must match by name, uniqueness and column
        // list.
        _indicesExams.add(new TableInfo.Index("index_exams_remote_id", true, Arrays.asList("remote_id")));
        final TableInfo _infoExams = new TableInfo("exams", _columnsExams, _foreignKeysExams, _indicesExams);
        final TableInfo _existingExams = TableInfo.read(_db, "exams");
        if (! _infoExams.equals(_existingExams)) {
          return new RoomOpenHelper.ValidationResult(false, "exams(me.belravik.excellence.assessmentandroid.exam.database.entity.EntityExam).\n"
                  + " Expected:\n" + _infoExams + "\n"
                  + " Found:\n" + _existingExams);
        }
        // Capacity 23 is the column count: six scene columns plus the seventeen option_* columns
        // shared with elements and items.
        final HashMap<String, TableInfo.Column> _columnsScenes = new HashMap<String, TableInfo.Column>(23);
        _columnsScenes.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("remote_id", new TableInfo.Column("remote_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("exam_id", new TableInfo.Column("exam_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("time_limit", new TableInfo.Column("time_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("update_at", new TableInfo.Column("update_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_delay", new TableInfo.Column("option_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_xPos", new TableInfo.Column("option_xPos", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_yPos", new TableInfo.Column("option_yPos", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_zIndex", new TableInfo.Column("option_zIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_set", new TableInfo.Column("option_set", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_width", new TableInfo.Column("option_width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_height", new TableInfo.Column("option_height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_textAlign", new TableInfo.Column("option_textAlign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_type", new TableInfo.Column("option_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_display", new TableInfo.Column("option_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_autoplay", new TableInfo.Column("option_autoplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_fullscreen", new TableInfo.Column("option_fullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_style", new TableInfo.Column("option_style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_loop", new TableInfo.Column("option_loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_fontSize", new TableInfo.Column("option_fontSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_hint", new TableInfo.Column("option_hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("option_autocontinue", new TableInfo.Column("option_autocontinue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenes = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments run parent table, ON DELETE action, ON UPDATE action, child columns, parent
        // columns, matching exam_id referencing exams.remote_id with CASCADE on delete and NO
        // ACTION on update.
        _foreignKeysScenes.add(new TableInfo.ForeignKey("exams", "CASCADE", "NO ACTION", Arrays.asList("exam_id"), Arrays.asList("remote_id")));
        final HashSet<TableInfo.Index> _indicesScenes = new HashSet<TableInfo.Index>(2);
        _indicesScenes.add(new TableInfo.Index("index_scenes_remote_id", true, Arrays.asList("remote_id")));
        // false: many scenes share one exam_id, so this index must not be unique.
        _indicesScenes.add(new TableInfo.Index("index_scenes_exam_id", false, Arrays.asList("exam_id")));
        final TableInfo _infoScenes = new TableInfo("scenes", _columnsScenes, _foreignKeysScenes, _indicesScenes);
        final TableInfo _existingScenes = TableInfo.read(_db, "scenes");
        if (! _infoScenes.equals(_existingScenes)) {
          return new RoomOpenHelper.ValidationResult(false, "scenes(me.belravik.excellence.assessmentandroid.exam.database.entity.EntityScene).\n"
                  + " Expected:\n" + _infoScenes + "\n"
                  + " Found:\n" + _existingScenes);
        }
        final HashMap<String, TableInfo.Column> _columnsSceneElementsJoin = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 fix the composite key order as (scene_id, element_id); a live table
        // keyed (element_id, scene_id) would not match.
        _columnsSceneElementsJoin.put("scene_id", new TableInfo.Column("scene_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneElementsJoin.put("element_id", new TableInfo.Column("element_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneElementsJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSceneElementsJoin.add(new TableInfo.ForeignKey("scenes", "CASCADE", "NO ACTION", Arrays.asList("scene_id"), Arrays.asList("remote_id")));
        _foreignKeysSceneElementsJoin.add(new TableInfo.ForeignKey("elements", "CASCADE", "NO ACTION", Arrays.asList("element_id"), Arrays.asList("remote_id")));
        final HashSet<TableInfo.Index> _indicesSceneElementsJoin = new HashSet<TableInfo.Index>(2);
        _indicesSceneElementsJoin.add(new TableInfo.Index("index_scene_elements_join_scene_id", false, Arrays.asList("scene_id")));
        _indicesSceneElementsJoin.add(new TableInfo.Index("index_scene_elements_join_element_id", false, Arrays.asList("element_id")));
        final TableInfo _infoSceneElementsJoin = new TableInfo("scene_elements_join", _columnsSceneElementsJoin, _foreignKeysSceneElementsJoin, _indicesSceneElementsJoin);
        final TableInfo _existingSceneElementsJoin = TableInfo.read(_db, "scene_elements_join");
        if (! _infoSceneElementsJoin.equals(_existingSceneElementsJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "scene_elements_join(me.belravik.excellence.assessmentandroid.exam.database.entity.EntitySceneElementsJoin).\n"
                  + " Expected:\n" + _infoSceneElementsJoin + "\n"
                  + " Found:\n" + _existingSceneElementsJoin);
        }
        // 24 columns: seven element columns plus the same seventeen option_* columns that scenes
        // and items carry.
        final HashMap<String, TableInfo.Column> _columnsElements = new HashMap<String, TableInfo.Column>(24);
        _columnsElements.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("remote_id", new TableInfo.Column("remote_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("element_type", new TableInfo.Column("element_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("update_at", new TableInfo.Column("update_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("asset_url", new TableInfo.Column("asset_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("download_asset_path", new TableInfo.Column("download_asset_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_delay", new TableInfo.Column("option_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_xPos", new TableInfo.Column("option_xPos", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_yPos", new TableInfo.Column("option_yPos", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_zIndex", new TableInfo.Column("option_zIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_set", new TableInfo.Column("option_set", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_width", new TableInfo.Column("option_width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_height", new TableInfo.Column("option_height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_textAlign", new TableInfo.Column("option_textAlign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_type", new TableInfo.Column("option_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_display", new TableInfo.Column("option_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_autoplay", new TableInfo.Column("option_autoplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_fullscreen", new TableInfo.Column("option_fullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_style", new TableInfo.Column("option_style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_loop", new TableInfo.Column("option_loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_fontSize", new TableInfo.Column("option_fontSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_hint", new TableInfo.Column("option_hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElements.put("option_autocontinue", new TableInfo.Column("option_autocontinue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty set, matching the element table's lack of any foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysElements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesElements = new HashSet<TableInfo.Index>(1);
        _indicesElements.add(new TableInfo.Index("index_elements_remote_id", true, Arrays.asList("remote_id")));
        final TableInfo _infoElements = new TableInfo("elements", _columnsElements, _foreignKeysElements, _indicesElements);
        final TableInfo _existingElements = TableInfo.read(_db, "elements");
        if (! _infoElements.equals(_existingElements)) {
          return new RoomOpenHelper.ValidationResult(false, "elements(me.belravik.excellence.assessmentandroid.exam.database.entity.EntityElement).\n"
                  + " Expected:\n" + _infoElements + "\n"
                  + " Found:\n" + _existingElements);
        }
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(24);
        _columnsItems.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("remote_id", new TableInfo.Column("remote_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("update_at", new TableInfo.Column("update_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("scene_id", new TableInfo.Column("scene_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("item_type", new TableInfo.Column("item_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("skill", new TableInfo.Column("skill", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_delay", new TableInfo.Column("option_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_xPos", new TableInfo.Column("option_xPos", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_yPos", new TableInfo.Column("option_yPos", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_zIndex", new TableInfo.Column("option_zIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_set", new TableInfo.Column("option_set", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_width", new TableInfo.Column("option_width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_height", new TableInfo.Column("option_height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_textAlign", new TableInfo.Column("option_textAlign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_type", new TableInfo.Column("option_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_display", new TableInfo.Column("option_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_autoplay", new TableInfo.Column("option_autoplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_fullscreen", new TableInfo.Column("option_fullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_style", new TableInfo.Column("option_style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_loop", new TableInfo.Column("option_loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_fontSize", new TableInfo.Column("option_fontSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_hint", new TableInfo.Column("option_hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("option_autocontinue", new TableInfo.Column("option_autocontinue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(1);
        // Single foreign key to scenes, so the live items table must cascade deletes from scenes
        // and nothing else.
        _foreignKeysItems.add(new TableInfo.ForeignKey("scenes", "CASCADE", "NO ACTION", Arrays.asList("scene_id"), Arrays.asList("remote_id")));
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(2);
        _indicesItems.add(new TableInfo.Index("index_items_remote_id", true, Arrays.asList("remote_id")));
        _indicesItems.add(new TableInfo.Index("index_items_scene_id", false, Arrays.asList("scene_id")));
        final TableInfo _infoItems = new TableInfo("items", _columnsItems, _foreignKeysItems, _indicesItems);
        final TableInfo _existingItems = TableInfo.read(_db, "items");
        if (! _infoItems.equals(_existingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "items(me.belravik.excellence.assessmentandroid.exam.database.entity.EntityItem).\n"
                  + " Expected:\n" + _infoItems + "\n"
                  + " Found:\n" + _existingItems);
        }
        final HashMap<String, TableInfo.Column> _columnsItemElementsJoin = new HashMap<String, TableInfo.Column>(2);
        _columnsItemElementsJoin.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 and 2 fix the composite key order as (item_id, element_id).
        _columnsItemElementsJoin.put("element_id", new TableInfo.Column("element_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemElementsJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysItemElementsJoin.add(new TableInfo.ForeignKey("items", "CASCADE", "NO ACTION", Arrays.asList("item_id"), Arrays.asList("remote_id")));
        _foreignKeysItemElementsJoin.add(new TableInfo.ForeignKey("elements", "CASCADE", "NO ACTION", Arrays.asList("element_id"), Arrays.asList("remote_id")));
        final HashSet<TableInfo.Index> _indicesItemElementsJoin = new HashSet<TableInfo.Index>(2);
        _indicesItemElementsJoin.add(new TableInfo.Index("index_item_elements_join_item_id", false, Arrays.asList("item_id")));
        _indicesItemElementsJoin.add(new TableInfo.Index("index_item_elements_join_element_id", false, Arrays.asList("element_id")));
        final TableInfo _infoItemElementsJoin = new TableInfo("item_elements_join", _columnsItemElementsJoin, _foreignKeysItemElementsJoin, _indicesItemElementsJoin);
        final TableInfo _existingItemElementsJoin = TableInfo.read(_db, "item_elements_join");
        if (! _infoItemElementsJoin.equals(_existingItemElementsJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "item_elements_join(me.belravik.excellence.assessmentandroid.exam.database.entity.EntityItemElementsJoin).\n"
                  + " Expected:\n" + _infoItemElementsJoin + "\n"
                  + " Found:\n" + _existingItemElementsJoin);
        }
        // Reached only when all six live tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No extra work is needed after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5df31d8acf140707deb757ecfd755c82", "f96ca354851c4660e6cba4a923cf00ea");
    // The name comes from the configuration; under the SupportSQLiteOpenHelper contract a null
    // name gives an in-memory database, otherwise a file of that name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the actual helper; the RoomOpenHelper callback
    // runs inside it when the database is opened, created or upgraded.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These six names must match the created tables; a write to any of them marks observers of
    // that table as stale.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exams","scenes","scene_elements_join","elements","items","item_elements_join");
  }

  @Override
  public void clearAllTables() {
    // Refuses calls on the main thread, since deleting every row and vacuuming can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring checks to commit lets the deletes run in this order; any row briefly
        // referencing an already-deleted parent is only checked at commit, when all six tables are
        // empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting exams already cascades through scenes, items and both join
      // tables. Every table is still deleted explicitly, because on older devices foreign keys are
      // off here and no cascade fires.
      _db.execSQL("DELETE FROM `exams`");
      _db.execSQL("DELETE FROM `scenes`");
      _db.execSQL("DELETE FROM `scene_elements_join`");
      _db.execSQL("DELETE FROM `elements`");
      _db.execSQL("DELETE FROM `items`");
      _db.execSQL("DELETE FROM `item_elements_join`");
      // Without this the endTransaction in finally rolls back, so an exception from any DELETE
      // leaves all six tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case, commit or rollback, before the connection-level steps
      // that follow.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Runs a full WAL checkpoint so the deletions reach the main database file before VACUUM;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller already had a
      // transaction open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ExamDao examDao() {
    // Fast path without locking once the DAO exists.
    if (_examDao != null) {
      return _examDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the lock; this keeps one ExamDao_Impl per database instance.
        if(_examDao == null) {
          _examDao = new ExamDao_Impl(this);
        }
        return _examDao;
      }
    }
  }
}
