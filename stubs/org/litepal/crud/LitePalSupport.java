// Stand-in for LitePal (org.litepal, not served): base class of entities; save inserts a row, delete removes it.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private long baseObjId;

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    /**
     * This always inserts a new row, even for an object already saved, unlike LitePal, which
     * updates that object's existing row.
     */
    public boolean save() {
        String table = LitePal.tableOf(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columnsOf(getClass())) {
                String column = "\"" + f.getName().toLowerCase() + "\"";
                Object v = f.get(this);
                if (v instanceof Number) values.put(column, ((Number) v).longValue());
                else values.put(column, v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        long id = LitePal.getDatabase().insert("\"" + table + "\"", null, values);
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    public int delete() {
        if (baseObjId == 0) return 0;
        int rows = LitePal.getDatabase().delete("\"" + LitePal.tableOf(getClass()) + "\"", "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
