/*
 * Gives sections and factories the activity hosting their page.
 */
package com.xomodigital.azimov.interfaces;

import androidx.fragment.app.FragmentActivity;

public interface ScreenView {
    FragmentActivity getActivity();
}
