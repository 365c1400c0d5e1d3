/*
 * Runs as queued background work: it picks the custom storage path when one is set and the default
 * otherwise, then streams the zip from the package URL and writes each entry under dbimages there.
 * The downloading flag is raised for the whole job and cleared in finally, so isDownloading reads
 * false again even after a failure. An IOException is logged and ends the job, and entries already
 * written stay on disk.
 */
package com.seltavik.ld.dict.pushnotification;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import prefs.Prefs;

/**
 * Fetches the image package zip from its URL setting and unpacks it into the storage folder's
 * dbimages folder.
 */
public class DownloadPackageService extends JobIntentService {

    private static final String TAG = "DownloadPackageService";

    /**
     * volatile so screens on other threads see changes without locking.
     */
    private static volatile boolean downloading;

    public static boolean isDownloading() {
        return downloading;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        downloading = true;
        try {
            // An empty custom path means none was chosen.
            String storage = Prefs.getCustomStoragePath(this).isEmpty()
                    ? Prefs.getDefaultStoragePath(this) : Prefs.getCustomStoragePath(this);
            unpack(new URL(Prefs.getPackageUrl(this)), new File(storage, "dbimages"));
        } catch (IOException e) {
            Log.e(TAG, "Image package download failed", e);
        } finally {
            downloading = false;
        }
    }

    private static void unpack(URL url, File target) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(url.openStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created here too, because a zip may list a file before its
                // folder entry or leave the folder entry out.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // transferTo copies only up to the end of the current entry, because
                    // ZipInputStream reads stop there until getNextEntry is called.
                    zip.transferTo(out);
                }
            }
        }
    }
}
