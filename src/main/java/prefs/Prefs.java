/*
 * Wraps typed reads and writes on the shared "myPref" file, and each accessor fetches the
 * SharedPreferences again. Unset ints read as 0 and unset booleans as false. Every write goes
 * through apply, so later reads see the new value at once while the disk write happens in the
 * background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources.StringRes;

/**
 * The app's settings and counters, all kept in the "myPref" preferences file.
 */
public class Prefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    /**
     * The default of 0 lets an unset counter start from zero, so callers can count up without
     * seeding it first.
     */
    private static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    /**
     * Uses apply, not commit, so nothing is returned and a failed disk write is not reported to
     * the caller.
     */
    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Premium (ad-free) is stored as "ispremium", which the scorecard reads too. */
    public static boolean isAdFree(Context context) {
        return prefs(context).getBoolean("ispremium", false);
    }

    public static int getClickCount(Context context) {
        return getInt(context, "clickCount");
    }

    public static void setClickCount(Context context, int count) {
        putInt(context, "clickCount", count);
    }

    /**
     * Counts visits to the people grid. The grid's back handling resets it to 0 once its prompt is
     * shown.
     */
    public static int getPeopleGridVisits(Context context) {
        return getInt(context, "peopleGridVisits");
    }

    public static void setPeopleGridVisits(Context context, int count) {
        putInt(context, "peopleGridVisits", count);
    }

    public static int getPuzzleListVisits(Context context) {
        return getInt(context, "puzzleListVisits");
    }

    public static void setPuzzleListVisits(Context context, int count) {
        putInt(context, "puzzleListVisits", count);
    }

    public static int getPuzzleGuideCount(Context context) {
        return getInt(context, "puzzleGuideCount");
    }

    public static void setPuzzleGuideCount(Context context, int count) {
        putInt(context, "puzzleGuideCount", count);
    }

    public static void setPuzzleGuidePending(Context context, boolean pending) {
        putBoolean(context, "puzzleGuidePending", pending);
    }

    public static boolean isDownloadDialogShown(Context context) {
        return prefs(context).getBoolean("downloadDialogShown", false);
    }

    public static void setDownloadDialogShown(Context context, boolean shown) {
        putBoolean(context, "downloadDialogShown", shown);
    }

    /** A storage folder the user picked, or "" for the default one. */
    public static String getCustomStoragePath(Context context) {
        return prefs(context).getString("customStoragePath", "");
    }

    public static String getDefaultStoragePath(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /** Where the image package zip is fetched from; the string resource package_url by default. */
    public static String getPackageUrl(Context context) {
        // context.getString runs on every call, even when packageUrl is already stored, because
        // the default is evaluated as an argument.
        return prefs(context).getString("packageUrl", context.getString(StringRes.package_url));
    }
}
