/*
 * Stand-in for the interstitial ad service, which is not rebuilt here. An ad is available while
 * the device is online; showing one opens a plain placeholder dialog and reports when it closes.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterstitialAd {

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void show(Activity activity, Runnable onClosed) {
        new AlertDialog.Builder(activity)
                .setTitle("Advertisement")
                .setMessage("Ad placeholder")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> onClosed.run())
                .show();
    }
}
