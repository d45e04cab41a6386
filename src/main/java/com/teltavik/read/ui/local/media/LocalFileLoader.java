/*
 * Loads plain-text files from the device's media store. The loader queries the external files
 * table for paths ending in .txt, and collectTextFiles turns the resulting cursor into File
 * objects for a FileScanner callback.
 */
package com.teltavik.read.ui.local.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import app.reader.core.ui.local.scan.FileScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFileLoader extends CursorLoader {

    public static final Uri FILE_URI = Uri.parse("content://media/external/file");
    public static final String[] PROJECTION = {"_data", "_display_name"};

    public LocalFileLoader(Context context) {
        super(context);
        configureQuery();
    }

    /**
     * Sets the URI, projection, selections, and sort order of the query.
     */
    public final void configureQuery() {
        setUri(FILE_URI);
        setProjection(PROJECTION);
        setSelection("_data like ?");
        // This is a SQL LIKE pattern that matches any path ending in ".txt", so "notes.txt"
        // matches and "notes.txt.bak" does not.
        setSelectionArgs(new String[]{"%.txt"});
        setSortOrder("_display_name DESC");
    }

    public void collectTextFiles(Cursor cursor, FileScanner.Callback callback) {
        List<File> textFiles = new ArrayList<>();
        if (cursor == null) {
            callback.onFilesLoaded(textFiles);
            return;
        }
        // Rewinds before the loop so that a cursor already read elsewhere is walked again from its
        // first row.
        cursor.moveToPosition(-1);

        while (cursor.moveToNext()) {
            String filePath = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            File file = new File(filePath);
            // Rows whose path is missing on disk or names a directory are dropped.
            if ((!file.isDirectory()) && file.exists()) {
                textFiles.add(file);
            }
        }

        if (callback != null) {
            callback.onFilesLoaded(textFiles);
        }
    }
}
