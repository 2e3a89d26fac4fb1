// Stand-in for LitePal (org.litepal, not served): a small ORM over the platform SQLite. A table per entity class,
// an "id" column plus one per instance field (String or long); values always go as SQL parameters.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<String> tables = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        database = null;
        tables.clear();
    }

    /** Opens the database named in assets/litepal.xml; tables are made on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null) return database;
        if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        String dbName = "litepal";
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Only dbname is read; the version and class list in litepal.xml are ignored.
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) dbName = parser.getAttributeValue(null, "value");
            }
        } catch (Exception e) {
            // no litepal.xml: the default name
        }
        return database = context.openOrCreateDatabase(dbName + ".db", Context.MODE_PRIVATE, null);
    }

    /** The table of an entity class, created when missing. */
    public static synchronized String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        if (tables.contains(table)) return table;
        // Any class gets a table on first use; LitePal makes those listed in litepal.xml. An
        // existing table is never altered.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columnsOf(modelClass)) {
            sql.append(", \"").append(f.getName().toLowerCase()).append(f.getType() == String.class ? "\" TEXT" : "\" INTEGER");
        }
        getDatabase().execSQL(sql.append(")").toString());
        tables.add(table);
        return table;
    }

    /** The instance fields of an entity, up to LitePalSupport. */
    public static List<Field> columnsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(null, new String[0]).find(modelClass);
    }

    /** where("time = ?", "123"): the first string is the clause, the rest are its parameters. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
