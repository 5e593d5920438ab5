/*
 * Declares the message cache operations: inserts replace any row with the same text key, and reads
 * come back as a single emitted list.
 */
package ru.zenmerex.sianie.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import ru.zenmerex.sianie.beans.Message;

/**
 * Cache of messages; implemented by MessageDao_Impl.
 */
@Dao
public interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Message messages);

    /**
     * The same replace-on-conflict insert as insert, but returned as a Completable that the caller
     * subscribes to.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertCompletable(Message messages);

    @Update
    void update(Message message);

    @Query("DELETE FROM Message")
    void deleteAll();

    @Query("DELETE FROM Message")
    void deleteAllCompletable();

    @Query("SELECT * FROM Message")
    Single<List<Message>> getMessages();
}
