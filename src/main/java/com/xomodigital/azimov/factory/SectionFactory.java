/*
 * Tries a provider registered in Product for the section's type, then an enum style through
 * getSectionFrom, which subclasses override; anything else gives an EmptySection.
 */
package com.xomodigital.azimov.factory;

import android.database.Cursor;

import com.pritelor.core.app.Product;
import com.xomodigital.azimov.data.DataObject;
import com.xomodigital.azimov.data.display.SectionStyle;
import com.xomodigital.azimov.details.DetailsSection;
import com.xomodigital.azimov.details.DetailsView;
import com.xomodigital.azimov.ui.sections.EmptySection;

import java.util.Locale;

import kotlin.jvm.functions.Function3;

/**
 * Builds the section for a row of table section: through a provider registered for the row's type
 * first, else by the row's style.
 */
public class SectionFactory {

    protected Cursor mSectionInfo;
    protected final DetailsView mView;
    protected final DataObject mDataObject;

    public SectionFactory(DataObject dataObject, DetailsView view) {
        mDataObject = dataObject;
        mView = view;
    }

    public DetailsSection getSection(Cursor sectionInfo) {
        // Kept for subclasses; valid only while the caller holds the cursor on this row.
        mSectionInfo = sectionInfo;
        // Column 2 is the type, matching JumpActivity's SELECT.
        String type = sectionInfo.getString(2);
        Function3<Cursor, DetailsView, DataObject, DetailsSection> provider =
                Product.getInstance().getSectionProviders().getDetailsSectionProvider(type);
        if (provider != null) {
            return provider.invoke(sectionInfo, mView, mDataObject);
        }
        try {
            // Locale.US keeps upper-casing independent of the device locale. For example
            // participants becomes PARTICIPANTS, while a type with no enum constant throws and
            // yields EmptySection.
            return getSectionFrom(SectionStyle.valueOf(type.toUpperCase(Locale.US)));
        } catch (IllegalArgumentException e) {
            return new EmptySection();
        }
    }

    public DetailsSection getSectionFrom(SectionStyle style) {
        return new EmptySection();
    }

    public boolean isInteractive() {
        return mView.isInteractive();
    }
}
