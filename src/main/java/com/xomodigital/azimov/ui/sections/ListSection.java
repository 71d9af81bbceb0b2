/*
 * Lays out every row of a subclass's adapter in a vertical LinearLayout on a details page. The
 * constructor reads the section row's filter column and throws IllegalArgumentException when that
 * column is absent. createView then asks the subclass for an adapter and builds all of its rows at
 * once.
 */
package com.xomodigital.azimov.ui.sections;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xomodigital.azimov.adapter.DataObjectAdapter;
import com.xomodigital.azimov.data.DataObject;
import com.xomodigital.azimov.details.DetailsView;
import com.xomodigital.azimov.screen.section.Section;

/** Shows every row of its adapter, one under another. mFilter is the row's filter. */
public abstract class ListSection extends Section {

    protected final String mFilter;

    public ListSection(Cursor sectionInfo, DetailsView view, DataObject dataObject) {
        super(sectionInfo, view, dataObject);
        mFilter = sectionInfo.getString(sectionInfo.getColumnIndexOrThrow("filter"));
    }

    protected abstract DataObjectAdapter createAdapter();

    @Override
    public View createView(ViewGroup container) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        DataObjectAdapter adapter = createAdapter();
        // A null adapter leaves the layout empty. Each row gets a null convertView, so every row
        // is a new view.
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                list.addView(adapter.getView(i, null, list));
            }
            // The rows are built, so the cursor is closed.
            adapter.changeCursor(null);
        }
        return list;
    }
}
