/*
 * Concrete Room database that defines the image, tag and cross-reference tables, checks an
 * existing file against them, and lazily builds the image DAO. createOpenHelper hands a
 * RoomOpenHelper delegate to a framework SQLite helper. Room then calls createAllTables for a new
 * file, onValidateSchema to compare each table with what is on disk, and onOpen to store the
 * handle and start invalidation tracking. createInvalidationTracker watches the same three tables,
 * and getImageDao shares one DAO bound to this database.
 */
package com.fenvevik.screenshots.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.ImageDao;
import app.data.local.dao.ImageDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
   public volatile ImageDao _imageDao;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Version 1 is compared with the file's version, and the identity and legacy hashes passed
      // after the delegate let RoomOpenHelper notice a schema that changed without a version bump.
      RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            // The IF EXISTS guards let this run on a partly built file. Every registered callback
            // is then told of the destructive migration.
            db.execSQL("DROP TABLE IF EXISTS `ImageModel`");
            db.execSQL("DROP TABLE IF EXISTS `TagModel`");
            db.execSQL("DROP TABLE IF EXISTS `ImageTagCrossRef`");
            // The list is null when no callbacks were registered, so the loop is skipped.
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
               }
            }
         }

         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // The handle is stored and the tracker set up before user callbacks run, so those
            // callbacks see an initialised database.
            AppDatabase_Impl.this.mDatabase = db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }
         }

         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // Rows are keyed by path, so a second row with the same path violates the key. Text is
            // the only nullable column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ImageModel` (`path` TEXT NOT NULL, `text` TEXT, `creationTime` TEXT NOT NULL, `hasTag` INTEGER NOT NULL, `first200` INTEGER NOT NULL, PRIMARY KEY(`path`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `TagModel` (`tag_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT NOT NULL)");
            // The unique index keeps tag names distinct even though tag_id is the key.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TagModel_tagName` ON `TagModel` (`tagName`)");
            // The composite key stores each path and tag pair at most once. Without foreign keys,
            // rows stay when the image or tag is deleted.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ImageTagCrossRef` (`path` TEXT NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`path`, `tagName`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps one row under a fixed id. Later opens read this hash and
            // compare it with the one given to RoomOpenHelper.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ceb68cb91b38ab5281e0c12890ff164')");
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> imageColumns = new HashMap<>(5);
            // Arguments are name, type affinity, not-null flag, position in the primary key (0
            // when outside it), default value and creation origin.
            imageColumns.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
            imageColumns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
            imageColumns.put("creationTime", new TableInfo.Column("creationTime", "TEXT", true, 0, null, 1));
            imageColumns.put("hasTag", new TableInfo.Column("hasTag", "INTEGER", true, 0, null, 1));
            imageColumns.put("first200", new TableInfo.Column("first200", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> imageForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> imageIndices = new HashSet<>(0);
            TableInfo imageExpected = new TableInfo("ImageModel", imageColumns, imageForeignKeys, imageIndices);
            TableInfo imageFound = TableInfo.read(db, "ImageModel");
            // Equality covers columns, foreign keys and indices, so drift such as a missing column
            // fails validation. The message then shows both descriptions, and Room refuses to open
            // the database.
            if (!imageExpected.equals(imageFound)) {
               return new RoomOpenHelper.ValidationResult(false,
                       "ImageModel(com.fenvevik.screenshots.models.ImageModel).\n Expected:\n" + imageExpected + "\n Found:\n"
                       + imageFound);
            }
            HashMap<String, TableInfo.Column> tagColumns = new HashMap<>(2);
            tagColumns.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 1, null, 1));
            tagColumns.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> tagForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> tagIndices = new HashSet<>(1);
            // This must match the CREATE UNIQUE INDEX above in name, uniqueness and column list.
            tagIndices.add(new TableInfo.Index("index_TagModel_tagName", true, Arrays.asList(new String[]{"tagName"})));
            TableInfo tagExpected = new TableInfo("TagModel", tagColumns, tagForeignKeys, tagIndices);
            TableInfo tagFound = TableInfo.read(db, "TagModel");
            if (!tagExpected.equals(tagFound)) {
               return new RoomOpenHelper.ValidationResult(false,
                       "TagModel(com.fenvevik.screenshots.models.TagModel).\n Expected:\n" + tagExpected + "\n Found:\n"
                       + tagFound);
            }
            HashMap<String, TableInfo.Column> crossRefColumns = new HashMap<>(2);
            crossRefColumns.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
            // Key positions 1 and 2 encode the composite key as (path, tagName), in the order the
            // CREATE TABLE declares it.
            crossRefColumns.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 2, null, 1));
            HashSet<TableInfo.ForeignKey> crossRefForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> crossRefIndices = new HashSet<>(0);
            TableInfo crossRefExpected = new TableInfo("ImageTagCrossRef", crossRefColumns, crossRefForeignKeys, crossRefIndices);
            TableInfo crossRefFound = TableInfo.read(db, "ImageTagCrossRef");
            if (!crossRefExpected.equals(crossRefFound)) {
               return new RoomOpenHelper.ValidationResult(false,
                       "ImageTagCrossRef(com.fenvevik.screenshots.models.ImageTagCrossRef).\n Expected:\n" + crossRefExpected
                       + "\n Found:\n" + crossRefFound);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "4ceb68cb91b38ab5281e0c12890ff164", "b4f22c0ccaff08cbef258039cb291ef4");
      Context context = config.context;
      String name = config.name;
      // The helper needs a context to reach the file. A null name is allowed and gives an
      // in-memory database.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      FrameworkSQLiteOpenHelperFactory factory = config.sqliteOpenHelperFactory;
      return new FrameworkSQLiteOpenHelper(context, name, openHelper, false);
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // ImageDao needs no type converters, so it maps to an empty list.
      HashMap map = new HashMap<>();
      map.put(ImageDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // There are no shadow or view tables. The trailing names are the tables whose changes the
      // tracker reports.
      return new InvalidationTracker(this, shadowTables, viewTables, "ImageModel", "TagModel", "ImageTagCrossRef");
   }

   @Override
   public ImageDao getImageDao() {
      // The volatile field lets built DAOs return without locking. The re-check inside the lock
      // gives concurrent first callers the same instance.
      if (_imageDao != null) {
         return _imageDao;
      }
      synchronized (this) {
         if (_imageDao == null) {
            _imageDao = new ImageDao_Impl(this);
         }
         return _imageDao;
      }
   }
}
