/*
 * The launcher is looked up from the package manager rather than named, so the printout follows
 * whichever activity the manifest marks for launch; print then walks the window's view tree
 * depth-first from the decor view.
 */
package com.belvotix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android does, through the launcher intent of the manifest,
 * and prints what its first screen shows: each visible view's id, text and description.
 * Run: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belvotix");
        // asSubclass throws if the launch component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println(launcher.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View view, Activity activity) {
        // isShown is false when the view or any ancestor is not visible, so a hidden group drops
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // App resource ids carry package id 0x7f in their top byte, so only those are named;
        // framework ids and NO_ID (top byte 0xff) print only non-empty text.
        if (view.getId() >>> 24 == 0x7f) {
            System.out.println("  " + activity.getResources().getResourceEntryName(view.getId()) + " ("
                    + view.getClass().getSimpleName() + ") " + text
                    + (view.getContentDescription() != null ? "[" + view.getContentDescription() + "]" : ""));
        } else if (!text.isEmpty()) {
            System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
