/*
 * Drives the app from its launcher activity through each activity it starts in turn, at most ten,
 * and saves a screenshot of each screen. Backend runs for the whole class.
 */
package com.aldelia.taxofon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.aldelia.taxofon.standin.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under its host, Robolectric: the backend stand-in runs and the URL settings
 * point at it, the manifest's launcher activity starts, each activity it starts follows, and a
 * PNG of every screen goes to target/screens/. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent, or null when the manifest declares none; in that case no screen is
        // taken.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the activity through create, start, resume and making it visible, so
            // the decor view has a size.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so that the wait below stops only on an activity started by this one.
            intent = null;
            // Up to 30 rounds of about 100 ms, roughly three seconds. Each round runs pending
            // main-looper work and checks for a newly started activity, and sleeping lets
            // background work such as network replies arrive.
            for (int wait = 0; wait < 30 && intent == null; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(100);
            }
            File png = new File(screens, screen + "-" + type.getSimpleName() + ".png");
            View view = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's size, which follows the 360x640 dp xhdpi
            // qualifiers above.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + png);
        }
    }
}
