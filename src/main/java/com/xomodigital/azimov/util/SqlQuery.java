/*
 * Each append adds text and its arguments in order, so the arguments must follow the order of the
 * ? marks across all appends. Arguments are bound as strings through String.valueOf, so a null
 * binds as the text null.
 */
package com.xomodigital.azimov.util;

import java.util.ArrayList;
import java.util.List;

/** SQL text built in parts, with the values bound to its ? parameters. */
public class SqlQuery {

    private final StringBuilder mSql = new StringBuilder();
    private final List<String> mArgs = new ArrayList<>();

    public SqlQuery append(String sql, Object... args) {
        mSql.append(sql);
        for (Object arg : args) {
            mArgs.add(String.valueOf(arg));
        }
        return this;
    }

    public String[] getArgs() {
        return mArgs.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return mSql.toString();
    }
}
