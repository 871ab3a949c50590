/*
 * Stores and reads the exam data held in SQLite through Room. It covers the exams, scenes, items
 * and elements tables and the scene_elements_join and item_elements_join link tables. The
 * constructor builds one binding adapter or shared statement for each kind of write. Each public
 * write runs that adapter or statement inside an explicit transaction handed to
 * CoroutinesRoom.execute, and each read binds its argument, runs a query off the caller's thread
 * and maps cursor rows back into entities. Rows refer to each other by remote id strings, while
 * single-row deletes and updates match on the numeric local_id.
 */
package me.belravik.excellence.assessmentandroid.exam.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityElement;
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityExam;
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityItem;
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityItemElementsJoin;
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityScene;
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntitySceneElementsJoin;

/**
 * Each override takes a trailing Continuation and returns Object, which is how a Kotlin suspend
 * function declared in ExamDao looks from Java. The returned value is whatever
 * CoroutinesRoom.execute hands back: either the finished result or a marker that the coroutine
 * suspended and will be resumed through the continuation.
 */
public final class ExamDao_Impl extends ExamDao {
  /**
   * The single database every adapter, shared statement and query in this class runs against. The
   * begin, mark-successful and end transaction calls used by every write method also go through
   * this instance.
   */
  private final RoomDatabase __db;

  /**
   * Element insert that replaces any row it conflicts with. Only insertElement uses it, so a
   * single-element insert overwrites an existing row while the batch path through the aborting
   * adapter below fails instead.
   */
  private final EntityInsertionAdapter<EntityElement> __insertionAdapterOfEntityElementOrReplace;

  /**
   * Element insert that throws on a constraint conflict. insertAllElements uses it, so a single
   * clashing row fails the batch, and because the transaction is then never marked successful,
   * every row of that batch is rolled back.
   */
  private final EntityInsertionAdapter<EntityElement> __insertionAdapterOfEntityElementOrAbort;

  /**
   * Writes one scene-to-element link row. Its conflict clause replaces whatever row it clashes
   * with, so storing the same link twice does not raise an error.
   */
  private final EntityInsertionAdapter<EntitySceneElementsJoin> __insertionAdapterOfEntitySceneElementsJoin;

  /**
   * Item-to-element counterpart of the scene link adapter, also replace-on-conflict, so repeated
   * links do not raise.
   */
  private final EntityInsertionAdapter<EntityItemElementsJoin> __insertionAdapterOfEntityItemElementsJoin;

  /**
   * Item insert with replace-on-conflict, used by insertItem, which hands back the row id of the
   * written row.
   */
  private final EntityInsertionAdapter<EntityItem> __insertionAdapterOfEntityItemOrReplace;

  /**
   * Item insert that aborts on conflict, used by the batch path insertAllItems so one clash undoes
   * the whole list.
   */
  private final EntityInsertionAdapter<EntityItem> __insertionAdapterOfEntityItemOrAbort;

  /**
   * Scene insert that aborts on conflict. For scenes the pairing is the reverse of items and
   * elements: the single insertScene uses this aborting form, while the batch insertAllScenes
   * replaces.
   */
  private final EntityInsertionAdapter<EntityScene> __insertionAdapterOfEntitySceneOrAbort;

  /**
   * Scene insert with replace-on-conflict, used only by insertAllScenes, so a batch of scenes
   * overwrites clashing rows instead of failing.
   */
  private final EntityInsertionAdapter<EntityScene> __insertionAdapterOfEntitySceneOrReplace;

  /**
   * Exam insert, replace-on-conflict. insertExam is its only user, and it is the only exam write
   * here that adds rows.
   */
  private final EntityInsertionAdapter<EntityExam> __insertionAdapterOfEntityExam;

  /**
   * Deletion adapters for elements, items, scenes and exams bind only the entity's id and match it
   * against local_id. No other field is consulted, so an entity with a stale remote id still
   * deletes the row holding its local_id.
   */
  private final EntityDeletionOrUpdateAdapter<EntityElement> __deletionAdapterOfEntityElement;

  /**
   * Link-table deletions cannot use a single key. They match on both id columns, so a row is
   * removed only when scene and element ids both equal the entity's values.
   */
  private final EntityDeletionOrUpdateAdapter<EntitySceneElementsJoin> __deletionAdapterOfEntitySceneElementsJoin;

  /**
   * Item link deletion, matching item_id and element_id together exactly like the scene link
   * adapter above.
   */
  private final EntityDeletionOrUpdateAdapter<EntityItemElementsJoin> __deletionAdapterOfEntityItemElementsJoin;

  private final EntityDeletionOrUpdateAdapter<EntityItem> __deletionAdapterOfEntityItem;

  private final EntityDeletionOrUpdateAdapter<EntityScene> __deletionAdapterOfEntityScene;

  private final EntityDeletionOrUpdateAdapter<EntityExam> __deletionAdapterOfEntityExam;

  /**
   * Full-row element update matched by local_id. Every column, including all option columns, is
   * rewritten from the entity, so a null field in the entity turns the stored column into NULL.
   */
  private final EntityDeletionOrUpdateAdapter<EntityElement> __updateAdapterOfEntityElement;

