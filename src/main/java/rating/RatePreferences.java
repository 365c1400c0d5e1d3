/*
 * Reads and writes the rate prompt's counter and flags in the same "myPref" file as Prefs, under
 * keys of their own. Writes go through apply.
 */
package rating;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State of the rate prompt, kept in the "myPref" preferences file.
 */
public class RatePreferences {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public static int getPromptCounter(Context context) {
        return prefs(context).getInt("ratePromptCounter", 0);
    }

    public static void setPromptCounter(Context context, int counter) {
        prefs(context).edit().putInt("ratePromptCounter", counter).apply();
    }

    public static void setPromptPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean("ratePromptPending", pending).apply();
    }

    public static boolean isFirstLaunch(Context context) {
        // Unlike the other flags, this one defaults to true, so a fresh install counts as a first
        // launch until false is stored.
        return prefs(context).getBoolean("rateFirstLaunch", true);
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        prefs(context).edit().putBoolean("rateFirstLaunch", firstLaunch).apply();
    }
}
