/*
 * Places picked audio in the app's private recordings folder. deleteCopies() clears earlier copies
 * and copy(uri) then names a new copy from the source's display name or last path segment and
 * streams the bytes across. Both methods share the folder and the bg-music-recording- prefix, so
 * deleteCopies removes only files carrying that prefix and leaves other recordings.
 */
package com.belnonia.megadrum.activities;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The songs screen's copy of a picked music file: deleteCopies() removes the earlier copies,
 * copy(uri) copies the file to recordings/bg-music-recording-<ms>.<extension>.
 */
public final class PickedMusicCopier {
    private final Activity activity;
    private final int id;

    public PickedMusicCopier(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    private File folder() {
        return new File(activity.getFilesDir(), "recordings");
    }

    public void deleteCopies() {
        File[] files = folder().listFiles();
        // listFiles gives null when the folder is missing or can't be read, as before the first
        // copy; then there is nothing to delete.
        if (files == null) return;
        for (File f : files) {
            if (f.isFile() && f.getName().startsWith("bg-music-recording-")) f.delete();
        }
    }

    public void copy(Uri uri) {
        if (uri == null) return;
        String name = null;
        // Only content URIs are queried for OpenableColumns.DISPLAY_NAME, the name shown to the
        // user; any other URI falls back to its last path segment.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (column != -1) name = cursor.getString(column);
                }
            }
        }
        if (name == null || name.isEmpty()) name = uri.getLastPathSegment();
        if (name == null) return;
        // The extension is the text after the last dot, so "song.mp3" gives "mp3"; with no dot
        // lastIndexOf is -1 and the whole name is taken, so "track" gives "track".
        String extension = name.substring(name.lastIndexOf('.') + 1);
        if (extension.isEmpty()) return;
        folder().mkdirs();
        File copy = new File(folder(), "bg-music-recording-" + System.currentTimeMillis() + "." + extension);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
