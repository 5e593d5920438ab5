package ru.zenmerex.sianie.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import ru.zenmerex.sianie.beans.Message;

/**
 * The app's Room database; its implementation is AppDatabase_Impl.
 */
@Database(entities = {Message.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract MessageDao getMessageDao();
}
