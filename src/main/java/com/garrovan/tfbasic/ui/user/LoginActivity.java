/*
 * Entry login screen that combines an embedded web page with native Facebook login. If UserLogin
 * already reports a login it goes straight to home. Otherwise it loads the site's login page in a
 * script-enabled WebView, and page and activity talk both ways. The page calls the "Android"
 * bridge to start Facebook login or report login and logout. The activity calls a page function
 * with the Facebook profile data. The login button stays disabled until the login page finishes
 * without error. The site's logged-in cookie is mirrored into UserLogin, and email login and
 * registration run in separate activities.
 */
package com.garrovan.tfbasic.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.RequiresApi;
import com.google.android.material.snackbar.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.databinding.ActivityLoginBinding;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.garrovan.tfbasic.utils.Config;
import com.garrovan.tfbasic.utils.EventTrackerUtils;
import com.garrovan.tfbasic.utils.Utils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    /**
     * True only after the login page finished without any load error; reset whenever that page is
     * loaded again, and used to hold back the Facebook flow until the page can receive the result.
     */
    private boolean isLoginPageLoaded = false;
    private CallbackManager callbackManager;
    /**
     * Last URL given to loadUrl, with the tracking parameters appended; used for retry and to tell
     * page failures from resource failures.
     */
    private String currentUrl;
    /**
     * Connectivity error snackbar; while it is shown, the login button acts as retry.
     */
    private Snackbar errorSnackbar;

    @Inject
    UserLogin userLogin;

    @Override
    protected void resolveDependencies() {
        BaseInjector.INSTANCE.baseComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Already logged in: only home is opened, so the web view, Facebook and click wiring are
        // never set up.
        if(userLogin.isLogin()){
            openHomeScreen();
        } else {
            binding.setLoginButtonEnabled(false);
            initFaceBookLogin();
            // Client and JavaScript bridge are installed before the first load, so they are in
            // place when the page starts.
            initWebView();
            loadUrl("https://www.store-portal.example/login-ferramenta-semanas/");
            initCookie();
            if (!Utils.isConnectingToInternet(this)) {
                showInternetConnectionError();
            }

            binding.actionLogin.setOnClickListener((View v) -> onClickFbLogin());
            binding.actionLoginUsingEmail.setOnClickListener((view) -> onClickLoginUsingEmail());
            binding.actionRegisterUsingEmail.setOnClickListener((view) -> onClickRegisterUsingEmail());

        }
    }

    private void openHomeScreen() {
        Intent intent = new Intent(Config.INTENT_ACTION_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void onClickFbLogin() {
        // When online, the button has three roles: retry the current page if the error snackbar is
        // showing, log in if the page is ready, otherwise ask the user to wait.
        if (Utils.isConnectingToInternet(this)) {
            if(errorSnackbar != null && errorSnackbar.isShown()){
                errorSnackbar.dismiss();
                loadUrl(currentUrl);
                showToast(R.string.msg_login_wait);
            }else if (isLoginPageLoaded) {
                if (!checkAndPerformFbLogIn()) {
                    // No cached session, so the SDK login button starts a fresh flow whose result
                    // arrives in the callback registered in initFaceBookLogin.
                    binding.btnFBLogin.performClick();
                }
            } else {
                showToast(R.string.msg_login_wait);
            }
        } else {
            showInternetConnectionError();
        }
    }

    private void initFaceBookLogin() {
        // Email may still be missing from the result; that case is handled with
        // AskUserEmailDialog.
        binding.btnFBLogin.setReadPermissions(Arrays.asList("public_profile", "email"));
        // Callback registration
        callbackManager = CallbackManager.Factory.create();
        // The callback only fires if the SDK's callbackManager receives results, which
        // onActivityResult forwards.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    private ProfileTracker mProfileTracker;
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Just after login the SDK may not have loaded the Profile yet; a one-shot
                        // ProfileTracker waits for the first change and then stops, so
                        // onSuccessFBLogin runs once.
                        if (Profile.getCurrentProfile() == null) {
                            // Wait until the profile has been fetched
                            mProfileTracker = new ProfileTracker() {
                                @Override
                                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                                    onSuccessFBLogin(AccessToken.getCurrentAccessToken(),Profile.getCurrentProfile());
                                    mProfileTracker.stopTracking();
                                }
                            };
                            mProfileTracker.startTracking();
                        } else {
                            onSuccessFBLogin(loginResult.getAccessToken(),Profile.getCurrentProfile());
                        }
                    }

                    // Cancelling leaves the user on this screen with no message.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        showToast("Login Failed");
                        exception.printStackTrace();
                    }
                });
    }

    /**
     * Returns true only when a token and a profile are both cached, after handing them on; false
     * means the caller must start a fresh login.
     */
    private boolean checkAndPerformFbLogIn() {
        boolean isLoggedIn = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Profile profile = Profile.getCurrentProfile();
        if (accessToken != null && profile != null) {
            onSuccessFBLogin(accessToken, profile);
            isLoggedIn = true;
        }
        return isLoggedIn;
    }

    private void onSuccessFBLogin(AccessToken accessToken, final Profile profile) {
        // Does nothing unless both token and profile are present.
        if (accessToken != null) {
            if (profile != null) {
                GraphRequest request = GraphRequest.newMeRequest(
                        accessToken,
                        (object, response) -> {
                            if (object != null) {
                                try {

                                    binding.webview.clearCache(true);

                                    String email = null, gender = null, locale = null, profilePicUrl = null;

                                    // Each Graph field is optional; missing ones stay null and are
                                    // passed on as null.
                                    if (object.has("email")) {
                                        email = object.getString("email");
                                    }
                                    if (object.has("gender")) {
                                        gender = object.getString("gender");
                                    }
                                    if (object.has("locale")) {
                                        locale = object.getString("locale");
                                    }
                                    if (object.has("picture")) {
                                        // Needs the picture.data.url nesting; without it a
                                        // JSONException is thrown and the whole login is dropped
                                        // after the stack trace is printed.
                                        profilePicUrl = object.getJSONObject("picture").getJSONObject("data").getString("url");
                                    }

                                    // With no email, login waits for the user to enter one. The
                                    // lambda captures effectively final copies of the other
                                    // fields, and the listener is set right after show, before
                                    // save can be pressed.
                                    if(TextUtils.isEmpty(email)){
                                        AskUserEmailDialog dialog = AskUserEmailDialog.newInstance();
                                        dialog.show(getSupportFragmentManager(), null);
                                        String finalProfilePicUrl = profilePicUrl;
                                        String finalGender = gender;
                                        String finalLocale = locale;
                                        dialog.setAskEmailListener((inputEmail) -> performWebsiteFBLogin(
                                                inputEmail, finalGender, finalLocale, finalProfilePicUrl, profile));

                                    } else {
                                        performWebsiteFBLogin(email, gender, locale, profilePicUrl, profile);
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                Bundle parameters = new Bundle();
                // Requests exactly these fields; the large picture type matches the picture path
                // parsed above.
                parameters.putString(
                        "fields",
                        "email,gender,locale,picture.type(large)"
                );
                request.setParameters(parameters);
                request.executeAsync();
            }
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // String.valueOf turns null into the text "null", so missing fields reach the page as
        // 'null'. Backslashes are replaced first, so the ones added for quotes are not doubled:
        // it's becomes it\'s.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private void performWebsiteFBLogin(String email, String gender, String locale, String profilePicUrl, Profile profile){
        // Same gender codes as the email login: "male" gives 1, "female" gives 2, anything else 0.
        int genderInt = 0;
        if (!TextUtils.isEmpty(gender)) {
            if(gender.equals("male")){
                genderInt = 1;
            }else if(gender.equals("female")){
                genderInt = 2;
            }
        }
        // The local login is recorded before the page is told, with a null password because
        // Facebook supplies none.
        userLogin.login(new User(email, profile.getFirstName(), profile.getLastName(), profilePicUrl, null, genderInt
                ,null));

        // Calls the page's android_fb_login_latest with nine quoted arguments in a fixed order,
        // which the page function must match.
        String script = "android_fb_login_latest('" + escapeJs(profile.getId()) + "','" + escapeJs(email) + "','"
                + escapeJs(profile.getName()) + "','" + escapeJs(profile.getFirstName()) + "','"
                + escapeJs(profile.getLastName()) + "','" + escapeJs(profile.getLinkUri().getPath()) + "','"
                + escapeJs(gender) + "','" + escapeJs(locale) + "','" + escapeJs(profilePicUrl) + "');";
        // evaluateJavascript exists from API 19; older versions run the script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= 19) {
            binding.webview.evaluateJavascript(script, null);
        } else {
            binding.webview.loadUrl("javascript:" + script);
        }
    }

    private void initWebView() {
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every load goes to the network, so the page shows the current server session.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);

        binding.webview.setWebViewClient(webViewClient);

        // Methods marked @JavascriptInterface become callable from page script as
        // Android.fbLogin() and so on.
        binding.webview.addJavascriptInterface(new WebViewJavaScriptInterface(), "Android");

    }

    /**
     * Bridge methods run on a WebView background thread, so view work is posted with
     * runOnUiThread.
     */
    public class WebViewJavaScriptInterface {

        @JavascriptInterface
        public void fbLogin() {
            runOnUiThread(new Runnable() {
                public void run() {
                    binding.btnFBLogin.performClick();
                }
            });
        }

        @JavascriptInterface
        public void loginSuccessful() {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Reloads the current page, then opens home; CLEAR_TASK in openHomeScreen
                    // takes this activity out of the task.
                    binding.webview.loadUrl(currentUrl);
                    openHomeScreen();
                }
            });
            EventTrackerUtils.trackLoginSuccessEvent(userLogin.getEmail());
        }

        @JavascriptInterface
        public void logoutSuccessful() {
            // Logout clears web cookies and the stored cookie, the Facebook session and the local
            // login.
            removeAllCookies();
            LoginManager.getInstance().logOut();
            userLogin.logout();

            Handler handler = new Handler();
            // After 2000 ms the login page is reloaded on the UI thread with cache and history
            // cleared.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.webview.clearCache(true);
                            binding.webview.clearHistory();
                            binding.webview.loadUrl("https://www.store-portal.example/login-ferramenta-semanas/");
                        }
                    });
                }
            }, 2000);
            EventTrackerUtils.trackLogoutEvent();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        // Set when any load error occurs and cleared when the next page starts; onPageFinished
        // reads it to decide whether the login page really loaded.
        private boolean loadingFailed;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            /*********** For logout only ************************/
            if (url.contains("http://www.store-portal.example/wp-login.php?action=logout")) {
                onBackPressed();
            } else {
                /********** For all other links ********************/
                loadingFailed = false;
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation goes through loadUrl, so tracking parameters are added and
            // currentUrl stays current; returning true stops the WebView from loading the original
            // URL itself.
            loadUrl(url);
            return true;
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // The API 21+ overload delegates to the string version, so both paths behave the same.
            return shouldOverrideUrlLoading(webView, request.getUrl().toString());
        }

        @Override
        public void onPageFinished(final WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Checked on every finished page, so a logged-in cookie set by the site is captured as
            // soon as it appears.
            getAndSetCookieLoggedIn();

            // Prefix match, because loadUrl appends query parameters to the login URL.
            if (url.startsWith("https://www.store-portal.example/login-ferramenta-semanas/")) {
                isLoginPageLoaded = !loadingFailed;

                if (isLoginPageLoaded) {
                    binding.setLoginButtonEnabled(true);

                    // Page ready and no local login: an existing cached Facebook session is used
                    // automatically.
                    if (!userLogin.isLogin()) { // not logged in yet
                        checkAndPerformFbLogIn();
                    }
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only a failure of the page itself may show the connection error; resource failures
            // just mark the load as failed.
            if (currentUrl.equals(failingUrl)) {
                showInternetConnectionError();
            }

            loadingFailed = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @RequiresApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The API 23+ overload forwards to the older one, so both report errors the same way.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    };

    private void loadUrl(String url) {
        // Ignored before the binding exists or for an empty URL.
        if (binding != null && !TextUtils.isEmpty(url)) {

            // Exact match only; loading the login page again resets the ready flag until
            // onPageFinished confirms it.
            if (url.equals("https://www.store-portal.example/login-ferramenta-semanas/")) {
                isLoginPageLoaded = false;
            }

            currentUrl = url;

            // Appends the parameters once; the contains check stops repeated loads from stacking
            // them. A URL with no query gets "?" and the parameters; one with "?a=1" gets "&" and
            // the parameters.
            if (!currentUrl.contains("utm_source=app-android&utm_medium=app-android&utm_campaign=app")) {
                if (currentUrl.contains("?")) {
                    currentUrl += "&";
                } else {
                    currentUrl += "?";
                }
                currentUrl += "utm_source=app-android&utm_medium=app-android&utm_campaign=app";
            }

            binding.webview.loadUrl(currentUrl);
            // Tracks the URL as given, without the appended parameters.
            EventTrackerUtils.trackScreen(getClass().getSimpleName(), url);

        }
    }

    private void showInternetConnectionError() {
        // Shown only when the device is really offline; errors while online give no snackbar. It
        // stays until dismissed, which onClickFbLogin uses to choose retry.
        if (!Utils.isConnectingToInternet(this)) {
            errorSnackbar = Snackbar
                    .make(binding.getRoot(), getString(R.string.title_newtork_error), Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", (view) -> loadUrl(currentUrl));
            errorSnackbar.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void initCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are set per WebView, and only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(binding.webview, true);
        }

        // With a live Facebook token the saved site cookie is put back into the WebView; without
        // one every cookie is wiped.
        if (isFBLoggedIn()) {
            setCookieLoggedIn(userLogin.getCookie());
        } else {
            removeAllCookies();
        }
    }

    private boolean isFBLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return (accessToken != null);
    }

    private void getAndSetCookieLoggedIn() {
        // Copied only when no cookie is stored yet, so a stored cookie is never overwritten here.
        String cookies = CookieManager.getInstance().getCookie("https://www.store-portal.example/login-ferramenta-semanas/");

        if (cookies != null) {
            if (TextUtils.isEmpty(userLogin.getCookie())) {
                setCookieLoggedIn(cookies);
            }
        }
    }

    private void setCookieLoggedIn(String cookies) {
        if (cookies != null) {
            // Keeps only the first logged-in cookie: all others are removed, that one is set for
            // the site root and the login page and stored in UserLogin. If none is found, nothing
            // changes.
            String[] array = cookies.split(";");
            for (String cookie : array) {
                if (cookie.contains("wordpress_logged_in_")) {
                    // This also clears the stored cookie, so the setCookie call after it is what
                    // keeps the value.
                    removeAllCookies();
                    CookieManager.getInstance().setCookie("https://www.store-portal.example/", cookie);
                    CookieManager.getInstance().setCookie("https://www.store-portal.example/login-ferramenta-semanas/", cookie);
                    userLogin.setCookie(cookie);
                    break;
                }
            }
        }
    }

    private void removeAllCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        // The stored copy is cleared together with the web cookies, so the two stay in step.
        userLogin.setCookie(null);
    }

    private void onClickLoginUsingEmail() {
        startActivity(new Intent(this, EmailLoginActivity.class));
    }

    private void onClickRegisterUsingEmail() {
        startActivity(new Intent(this, RegisterUserActivity.class));
    }
}
