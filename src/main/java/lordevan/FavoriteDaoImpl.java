/*
 * Implements ItemStore over a Room database. add writes a Favorite with an insert-or-replace
 * statement, remove deletes the row that matches both its id and sound, and getItems reads every
 * row back into new Favorite objects. add and remove each run inside their own transaction on the
 * shared RoomDatabase. The statement text is set up once in the constructor, and the adapters
 * reuse it on each call. isFavorite is stored as the integer 1 or 0 and is read back as true for
 * any non-zero value.
 */
package lordevan;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Persists Favorite rows in the FavoriteDb table through prepared insert, delete and update
 * statements bound to the given RoomDatabase.
 */
public class FavoriteDaoImpl implements ItemStore {

    /**
     * Every transaction and cursor in this class comes from this one database, and every adapter
     * is bound to it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfFavoriteDb;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavoriteDb;
    private final SharedSQLiteStatement __updateAdapterOfFavoriteDb;

    public FavoriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE makes add an upsert: a row that conflicts with a uniqueness constraint
        // replaces the existing row instead of failing.
        __insertionAdapterOfFavoriteDb = new EntityInsertionAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FavoriteDb`(`id`,`category`,`nativeLang`,`foreignLang`,`spellLang`,`sound`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                // Placeholders are 1-based and follow the query's column list in order, so id goes
                // to 1 and isFavorite to 7. Reordering either the columns or the binds breaks the
                // mapping.
                stmt.bindLong(1, value.getId());
                // A null text field is bound explicitly as SQL NULL rather than passed to
                // bindString.
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategory());
                }
                if (value.getNativeLang() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNativeLang());
                }
                if (value.getForeignLang() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getForeignLang());
                }
                if (value.getSpellLang() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSpellLang());
                }
                if (value.getSound() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSound());
                }
                // true is stored as 1 and false as 0.
                stmt.bindLong(7, value.isFavorite() ? 1 : 0);
            }
        };
        __deletionAdapterOfFavoriteDb = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                // A row is deleted only when both id and sound match, so rows that share an id but
                // differ in sound are removed separately.
                return "DELETE FROM `FavoriteDb` WHERE `id` = ? AND `sound` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                stmt.bindLong(1, value.getId());
                if (value.getSound() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSound());
                }
            }
        };
        __updateAdapterOfFavoriteDb = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE FavoriteDb SET isFavorite=? WHERE id = ? AND sound = ?";
            }
        };
    }

    @Override
    public void add(Favorite item) {
        // endTransaction in the finally block commits only if setTransactionSuccessful ran first.
        // An exception from insert therefore rolls the write back and still ends the transaction.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteDb.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void remove(Favorite item) {
        __db.beginTransaction();
        try {
            // handle binds the item's id and sound into the delete statement and executes it.
            __deletionAdapterOfFavoriteDb.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Favorite> getItems() {
        final String _sql = "SELECT * FROM FavoriteDb";
        // The query has no placeholders, hence the argument count of 0. acquire takes the
        // statement from a shared pool, which is why it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if a
            // column is absent from the result.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfNativeLang = _cursor.getColumnIndexOrThrow("nativeLang");
            final int _cursorIndexOfForeignLang = _cursor.getColumnIndexOrThrow("foreignLang");
            final int _cursorIndexOfSpellLang = _cursor.getColumnIndexOrThrow("spellLang");
            final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
            final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
            // getCount presizes the list. An empty table returns an empty list, not null.
            final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Favorite _item;
                _item = new Favorite();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final String _tmpNativeLang;
                _tmpNativeLang = _cursor.getString(_cursorIndexOfNativeLang);
                _item.setNativeLang(_tmpNativeLang);
                final String _tmpForeignLang;
                _tmpForeignLang = _cursor.getString(_cursorIndexOfForeignLang);
                _item.setForeignLang(_tmpForeignLang);
                final String _tmpSpellLang;
                _tmpSpellLang = _cursor.getString(_cursorIndexOfSpellLang);
                _item.setSpellLang(_tmpSpellLang);
                final String _tmpSound;
                _tmpSound = _cursor.getString(_cursorIndexOfSound);
                _item.setSound(_tmpSound);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Any non-zero stored value reads as true, matching the 1 or 0 written by the
                // insert binding.
                _tmpIsFavorite = _tmp != 0;
                _item.setFavorite(_tmpIsFavorite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if reading a row throws: the cursor is closed and the pooled statement
            // returned.
            _cursor.close();
            _statement.release();
        }
    }
}
