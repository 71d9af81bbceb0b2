/*
 * Opens a screen by starting JumpActivity with the ScreenRequest as an extra. The start goes
 * through the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
 * required.
 */
package com.xomodigital.azimov.util;

import android.content.Context;
import android.content.Intent;

import com.pritelor.core.app.GuideApp;
import com.xomodigital.azimov.activity.JumpActivity;
import com.xomodigital.azimov.screen.ScreenRequest;

public final class Navigator {

    private Navigator() {
    }

    public static void navigate(ScreenRequest request) {
        Context context = GuideApp.getInstance();
        context.startActivity(new Intent(context, JumpActivity.class)
                .putExtra(ScreenRequest.EXTRA, request)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
