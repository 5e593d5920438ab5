/*
 * Stores chat messages in the Message table and reads them back. The constructor builds three
 * reusable statements on the shared database: an insert-or-replace, an update that matches rows by
 * their text column, and a delete of every row. Each write method runs one of these statements
 * inside its own transaction. Both bind methods fill the 30 columns in the fixed order of their
 * SQL, turning null fields into SQL NULL, the liked flag into 1 or 0, and the reply and link list
 * into strings through the two converter fields. getMessages reverses that mapping and turns each
 * cursor row into a Message.
 */
package ru.zenmerex.sianie.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.zenmerex.sianie.beans.LinkInMessageConverter;
import ru.zenmerex.sianie.beans.Message;

/**
 * Implements MessageDao against the single database passed to the constructor. The adapters and
 * the shared statement are created once here and reused on every call.
 */
public final class MessageDao_Impl implements MessageDao {
  /**
   * Every transaction and query in this class goes through this database, and each adapter and
   * statement below is created against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Message as one row. If the row conflicts on a unique or primary key, the
   * existing row is replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  /**
   * Rewrites every column of the rows whose text column equals the message's text.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessage;

  /**
   * A single DELETE statement object. It is acquired and released around each use so that it can
   * be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns the reply object into its stored string and back. The same instance serves both writes
   * and reads.
   */
  private final ReplyMessageConverter __replyMessageConverter = new ReplyMessageConverter();

