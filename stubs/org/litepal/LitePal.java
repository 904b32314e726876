/*
 * initialize must run first, because every query goes through db(), which throws until the helper
 * exists. Each model's fields are found by reflection once and cached, and save, update and the
 * queries map them to columns in that cached order.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.SaveCallback;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands for LitePal (org.litepal, not served): a small store over Android's SQLite, written from
 * this project's calls only. {@code assets/litepal.xml} gives the database name, its version and
 * the model classes; each model gets a table named after its class in lower case, with one column
 * per non-static field of type int, long, boolean, float, double or String that is not
 * {@code @Column(ignore = true)}. The field {@code id} is the row id. Conditions are an SQL clause
 * followed by the values of its {@code ?}s; rows come back in id order.
 */
public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /**
     * Reads assets/litepal.xml; the tables are made when the database is first opened.
     */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String name = "litepal";
        int version = 1;
        List<Class<?>> models = new ArrayList<>();
        try (InputStream in = app.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(parser.getName())) {
                    name = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if ("mapping".equals(parser.getName())) {
                    // Tags other than dbname, version and mapping, such as LitePal's storage and
                    // cases settings, are ignored here.
                    models.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        }
        helper = new SQLiteOpenHelper(app, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                onUpgrade(db, 0, 0);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Class<?> model : models) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(model))
                            .append(" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
                    for (Field f : fields(model)) {
                        if (f.getName().equals("id")) continue;
                        Column column = f.getAnnotation(Column.class);
                        sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
                        if (column != null && !column.nullable()) sql.append(" NOT NULL");
                        if (column != null && column.unique()) sql.append(" UNIQUE");
                    }
                    db.execSQL(sql.append(")").toString());
                }
            }
        };
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.longForQuery(db(), "SELECT COUNT(*) FROM " + table(modelClass), null);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> rows = new FluentQuery().limit(1).query(modelClass, "DESC");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    /** {@code where("type = ? and id > ?", "2", "7")}: a clause, then the values of its ?s. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    /** Deletes the rows that match the conditions (all rows when none are given); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String sql = "DELETE FROM " + table(modelClass);
        if (conditions.length > 0) sql += " WHERE " + conditions[0];
        SQLiteStatement st = db().compileStatement(sql);
        try {
            for (int i = 1; i < conditions.length; i++) st.bindString(i, conditions[i]);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    /** Inserts (or updates, when they have an id) all models in one transaction: all or none. */
    public static boolean saveAll(Collection<? extends LitePalSupport> models) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (LitePalSupport model : models) {
                if (!save(model)) return false;
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** saveAll on a background thread; the listener hears the outcome on the main thread. */
    public static SaveExecutor saveAllAsync(Collection<? extends LitePalSupport> models) {
        SaveExecutor executor = new SaveExecutor();
        ASYNC.execute(() -> {
            boolean ok;
            try {
                ok = saveAll(models);
            } catch (RuntimeException e) {
                ok = false;
            }
            executor.finish(ok);
        });
        return executor;
    }

    /** Hands the outcome of {@link #saveAllAsync} to its listener, whichever comes first. */
    public static class SaveExecutor {
        private SaveCallback callback;
        private Boolean result;

        public synchronized void listen(SaveCallback callback) {
            this.callback = callback;
            if (result != null) deliver();
        }

        synchronized void finish(boolean success) {
            result = success;
            if (callback != null) deliver();
        }

        private void deliver() {
            SaveCallback c = callback;
            boolean r = result;
            new Handler(Looper.getMainLooper()).post(() -> c.onFinish(r));
        }
    }

    /** A query built by where/limit/offset and run by find, findFirst or max. */
    public static class FluentQuery {
        private String clause;
        private String[] args = new String[0];
        private int limit = -1;
        private int offset;

        FluentQuery where(String... conditions) {
            if (conditions.length > 0) {
                clause = conditions[0];
                args = Arrays.copyOfRange(conditions, 1, conditions.length);
            }
            return this;
        }

        public FluentQuery limit(int value) {
            limit = value;
            return this;
        }

        public FluentQuery offset(int value) {
            offset = value;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, "ASC");
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> rows = limit(1).query(modelClass, "ASC");
            return rows.isEmpty() ? null : rows.get(0);
        }

        /** The largest value of the column among the matching rows (0 when there is none). */
        @SuppressWarnings("unchecked")
        public <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
            try (Cursor c = db().rawQuery("SELECT MAX(" + columnName + ") FROM " + table(modelClass) + whereSql(), args)) {
                c.moveToFirst();
                return (T) read(c, 0, columnType);
            }
        }

        private String whereSql() {
            return clause == null ? "" : " WHERE " + clause;
        }

        <T> List<T> query(Class<T> modelClass, String order) {
            String sql = "SELECT * FROM " + table(modelClass) + whereSql() + " ORDER BY \"id\" " + order;
            if (limit >= 0 || offset > 0) sql += " LIMIT " + limit + " OFFSET " + offset;
            List<T> rows = new ArrayList<>();
            try (Cursor c = db().rawQuery(sql, args)) {
                while (c.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field f : fields(modelClass)) {
                        int i = c.getColumnIndex(f.getName());
                        if (i >= 0) f.set(model, read(c, i, f.getType()));
                    }
                    rows.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(modelClass + " needs a no-argument constructor", e);
            }
            return rows;
        }
    }

    /**
     * Inserts a model without an id and sets its id; updates the row of a model that has one.
     * Public only for {@link LitePalSupport#save()}.
     */
    public static boolean save(LitePalSupport model) {
        long id = id(model);
        if (id > 0) return update(model, id) > 0;
        List<Field> fields = columns(model.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : fields) {
            names.append(names.length() == 0 ? "\"" : ", \"").append(f.getName()).append('"');
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        SQLiteStatement st = db().compileStatement("INSERT INTO " + table(model.getClass())
                + " (" + names + ") VALUES (" + marks + ")");
        try {
            bind(st, fields, model);
            long rowId = st.executeInsert();
            if (rowId < 0) return false;
            Field idField = idField(model.getClass());
            if (idField != null) {
                idField.set(model, idField.getType() == long.class ? (Object) rowId : (Object) (int) rowId);
            }
            return true;
        } catch (SQLException | IllegalAccessException e) {
            return false;
        } finally {
            st.close();
        }
    }

    /** For {@link LitePalSupport#update(long)}: writes all of the model's columns into that row. */
    public static int update(LitePalSupport model, long id) {
        List<Field> fields = columns(model.getClass());
        StringBuilder sets = new StringBuilder();
        for (Field f : fields) {
            sets.append(sets.length() == 0 ? "\"" : ", \"").append(f.getName()).append("\" = ?");
        }
        SQLiteStatement st = db().compileStatement("UPDATE " + table(model.getClass()) + " SET " + sets
                + " WHERE \"id\" = ?");
        try {
            bind(st, fields, model);
            st.bindLong(fields.size() + 1, id);
            return st.executeUpdateDelete();
        } catch (SQLException | IllegalAccessException e) {
            return 0;
        } finally {
            st.close();
        }
    }

    private static SQLiteDatabase db() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize has not been called");
        return helper.getWritableDatabase();
    }

    private static String table(Class<?> modelClass) {
        return '"' + modelClass.getSimpleName().toLowerCase(Locale.ROOT) + '"';
    }

    /**
     * Only these primitives and String get a column, so fields of other types are left out of the
     * table and of every save, whereas LitePal also maps boxed numbers, Date and byte arrays and
     * saves associations between models.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == double.class) return "REAL";
        if (type == int.class || type == long.class || type == boolean.class) return "INTEGER";
        return null;
    }

    /** The stored fields of a model, id included. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> cached = FIELDS.get(modelClass);
        if (cached != null) return cached;
        List<Field> fields = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            Column column = f.getAnnotation(Column.class);
            if (Modifier.isStatic(f.getModifiers()) || sqlType(f.getType()) == null
                    || (column != null && column.ignore())) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        FIELDS.put(modelClass, fields);
        return fields;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> columns = new ArrayList<>(fields(modelClass));
        columns.remove(idField(modelClass));
        return columns;
    }

    private static Field idField(Class<?> modelClass) {
        for (Field f : fields(modelClass)) {
            if (f.getName().equals("id") && (f.getType() == int.class || f.getType() == long.class)) return f;
        }
        return null;
    }

    private static long id(LitePalSupport model) {
        try {
            Field f = idField(model.getClass());
            return f == null ? 0 : ((Number) f.get(model)).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bind(SQLiteStatement st, List<Field> fields, Object model) throws IllegalAccessException {
        for (int i = 0; i < fields.size(); i++) {
            Object v = fields.get(i).get(model);
            if (v == null) st.bindNull(i + 1);
            else if (v instanceof String) st.bindString(i + 1, (String) v);
            else if (v instanceof Boolean) st.bindLong(i + 1, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) st.bindDouble(i + 1, ((Number) v).doubleValue());
            else st.bindLong(i + 1, ((Number) v).longValue());
        }
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == boolean.class) return c.getInt(i) != 0;
        if (type == float.class) return c.getFloat(i);
        if (type == double.class) return c.getDouble(i);
        return c.getString(i);
    }
}
