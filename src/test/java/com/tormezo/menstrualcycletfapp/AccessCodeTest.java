package com.tormezo.menstrualcycletfapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode.AccessCodeActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode.ChangeAccessCodeActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode.DisableAccessCodeActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode.SetAccessCodeActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode.SetSecurityQuestionActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyLoginInfoActivity;
import com.tormezo.trocandofraldas.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.formatting.DisplayUtils;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 26 (set, change, disable the access code; the security question) and 27 (unlock). The
 * screens are driven as a user would, through their keypads and rows; what the user preferences
 * store (`access_code`) and which screen opens are checked. The master code comes from the server
 * stand-in on a free local port.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessCodeTest {

    private static ApiServer server;

    /** The activities started so far, the top last, each with the intent that started it. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** The names of the activities started, in order. */
    private final List<String> opened = new ArrayList<>();
    private final List<Intent> toSystem = new ArrayList<>();
    private UserSessionPreferences store;

    @BeforeClass
    public static void startServer() throws Exception {
        File dir = Files.createTempDirectory("api-server").toFile();
        server = ApiServer.start(0, dir);
        System.setProperty("app.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void takeTheStores() {
        store = Injector.INSTANCE.appComponent().getSettings();
    }

    /** The activities still open end as in a process that ends (statics such as isActive() reset). */
    @After
    public void closeEverything() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).get().finish();
            end(stack.remove(i));
            intents.remove(i);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // ---------------------------------------------------------------- jobs

    /** Job 26: the code is set (entered twice), changed, then turned off in the settings. */
    @Test
    public void setChangeAndDisableTheCode() {
        logInWith("ana@example.com");
        Activity settings = open(new Intent(RuntimeEnvironment.getApplication(), AccessCodeActivity.class));
        CompoundButton lock = (CompoundButton) find(settings, "Access code");
        assertFalse(lock.isChecked());

        tap("Access code");
        assertTrue(top() instanceof SetAccessCodeActivity);
        type("12");
        assertEquals("xxoo", marks());
        type("34");
        type("1234");
        assertEquals(settings, top());
        assertEquals("1234", store.getAccessCode().getCode());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("menstrual_cycle_user_preferences", 0)
                .getString("access_code", "").contains("\"code\":\"1234\""));
        assertTrue(lock.isChecked());

        tap("Change code");
        assertTrue(top() instanceof ChangeAccessCodeActivity);
        type("1234");
        type("5678");
        type("5678");
        assertEquals(settings, top());
        assertEquals("5678", store.getAccessCode().getCode());

        tap("Access code");
        assertTrue(top() instanceof DisableAccessCodeActivity);
        type("5678");
        assertEquals(settings, top());
        assertNull(store.getAccessCode());
        assertFalse(lock.isChecked());
    }

    /**
     * Job 27: with a code set, a return to the foreground asks for it and the right code returns
     * to the screen she left; the next start (the launcher) asks again and the right code opens
     * the hub. A direct match keeps the code.
     */
    @Test
    public void theCodeIsAskedOnReturnToTheForegroundAndAtStart() {
        logInWith("ana@example.com");
        Activity settings = open(new Intent(RuntimeEnvironment.getApplication(), AccessCodeActivity.class));
        store.setAccessCode(new AccessCode("2580"));
        stack.get(0).pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        stack.get(0).restart().resume();
        settle();
        assertTrue(top() instanceof VerifyAccessCodeActivity);
        type("25");
        assertEquals("xxoo", marks());
        type("80");
        assertEquals(settings, top());
        assertFalse(opened.contains("MainActivity"));

        closeEverything();
        openLauncher();
        assertEquals("SplashScreenActivity", opened.get(opened.size() - 2));
        type("2580");
        assertEquals("MainActivity", opened.get(opened.size() - 1));
        assertEquals("2580", store.getAccessCode().getCode());
    }

    // ---------------------------------------------------------------- rules

    /** Set, change and disable refuse a second entry that differs, a wrong old code, a wrong code; leaving the set screen leaves the lock off. */
    @Test
    public void settingsRefuseEntriesThatDoNotMatch() {
        logInWith("ana@example.com");
        CompoundButton lock = (CompoundButton) find(open(new Intent(RuntimeEnvironment.getApplication(), AccessCodeActivity.class)), "Access code");
        tap("Access code");
        top().onBackPressed();
        settle();
        assertFalse(lock.isChecked()); // left without a code
        tap("Access code");
        type("1234");
        type("1243");
        assertTrue(top() instanceof SetAccessCodeActivity);
        assertNotNull(find(top(), "The codes do not match. Enter the new code again."));
        assertNull(store.getAccessCode());
        type("1234");
        assertEquals("1234", store.getAccessCode().getCode());

        tap("Change code");
        type("4321");
        assertTrue(top() instanceof ChangeAccessCodeActivity);
        assertNotNull(find(top(), "Wrong code. Enter your current code."));
        top().onBackPressed();
        settle();

        tap("Access code");
        type("4321");
        assertTrue(top() instanceof DisableAccessCodeActivity);
        assertNotNull(find(top(), "Wrong code. Enter your current code to turn it off."));
        assertEquals("1234", store.getAccessCode().getCode());
    }

    /** A wrong code is refused (the server knows it not); the server's master code unlocks and deletes the code. */
    @Test
    public void wrongCodeIsRefusedAndTheMasterCodeUnlocks() {
        logInWith("ana@example.com");
        String master = String.valueOf(server.getMasterCode());
        String stored = master.equals("2580") ? "1470" : "2580";
        String wrong = master.equals("9999") || stored.equals("9999") ? "8888" : "9999";
        store.setAccessCode(new AccessCode(stored));
        openLauncher();

        type(wrong);
        await(() -> top().findViewById(R.id.errorText).getVisibility() == View.VISIBLE);
        assertTrue(top() instanceof VerifyAccessCodeActivity);
        assertNotNull(find(top(), "Incorrect code"));
        assertEquals(stored, store.getAccessCode().getCode());

        type(master);
        await(() -> opened.contains("MainActivity"));
        assertNull(store.getAccessCode());
    }

    /**
     * Without an email the backup prompt leads to the security question; on the lock screen a
     * wrong answer is refused, the right one (in any case) unlocks and deletes the code.
     */
    @Test
    public void securityQuestionRecoversTheCode() {
        logInWith(null);
        open(new Intent(RuntimeEnvironment.getApplication(), AccessCodeActivity.class));
        tap("Access code");
        type("1234");
        type("1234");
        tap("Select security question");
        assertTrue(top() instanceof SetSecurityQuestionActivity);
        tap("In which city were you born?");
        answer("Recife", "Save");
        assertEquals("Recife", store.getAccessCode().getAnswer());
        assertEquals("In which city were you born?", store.getAccessCode().getQuestion("en"));

        closeEverything();
        openLauncher();
        tap("Forgot your code?");
        assertNotNull(find(top(), "In which city were you born?"));
        answer("Olinda", "Continue");
        assertEquals("1234", store.getAccessCode().getCode());
        answer("recife", "Continue");
        assertTrue(opened.contains("MainActivity"));
        assertNull(store.getAccessCode());
    }

    /** With an email, the account's email and password unlock and delete the code; a wrong password doesn't. */
    @Test
    public void loginInfoRecoversTheCode() {
        logInWith("ana@example.com");
        store.setAccessCode(new AccessCode("2580"));
        openLauncher();
        tap("Forgot your code?");
        assertTrue(top() instanceof VerifyLoginInfoActivity);

        fill("ana@example.com", "wrong1");
        tap("Continue");
        assertTrue(top() instanceof VerifyLoginInfoActivity);
        assertEquals("2580", store.getAccessCode().getCode());

        fill("ana@example.com", "secret1");
        tap("Continue");
        assertTrue(opened.contains("MainActivity"));
        assertNull(store.getAccessCode());
    }

    /** Without an email or a question, "forgot" offers only an email to support; the code stays. */
    @Test
    public void withoutEmailOrQuestionSupportIsOffered() {
        logInWith(null);
        store.setAccessCode(new AccessCode("2580"));
        openLauncher();
        tap("Forgot your code?");
        tap("Contact support");

        Intent mail = toSystem.get(toSystem.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contato@app.example", mail.getData().getSchemeSpecificPart());
        assertTrue(top() instanceof VerifyAccessCodeActivity);
        assertEquals("2580", store.getAccessCode().getCode());
    }

    // ---------------------------------------------------------------- helpers

    /** Waits (the server answers on its own thread) until the condition holds. */
    private void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void openLauncher() {
        open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue(top() instanceof VerifyAccessCodeActivity);
    }

    /** Types text into the shown dialog's field and presses its button. */
    private void answer(String text, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        fields(dialog.getWindow().getDecorView()).get(0).setText(text);
        tap(button);
    }

    /** Types the email and the password into the screen's two fields. */
    private void fill(String email, String password) {
        List<EditText> fields = fields(top().getWindow().getDecorView());
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        settle();
    }

    private static List<EditText> fields(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(fields(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private void logInWith(String email) {
        User user = new User("Ana", "Lima", email);
        user.setPassword(DisplayUtils.hashPassword("secret1"));
        store.login(user);
        // As after registering: her data needs no restoring.
        Injector.INSTANCE.appComponent().syncStateStore().setRestoredData(email != null);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Presses the keypad keys of the shown screen, labelled with the digits. */
    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            tap(String.valueOf(digit));
        }
    }

    /** The shown screen's code marks in order: x for a typed digit's (filled), o for an empty one. */
    private String marks() {
        ViewGroup row = top().findViewById(R.id.pinMarks);
        int filled = top().getColor(R.color.colorPrimary);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            View mark = row.getChildAt(i);
            if (mark.getVisibility() != View.VISIBLE) continue;
            int colour = ((GradientDrawable) mark.getBackground()).getColor().getDefaultColor();
            shown.append(colour == filled ? 'x' : 'o');
        }
        return shown.toString();
    }

    /** Starts an activity as a device does and follows what it starts. */
    private Activity open(Intent intent) {
        start(intent);
        settle();
        return top();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && state(below).isAtLeast(Lifecycle.State.RESUMED)) below.pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            if (!controller.get().isFinishing()) {
                controller.start().postCreate(null).resume().visible();
            }
            if (below != null && state(below).isAtLeast(Lifecycle.State.STARTED)) below.stop();
            stack.add(controller);
            opened.add(type.getSimpleName());
            intents.add(intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, starts what was started, and ends finished activities: a finished one
     * is destroyed and its result goes to the one below, which comes back to the front.
     */
    private void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // An intent for the system (a chooser, a permission dialog): noted, not followed.
                toSystem.add(next);
                continue;
            }
            if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                // The hub is the end of these paths: it is noted, not run here (its own tests run it).
                opened.add(MainActivity.class.getSimpleName());
                continue;
            }
            if (next != null) {
                start(next);
                continue;
            }
            int last = stack.size() - 1;
            int gone = last;
            while (gone >= 0 && !stack.get(gone).get().isFinishing()) gone--;
            if (gone >= 0) {
                ActivityController<? extends Activity> done = stack.remove(gone);
                Intent intent = intents.remove(gone);
                Activity finished = done.get();
                if (gone == last && gone > 0) {
                    ActivityController<? extends Activity> below = stack.get(gone - 1);
                    shadowOf(below.get()).receiveResult(intent, shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                    if (!below.get().isFinishing() && state(below) == Lifecycle.State.CREATED) below.restart().resume();
                }
                end(done);
                continue;
            }
            // Waiting for the server: keep idling while a request may still come back.
            if (i > 20) break;
        }
    }

    private static Lifecycle.State state(ActivityController<? extends Activity> controller) {
        return ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
    }

    /** Takes the activity through the rest of its life, from where it is, to destroyed. */
    private static void end(ActivityController<? extends Activity> controller) {
        Lifecycle.State state = state(controller);
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
        if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy();
    }

    /** Taps the view labelled text: the touch goes to it or to the nearest clickable view around it. */
    private void tap(String text) {
        View view = find(top(), text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** The shown view labelled with text, on the screen or in its dialog. */
    private static View find(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (found == null && dialog != null && dialog.isShowing()) {
            found = find(dialog.getWindow().getDecorView(), text);
        }
        assertNotNull("no view labelled " + text + " on " + activity.getClass().getSimpleName(), found);
        return found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
