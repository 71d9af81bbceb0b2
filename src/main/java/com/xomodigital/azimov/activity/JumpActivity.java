/*
 * Shows either the fragment of the screen component registered for the request's jumpTo, or a
 * vertical page for the named object with one section per section row of the object's type, in
 * sort_order, when the row's type is a registered display style. Built sections are kept so
 * onResume can refresh them, and Back goes to MviBaseFragment fragments first.
 */
package com.xomodigital.azimov.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pritelor.contactme.ui.MviBaseFragment;
import com.pritelor.core.app.Product;
import com.pritelor.core.app.ScreenComponent;
import com.xomodigital.azimov.data.DataObject;
import com.xomodigital.azimov.data.DataProvider;
import com.xomodigital.azimov.details.DetailsSection;
import com.xomodigital.azimov.details.DetailsView;
import com.xomodigital.azimov.factory.SectionFactory;
import com.xomodigital.azimov.screen.ScreenRequest;
import com.xomodigital.azimov.util.DataObjects;
import com.xomodigital.azimov.util.SqlQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the screen of a ScreenRequest: the fragment of the screen component registered for its
 * jumpTo, else the page of the object it names, one section per row of table section.
 */
public class JumpActivity extends FragmentActivity implements DetailsView {

    /** Set when data behind open pages changed; the next page to resume refreshes its sections. */
    public static boolean componentsChanged;

    private final List<DetailsSection> mSections = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRequest request = (ScreenRequest) getIntent().getSerializableExtra(ScreenRequest.EXTRA);
        // A missing request, or a jumpTo no component claims, falls through to the object page.
        ScreenComponent component = request != null ? Product.getInstance().findScreenComponent(request.getJumpTo()) : null;
        if (component != null) {
            // On recreation the fragment manager restores the earlier fragment, so adding one
            // again would show two.
            if (savedInstanceState == null) {
                Fragment fragment = component.createFragment();
                Bundle arguments = new Bundle();
                // MviBaseFragment.getScreenRequest reads the request back from these arguments.
                arguments.putSerializable(ScreenRequest.EXTRA, request);
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            }
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        // No request, no object id or no object found leaves the empty layout showing.
        DataObject dataObject = request != null && request.getObjectId() != null
                ? DataObjects.find(request.getObjectType(), request.getObjectId()) : null;
        if (dataObject == null) {
            return;
        }
        SectionFactory factory = Product.getInstance().getSectionFactory(dataObject, this);
        List<String> styles = Product.getInstance().getSectionProviders().getDisplayStyles();
        // Column 2 is the type, read both here and by SectionFactory; the try block closes the
        // cursor after the loop.
        try (Cursor rows = DataProvider.getDatabase().query(new SqlQuery().append(
                "SELECT _id, object_type, type, options, filter, sort_order FROM section"
                        + " WHERE object_type = ? ORDER BY sort_order", dataObject.getObjectType()))) {
            while (rows.moveToNext()) {
                // For example a row typed add_interest is built only when getDisplayStyles lists
                // add_interest.
                if (styles.contains(rows.getString(2))) {
                    DetailsSection section = factory.getSection(rows);
                    mSections.add(section);
                    layout.addView(section.createView(layout));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (componentsChanged) {
            for (DetailsSection section : mSections) {
                section.refresh();
            }
            // Cleared after one page refreshes, so other pages resuming later do not refresh; a
            // fragment screen has no sections but clears it too.
            componentsChanged = false;
        }
    }

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // The first fragment that reports Back handled stops the search; otherwise the
            // activity handles Back.
            if (fragment instanceof MviBaseFragment && ((MviBaseFragment<?, ?, ?, ?>) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public boolean isInteractive() {
        return true;
    }
}
