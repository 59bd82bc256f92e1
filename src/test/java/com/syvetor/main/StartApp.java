/*
 * Launches the app on Robolectric the way a user would. It starts the splash activity, accepts the
 * privacy dialog if one appears, then builds the activity that the launcher starts next. It waits
 * for the bottom tabs, which are filled from worker threads, then prints the view tree. Finally it
 * renders the decor view into target/screen.png using native graphics. It makes no assertions: its
 * output is the printed tree and the image.
 */
package com.syvetor.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.melrenex.ltsk.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** Starts the app as a user would (README): launcher, then the activity it leads to; prints it and saves a PNG. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // the account check's server is out of reach: offline, the privacy gate asks at once
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        System.out.println("Launcher: " + activity.getClass().getName());
        // The dialog step is guarded, so the run goes on when no privacy prompt appears.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            System.out.println("Privacy dialog shown: agreeing");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the work that the click posted, so a start it triggers is recorded before it is
            // read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // The next activity is built from the class named in the recorded intent and is given
            // that intent, as the system would do.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the tabs and pages are answered from worker threads: wait for the bottom tab cells
        ViewGroup tabs = activity.findViewById(R.id.weather_tab_container);
        Profiles.await(() -> tabs.getChildCount() > 0);
        System.out.println("Shown: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Math.max keeps both sides at least 1 pixel, because createBitmap rejects a zero width or
        // height, which a decor view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    // Prints one line per view, depth first, indented two spaces per level. The resource entry
    // name is appended when the view has a positive id.
    private static void print(View view, String indent) {
        String id = "";
        try {
            // View.NO_ID is -1, so the > 0 check skips views without an id.
            id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (Resources.NotFoundException generatedId) {
            // ids made in code have no name
        }
        System.out.println(indent + view.getClass().getName() + id);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
