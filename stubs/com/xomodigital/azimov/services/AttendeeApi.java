/*
 * Stand-in for the attendee service (sign-in and attendee requests), which this project does not
 * hold. Signing in always succeeds; a contact request is kept and accepted only while signed in.
 */
package com.xomodigital.azimov.services;

import android.app.Activity;
import android.content.Context;

import com.pritelor.core.app.GuideApp;

import java.util.ArrayList;
import java.util.List;

public class AttendeeApi {

    public interface LoginCallback {
        void onResult(Boolean loggedIn);
    }

    private static AttendeeApi sInstance;

    private final Context mContext = GuideApp.getInstance();
    private final List<String> mContactRequests = new ArrayList<>();
    private boolean mLoggedIn;

    /** One service per run of the application. */
    public static synchronized AttendeeApi getInstance() {
        if (sInstance == null || sInstance.mContext != GuideApp.getInstance()) {
            sInstance = new AttendeeApi();
        }
        return sInstance;
    }

    public boolean isLoggedIn() {
        return mLoggedIn;
    }

    public void logIn(Activity activity, LoginCallback callback) {
        mLoggedIn = true;
        callback.onResult(true);
    }

    /** Returns whether the request was accepted. */
    public synchronized boolean sendContactRequest(String objectType, Long objectId, String details) {
        return mLoggedIn && mContactRequests.add(objectType + objectId + ": " + details);
    }
}
