/*
 * Starts the app under Robolectric and follows its launch chain. launch builds the launcher intent
 * and hands it to follow. follow starts each activity through start, drains the main looper, then
 * takes the next explicit intent from the ShadowApplication's queue, until there is none or 20
 * steps are done. visibleTexts and collect walk the decor view depth first, and writePng draws it
 * into a bitmap. idleUntil and waitFor are package-visible helpers that move the main looper's
 * clock forward while giving other threads real time to run.
 */
package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as a device would: the Application from the manifest, then the manifest's
 * launcher activity, following every activity it starts to the screen that stays. Prints that
 * screen's visible text and writes a picture of it to target/start.png. Not part of the test run:
 * `mvn -Pstart test` runs it (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // The path is relative to the working directory, which under Maven is the module folder,
        // so the picture lands in its target folder.
        System.out.println("Picture: " + writePng(screen, new File("target/start.png")));
    }

    /** Launches the launcher activity and follows started activities to the one that stays. */
    public static Activity launch() {
        // The intent is null when the manifest has no launcher activity; follow then runs no step
        // and returns null, and start fails on screen.getClass().
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(launch);
    }

    /** Starts the given intent's activity and follows the activities it starts. */
    public static Activity follow(Intent intent) {
        // The shadow records every startActivity call in a queue that getNextStartedActivity pops,
        // oldest first.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Activity current = null;
        // The cap of 20 ends a chain of activities that keep starting one another; otherwise the
        // loop ends when the queue holds no further explicit intent.
        for (int i = 0; intent != null && i < 20; i++) {
            ActivityController<? extends Activity> controller = start(intent);
            // Runs what the new activity posted, such as a delayed startActivity or finish, before
            // it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            // A finishing activity is kept only when nothing was kept yet. For example, if Splash
            // finishes and starts Main, which stays, Main is returned; a chain of finishing
            // activities alone returns the first.
            if (!activity.isFinishing() || current == null) {
                current = activity;
            }
            intent = app.getNextStartedActivity();
            // Intents for the system (the permission dialog) are shown over the screen: not followed.
            while (intent != null && intent.getComponent() == null) {
                intent = app.getNextStartedActivity();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            // Only intents with a component reach here: the launch intent names its activity, and
            // the inner loop drops the others.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            // As on a device, an activity that finishes in onCreate is neither started nor resumed.
            if (!controller.get().isFinishing()) {
                // postCreate(null) means no saved state, as on a fresh start; visible() adds the
                // decor view to the window so that it gets laid out.
                controller.start().postCreate(null).resume().visible();
            }
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown TextViews (buttons included), in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // The check covers this view only, but returning here skips its whole subtree, so an
        // INVISIBLE or GONE parent hides all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are dropped: " OK " is added as "OK", and "   " is
            // not added.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so the texts come out depth first in drawing
            // order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Idles the main looper while other threads work, for at least timeoutMillis, until the condition holds. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        // Each step advances the clock 100 ms and sleeps 20 ms, so timeoutMillis / 20 steps give
        // at least timeoutMillis of real time. For example, 30000 gives 1500 steps: 30 s real and
        // 150 s of looper clock.
        return idleUntil(condition, 100, (int) (timeoutMillis / 20));
    }

    /**
     * Idles the main looper, letting stepMillis of its clock pass each time (and sleeping 20 ms for the
     * other threads), until the condition holds or maxSteps steps are done; then runs what is due.
     * Returns whether the condition held.
     */
    static boolean idleUntil(BooleanSupplier condition, long stepMillis, int maxSteps) {
        // Checked once before the loop, so a condition that already holds advances no clock.
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < maxSteps && !held; i++) {
            // idleFor moves the looper's fake clock forward and runs the messages that fall due
            // within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            try {
                // The fake clock does not move other threads, so real time is given to WorkManager
                // and executor threads.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            held = condition.getAsBoolean();
        }
        // Runs whatever became due during the last check or was posted by other threads, without
        // moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        return held;
    }

    /** Idles the main looper while background work (WorkManager, timers) goes on; fails if the condition never holds. */
    static void waitFor(BooleanSupplier condition) {
        // The message is the only failure detail, since the condition itself is opaque here.
        assertTrue("timed out", idleUntil(condition, 30000));
    }

    static File writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is 0 wide until it has been laid out; 480 by 800 is then used so the
        // bitmap can still be created.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file's path must name a parent folder; for a bare file name getParentFile() is null.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and Bitmap.compress ignores the quality value for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
