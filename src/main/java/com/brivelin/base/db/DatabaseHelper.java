package com.brivelin.base.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brivelin.base.BaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens each app database once for the application, in a file named after its class. A database
 * whose version has grown is made again empty, since the app keeps only caches and histories in
 * them.
 */
public class DatabaseHelper {
    private static final Map<Class<?>, RoomDatabase> DATABASES = new HashMap<>();
    private static Context application;

    public static synchronized <T extends RoomDatabase> T Build(Class<T> cls) {
        Context context = BaseApp.getContext().getApplicationContext();
        if (context != application) {
            DATABASES.clear();
            application = context;
        }
        RoomDatabase database = DATABASES.get(cls);
        if (database == null) {
            database = Room.databaseBuilder(context, cls, cls.getSimpleName() + ".db")
                    .fallbackToDestructiveMigration()
                    .build();
            DATABASES.put(cls, database);
        }
        return cls.cast(database);
    }
}
