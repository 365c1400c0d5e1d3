/*
 * Keeps one open SQLite database in a static instance. open builds it, running the asset SQL
 * script when the database file does not exist yet, and replaces any earlier instance after
 * closing its connection. Queries go through three row readers: strings for one text column, pages
 * for (image, caption) pairs that feed the image pager, and people for PersonItem rows ordered by
 * name. getInstance returns null until open has run, so callers depend on the splash screen
 * opening it first.
 */
package core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.PersonItem;
import models.Tournament;

/**
 * The app's one database. On first run it is built from the SQL script shipped in the assets;
 * SplashActivity opens it, and every screen reads through the singleton.
 */
public class DictionaryRepository {

    private static final String DATABASE_NAME = "dictionary.db";
    private static final String DATA_FILE = "dictionary.sql";

    private static DictionaryRepository instance;

    private final SQLiteDatabase db;

    /**
     * Uses the application context so the helper does not keep a reference to the screen that
     * opened it.
     */
    private DictionaryRepository(Context context) {
        Context app = context.getApplicationContext();
        // Version 1 with an empty onUpgrade: the script runs only when the database is first
        // created, so a later change to the asset does not alter an existing database.
        db = new SQLiteOpenHelper(app, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                // Splits at a semicolon followed by optional whitespace and a line break, so each
                // statement must end its line with a semicolon. For example, "CREATE …;\nINSERT
                // …;\n" gives two statements and an empty trailing piece, which the check below
                // skips.
                for (String statement : readDataFile(app).split(";\\s*\\n")) {
                    if (!statement.trim().isEmpty()) {
                        database.execSQL(statement);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    private static String readDataFile(Context context) {
        try (InputStream in = context.getAssets().open(DATA_FILE)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable script becomes an unchecked exception out of onCreate, and
            // so out of open.
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }

    /** Opens the database, building it on first run; a database already open is reopened. */
    public static synchronized void open(Context context) {
        if (instance != null) {
            // Closes the old connection before replacing the instance, so reopening does not leave
            // it open.
            instance.db.close();
        }
        instance = new DictionaryRepository(context);
    }

    public static synchronized boolean isOpen() {
        // False both before open has run and after the connection was closed.
        return instance != null && instance.db.isOpen();
    }

    public static synchronized DictionaryRepository getInstance() {
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    private ArrayList<String> strings(String sql, String... args) {
        ArrayList<String> list = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    /** Rows of (image, caption), the pages of the image pager. */
    private ArrayList<Pair<String, String>> pages(String sql, String... args) {
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new Pair<>(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }

    public ArrayList<String> getTimelineTitles() {
        // One row per distinct title, ordered by the earliest id of each title.
        return strings("SELECT title FROM timeline GROUP BY title ORDER BY MIN(id)");
    }

    public ArrayList<Pair<String, String>> getTimelineImages(String title) {
        // The title is a bound argument; the pages come back in id order.
        return pages("SELECT image, caption FROM timeline WHERE title = ? ORDER BY id", title);
    }

    public ArrayList<Pair<String, String>> getFavouriteImages() {
        return pages("SELECT image, caption FROM timeline WHERE favourite = 1 ORDER BY id");
    }

    public ArrayList<Tournament> getTournaments() {
        ArrayList<Tournament> list = new ArrayList<>();
        for (String name : strings("SELECT name FROM tournaments ORDER BY id")) {
            list.add(new Tournament(name));
        }
        return list;
    }

    public ArrayList<Pair<String, String>> getTimelineItems(String name) {
        return pages("SELECT image, caption FROM tournament_items WHERE tournament = ? ORDER BY id",
                name);
    }

    private ArrayList<PersonItem> people(String where, String... args) {
        ArrayList<PersonItem> list = new ArrayList<>();
        // where is joined into the SQL text, so it must be one of the fixed clauses below; values
        // pass as bound arguments.
        try (Cursor c = db.rawQuery("SELECT id, name, image, description FROM people WHERE "
                + where + " ORDER BY name", args)) {
            while (c.moveToNext()) {
                list.add(new PersonItem(c.getInt(0), c.getString(1), c.getString(2),
                        c.getString(3)));
            }
        }
        return list;
    }

    /** The data set's people by name; a null query gives all, any other those whose name holds it. */
    public ArrayList<PersonItem> getPeople(String dataSet, String query) {
        if (query == null) {
            return people("data_set = ?", dataSet);
        }
        // The query is wrapped in %, so "an" matches any name containing "an"; SQLite's LIKE
        // ignores case for ASCII letters by default.
        return people("data_set = ? AND name LIKE ?", dataSet, "%" + query + "%");
    }

    public PersonItem getPerson(int id) {
        ArrayList<PersonItem> list = people("id = ?", String.valueOf(id));
        // Returns null when no row has that id.
        return list.isEmpty() ? null : list.get(0);
    }

    public String getWord(int id) {
        ArrayList<String> list = strings("SELECT word FROM words WHERE id = ?", String.valueOf(id));
        // Returns the empty string for an unknown id.
        return list.isEmpty() ? "" : list.get(0);
    }
}
