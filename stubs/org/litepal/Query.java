// Stand-in for the LitePal ORM, written for this project: the query that LitePal.where and
// LitePal.order start.
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class Query {

    String where;
    String[] args;
    private String order;

    /** conditions[0] is the WHERE clause as given, the rest are its bind args. */
    public Query where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }
        return this;
    }

    /** An ORDER BY clause, e.g. "id desc". */
    public Query order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> cls) {
        return LitePal.query(cls, where, args, order, null, false);
    }

    public <T> T findFirst(Class<T> cls) {
        return findFirst(cls, false);
    }

    /** The first matching row, or null. With eager, its associations are loaded too. */
    public <T> T findFirst(Class<T> cls, boolean eager) {
        List<T> rows = LitePal.query(cls, where, args, order, "1", eager);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
