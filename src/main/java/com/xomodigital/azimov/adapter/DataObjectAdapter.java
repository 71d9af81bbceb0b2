/*
 * Builds a SELECT from its column list, source tables, optional filter and sort order, and shows
 * the result through CursorAdapter. It starts with no cursor, so nothing shows until refresh runs.
 * Setters change only the stored parts, taking effect at the next refresh or bind.
 */
package com.xomodigital.azimov.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.xomodigital.azimov.data.DataProvider;
import com.xomodigital.azimov.util.Columns;
import com.xomodigital.azimov.util.SqlQuery;

/**
 * Lists the rows of a query: the columns, read from the tables named in from, filtered by a WHERE
 * expression and sorted. Each row shows its name column; its row data is its _id.
 */
public class DataObjectAdapter extends CursorAdapter {

    private final String mFrom;
    private final Columns mColumns;
    private String mFilter;
    /**
     * Read at bind time, so the query must select a column of this name or binding throws.
     */
    private String mNameColumn = "name";
    private String mSortOrder = "_id";

    public DataObjectAdapter(Context context, String from, Columns columns, String filter) {
        super(context, null, 0);
        mFrom = from;
        mColumns = columns;
        mFilter = filter;
    }

    /** Runs the query again with the current name column, sort order and filter. */
    public void refresh() {
        // For example table event with no filter and the default sort gives the joined columns
        // FROM event ORDER BY _id; a null or empty filter adds no WHERE.
        SqlQuery query = new SqlQuery().append("SELECT " + mColumns.join() + " FROM " + mFrom);
        if (!TextUtils.isEmpty(mFilter)) {
            query.append(" WHERE " + mFilter);
        }
        // changeCursor closes the previous cursor.
        changeCursor(DataProvider.getDatabase().query(query.append(" ORDER BY " + mSortOrder)));
    }

    public void setNameColumn(String nameColumn) {
        mNameColumn = nameColumn;
    }

    public void setSortOrder(String sortOrder) {
        mSortOrder = sortOrder;
    }

    public void setFilter(String filter) {
        mFilter = filter;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return new TextView(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        bindItem(view, context, cursor);
    }

    public void bindItem(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(cursor.getString(cursor.getColumnIndexOrThrow(mNameColumn)));
        // The tag holds the row's _id as a Long, which getRowData returns.
        view.setTag(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
    }

    public Object getRowData(View view) {
        return view.getTag();
    }
}
