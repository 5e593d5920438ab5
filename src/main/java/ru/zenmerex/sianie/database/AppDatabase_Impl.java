/*
 * Supplies Room with the open helper, the invalidation tracker and the DAO for a database that
 * holds one Message table. createOpenHelper defines how the table is created, dropped and opened.
 * getMessageDao lazily builds one MessageDao_Impl that all callers share, and clearAllTables
 * empties the table inside a transaction.
 */
package ru.zenmerex.sianie.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * AppDatabase for the Room runtime: one Message table with the columns MessageDao_Impl reads and
 * writes, keyed on `text` as its update statement is.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked locking in getMessageDao publishes a fully built DAO to
   * other threads.
   */
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 and the identity string passed below are what Room checks against the
    // opened file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // text is the primary key and NOT NULL, so two messages with the same text occupy one row;
        // userLiked is also NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`messageId` TEXT, `chatId` TEXT, `chatTitle` TEXT, `text` TEXT NOT NULL, `readed` TEXT, `created` TEXT, `userId` TEXT, `userName` TEXT, `userImage` TEXT, `myMessage` TEXT, `userReaded` TEXT, `userCity` TEXT, `userCountry` TEXT, `replyMessage` TEXT, `transition` TEXT, `allowWrite` TEXT, `countUsers` TEXT, `isFav` TEXT, `favMessageId` TEXT, `edited` TEXT, `avatar` TEXT, `bigAvatar` TEXT, `userEmail` TEXT, `userPhone` TEXT, `likeCount` TEXT, `userLiked` INTEGER NOT NULL, `linkList` TEXT, `videoPreview` TEXT, `usersInChatWhoReadThisMessage` TEXT, `usersInGardenWhoReadThisMessage` TEXT, PRIMARY KEY(`text`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database and starts change tracking for the Message table named in
        // createInvalidationTracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "message-table-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Message");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread; the delete runs inside a transaction that is always
    // ended and is committed only if the delete succeeded.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public MessageDao getMessageDao() {
    if (_messageDao == null) {
      synchronized (this) {
        if (_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
      }
    }
    return _messageDao;
  }
}