  /**
   * Flattens the link list to one column value and rebuilds it when reading.
   */
  private final LinkInMessageConverter __linkInMessageConverter = new LinkInMessageConverter();

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // The 30 column names fix the parameter order: placeholder n takes the nth column named
        // here. The bind method below must follow this exact list, so adding a column means
        // changing both.
        return "INSERT OR REPLACE INTO `Message`(`messageId`,`chatId`,`chatTitle`,`text`,`readed`,`created`,`userId`,`userName`,`userImage`,`myMessage`,`userReaded`,`userCity`,`userCountry`,`replyMessage`,`transition`,`allowWrite`,`countUsers`,`isFav`,`favMessageId`,`edited`,`avatar`,`bigAvatar`,`userEmail`,`userPhone`,`likeCount`,`userLiked`,`linkList`,`videoPreview`,`usersInChatWhoReadThisMessage`,`usersInGardenWhoReadThisMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        if (value.getChatTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getReaded() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReaded());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserName());
        }
        if (value.getUserImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserImage());
        }
        if (value.getMyMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMyMessage());
        }
        if (value.getUserReaded() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserReaded());
        }
        if (value.getUserCity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserCity());
        }
        if (value.getUserCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserCountry());
        }
        // Only the reply's text is stored. fromMessages returns getText() of the reply, or null
        // when there is no reply, and null then binds NULL.
        final String _tmp = __replyMessageConverter.fromMessages(value.getReplyMessage());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (value.getTransition() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTransition());
        }
        if (value.getAllowWrite() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAllowWrite());
        }
        if (value.getCountUsers() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountUsers());
        }
        if (value.getIsFav() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsFav());
        }
        if (value.getFavMessageId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFavMessageId());
        }
        if (value.getEdited() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEdited());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAvatar());
        }
        if (value.getBigAvatar() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBigAvatar());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUserEmail());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserPhone());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLikeCount());
        }
        // The liked flag has no null case and is stored as an integer: true binds 1 and false
        // binds 0.
        final int _tmp_1 = value.isUserLiked() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        // The link list becomes a single string through its converter. A null result is stored as
        // NULL.
        final String _tmp_2 = __linkInMessageConverter.fromLinkList(value.getLinkList());
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_2);
        }
        if (value.getVideoPreview() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVideoPreview());
        }
        if (value.getUsersInChatWhoReadThisMessage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUsersInChatWhoReadThisMessage());
        }
        if (value.getUsersInGardenWhoReadThisMessage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUsersInGardenWhoReadThisMessage());
        }
      }
    };
    // Uses the same converters as the insertion adapter, so a row written by either statement has
    // the same encoding.
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement if it breaks a constraint. The WHERE clause matches
        // on text, so every row with the same text receives these values. A message whose text
        // matches no row changes nothing.
        return "UPDATE OR ABORT `Message` SET `messageId` = ?,`chatId` = ?,`chatTitle` = ?,`text` = ?,`readed` = ?,`created` = ?,`userId` = ?,`userName` = ?,`userImage` = ?,`myMessage` = ?,`userReaded` = ?,`userCity` = ?,`userCountry` = ?,`replyMessage` = ?,`transition` = ?,`allowWrite` = ?,`countUsers` = ?,`isFav` = ?,`favMessageId` = ?,`edited` = ?,`avatar` = ?,`bigAvatar` = ?,`userEmail` = ?,`userPhone` = ?,`likeCount` = ?,`userLiked` = ?,`linkList` = ?,`videoPreview` = ?,`usersInChatWhoReadThisMessage` = ?,`usersInGardenWhoReadThisMessage` = ? WHERE `text` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        if (value.getChatTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getReaded() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReaded());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserName());
        }
        if (value.getUserImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserImage());
        }
        if (value.getMyMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMyMessage());
        }
        if (value.getUserReaded() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserReaded());
        }
        if (value.getUserCity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserCity());
        }
        if (value.getUserCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserCountry());
        }
        // The reply is reduced to its text here exactly as in the insert.
        final String _tmp = __replyMessageConverter.fromMessages(value.getReplyMessage());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (value.getTransition() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTransition());
        }
        if (value.getAllowWrite() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAllowWrite());
        }
        if (value.getCountUsers() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountUsers());
        }
        if (value.getIsFav() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsFav());
        }
        if (value.getFavMessageId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFavMessageId());
        }
        if (value.getEdited() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEdited());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAvatar());
        }
        if (value.getBigAvatar() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBigAvatar());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUserEmail());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserPhone());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLikeCount());
        }
        final int _tmp_1 = value.isUserLiked() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        final String _tmp_2 = __linkInMessageConverter.fromLinkList(value.getLinkList());
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_2);
        }
        if (value.getVideoPreview() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVideoPreview());
        }
        if (value.getUsersInChatWhoReadThisMessage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUsersInChatWhoReadThisMessage());
        }
        if (value.getUsersInGardenWhoReadThisMessage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUsersInGardenWhoReadThisMessage());
        }
        // Parameter 31 is the text again, this time used as the match key. If the text is null it
        // binds NULL, and because NULL = NULL is not true in SQL, no row is updated.
        if (value.getText() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getText());
        }
      }
    };
    // A statement with no parameters, shared between both delete methods.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Message`";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Message messages) {
    // Room throws here if the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      // Marks the work to be committed. If insert throws, this line is skipped and endTransaction
      // rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertCompletable(final Message messages) {
    // Nothing runs until something subscribes. Each subscription performs one insert in its own
    // transaction, on the subscriber's thread, and completes or signals the thrown exception as an
    // error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessage.insert(messages);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // A Callable<Void> must return a value, and null is the only Void value.
        return null;
      }
    });
  }

  @Override
  public void update(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the message and runs the update. The count of rows it touched is not passed
      // back to the caller.
      __updateAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends. This
    // returns it for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. On an empty table this affects zero rows and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllCompletable() {
    // Although it returns void, this runs immediately on the calling thread with the same steps as
    // deleteAll.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Message>> getMessages() {
    final String _sql = "SELECT * FROM `Message`";
    // The query takes no parameters, hence 0 arguments. It is acquired once when the Single is
    // built and shared by every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, not here, so every subscriber sees the table as it is
    // when it subscribes.
    return Single.fromCallable(new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if a
          // column is missing, so a table that lacks any of these columns fails the whole read.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTitle");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readed");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfMyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "myMessage");
          final int _cursorIndexOfUserReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "userReaded");
          final int _cursorIndexOfUserCity = CursorUtil.getColumnIndexOrThrow(_cursor, "userCity");
          final int _cursorIndexOfUserCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "userCountry");
          final int _cursorIndexOfReplyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessage");
          final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
          final int _cursorIndexOfAllowWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "allowWrite");
          final int _cursorIndexOfCountUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "countUsers");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfFavMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "favMessageId");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBigAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "bigAvatar");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "userLiked");
          final int _cursorIndexOfLinkList = CursorUtil.getColumnIndexOrThrow(_cursor, "linkList");
          final int _cursorIndexOfVideoPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPreview");
          final int _cursorIndexOfUsersInChatWhoReadThisMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "usersInChatWhoReadThisMessage");
          final int _cursorIndexOfUsersInGardenWhoReadThisMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "usersInGardenWhoReadThisMessage");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            final String _tmpMyMessage;
            _tmpMyMessage = _cursor.getString(_cursorIndexOfMyMessage);
            // The constructor takes five values in its own order (id, text, created, myMessage,
            // chatId), which differs from the column order. Every other field is set afterwards
            // through a setter.
            _item = new Message(_tmpMessageId,_tmpText,_tmpCreated,_tmpMyMessage,_tmpChatId);
            final String _tmpChatTitle;
            _tmpChatTitle = _cursor.getString(_cursorIndexOfChatTitle);
            _item.setChatTitle(_tmpChatTitle);
            final String _tmpReaded;
            _tmpReaded = _cursor.getString(_cursorIndexOfReaded);
            _item.setReaded(_tmpReaded);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpUserImage;
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            _item.setUserImage(_tmpUserImage);
            final String _tmpUserReaded;
            _tmpUserReaded = _cursor.getString(_cursorIndexOfUserReaded);
            _item.setUserReaded(_tmpUserReaded);
            final String _tmpUserCity;
            _tmpUserCity = _cursor.getString(_cursorIndexOfUserCity);
            _item.setUserCity(_tmpUserCity);
            final String _tmpUserCountry;
            _tmpUserCountry = _cursor.getString(_cursorIndexOfUserCountry);
            _item.setUserCountry(_tmpUserCountry);
            final String _tmpReplyMessage;
            _tmpReplyMessage = _cursor.getString(_cursorIndexOfReplyMessage);
            // A stored string becomes a new ReplyMessage holding only that text, and NULL gives a
            // null reply. For example, a reply written with text "ok" is read back as new
            // ReplyMessage("ok").
            _item.setReplyMessage(__replyMessageConverter.toMessages(_tmpReplyMessage));
            final String _tmpTransition;
            _tmpTransition = _cursor.getString(_cursorIndexOfTransition);
            _item.setTransition(_tmpTransition);
            final String _tmpAllowWrite;
            _tmpAllowWrite = _cursor.getString(_cursorIndexOfAllowWrite);
            _item.setAllowWrite(_tmpAllowWrite);
            final String _tmpCountUsers;
            _tmpCountUsers = _cursor.getString(_cursorIndexOfCountUsers);
            _item.setCountUsers(_tmpCountUsers);
            final String _tmpIsFav;
            _tmpIsFav = _cursor.getString(_cursorIndexOfIsFav);
            _item.setIsFav(_tmpIsFav);
            final String _tmpFavMessageId;
            _tmpFavMessageId = _cursor.getString(_cursorIndexOfFavMessageId);
            _item.setFavMessageId(_tmpFavMessageId);
            final String _tmpEdited;
            _tmpEdited = _cursor.getString(_cursorIndexOfEdited);
            _item.setEdited(_tmpEdited);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.setAvatar(_tmpAvatar);
            final String _tmpBigAvatar;
            _tmpBigAvatar = _cursor.getString(_cursorIndexOfBigAvatar);
            _item.setBigAvatar(_tmpBigAvatar);
            final String _tmpUserEmail;
            _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            _item.setUserEmail(_tmpUserEmail);
            final String _tmpUserPhone;
            _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
            _item.setUserPhone(_tmpUserPhone);
            final String _tmpLikeCount;
            _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
            _item.setLikeCount(_tmpLikeCount);
            final boolean _tmpUserLiked;
            final int _tmp;
            // Any nonzero integer reads as liked, matching the 1 or 0 that bind writes.
            _tmp = _cursor.getInt(_cursorIndexOfUserLiked);
            _tmpUserLiked = _tmp != 0;
            _item.setUserLiked(_tmpUserLiked);
            final String _tmpLinkList;
            _tmpLinkList = _cursor.getString(_cursorIndexOfLinkList);
            // The stored link string is expanded back into a list by the same converter that
            // flattened it.
            _item.setLinkList(__linkInMessageConverter.toLinkList(_tmpLinkList));
            final String _tmpVideoPreview;
            _tmpVideoPreview = _cursor.getString(_cursorIndexOfVideoPreview);
            _item.setVideoPreview(_tmpVideoPreview);
            final String _tmpUsersInChatWhoReadThisMessage;
            _tmpUsersInChatWhoReadThisMessage = _cursor.getString(_cursorIndexOfUsersInChatWhoReadThisMessage);
            _item.setUsersInChatWhoReadThisMessage(_tmpUsersInChatWhoReadThisMessage);
            final String _tmpUsersInGardenWhoReadThisMessage;
            _tmpUsersInGardenWhoReadThisMessage = _cursor.getString(_cursorIndexOfUsersInGardenWhoReadThisMessage);
            _item.setUsersInGardenWhoReadThisMessage(_tmpUsersInGardenWhoReadThisMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that the cursor is freed even when a column lookup or a
          // conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
