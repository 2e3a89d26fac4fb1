// Stand-in for LitePal (org.litepal, not served): a query built by LitePal.where(...).
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String where, String[] args) {
        this.where = where;
        this.args = args;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePal.tableOf(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query("\"" + table + "\"", null, where, args, null, null, "id")) {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            List<Field> fields = LitePal.columnsOf(modelClass);
            while (cursor.moveToNext()) {
                T item = ctor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName().toLowerCase());
                    if (i < 0 || cursor.isNull(i)) continue;
                    // Every field that is not a String is read as a long here, unlike LitePal,
                    // which also maps int, boolean, double, Date and other types to their own
                    // columns.
                    f.set(item, f.getType() == String.class ? cursor.getString(i) : (Object) cursor.getLong(i));
                }
                if (item instanceof LitePalSupport) {
                    ((LitePalSupport) item).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass + " needs a no-arg constructor", e);
        }
        return result;
    }
}
