/*
 * Launcher screen that sets the splash layout, starts the access-code check with false and
 * finishes at once. A static flag is true from its creation until its destruction, and isShowing
 * exposes that flag to other code.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.trocandofraldas.R;

/**
 * The launcher. Shows the splash layout and hands on to the access-code check, which goes on to
 * the home screen. While it shows, returning to the foreground asks for no access code.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Process-wide flag, set in onCreate and cleared in onDestroy.
     */
    private static boolean showing;

    public static boolean isShowing() {
        return showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        startActivity(VerifyAccessCodeActivity.createIntent(this, false));
        // Finishing right after starting the next screen keeps the splash out of the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showing = false;
    }
}