  /**
   * Shared statements have fixed SQL compiled once and reused through acquire and release.
   * Statements with a placeholder are rebound on every call before they execute.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllElements;

  /**
   * Clears every link of one scene. Its single placeholder takes the scene id string.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSceneElementBySceneId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSceneElements;

  /**
   * Empties item_elements_join entirely, independently of the items table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemElements;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  /**
   * Clears every element link of one item. Its single placeholder takes the item id string.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteElementsItemsByItemId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScenes;

  /**
   * Sets the downloadAllowed flag on exams rows selected by remote_id. It takes two arguments, the
   * flag first.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExamAllowedDownloading;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExams;

  /**
   * Only builds the adapters and shared statements, keeping them in final fields for the lifetime
   * of this object. No SQL runs here; each statement is prepared when it is first used.
   */
  public ExamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds an EntityElement to the 24 placeholders of the replace-insert, numbered in the exact
    // order of the column list in createQuery. If either side changes without the other, values
    // land in the wrong columns without any error, because SQLite accepts mismatched types.
    this.__insertionAdapterOfEntityElementOrReplace = new EntityInsertionAdapter<EntityElement>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityElement value) {
        // Placeholder 1 feeds nullif(?, 0) in the query. An id of 0 is stored as NULL, leaving the
        // table to supply local_id. Any other id, for example 7, is written as 7, and under OR
        // REPLACE it overwrites an existing row 7.
        statement.bindLong(1, value.getId());
        // Every nullable text field follows this pattern: null binds SQL NULL, not an empty
        // string, so the readers get null back from getString. The same check repeats for
        // element_type, value, update_at, asset_url and download_asset_path at 3 to 7.
        if (value.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRemoteId());
        }
        if (value.getElementType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getElementType());
        }
        if (value.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValue());
        }
        if (value.getUpdateAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdateAt());
        }
        if (value.getAssetUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAssetUrl());
        }
        if (value.getDownloadAssetPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDownloadAssetPath());
        }
        // The embedded options object fills placeholders 8 to 24. It is read into a local once so
        // all seventeen option columns are bound from the same object.
        final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          // Delay and z-index are bound as integers, and the positions at 9 and 10 as doubles. The
          // readers convert them back with getInt and getFloat.
          statement.bindLong(8, _tmpOptions.getDelay());
          statement.bindDouble(9, _tmpOptions.getXPos());
          statement.bindDouble(10, _tmpOptions.getYPos());
          statement.bindLong(11, _tmpOptions.getZIndex());
          if (_tmpOptions.getSet() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpOptions.getSet());
          }
          // Width and height also bind as doubles and come back through getFloat, so any precision
          // beyond float is lost on the round trip.
          statement.bindDouble(13, _tmpOptions.getWidth());
          statement.bindDouble(14, _tmpOptions.getHeight());
          if (_tmpOptions.getTextAlign() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpOptions.getTextAlign());
          }
          if (_tmpOptions.getType() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpOptions.getType());
          }
          if (_tmpOptions.getDisplay() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpOptions.getDisplay());
          }
          final int _tmp;
          // Autoplay, fullscreen, loop and autocontinue are stored as 1 or 0. The readers treat
          // any nonzero stored value as true.
          _tmp = _tmpOptions.getAutoplay() ? 1 : 0;
          statement.bindLong(18, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpOptions.getFullscreen() ? 1 : 0;
          statement.bindLong(19, _tmp_1);
          if (_tmpOptions.getStyle() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpOptions.getStyle());
          }
          final int _tmp_2;
          _tmp_2 = _tmpOptions.getLoop() ? 1 : 0;
          statement.bindLong(21, _tmp_2);
          if (_tmpOptions.getFontSize() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOptions.getFontSize());
          }
          if (_tmpOptions.getHint() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpOptions.getHint());
          }
          final int _tmp_3;
          _tmp_3 = _tmpOptions.getAutocontinue() ? 1 : 0;
          statement.bindLong(24, _tmp_3);
        } else {
          // With no options, all seventeen option columns become NULL. The readers look for
          // exactly this all-NULL pattern to rebuild a null options object, so an element saved
          // without options reads back without them.
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }

      @Override
      public String createQuery() {
        // This column list defines the placeholder numbering used by bind above. Placeholder 1 is
        // wrapped in nullif so a zero id inserts as NULL.
        return "INSERT OR REPLACE INTO `elements` (`local_id`,`remote_id`,`element_type`,`value`,`update_at`,`asset_url`,`download_asset_path`,`option_delay`,`option_xPos`,`option_yPos`,`option_zIndex`,`option_set`,`option_width`,`option_height`,`option_textAlign`,`option_type`,`option_display`,`option_autoplay`,`option_fullscreen`,`option_style`,`option_loop`,`option_fontSize`,`option_hint`,`option_autocontinue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Same binding as the replace adapter, placeholder for placeholder; only the conflict clause
    // in createQuery differs.
    this.__insertionAdapterOfEntityElementOrAbort = new EntityInsertionAdapter<EntityElement>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityElement value) {
        statement.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRemoteId());
        }
        if (value.getElementType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getElementType());
        }
        if (value.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValue());
        }
        if (value.getUpdateAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdateAt());
        }
        if (value.getAssetUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAssetUrl());
        }
        if (value.getDownloadAssetPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDownloadAssetPath());
        }
        final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          statement.bindLong(8, _tmpOptions.getDelay());
          statement.bindDouble(9, _tmpOptions.getXPos());
          statement.bindDouble(10, _tmpOptions.getYPos());
          statement.bindLong(11, _tmpOptions.getZIndex());
          if (_tmpOptions.getSet() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpOptions.getSet());
          }
          statement.bindDouble(13, _tmpOptions.getWidth());
          statement.bindDouble(14, _tmpOptions.getHeight());
          if (_tmpOptions.getTextAlign() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpOptions.getTextAlign());
          }
          if (_tmpOptions.getType() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpOptions.getType());
          }
          if (_tmpOptions.getDisplay() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpOptions.getDisplay());
          }
          final int _tmp;
          _tmp = _tmpOptions.getAutoplay() ? 1 : 0;
          statement.bindLong(18, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpOptions.getFullscreen() ? 1 : 0;
          statement.bindLong(19, _tmp_1);
          if (_tmpOptions.getStyle() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpOptions.getStyle());
          }
          final int _tmp_2;
          _tmp_2 = _tmpOptions.getLoop() ? 1 : 0;
          statement.bindLong(21, _tmp_2);
          if (_tmpOptions.getFontSize() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOptions.getFontSize());
          }
          if (_tmpOptions.getHint() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpOptions.getHint());
          }
          final int _tmp_3;
          _tmp_3 = _tmpOptions.getAutocontinue() ? 1 : 0;
          statement.bindLong(24, _tmp_3);
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }

      @Override
      public String createQuery() {
        // INSERT OR ABORT throws SQLiteConstraintException on a clash. The calling method then
        // leaves its transaction unmarked, so endTransaction rolls back every row inserted earlier
        // in that list.
        return "INSERT OR ABORT INTO `elements` (`local_id`,`remote_id`,`element_type`,`value`,`update_at`,`asset_url`,`download_asset_path`,`option_delay`,`option_xPos`,`option_yPos`,`option_zIndex`,`option_set`,`option_width`,`option_height`,`option_textAlign`,`option_type`,`option_display`,`option_autoplay`,`option_fullscreen`,`option_style`,`option_loop`,`option_fontSize`,`option_hint`,`option_autocontinue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Both link columns are remote id strings, not local_id values. The join queries match them
    // against elements.remote_id, so a link keeps resolving as long as an element row with that
    // remote id exists.
    this.__insertionAdapterOfEntitySceneElementsJoin = new EntityInsertionAdapter<EntitySceneElementsJoin>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          EntitySceneElementsJoin value) {
        // A null scene id binds NULL. Because the join queries and deletes compare with =, a link
        // stored with NULL in either column is never matched by them.
        if (value.getSceneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSceneId());
        }
        if (value.getElementId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getElementId());
        }
      }

      @Override
      public String createQuery() {
        // Placeholder 1 is scene_id and 2 is element_id, matching the bind order above.
        return "INSERT OR REPLACE INTO `scene_elements_join` (`scene_id`,`element_id`) VALUES (?,?)";
      }
    };
    // Same two-column binding as the scene link adapter, writing into item_elements_join instead.
    this.__insertionAdapterOfEntityItemElementsJoin = new EntityInsertionAdapter<EntityItemElementsJoin>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          EntityItemElementsJoin value) {
        // item_id carries the item's remote id. getElementsForItem and deleteElementsItemsByItemId
        // select on it.
        if (value.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getItemId());
        }
        if (value.getElementId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getElementId());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `item_elements_join` (`item_id`,`element_id`) VALUES (?,?)";
      }
    };
    // Binds an EntityItem to 24 placeholders: seven item columns, then the same seventeen option
    // columns the element adapters use, also starting at placeholder 8.
    this.__insertionAdapterOfEntityItemOrReplace = new EntityInsertionAdapter<EntityItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityItem value) {
        statement.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRemoteId());
        }
        // order is a primitive, so it always binds a number and never NULL, unlike the nullable
        // text fields around it.
        statement.bindLong(3, value.getOrder());
        if (value.getUpdateAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdateAt());
        }
        // scene_id holds the owning scene's remote id. getItemsByScene matches it directly, and
        // getItemsForScene joins it to scenes.remote_id.
        if (value.getSceneId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSceneId());
        }
        if (value.getItemType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getItemType());
        }
        if (value.getSkill() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSkill());
        }
        // Options fill 8 to 24 here, the same layout as for elements, because items also have
        // exactly seven columns of their own.
        final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          statement.bindLong(8, _tmpOptions.getDelay());
          statement.bindDouble(9, _tmpOptions.getXPos());
          statement.bindDouble(10, _tmpOptions.getYPos());
          statement.bindLong(11, _tmpOptions.getZIndex());
          if (_tmpOptions.getSet() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpOptions.getSet());
          }
          statement.bindDouble(13, _tmpOptions.getWidth());
          statement.bindDouble(14, _tmpOptions.getHeight());
          if (_tmpOptions.getTextAlign() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpOptions.getTextAlign());
          }
          if (_tmpOptions.getType() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpOptions.getType());
          }
          if (_tmpOptions.getDisplay() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpOptions.getDisplay());
          }
          final int _tmp;
          _tmp = _tmpOptions.getAutoplay() ? 1 : 0;
          statement.bindLong(18, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpOptions.getFullscreen() ? 1 : 0;
          statement.bindLong(19, _tmp_1);
          if (_tmpOptions.getStyle() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpOptions.getStyle());
          }
          final int _tmp_2;
          _tmp_2 = _tmpOptions.getLoop() ? 1 : 0;
          statement.bindLong(21, _tmp_2);
          if (_tmpOptions.getFontSize() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOptions.getFontSize());
          }
          if (_tmpOptions.getHint() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpOptions.getHint());
          }
          final int _tmp_3;
          _tmp_3 = _tmpOptions.getAutocontinue() ? 1 : 0;
          statement.bindLong(24, _tmp_3);
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }

      @Override
      public String createQuery() {
        // Replace form used by insertItem. As with elements, a zero id goes in as NULL through
        // nullif, and a nonzero id overwrites the row it names.
        return "INSERT OR REPLACE INTO `items` (`local_id`,`remote_id`,`order`,`update_at`,`scene_id`,`item_type`,`skill`,`option_delay`,`option_xPos`,`option_yPos`,`option_zIndex`,`option_set`,`option_width`,`option_height`,`option_textAlign`,`option_type`,`option_display`,`option_autoplay`,`option_fullscreen`,`option_style`,`option_loop`,`option_fontSize`,`option_hint`,`option_autocontinue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Identical item binding paired with the aborting insert, which insertAllItems uses so its
    // list commits as a whole or not at all.
    this.__insertionAdapterOfEntityItemOrAbort = new EntityInsertionAdapter<EntityItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityItem value) {
        statement.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRemoteId());
        }
        statement.bindLong(3, value.getOrder());
        if (value.getUpdateAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdateAt());
        }
        if (value.getSceneId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSceneId());
        }
        if (value.getItemType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getItemType());
        }
        if (value.getSkill() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSkill());
        }
        final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          statement.bindLong(8, _tmpOptions.getDelay());
          statement.bindDouble(9, _tmpOptions.getXPos());
          statement.bindDouble(10, _tmpOptions.getYPos());
          statement.bindLong(11, _tmpOptions.getZIndex());
          if (_tmpOptions.getSet() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpOptions.getSet());
          }
          statement.bindDouble(13, _tmpOptions.getWidth());
          statement.bindDouble(14, _tmpOptions.getHeight());
          if (_tmpOptions.getTextAlign() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpOptions.getTextAlign());
          }
          if (_tmpOptions.getType() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpOptions.getType());
          }
          if (_tmpOptions.getDisplay() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpOptions.getDisplay());
          }
          final int _tmp;
          _tmp = _tmpOptions.getAutoplay() ? 1 : 0;
          statement.bindLong(18, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpOptions.getFullscreen() ? 1 : 0;
          statement.bindLong(19, _tmp_1);
          if (_tmpOptions.getStyle() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpOptions.getStyle());
          }
          final int _tmp_2;
          _tmp_2 = _tmpOptions.getLoop() ? 1 : 0;
          statement.bindLong(21, _tmp_2);
          if (_tmpOptions.getFontSize() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOptions.getFontSize());
          }
          if (_tmpOptions.getHint() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpOptions.getHint());
          }
          final int _tmp_3;
          _tmp_3 = _tmpOptions.getAutocontinue() ? 1 : 0;
          statement.bindLong(24, _tmp_3);
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }

      @Override
      public String createQuery() {
        // Abort counterpart of the item replace query, with the same column order and placeholder
        // count.
        return "INSERT OR ABORT INTO `items` (`local_id`,`remote_id`,`order`,`update_at`,`scene_id`,`item_type`,`skill`,`option_delay`,`option_xPos`,`option_yPos`,`option_zIndex`,`option_set`,`option_width`,`option_height`,`option_textAlign`,`option_type`,`option_display`,`option_autoplay`,`option_fullscreen`,`option_style`,`option_loop`,`option_fontSize`,`option_hint`,`option_autocontinue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Scenes have only six own columns, so the seventeen option columns shift down by one and
    // occupy placeholders 7 to 23. Every index in this bind must keep matching that shorter list.
    this.__insertionAdapterOfEntitySceneOrAbort = new EntityInsertionAdapter<EntityScene>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityScene value) {
        statement.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRemoteId());
        }
        // exam_id holds the parent exam's remote id. getScenesByExam selects scenes by it.
        if (value.getExamId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getExamId());
        }
        statement.bindLong(4, value.getOrder());
        // time_limit binds as an integer and is read back with getInt.
        statement.bindLong(5, value.getTimeLimit());
        if (value.getUpdateAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUpdateAt());
        }
        final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          // Options start at 7 here, not 8. Delay takes 7, the positions take 8 and 9, and
          // autocontinue ends at 23.
          statement.bindLong(7, _tmpOptions.getDelay());
          statement.bindDouble(8, _tmpOptions.getXPos());
          statement.bindDouble(9, _tmpOptions.getYPos());
          statement.bindLong(10, _tmpOptions.getZIndex());
          if (_tmpOptions.getSet() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpOptions.getSet());
          }
          statement.bindDouble(12, _tmpOptions.getWidth());
          statement.bindDouble(13, _tmpOptions.getHeight());
          if (_tmpOptions.getTextAlign() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpOptions.getTextAlign());
          }
          if (_tmpOptions.getType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpOptions.getType());
          }
          if (_tmpOptions.getDisplay() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpOptions.getDisplay());
          }
          final int _tmp;
          _tmp = _tmpOptions.getAutoplay() ? 1 : 0;
          statement.bindLong(17, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpOptions.getFullscreen() ? 1 : 0;
          statement.bindLong(18, _tmp_1);
          if (_tmpOptions.getStyle() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpOptions.getStyle());
          }
          final int _tmp_2;
          _tmp_2 = _tmpOptions.getLoop() ? 1 : 0;
          statement.bindLong(20, _tmp_2);
          if (_tmpOptions.getFontSize() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpOptions.getFontSize());
          }
          if (_tmpOptions.getHint() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOptions.getHint());
          }
          final int _tmp_3;
          _tmp_3 = _tmpOptions.getAutocontinue() ? 1 : 0;
          statement.bindLong(23, _tmp_3);
        } else {
          // The all-NULL options pattern, covering 7 to 23 for scenes.
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }

      @Override
      public String createQuery() {
        // Has 23 placeholders, one fewer than items and elements, and local_id is again wrapped in
        // nullif.
        return "INSERT OR ABORT INTO `scenes` (`local_id`,`remote_id`,`exam_id`,`order`,`time_limit`,`update_at`,`option_delay`,`option_xPos`,`option_yPos`,`option_zIndex`,`option_set`,`option_width`,`option_height`,`option_textAlign`,`option_type`,`option_display`,`option_autoplay`,`option_fullscreen`,`option_style`,`option_loop`,`option_fontSize`,`option_hint`,`option_autocontinue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Same scene binding as the aborting adapter, including the 7 to 23 option range; only the OR
    // REPLACE clause in its query differs.
    this.__insertionAdapterOfEntitySceneOrReplace = new EntityInsertionAdapter<EntityScene>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityScene value) {
        statement.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRemoteId());
        }
        if (value.getExamId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getExamId());
        }
        statement.bindLong(4, value.getOrder());
        statement.bindLong(5, value.getTimeLimit());
        if (value.getUpdateAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUpdateAt());
        }
        final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          statement.bindLong(7, _tmpOptions.getDelay());
          statement.bindDouble(8, _tmpOptions.getXPos());
          statement.bindDouble(9, _tmpOptions.getYPos());
          statement.bindLong(10, _tmpOptions.getZIndex());
          if (_tmpOptions.getSet() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpOptions.getSet());
          }
          statement.bindDouble(12, _tmpOptions.getWidth());
          statement.bindDouble(13, _tmpOptions.getHeight());
          if (_tmpOptions.getTextAlign() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpOptions.getTextAlign());
          }
          if (_tmpOptions.getType() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpOptions.getType());
          }
          if (_tmpOptions.getDisplay() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpOptions.getDisplay());
          }
          final int _tmp;
          _tmp = _tmpOptions.getAutoplay() ? 1 : 0;
          statement.bindLong(17, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpOptions.getFullscreen() ? 1 : 0;
          statement.bindLong(18, _tmp_1);
          if (_tmpOptions.getStyle() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpOptions.getStyle());
          }
          final int _tmp_2;
          _tmp_2 = _tmpOptions.getLoop() ? 1 : 0;
          statement.bindLong(20, _tmp_2);
          if (_tmpOptions.getFontSize() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpOptions.getFontSize());
          }
          if (_tmpOptions.getHint() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOptions.getHint());
          }
          final int _tmp_3;
          _tmp_3 = _tmpOptions.getAutocontinue() ? 1 : 0;
          statement.bindLong(23, _tmp_3);
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `scenes` (`local_id`,`remote_id`,`exam_id`,`order`,`time_limit`,`update_at`,`option_delay`,`option_xPos`,`option_yPos`,`option_zIndex`,`option_set`,`option_width`,`option_height`,`option_textAlign`,`option_type`,`option_display`,`option_autoplay`,`option_fullscreen`,`option_style`,`option_loop`,`option_fontSize`,`option_hint`,`option_autocontinue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Exams embed no options. The nine columns bind straight from the entity, and two booleans are
    // stored as 1 or 0.
    this.__insertionAdapterOfEntityExam = new EntityInsertionAdapter<EntityExam>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityExam value) {
        statement.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRemoteId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        final int _tmp;
        // active becomes 1 or 0. getExamById turns any nonzero value back into true.
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getTheme() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTheme());
        }
        if (value.getUpdateAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUpdateAt());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImageUrl());
        }
        // downloadSize binds as a long and is read back with getLong, so the full long range is
        // kept.
        statement.bindLong(8, value.getDownloadSize());
        final int _tmp_1;
        _tmp_1 = value.getDownloadAllowed() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
      }

      @Override
      public String createQuery() {
        // Unlike the other tables, exams use camelCase column names for updateAt, imageUrl,
        // downloadSize and downloadAllowed. getExamById and the flag update must use the same
        // spelling, or the column lookup throws.
        return "INSERT OR REPLACE INTO `exams` (`local_id`,`remote_id`,`name`,`active`,`theme`,`updateAt`,`imageUrl`,`downloadSize`,`downloadAllowed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes the element row whose local_id equals the entity's id. If no row has that id,
    // nothing is deleted and no error is raised.
    this.__deletionAdapterOfEntityElement = new EntityDeletionOrUpdateAdapter<EntityElement>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityElement value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `elements` WHERE `local_id` = ?";
      }
    };
    // Removes one link row by matching both columns of the entity.
    this.__deletionAdapterOfEntitySceneElementsJoin = new EntityDeletionOrUpdateAdapter<EntitySceneElementsJoin>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          EntitySceneElementsJoin value) {
        // If either half is null it binds NULL, and since = never matches NULL, such a call
        // removes nothing.
        if (value.getSceneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSceneId());
        }
        if (value.getElementId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getElementId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `scene_elements_join` WHERE `scene_id` = ? AND `element_id` = ?";
      }
    };
    // Item link deletion, the same two-column match against item_elements_join.
    this.__deletionAdapterOfEntityItemElementsJoin = new EntityDeletionOrUpdateAdapter<EntityItemElementsJoin>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          EntityItemElementsJoin value) {
        if (value.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getItemId());
        }
        if (value.getElementId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getElementId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `item_elements_join` WHERE `item_id` = ? AND `element_id` = ?";
      }
    };
    // Deletes one items row by local_id. The statement touches only the items table; that item's
    // links are removed separately through deleteElementsItemsByItemId.
    this.__deletionAdapterOfEntityItem = new EntityDeletionOrUpdateAdapter<EntityItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityItem value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `items` WHERE `local_id` = ?";
      }
    };
    // Deletes one scenes row by local_id. Its items and links are separate rows that this
    // statement does not address.
    this.__deletionAdapterOfEntityScene = new EntityDeletionOrUpdateAdapter<EntityScene>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityScene value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `scenes` WHERE `local_id` = ?";
      }
    };
    // Deletes one exams row by local_id. Scenes that refer to that exam's remote id are not
    // addressed by this statement.
    this.__deletionAdapterOfEntityExam = new EntityDeletionOrUpdateAdapter<EntityExam>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityExam value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `exams` WHERE `local_id` = ?";
      }
    };
    // Binds all 24 element columns exactly as the insert adapters do, then the id again at
    // placeholder 25 for the WHERE clause.
    this.__updateAdapterOfEntityElement = new EntityDeletionOrUpdateAdapter<EntityElement>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, EntityElement value) {
        // local_id is also in the SET list and receives the same id it is matched on, so the key
        // column is rewritten with its unchanged value.
        statement.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRemoteId());
        }
        if (value.getElementType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getElementType());
        }
        if (value.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValue());
        }
        if (value.getUpdateAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdateAt());
        }
        if (value.getAssetUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAssetUrl());
        }
        if (value.getDownloadAssetPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDownloadAssetPath());
        }
        final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          statement.bindLong(8, _tmpOptions.getDelay());
          statement.bindDouble(9, _tmpOptions.getXPos());
          statement.bindDouble(10, _tmpOptions.getYPos());
          statement.bindLong(11, _tmpOptions.getZIndex());
          if (_tmpOptions.getSet() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpOptions.getSet());
          }
          statement.bindDouble(13, _tmpOptions.getWidth());
          statement.bindDouble(14, _tmpOptions.getHeight());
          if (_tmpOptions.getTextAlign() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpOptions.getTextAlign());
          }
          if (_tmpOptions.getType() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpOptions.getType());
          }
          if (_tmpOptions.getDisplay() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpOptions.getDisplay());
          }
          final int _tmp;
          _tmp = _tmpOptions.getAutoplay() ? 1 : 0;
          statement.bindLong(18, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpOptions.getFullscreen() ? 1 : 0;
          statement.bindLong(19, _tmp_1);
          if (_tmpOptions.getStyle() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpOptions.getStyle());
          }
          final int _tmp_2;
          _tmp_2 = _tmpOptions.getLoop() ? 1 : 0;
          statement.bindLong(21, _tmp_2);
          if (_tmpOptions.getFontSize() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOptions.getFontSize());
          }
          if (_tmpOptions.getHint() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpOptions.getHint());
          }
          final int _tmp_3;
          _tmp_3 = _tmpOptions.getAutocontinue() ? 1 : 0;
          statement.bindLong(24, _tmp_3);
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // Placeholder 25 selects the row to change. If no row matches, the update changes nothing
        // and raises no error.
        statement.bindLong(25, value.getId());
      }

      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint clash, which rolls back the transaction opened by
        // updateElement.
        return "UPDATE OR ABORT `elements` SET `local_id` = ?,`remote_id` = ?,`element_type` = ?,`value` = ?,`update_at` = ?,`asset_url` = ?,`download_asset_path` = ?,`option_delay` = ?,`option_xPos` = ?,`option_yPos` = ?,`option_zIndex` = ?,`option_set` = ?,`option_width` = ?,`option_height` = ?,`option_textAlign` = ?,`option_type` = ?,`option_display` = ?,`option_autoplay` = ?,`option_fullscreen` = ?,`option_style` = ?,`option_loop` = ?,`option_fontSize` = ?,`option_hint` = ?,`option_autocontinue` = ? WHERE `local_id` = ?";
      }
    };
    // Deletes every elements row unconditionally. The link tables keep their rows until their own
    // delete-all statements run.
    this.__preparedStmtOfDeleteAllElements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM elements";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSceneElementBySceneId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes a scene id string; rows are matched on scene_id with =.
        final String _query = "DELETE FROM scene_elements_join WHERE scene_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSceneElements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties scene_elements_join entirely.
        final String _query = "DELETE FROM scene_elements_join";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItemElements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM item_elements_join";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties items without touching item_elements_join.
        final String _query = "DELETE FROM items";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteElementsItemsByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches links on item_id with =, so a NULL argument removes nothing.
        final String _query = "DELETE FROM item_elements_join WHERE item_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScenes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties scenes, leaving items that refer to them untouched.
        final String _query = "DELETE FROM scenes";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExamAllowedDownloading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the flag and placeholder 2 the remote id, the order in which
        // updateExamAllowedDownloading binds them.
        final String _query = "UPDATE exams SET downloadAllowed=? WHERE remote_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExams = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties exams only. A full wipe also needs the separate delete-all calls for scenes,
        // items, elements and both link tables.
        final String _query = "DELETE FROM exams";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one element and resolves to the written row's id.
   */
  @Override
  public Object insertElement(final EntityElement element,
      final Continuation<? super Long> continuation) {
    // Passing true has CoroutinesRoom run the callable on the database's transaction executor. The
    // write therefore runs off the calling thread and in sequence with other transactional writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction brackets the insert. setTransactionSuccessful is reached only
        // if the insert returns, so an exception leaves the transaction unmarked and
        // endTransaction in finally rolls it back.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the written row. When the element carried id 0,
          // that is the newly assigned row.
          long _result = __insertionAdapterOfEntityElementOrReplace.insertAndReturnId(element);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending in finally closes the transaction on both paths: it commits if marked
          // successful, otherwise it rolls back and the exception propagates to the coroutine.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts a list of elements in one transaction through the aborting adapter. All rows commit
   * together, or none do if any one clashes. An empty list commits an empty transaction.
   */
  @Override
  public Object insertAllElements(final List<EntityElement> elements,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert walks the list in order with one prepared statement. The first conflicting row
          // throws, skipping setTransactionSuccessful.
          __insertionAdapterOfEntityElementOrAbort.insert(elements);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Adds one scene-element link inside its own transaction. The replace conflict clause keeps a
   * repeated link from raising.
   */
  @Override
  public Object insertSceneElement(final EntitySceneElementsJoin sceneElementsJoin,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntitySceneElementsJoin.insert(sceneElementsJoin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Adds one item-element link, replace-on-conflict, in its own transaction.
   */
  @Override
  public Object insertItemElement(final EntityItemElementsJoin itemElement,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntityItemElementsJoin.insert(itemElement);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Single item insert with replace. Resolves to the rowid, which is a newly assigned row when the
   * item's id was 0.
   */
  @Override
  public Object insertItem(final EntityItem item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfEntityItemOrReplace.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Batch item insert through the aborting adapter, so the list is all-or-nothing on a conflict.
   */
  @Override
  public Object insertAllItems(final List<EntityItem> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntityItemOrAbort.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Single scene insert that aborts on conflict. Inserting a scene whose nonzero id already exists
   * throws instead of returning an id, unlike insertItem and insertElement.
   */
  @Override
  public Object insertScene(final EntityScene scene, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfEntitySceneOrAbort.insertAndReturnId(scene);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Batch scene insert that replaces clashing rows. Unlike insertAllElements and insertAllItems, a
   * clash here overwrites the stored scene instead of rolling back the list.
   */
  @Override
  public Object insertAllScenes(final List<EntityScene> scenes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntitySceneOrReplace.insert(scenes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Exam insert with replace-on-conflict that resolves to the written rowid.
   */
  @Override
  public Object insertExam(final EntityExam exam, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A replaced exam row takes every column from the entity, so fields left null in the
          // entity become NULL in the table.
          long _result = __insertionAdapterOfEntityExam.insertAndReturnId(exam);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes one element by local_id in a transaction. The row count from handle is discarded, so
   * deleting an element that is not stored completes silently.
   */
  @Override
  public Object deleteElement(final EntityElement element,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntityElement.handle(element);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes one scene link matched on both ids; a link with a null id never matches.
   */
  @Override
  public Object deleteSceneElement(final EntitySceneElementsJoin sceneElementsJoin,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntitySceneElementsJoin.handle(sceneElementsJoin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes one item link matched on both ids, silently doing nothing when none match.
   */
  @Override
  public Object deleteItemElement(final EntityItemElementsJoin itemElement,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntityItemElementsJoin.handle(itemElement);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes one item by local_id. The item's links stay until deleteElementsItemsByItemId removes
   * them.
   */
  @Override
  public Object deleteItem(final EntityItem item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntityItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes one scene by local_id. Its items, which point at the scene's remote id, are left in
   * place.
   */
  @Override
  public Object deleteScene(final EntityScene scene, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntityScene.handle(scene);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes one exam by local_id. Scenes keyed to its remote id remain until deleted separately.
   */
  @Override
  public Object deleteExam(final EntityExam exam, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEntityExam.handle(exam);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites every column of the element whose local_id matches. The affected count is dropped, so
   * updating an element that was never inserted silently does nothing.
   */
  @Override
  public Object updateElement(final EntityElement element,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the element and runs the single UPDATE once.
          __updateAdapterOfEntityElement.handle(element);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes every element row in one transaction.
   */
  @Override
  public Object deleteAllElements(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in finally
        // after it ends, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllElements.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed; the count is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllElements.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes every link of one scene, matched on scene_id.
   */
  @Override
  public Object deleteSceneElementBySceneId(final String sceneId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSceneElementBySceneId.acquire();
        // Binding happens before the transaction starts. A null sceneId binds NULL, and
        // scene_id=NULL matches no rows, so the call deletes nothing.
        if (sceneId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, sceneId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSceneElementBySceneId.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties scene_elements_join; rows in elements and scenes are untouched.
   */
  @Override
  public Object deleteAllSceneElements(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSceneElements.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSceneElements.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties item_elements_join; rows in elements and items are untouched.
   */
  @Override
  public Object deleteAllItemElements(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItemElements.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllItemElements.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every items row, leaving their links in item_elements_join.
   */
  @Override
  public Object deleteAllItems(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllItems.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes every element link of one item, matched on item_id.
   */
  @Override
  public Object deleteElementsItemsByItemId(final String itemId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteElementsItemsByItemId.acquire();
        // A null itemId binds NULL and, compared with =, removes no links.
        if (itemId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, itemId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteElementsItemsByItemId.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every scenes row, leaving the items whose scene_id named them.
   */
  @Override
  public Object deleteAllScenes(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScenes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllScenes.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets or clears the download flag on every exams row with the given remote id. No row changes
   * if none match, and no error is raised.
   */
  @Override
  public Object updateExamAllowedDownloading(final String remoteId, final boolean allowed,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExamAllowedDownloading.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The flag goes to placeholder 1 as 1 or 0. For example, allowed=false with remote id "A"
        // runs SET downloadAllowed=0 WHERE remote_id="A".
        _tmp = allowed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The remote id fills placeholder 2; a null id matches no row.
        if (remoteId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, remoteId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateExamAllowedDownloading.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every exams row in one transaction.
   */
  @Override
  public Object deleteAllExams(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExams.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllExams.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Looks up one element by remote id and resolves to null when no row matches.
   */
  @Override
  public Object getElementById(final String remoteId,
      final Continuation<? super EntityElement> continuation) {
    // There is no LIMIT or ORDER BY. If several rows share the remote id, only the first row the
    // cursor yields is mapped and the rest are ignored.
    final String _sql = "SELECT * FROM elements WHERE remote_id=?";
    // The pooled query is bound here on the caller's thread. The callable's finally returns it to
    // the pool after the cursor closes, so it must not be reused after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteId);
    }
    // Passing false runs the read on the query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<EntityElement>() {
      @Override
      public EntityElement call() throws Exception {
        // With copying disabled, DBUtil.query hands back the live cursor, which the finally block
        // closes after mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query. A renamed or missing column
          // throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "element_type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfAssetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_url");
          final int _cursorIndexOfDownloadAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_asset_path");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_delay");
          final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_xPos");
          final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_yPos");
          final int _cursorIndexOfZIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "option_zIndex");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "option_set");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "option_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "option_height");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "option_textAlign");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_display");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autoplay");
          final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fullscreen");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_style");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "option_loop");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fontSize");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "option_hint");
          final int _cursorIndexOfAutocontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autocontinue");
          final EntityElement _result;
          // moveToFirst returns false on an empty result, which takes the null branch at the end.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final String _tmpElementType;
            _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final String _tmpAssetUrl;
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
            final String _tmpDownloadAssetPath;
            _tmpDownloadAssetPath = _cursor.getString(_cursorIndexOfDownloadAssetPath);
            final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions;
            // Options are rebuilt unless all seventeen option columns are NULL. A row written with
            // null options reads back as null, while a single non-NULL option column is enough for
            // an object to be built.
            if (! (_cursor.isNull(_cursorIndexOfDelay) && _cursor.isNull(_cursorIndexOfXPos) && _cursor.isNull(_cursorIndexOfYPos) && _cursor.isNull(_cursorIndexOfZIndex) && _cursor.isNull(_cursorIndexOfSet) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTextAlign) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfFullscreen) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfLoop) && _cursor.isNull(_cursorIndexOfFontSize) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfAutocontinue))) {
              final int _tmpDelay;
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
              final float _tmpXPos;
              _tmpXPos = _cursor.getFloat(_cursorIndexOfXPos);
              final float _tmpYPos;
              _tmpYPos = _cursor.getFloat(_cursorIndexOfYPos);
              final int _tmpZIndex;
              _tmpZIndex = _cursor.getInt(_cursorIndexOfZIndex);
              final String _tmpSet;
              _tmpSet = _cursor.getString(_cursorIndexOfSet);
              final float _tmpWidth;
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              final float _tmpHeight;
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
              final String _tmpTextAlign;
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              final boolean _tmpAutoplay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
              // Any nonzero stored value becomes true: 1 gives true, and so would 2; 0 gives
              // false.
              _tmpAutoplay = _tmp != 0;
              final boolean _tmpFullscreen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFullscreen);
              _tmpFullscreen = _tmp_1 != 0;
              final String _tmpStyle;
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
              final boolean _tmpLoop;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoop);
              _tmpLoop = _tmp_2 != 0;
              final String _tmpFontSize;
              _tmpFontSize = _cursor.getString(_cursorIndexOfFontSize);
              final String _tmpHint;
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
              final boolean _tmpAutocontinue;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutocontinue);
              _tmpAutocontinue = _tmp_3 != 0;
              // Values go to EntityOption by position, so this argument order must follow its
              // constructor. Here it happens to match the column order: delay, positions, z-index,
              // set, size and so on.
              _tmpOptions = new me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption(_tmpDelay,_tmpXPos,_tmpYPos,_tmpZIndex,_tmpSet,_tmpWidth,_tmpHeight,_tmpTextAlign,_tmpType,_tmpDisplay,_tmpAutoplay,_tmpFullscreen,_tmpStyle,_tmpLoop,_tmpFontSize,_tmpHint,_tmpAutocontinue);
            }  else  {
              _tmpOptions = null;
            }
            // The entity constructor takes options fifth, between value and updateAt, not in table
            // column order.
            _result = new EntityElement(_tmpId,_tmpRemoteId,_tmpElementType,_tmpValue,_tmpOptions,_tmpUpdateAt,_tmpAssetUrl,_tmpDownloadAssetPath);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, on both the normal and the
          // exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists the elements linked to a scene through scene_elements_join.
   */
  @Override
  public Object getElementsForScene(final String sceneId,
      final Continuation<? super List<EntityElement>> continuation) {
    // The join compares elements.remote_id with the link's element_id. A link naming a remote id
    // with no element row adds nothing, and an element reachable through two matching links or
    // rows appears once per match.
    final String _sql = "SELECT elements.* FROM elements INNER JOIN scene_elements_join ON\n            elements.remote_id = scene_elements_join.element_id WHERE\n            scene_elements_join.scene_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<EntityElement>>() {
      @Override
      public List<EntityElement> call() throws Exception {
        // The cursor comes straight from the query; the finally below closes it whether or not
        // mapping succeeds.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "element_type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfAssetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_url");
          final int _cursorIndexOfDownloadAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_asset_path");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_delay");
          final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_xPos");
          final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_yPos");
          final int _cursorIndexOfZIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "option_zIndex");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "option_set");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "option_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "option_height");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "option_textAlign");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_display");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autoplay");
          final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fullscreen");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_style");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "option_loop");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fontSize");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "option_hint");
          final int _cursorIndexOfAutocontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autocontinue");
          // The list is presized to the row count. An empty result yields an empty list, never
          // null.
          final List<EntityElement> _result = new ArrayList<EntityElement>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and stops
          // when it returns false.
          while(_cursor.moveToNext()) {
            final EntityElement _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final String _tmpElementType;
            _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final String _tmpAssetUrl;
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
            final String _tmpDownloadAssetPath;
            _tmpDownloadAssetPath = _cursor.getString(_cursorIndexOfDownloadAssetPath);
            final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions;
            // Applies the same all-NULL test per row, so each element in the list independently
            // gets options or null.
            if (! (_cursor.isNull(_cursorIndexOfDelay) && _cursor.isNull(_cursorIndexOfXPos) && _cursor.isNull(_cursorIndexOfYPos) && _cursor.isNull(_cursorIndexOfZIndex) && _cursor.isNull(_cursorIndexOfSet) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTextAlign) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfFullscreen) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfLoop) && _cursor.isNull(_cursorIndexOfFontSize) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfAutocontinue))) {
              final int _tmpDelay;
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
              final float _tmpXPos;
              _tmpXPos = _cursor.getFloat(_cursorIndexOfXPos);
              final float _tmpYPos;
              _tmpYPos = _cursor.getFloat(_cursorIndexOfYPos);
              final int _tmpZIndex;
              _tmpZIndex = _cursor.getInt(_cursorIndexOfZIndex);
              final String _tmpSet;
              _tmpSet = _cursor.getString(_cursorIndexOfSet);
              final float _tmpWidth;
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              final float _tmpHeight;
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
              final String _tmpTextAlign;
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              final boolean _tmpAutoplay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
              _tmpAutoplay = _tmp != 0;
              final boolean _tmpFullscreen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFullscreen);
              _tmpFullscreen = _tmp_1 != 0;
              final String _tmpStyle;
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
              final boolean _tmpLoop;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoop);
              _tmpLoop = _tmp_2 != 0;
              final String _tmpFontSize;
              _tmpFontSize = _cursor.getString(_cursorIndexOfFontSize);
              final String _tmpHint;
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
              final boolean _tmpAutocontinue;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutocontinue);
              _tmpAutocontinue = _tmp_3 != 0;
              _tmpOptions = new me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption(_tmpDelay,_tmpXPos,_tmpYPos,_tmpZIndex,_tmpSet,_tmpWidth,_tmpHeight,_tmpTextAlign,_tmpType,_tmpDisplay,_tmpAutoplay,_tmpFullscreen,_tmpStyle,_tmpLoop,_tmpFontSize,_tmpHint,_tmpAutocontinue);
            }  else  {
              _tmpOptions = null;
            }
            // Each mapped element is added in cursor order, with no sorting applied.
            _item = new EntityElement(_tmpId,_tmpRemoteId,_tmpElementType,_tmpValue,_tmpOptions,_tmpUpdateAt,_tmpAssetUrl,_tmpDownloadAssetPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fetches one item by remote id, or null when none matches.
   */
  @Override
  public Object getItemById(final String remoteId, final Continuation<? super EntityItem> continuation) {
    // Like the element lookup there is no LIMIT; with duplicate remote ids the first row the
    // cursor yields is mapped.
    final String _sql = "SELECT * FROM items WHERE remote_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<EntityItem>() {
      @Override
      public EntityItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
          final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_delay");
          final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_xPos");
          final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_yPos");
          final int _cursorIndexOfZIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "option_zIndex");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "option_set");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "option_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "option_height");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "option_textAlign");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_display");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autoplay");
          final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fullscreen");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_style");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "option_loop");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fontSize");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "option_hint");
          final int _cursorIndexOfAutocontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autocontinue");
          final EntityItem _result;
          // An empty result takes the null branch at the bottom of this block.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final int _tmpOrder;
            // order is read with getInt, the counterpart of bindLong in the item adapters.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            final String _tmpSkill;
            _tmpSkill = _cursor.getString(_cursorIndexOfSkill);
            final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions;
            if (! (_cursor.isNull(_cursorIndexOfDelay) && _cursor.isNull(_cursorIndexOfXPos) && _cursor.isNull(_cursorIndexOfYPos) && _cursor.isNull(_cursorIndexOfZIndex) && _cursor.isNull(_cursorIndexOfSet) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTextAlign) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfFullscreen) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfLoop) && _cursor.isNull(_cursorIndexOfFontSize) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfAutocontinue))) {
              final int _tmpDelay;
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
              final float _tmpXPos;
              _tmpXPos = _cursor.getFloat(_cursorIndexOfXPos);
              final float _tmpYPos;
              _tmpYPos = _cursor.getFloat(_cursorIndexOfYPos);
              final int _tmpZIndex;
              _tmpZIndex = _cursor.getInt(_cursorIndexOfZIndex);
              final String _tmpSet;
              _tmpSet = _cursor.getString(_cursorIndexOfSet);
              final float _tmpWidth;
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              final float _tmpHeight;
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
              final String _tmpTextAlign;
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              final boolean _tmpAutoplay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
              _tmpAutoplay = _tmp != 0;
              final boolean _tmpFullscreen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFullscreen);
              _tmpFullscreen = _tmp_1 != 0;
              final String _tmpStyle;
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
              final boolean _tmpLoop;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoop);
              _tmpLoop = _tmp_2 != 0;
              final String _tmpFontSize;
              _tmpFontSize = _cursor.getString(_cursorIndexOfFontSize);
              final String _tmpHint;
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
              final boolean _tmpAutocontinue;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutocontinue);
              _tmpAutocontinue = _tmp_3 != 0;
              _tmpOptions = new me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption(_tmpDelay,_tmpXPos,_tmpYPos,_tmpZIndex,_tmpSet,_tmpWidth,_tmpHeight,_tmpTextAlign,_tmpType,_tmpDisplay,_tmpAutoplay,_tmpFullscreen,_tmpStyle,_tmpLoop,_tmpFontSize,_tmpHint,_tmpAutocontinue);
            }  else  {
              _tmpOptions = null;
            }
            // EntityItem takes options fourth, after order, followed by updateAt, scene id, item
            // type and skill.
            _result = new EntityItem(_tmpId,_tmpRemoteId,_tmpOrder,_tmpOptions,_tmpUpdateAt,_tmpSceneId,_tmpItemType,_tmpSkill);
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

  /**
   * Lists a scene's items through a join with scenes on the scene's remote id.
   */
  @Override
  public Object getItemsForScene(final String sceneId,
      final Continuation<? super List<EntityItem>> continuation) {
    // Unlike getItemsByScene, an item is returned only if a scenes row with that remote id exists,
    // and once for each such row. For example, with two scenes rows sharing the id, every matching
    // item appears twice.
    final String _sql = "SELECT items.* FROM items INNER JOIN scenes ON\n        items.scene_id = scenes.remote_id WHERE\n        scenes.remote_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<EntityItem>>() {
      @Override
      public List<EntityItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
          final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_delay");
          final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_xPos");
          final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_yPos");
          final int _cursorIndexOfZIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "option_zIndex");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "option_set");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "option_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "option_height");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "option_textAlign");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_display");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autoplay");
          final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fullscreen");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_style");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "option_loop");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fontSize");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "option_hint");
          final int _cursorIndexOfAutocontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autocontinue");
          // Presized to the joined row count, so duplicates from the join are counted too.
          final List<EntityItem> _result = new ArrayList<EntityItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            final String _tmpSkill;
            _tmpSkill = _cursor.getString(_cursorIndexOfSkill);
            final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions;
            if (! (_cursor.isNull(_cursorIndexOfDelay) && _cursor.isNull(_cursorIndexOfXPos) && _cursor.isNull(_cursorIndexOfYPos) && _cursor.isNull(_cursorIndexOfZIndex) && _cursor.isNull(_cursorIndexOfSet) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTextAlign) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfFullscreen) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfLoop) && _cursor.isNull(_cursorIndexOfFontSize) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfAutocontinue))) {
              final int _tmpDelay;
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
              final float _tmpXPos;
              _tmpXPos = _cursor.getFloat(_cursorIndexOfXPos);
              final float _tmpYPos;
              _tmpYPos = _cursor.getFloat(_cursorIndexOfYPos);
              final int _tmpZIndex;
              _tmpZIndex = _cursor.getInt(_cursorIndexOfZIndex);
              final String _tmpSet;
              _tmpSet = _cursor.getString(_cursorIndexOfSet);
              final float _tmpWidth;
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              final float _tmpHeight;
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
              final String _tmpTextAlign;
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              final boolean _tmpAutoplay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
              _tmpAutoplay = _tmp != 0;
              final boolean _tmpFullscreen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFullscreen);
              _tmpFullscreen = _tmp_1 != 0;
              final String _tmpStyle;
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
              final boolean _tmpLoop;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoop);
              _tmpLoop = _tmp_2 != 0;
              final String _tmpFontSize;
              _tmpFontSize = _cursor.getString(_cursorIndexOfFontSize);
              final String _tmpHint;
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
              final boolean _tmpAutocontinue;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutocontinue);
              _tmpAutocontinue = _tmp_3 != 0;
              _tmpOptions = new me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption(_tmpDelay,_tmpXPos,_tmpYPos,_tmpZIndex,_tmpSet,_tmpWidth,_tmpHeight,_tmpTextAlign,_tmpType,_tmpDisplay,_tmpAutoplay,_tmpFullscreen,_tmpStyle,_tmpLoop,_tmpFontSize,_tmpHint,_tmpAutocontinue);
            }  else  {
              _tmpOptions = null;
            }
            _item = new EntityItem(_tmpId,_tmpRemoteId,_tmpOrder,_tmpOptions,_tmpUpdateAt,_tmpSceneId,_tmpItemType,_tmpSkill);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists the elements linked to an item through item_elements_join.
   */
  @Override
  public Object getElementsForItem(final String itemId,
      final Continuation<? super List<EntityElement>> continuation) {
    // Same remote-id join as for scenes, but on item_elements_join.item_id. Links whose element id
    // has no row in elements produce nothing.
    final String _sql = "SELECT elements.* FROM elements INNER JOIN item_elements_join ON\n        elements.remote_id = item_elements_join.element_id WHERE\n        item_elements_join.item_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<EntityElement>>() {
      @Override
      public List<EntityElement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfElementType = CursorUtil.getColumnIndexOrThrow(_cursor, "element_type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfAssetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_url");
          final int _cursorIndexOfDownloadAssetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_asset_path");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_delay");
          final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_xPos");
          final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_yPos");
          final int _cursorIndexOfZIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "option_zIndex");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "option_set");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "option_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "option_height");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "option_textAlign");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_display");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autoplay");
          final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fullscreen");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_style");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "option_loop");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fontSize");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "option_hint");
          final int _cursorIndexOfAutocontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autocontinue");
          // An item without links yields an empty list rather than null.
          final List<EntityElement> _result = new ArrayList<EntityElement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityElement _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final String _tmpElementType;
            _tmpElementType = _cursor.getString(_cursorIndexOfElementType);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final String _tmpAssetUrl;
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
            final String _tmpDownloadAssetPath;
            _tmpDownloadAssetPath = _cursor.getString(_cursorIndexOfDownloadAssetPath);
            final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions;
            if (! (_cursor.isNull(_cursorIndexOfDelay) && _cursor.isNull(_cursorIndexOfXPos) && _cursor.isNull(_cursorIndexOfYPos) && _cursor.isNull(_cursorIndexOfZIndex) && _cursor.isNull(_cursorIndexOfSet) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTextAlign) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfFullscreen) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfLoop) && _cursor.isNull(_cursorIndexOfFontSize) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfAutocontinue))) {
              final int _tmpDelay;
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
              final float _tmpXPos;
              _tmpXPos = _cursor.getFloat(_cursorIndexOfXPos);
              final float _tmpYPos;
              _tmpYPos = _cursor.getFloat(_cursorIndexOfYPos);
              final int _tmpZIndex;
              _tmpZIndex = _cursor.getInt(_cursorIndexOfZIndex);
              final String _tmpSet;
              _tmpSet = _cursor.getString(_cursorIndexOfSet);
              final float _tmpWidth;
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              final float _tmpHeight;
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
              final String _tmpTextAlign;
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              final boolean _tmpAutoplay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
              _tmpAutoplay = _tmp != 0;
              final boolean _tmpFullscreen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFullscreen);
              _tmpFullscreen = _tmp_1 != 0;
              final String _tmpStyle;
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
              final boolean _tmpLoop;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoop);
              _tmpLoop = _tmp_2 != 0;
              final String _tmpFontSize;
              _tmpFontSize = _cursor.getString(_cursorIndexOfFontSize);
              final String _tmpHint;
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
              final boolean _tmpAutocontinue;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutocontinue);
              _tmpAutocontinue = _tmp_3 != 0;
              _tmpOptions = new me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption(_tmpDelay,_tmpXPos,_tmpYPos,_tmpZIndex,_tmpSet,_tmpWidth,_tmpHeight,_tmpTextAlign,_tmpType,_tmpDisplay,_tmpAutoplay,_tmpFullscreen,_tmpStyle,_tmpLoop,_tmpFontSize,_tmpHint,_tmpAutocontinue);
            }  else  {
              _tmpOptions = null;
            }
            _item = new EntityElement(_tmpId,_tmpRemoteId,_tmpElementType,_tmpValue,_tmpOptions,_tmpUpdateAt,_tmpAssetUrl,_tmpDownloadAssetPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns items whose scene_id equals the argument, read straight from items without checking
   * that the scene exists.
   */
  @Override
  public Object getItemsByScene(final String sceneId,
      final Continuation<? super List<EntityItem>> continuation) {
    // There is no ORDER BY, so the list follows whatever order SQLite returns, not the order
    // column. Any sequencing by order has to happen after this call.
    final String _sql = "SELECT items.* FROM items WHERE scene_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sceneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sceneId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<EntityItem>>() {
      @Override
      public List<EntityItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
          final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_delay");
          final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_xPos");
          final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_yPos");
          final int _cursorIndexOfZIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "option_zIndex");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "option_set");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "option_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "option_height");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "option_textAlign");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_display");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autoplay");
          final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fullscreen");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_style");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "option_loop");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fontSize");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "option_hint");
          final int _cursorIndexOfAutocontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autocontinue");
          // Empty when no item carries that scene id, including when the argument is null.
          final List<EntityItem> _result = new ArrayList<EntityItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            final String _tmpSkill;
            _tmpSkill = _cursor.getString(_cursorIndexOfSkill);
            final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions;
            if (! (_cursor.isNull(_cursorIndexOfDelay) && _cursor.isNull(_cursorIndexOfXPos) && _cursor.isNull(_cursorIndexOfYPos) && _cursor.isNull(_cursorIndexOfZIndex) && _cursor.isNull(_cursorIndexOfSet) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTextAlign) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfFullscreen) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfLoop) && _cursor.isNull(_cursorIndexOfFontSize) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfAutocontinue))) {
              final int _tmpDelay;
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
              final float _tmpXPos;
              _tmpXPos = _cursor.getFloat(_cursorIndexOfXPos);
              final float _tmpYPos;
              _tmpYPos = _cursor.getFloat(_cursorIndexOfYPos);
              final int _tmpZIndex;
              _tmpZIndex = _cursor.getInt(_cursorIndexOfZIndex);
              final String _tmpSet;
              _tmpSet = _cursor.getString(_cursorIndexOfSet);
              final float _tmpWidth;
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              final float _tmpHeight;
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
              final String _tmpTextAlign;
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              final boolean _tmpAutoplay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
              _tmpAutoplay = _tmp != 0;
              final boolean _tmpFullscreen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFullscreen);
              _tmpFullscreen = _tmp_1 != 0;
              final String _tmpStyle;
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
              final boolean _tmpLoop;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoop);
              _tmpLoop = _tmp_2 != 0;
              final String _tmpFontSize;
              _tmpFontSize = _cursor.getString(_cursorIndexOfFontSize);
              final String _tmpHint;
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
              final boolean _tmpAutocontinue;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutocontinue);
              _tmpAutocontinue = _tmp_3 != 0;
              _tmpOptions = new me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption(_tmpDelay,_tmpXPos,_tmpYPos,_tmpZIndex,_tmpSet,_tmpWidth,_tmpHeight,_tmpTextAlign,_tmpType,_tmpDisplay,_tmpAutoplay,_tmpFullscreen,_tmpStyle,_tmpLoop,_tmpFontSize,_tmpHint,_tmpAutocontinue);
            }  else  {
              _tmpOptions = null;
            }
            _item = new EntityItem(_tmpId,_tmpRemoteId,_tmpOrder,_tmpOptions,_tmpUpdateAt,_tmpSceneId,_tmpItemType,_tmpSkill);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fetches one scene by remote id, or null when none matches.
   */
  @Override
  public Object getSceneById(final String remoteId, final Continuation<? super EntityScene> continuation) {
    // No LIMIT; if remote ids repeat, the first row returned is mapped.
    final String _sql = "SELECT * FROM scenes WHERE remote_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<EntityScene>() {
      @Override
      public EntityScene call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // time_limit is read with getInt; a stored NULL would not be distinguished here from a
          // number.
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_delay");
          final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_xPos");
          final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_yPos");
          final int _cursorIndexOfZIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "option_zIndex");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "option_set");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "option_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "option_height");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "option_textAlign");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_display");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autoplay");
          final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fullscreen");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_style");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "option_loop");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fontSize");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "option_hint");
          final int _cursorIndexOfAutocontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autocontinue");
          final EntityScene _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final String _tmpExamId;
            _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpTimeLimit;
            _tmpTimeLimit = _cursor.getInt(_cursorIndexOfTimeLimit);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions;
            if (! (_cursor.isNull(_cursorIndexOfDelay) && _cursor.isNull(_cursorIndexOfXPos) && _cursor.isNull(_cursorIndexOfYPos) && _cursor.isNull(_cursorIndexOfZIndex) && _cursor.isNull(_cursorIndexOfSet) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTextAlign) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfFullscreen) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfLoop) && _cursor.isNull(_cursorIndexOfFontSize) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfAutocontinue))) {
              final int _tmpDelay;
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
              final float _tmpXPos;
              _tmpXPos = _cursor.getFloat(_cursorIndexOfXPos);
              final float _tmpYPos;
              _tmpYPos = _cursor.getFloat(_cursorIndexOfYPos);
              final int _tmpZIndex;
              _tmpZIndex = _cursor.getInt(_cursorIndexOfZIndex);
              final String _tmpSet;
              _tmpSet = _cursor.getString(_cursorIndexOfSet);
              final float _tmpWidth;
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              final float _tmpHeight;
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
              final String _tmpTextAlign;
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              final boolean _tmpAutoplay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
              _tmpAutoplay = _tmp != 0;
              final boolean _tmpFullscreen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFullscreen);
              _tmpFullscreen = _tmp_1 != 0;
              final String _tmpStyle;
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
              final boolean _tmpLoop;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoop);
              _tmpLoop = _tmp_2 != 0;
              final String _tmpFontSize;
              _tmpFontSize = _cursor.getString(_cursorIndexOfFontSize);
              final String _tmpHint;
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
              final boolean _tmpAutocontinue;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutocontinue);
              _tmpAutocontinue = _tmp_3 != 0;
              _tmpOptions = new me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption(_tmpDelay,_tmpXPos,_tmpYPos,_tmpZIndex,_tmpSet,_tmpWidth,_tmpHeight,_tmpTextAlign,_tmpType,_tmpDisplay,_tmpAutoplay,_tmpFullscreen,_tmpStyle,_tmpLoop,_tmpFontSize,_tmpHint,_tmpAutocontinue);
            }  else  {
              _tmpOptions = null;
            }
            // EntityScene takes options last, after updateAt, unlike items and elements.
            _result = new EntityScene(_tmpId,_tmpRemoteId,_tmpExamId,_tmpOrder,_tmpTimeLimit,_tmpUpdateAt,_tmpOptions);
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

  /**
   * Lists every scene whose exam_id equals the given exam remote id.
   */
  @Override
  public Object getScenesByExam(final String examId,
      final Continuation<? super List<EntityScene>> continuation) {
    // There is no ORDER BY on the order column, so scenes come back in unspecified order.
    final String _sql = "SELECT * FROM scenes WHERE exam_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (examId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<EntityScene>>() {
      @Override
      public List<EntityScene> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_delay");
          final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_xPos");
          final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "option_yPos");
          final int _cursorIndexOfZIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "option_zIndex");
          final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "option_set");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "option_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "option_height");
          final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "option_textAlign");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_display");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autoplay");
          final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fullscreen");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_style");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "option_loop");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "option_fontSize");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "option_hint");
          final int _cursorIndexOfAutocontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "option_autocontinue");
          // An exam with no scenes, or a null argument, yields an empty list.
          final List<EntityScene> _result = new ArrayList<EntityScene>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityScene _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final String _tmpExamId;
            _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpTimeLimit;
            _tmpTimeLimit = _cursor.getInt(_cursorIndexOfTimeLimit);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption _tmpOptions;
            if (! (_cursor.isNull(_cursorIndexOfDelay) && _cursor.isNull(_cursorIndexOfXPos) && _cursor.isNull(_cursorIndexOfYPos) && _cursor.isNull(_cursorIndexOfZIndex) && _cursor.isNull(_cursorIndexOfSet) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTextAlign) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfAutoplay) && _cursor.isNull(_cursorIndexOfFullscreen) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfLoop) && _cursor.isNull(_cursorIndexOfFontSize) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfAutocontinue))) {
              final int _tmpDelay;
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
              final float _tmpXPos;
              _tmpXPos = _cursor.getFloat(_cursorIndexOfXPos);
              final float _tmpYPos;
              _tmpYPos = _cursor.getFloat(_cursorIndexOfYPos);
              final int _tmpZIndex;
              _tmpZIndex = _cursor.getInt(_cursorIndexOfZIndex);
              final String _tmpSet;
              _tmpSet = _cursor.getString(_cursorIndexOfSet);
              final float _tmpWidth;
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              final float _tmpHeight;
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
              final String _tmpTextAlign;
              _tmpTextAlign = _cursor.getString(_cursorIndexOfTextAlign);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpDisplay;
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              final boolean _tmpAutoplay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
              _tmpAutoplay = _tmp != 0;
              final boolean _tmpFullscreen;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFullscreen);
              _tmpFullscreen = _tmp_1 != 0;
              final String _tmpStyle;
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
              final boolean _tmpLoop;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfLoop);
              _tmpLoop = _tmp_2 != 0;
              final String _tmpFontSize;
              _tmpFontSize = _cursor.getString(_cursorIndexOfFontSize);
              final String _tmpHint;
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
              final boolean _tmpAutocontinue;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutocontinue);
              _tmpAutocontinue = _tmp_3 != 0;
              _tmpOptions = new me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption(_tmpDelay,_tmpXPos,_tmpYPos,_tmpZIndex,_tmpSet,_tmpWidth,_tmpHeight,_tmpTextAlign,_tmpType,_tmpDisplay,_tmpAutoplay,_tmpFullscreen,_tmpStyle,_tmpLoop,_tmpFontSize,_tmpHint,_tmpAutocontinue);
            }  else  {
              _tmpOptions = null;
            }
            _item = new EntityScene(_tmpId,_tmpRemoteId,_tmpExamId,_tmpOrder,_tmpTimeLimit,_tmpUpdateAt,_tmpOptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fetches one exam by remote id, or null when none matches.
   */
  @Override
  public Object getExamById(final String remoteId, final Continuation<? super EntityExam> continuation) {
    // LIMIT 1 caps the result at one row even when remote ids repeat, so the cursor holds at most
    // one row.
    final String _sql = "SELECT * FROM exams WHERE remote_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<EntityExam>() {
      @Override
      public EntityExam call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          // Exam columns are looked up by their camelCase names, matching the insert query's
          // spelling.
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
          final int _cursorIndexOfDownloadAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadAllowed");
          final EntityExam _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero value in active maps to true.
            _tmpActive = _tmp != 0;
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final String _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final long _tmpDownloadSize;
            // downloadSize is read as a long, matching bindLong in the insert adapter.
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            final boolean _tmpDownloadAllowed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadAllowed);
            // Any nonzero value in downloadAllowed, including one written by
            // updateExamAllowedDownloading, maps to true.
            _tmpDownloadAllowed = _tmp_1 != 0;
            // Constructor arguments follow the table's column order: id, remote id, name, active,
            // theme, update time, image URL, size and flag.
            _result = new EntityExam(_tmpId,_tmpRemoteId,_tmpName,_tmpActive,_tmpTheme,_tmpUpdateAt,_tmpImageUrl,_tmpDownloadSize,_tmpDownloadAllowed);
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
}
