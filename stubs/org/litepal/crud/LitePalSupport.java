// Stand-in for the LitePal ORM, written for this project: the base class of every model. A model
// declares its own "private long id" field, which this class reads and writes by reflection.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts the row when the id is 0 and then sets the new id; otherwise updates that row. */
    public boolean save() {
        long id = rowId();
        if (id != 0) {
            return update(id) > 0;
        }
        id = LitePal.database(getClass()).insert(LitePal.tableName(getClass()), null, LitePal.values(this));
        if (id == -1) {
            return false;
        }
        setRowId(id);
        return true;
    }

    /** Writes all of this object's columns to the row with the given id; returns rows affected. */
    public int update(long id) {
        return LitePal.database(getClass()).update(LitePal.tableName(getClass()), LitePal.values(this),
                "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes this object's row and resets its id to 0; returns rows affected. */
    public int delete() {
        int rows = LitePal.database(getClass()).delete(LitePal.tableName(getClass()),
                "id = ?", new String[]{String.valueOf(rowId())});
        setRowId(0);
        return rows;
    }

    private long rowId() {
        try {
            return LitePal.idField(getClass()).getLong(this);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void setRowId(long id) {
        try {
            LitePal.idField(getClass()).setLong(this, id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
