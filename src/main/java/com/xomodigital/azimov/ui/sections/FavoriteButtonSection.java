/*
 * Builds a button that toggles the favourite flag of the section's data object and keeps its label
 * in step through the app's bus. A click flips the flag and posts a FavoriteChange, and every
 * section registered on the bus then rereads the flag in onFavoriteChange. Registration happens in
 * createView after mButton is set, so the handler always has a button to relabel.
 */
package com.xomodigital.azimov.ui.sections;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pritelor.core.app.GuideApp;
import com.xomodigital.azimov.data.DataObject;
import com.xomodigital.azimov.details.DetailsView;
import com.xomodigital.azimov.screen.section.Section;
import com.xomodigital.azimov.ui.FavoriteChange;

/**
 * A button that adds the object to the favourites or removes it. The label follows the
 * FavoriteChange events of the app's bus; a subclass receives them by annotating its override of
 * onFavoriteChange with @Subscribe.
 */
public class FavoriteButtonSection extends Section {

    private Button mButton;

    public FavoriteButtonSection(Cursor sectionInfo, DetailsView view, DataObject dataObject) {
        super(sectionInfo, view, dataObject);
    }

    @Override
    public View createView(ViewGroup container) {
        mButton = new Button(getContext());
        mButton.setText(getButtonText(mDataObject.isFavorite()));
        mButton.setVisibility(isButtonVisible() ? View.VISIBLE : View.GONE);
        mButton.setOnClickListener(v -> {
            mDataObject.setFavorite(!mDataObject.isFavorite());
            GuideApp.getInstance().getBus().post(new FavoriteChange());
        });
        GuideApp.getInstance().getBus().register(this);
        return mButton;
    }

    public void onFavoriteChange(FavoriteChange change) {
        mButton.setText(getButtonText(mDataObject.isFavorite()));
    }

    /**
     * The base text is empty in both states, so a subclass supplies the real labels.
     */
    protected String getButtonText(boolean isFavorite) {
        return "";
    }

    protected boolean isButtonVisible() {
        return true;
    }
}
