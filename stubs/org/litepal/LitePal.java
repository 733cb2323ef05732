// Stand-in for the LitePal ORM, written for this project: one SQLite database, one table per model
// class, filled and read through reflection. Only the members the project calls are here.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase db;
    /** Model classes whose table has been created in the current database. */
    private static final Set<Class<?>> created = new HashSet<>();

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // A new context may bring a new, empty database file, so tables are checked again.
        created.clear();
        db = new SQLiteOpenHelper(context, "dialogwidget.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** conditions[0] is the WHERE clause, the rest are its bind args. */
    public static Query where(String... conditions) {
        return new Query().where(conditions);
    }

    public static Query order(String column) {
        return new Query().order(column);
    }

    public static <T> T find(Class<T> cls, long id, boolean eager) {
        return new Query().where("id = ?", String.valueOf(id)).findFirst(cls, eager);
    }

    public static boolean isExist(Class<?> cls, String... conditions) {
        return new Query().where(conditions).findFirst(cls) != null;
    }

    /** Returns the number of rows deleted. No conditions deletes every row. */
    public static int deleteAll(Class<?> cls, String... conditions) {
        Query query = new Query().where(conditions);
        return database(cls).delete(tableName(cls), query.where, query.args);
    }

    static <T> List<T> query(Class<T> cls, String where, String[] args, String order, String limit, boolean eager) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database(cls).query(tableName(cls), null, where, args, null, null, order, limit)) {
            while (cursor.moveToNext()) {
                rows.add(read(cls, cursor, eager));
            }
        }
        return rows;
    }

    private static <T> T read(Class<T> cls, Cursor cursor, boolean eager) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : columns(cls)) {
                int i = cursor.getColumnIndex(column(field));
                Class<?> type = field.getType();
                if (i < 0 || (cursor.isNull(i) && type.isPrimitive())) {
                    continue;
                }
                Object value;
                if (cursor.isNull(i)) {
                    value = null;
                } else if (LitePalSupport.class.isAssignableFrom(type)) {
                    // Associations are loaded only when asked for, and then eagerly all the way down.
                    value = eager ? find(type, cursor.getLong(i), true) : null;
                } else if (type == int.class) {
                    value = cursor.getInt(i);
                } else if (type == long.class) {
                    value = cursor.getLong(i);
                } else if (type == Date.class) {
                    value = new Date(cursor.getLong(i));
                } else {
                    value = cursor.getString(i);
                }
                field.set(model, value);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // The members below are the mapping LitePalSupport uses; the app itself does not call them.

    /** The open database, with the table of cls created if it is not there yet. */
    public static synchronized SQLiteDatabase database(Class<?> cls) {
        if (db == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (!created.contains(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(tableName(cls)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(cls)) {
                if (!field.getName().equals("id")) {
                    sql.append(", ").append(column(field)).append(' ').append(sqlType(field.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
            created.add(cls);
        }
        return db;
    }

    public static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    /** The model's "id" field, declared by the model class itself as a long. */
    public static Field idField(Class<?> cls) {
        try {
            Field field = cls.getDeclaredField("id");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(cls.getName() + " declares no id field", e);
        }
    }

    /** Every column but id. A null association is left out, so an update keeps the stored link. */
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                String name = column(field);
                if (name.equals("id")) {
                    continue;
                }
                Object value = field.get(model);
                if (value instanceof LitePalSupport) {
                    long id = idField(value.getClass()).getLong(value);
                    if (id > 0) {
                        values.put(name, id);
                    }
                } else if (value == null) {
                    if (!LitePalSupport.class.isAssignableFrom(field.getType())) {
                        values.putNull(name);
                    }
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else {
                    values.put(name, (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** Non-static, non-transient fields of a type with a column (String, int, long, Date, a model). */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isSynthetic() && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** An association is stored as the id of the other row, in column "<field>_id". */
    private static String column(Field field) {
        return LitePalSupport.class.isAssignableFrom(field.getType()) ? field.getName() + "_id" : field.getName();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == long.class || type == Date.class
                || LitePalSupport.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        return null;
    }
}
