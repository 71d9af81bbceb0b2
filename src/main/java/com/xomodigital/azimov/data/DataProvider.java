/*
 * Caches the Database in a static beside the context it was opened for and reopens only when
 * GuideApp.instance changes; synchronized so two threads cannot run the script at once.
 */
package com.xomodigital.azimov.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pritelor.core.app.GuideApp;
import com.xomodigital.azimov.util.Database;

import java.util.Scanner;

/**
 * Opens the guide's database, filled from the bundled guide.sql when it is new. One database
 * belongs to one run of the application.
 */
public final class DataProvider {

    private static Context sContext;
    private static Database sDatabase;

    private DataProvider() {
    }

    public static synchronized Database getDatabase() {
        Context context = GuideApp.getInstance();
        if (context != sContext) {
            SQLiteDatabase db = context.openOrCreateDatabase("guide.db", Context.MODE_PRIVATE, null);
            // Version 0 marks a fresh file; setting 1 afterwards makes later opens skip the
            // script.
            if (db.getVersion() == 0) {
                // Splits at a semicolon followed by optional whitespace and a line end or end of
                // input, so a semicolon mid-line does not split.
                Scanner statements = new Scanner(DataProvider.class.getResourceAsStream("/guide.sql"), "UTF-8")
                        .useDelimiter(";\\s*(\\n|$)");
                while (statements.hasNext()) {
                    db.execSQL(statements.next());
                }
                db.setVersion(1);
            }
            sContext = context;
            sDatabase = new Database(db);
        }
        return sDatabase;
    }
}
