/*
 * Keeps one ProgressDialog per handler, created on the first show and reused for later ones.
 */
package com.garrovan.tfbasic.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.garrovan.tfbasic.R;

/**
 * Shows one modal "please wait" dialog while a request runs: setProgress(true) shows it,
 * setProgress(false) hides it. Calls on a finishing screen are ignored.
 */
public class ProgressDialogHandler {

    private final Context context;
    private ProgressDialog progressDialog;

    public ProgressDialogHandler(Context context) {
        this.context = context;
    }

    public void setProgress(boolean show) {
        // On a finishing screen this handler neither shows nor dismisses the dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(R.string.please_wait));
                // Not cancelable, so neither back nor an outside tap can hide it; only
                // setProgress(false) does.
                progressDialog.setCancelable(false);
            }
            // The isShowing checks make repeated calls harmless: showing twice, or hiding a hidden
            // dialog, does nothing.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
