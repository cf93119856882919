/*
 * Signs a user in with email and password. onClickLogin validates the fields and shows errors on
 * their input layouts; performLogin then calls the injected Api through RetrofitTransformer while
 * a progress dialog is shown. A successful, non-error response is turned into a User and stored
 * through UserLogin, and the home screen replaces the task. Error responses and failures show as
 * toasts. Forgot password opens an in-app web page, and the action bar's up button acts as back.
 */
package com.garrovan.tfbasic.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;

import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.model.LoginResponse;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.data.rest.Api;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.databinding.ActivityEmailLoginBinding;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.utils.Config;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;

import javax.inject.Inject;

public class EmailLoginActivity extends BaseActivity {

    private ActivityEmailLoginBinding binding;

    /**
     * Package-private and non-final so the generated members injector can assign it when
     * resolveDependencies runs the component's inject.
     */
    @Inject
    Api api;

    @Inject
    UserLogin userLogin;

    private ProgressDialogHandler progressDialogHandler;

    @Override
    protected void resolveDependencies() {
        BaseInjector.INSTANCE.baseComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_login);
        progressDialogHandler = new ProgressDialogHandler(this);

        binding.actionLogin.setOnClickListener((View v) -> onClickLogin());
        binding.actionForgotPassword.setOnClickListener((View v) -> onClickForgotPassword());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void onClickLogin() {
        // Both errors are cleared up front, and the password is checked only after the email
        // passes, so at most one error shows at a time.
        binding.emailInputLayout.setErrorEnabled(false);
        binding.passwordInputLayout.setErrorEnabled(false);

        String email = binding.emailEditText.getText().toString().trim();
        boolean isValid = false;

        if (TextUtils.isEmpty(email)) {
            binding.emailInputLayout.setError(getString(R.string.empty_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailInputLayout.setError(getString(R.string.invalid_email));
        }else {
            String password = binding.passwordEditText.getText().toString().trim();
            if(TextUtils.isEmpty(password)) {
                binding.passwordInputLayout.setError(getString(R.string.error_password_empty));
            } else {
                isValid = true;
            }
        }

        if (isValid) {
            closeKeyboard();
            // The password is read again and trimmed the same way as in the check above, so
            // surrounding spaces are never sent.
            performLogin(email, binding.passwordEditText.getText().toString().trim());
        }

    }

    private void performLogin(String username, String password) {
        progressDialogHandler.setProgress(true);
        // doOnTerminate hides the progress dialog on both success and error, so neither branch has
        // to.
        subscriptions.add(api.emailLogin(username, password)
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(() -> progressDialogHandler.setProgress(false))
                .subscribe(response -> {
                    // Three outcomes: a null response gives a generic server error toast, a set
                    // error flag shows the server's message, anything else logs in.
                    if (response != null) {
                        if (!response.isError()) {
                            String fName=null,lName=null;
                            // Gender code: "boy" gives 1, "girl" gives 2, any other or missing
                            // value gives 0. For example, "girl" stores 2. If data is null the
                            // names stay null, but login still proceeds with the typed email and
                            // password.
                            int gender = 0;
                            LoginResponse user = response.getData();
                            if (null != user) {
                                fName = user.getFirstName();
                                lName = user.getLastName();
                                if(user.getGender()!=null){
                                    switch (user.getGender()) {
                                        case "boy":
                                            gender = 1;
                                            break;
                                        case "girl":
                                            gender = 2;
                                            break;
                                        default:
                                            gender = 0;
                                    }
                                }
                            }

                            // Login is recorded before navigating, so the home screen already sees
                            // a logged-in user.
                            userLogin.login(new User(username, fName, lName, null,password, gender,null));
                            openHomeScreen();
                        } else {
                            showToast(response.getMessage());
                        }
                    } else {
                        showToast(R.string.msg_server_error);
                    }
                }, throwable -> {
                    // Network and transformer failures show the throwable's localized message.
                    showToast(throwable.getLocalizedMessage());
                }));
    }

    private void openHomeScreen() {
        // NEW_TASK with CLEAR_TASK empties the whole task, including the login screen behind this
        // one; finish() also ends this activity.
        Intent intent = new Intent(Config.INTENT_ACTION_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void onClickForgotPassword() {
        startActivity(WebUrlViewActivity.createIntent(this, "https://www.store-portal.example/minha-conta/senha-perdida/", null, true, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        // The up button behaves like back and consumes the event; other items go to the
        // superclass.
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }
}
