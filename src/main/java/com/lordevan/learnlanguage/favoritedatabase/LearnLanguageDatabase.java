/*
 * Keeps one process-wide Room database for favorites, stored in the file "fav.db", and exposes its
 * item store. Callers go through Companion.getDatabase, which builds the database when the shared
 * static field is still null and otherwise returns the cached one; setInstance and getInstance are
 * the only readers and writers of that field.
 */
package com.lordevan.learnlanguage.favoritedatabase;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import lordevan.ItemStore;

public abstract class LearnLanguageDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until getDatabase builds the database, then shared by every caller in the process.
     */
    private static LearnLanguageDatabase instance = null;

    public abstract ItemStore getFavoriteDao();

    public static final void setInstance(LearnLanguageDatabase learnLanguageDatabase) {
        instance = learnLanguageDatabase;
    }

    public static final LearnLanguageDatabase getInstance() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LearnLanguageDatabase getDatabase(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The check runs before taking the class lock, so calls made after the field is set
            // skip locking and reuse the cached database.
            if (LearnLanguageDatabase.getInstance() == null) {
                synchronized (Reflection.getOrCreateKotlinClass(LearnLanguageDatabase.class)) {
                    LearnLanguageDatabase.setInstance(Room.databaseBuilder(context, LearnLanguageDatabase.class, "fav.db").build());
                }
            }
            return LearnLanguageDatabase.getInstance();
        }
    }
}
