/*
 * Test helpers that boot SplashActivity under Robolectric and lay out the home list so its rows
 * exist. They also read the app's "myPref" file, the queue of started intents and the main looper.
 */
package com.seltavik.ld.dict;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, and reads what it leaves behind. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static SplashActivity startApp() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    public static RecyclerView homeList(SplashActivity splash) {
        RecyclerView list = (RecyclerView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // Raw numbers act as MeasureSpecs of mode UNSPECIFIED. The layout call then gives the list
        // 1080 by 1920 pixels, so it creates its row children.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public static Intent nextStartedActivity() {
        // Takes the next started intent off Robolectric's queue, or returns null when none is
        // left, so each call sees a new one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
