package helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seltavik.ld.dict.archit.SplashActivity;

import core.DictionaryRepository;
import prefs.Prefs;

/**
 * Helpers the screens share: start-up checks, links, connectivity, permissions and prompts.
 */
public class AppUtils {

    private static final int STORAGE_PERMISSION_REQUEST = 1;

    /** Marks the app as not set up when the database is not open, so screens restart it. */
    public static void ensureDatabases() {
        if (!DictionaryRepository.isOpen()) {
            SplashActivity.dbInitState = 0;
        }
    }

    /** Starts the app afresh through SplashActivity. */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Shrinks the view briefly, then runs the click's action. */
    public static void animateItemClick(View view, Runnable action) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(() -> {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100);
            action.run();
        });
    }

    /** Shows the puzzle's quick guide; once it is read it is no longer pending. */
    public static void showQuickGuide(Activity activity, String key) {
        new AlertDialog.Builder(activity)
                .setTitle("Quick guide")
                .setMessage("Pick an image to play its puzzle. Download more images with the Download button.")
                .setPositiveButton("OK", (dialog, which) -> Prefs.setPuzzleGuidePending(activity, false))
                .show();
    }

    /**
     * Whether the app may write to storage. When it may not and askForIt is set, the permission
     * is requested, through the fragment when one is given.
     */
    public static boolean checkStoragePermission(Activity activity, boolean askForIt, Fragment fragment) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (askForIt) {
            if (fragment != null) {
                fragment.requestPermissions(new String[] {permission}, STORAGE_PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(activity, new String[] {permission},
                        STORAGE_PERMISSION_REQUEST);
            }
        }
        return false;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether the device is online. */
    public static boolean checkAvailability(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Whether the device is online; when it is not and showMessage is set, says so. */
    public static boolean isConnected(Context context, boolean showMessage, String message) {
        boolean connected = checkAvailability(context);
        if (!connected && showMessage) {
            Toast.makeText(context, message != null ? message : "No internet connection",
                    Toast.LENGTH_LONG).show();
        }
        return connected;
    }

    /** Asks the user to rate the app; "Rate now" opens its store page. */
    public static void showRatePrompt(Activity activity, String fromPage) {
        new AlertDialog.Builder(activity)
                .setTitle("Enjoying the app?")
                .setMessage("Please take a moment to rate it.")
                .setPositiveButton("Rate now", (dialog, which) -> openUrl(activity,
                        "market://details?id=" + activity.getPackageName()))
                .setNegativeButton("Later", null)
                .show();
    }

    /** A picture shipped in the assets' images folder, as the data names it. */
    public static Bitmap loadImage(Context context, String name) {
        try (InputStream in = context.getAssets().open("images/" + name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
