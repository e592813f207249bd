package com.brivelin.base.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brivelin.base.BaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens each app database once, in a file named after its class. A database whose version has
 * grown is made again empty, since the app keeps only caches and histories in them.
 */
public class DatabaseHelper {
    private static final Map<Class<?>, RoomDatabase> DATABASES = new HashMap<>();

    public static synchronized <T extends RoomDatabase> T Build(Class<T> cls) {
        RoomDatabase database = DATABASES.get(cls);
        if (database == null) {
            database = Room.databaseBuilder(BaseApp.getContext().getApplicationContext(), cls, cls.getSimpleName() + ".db")
                    .fallbackToDestructiveMigration()
                    .build();
            DATABASES.put(cls, database);
        }
        return cls.cast(database);
    }
}
