/*
 * Builds the app's object graph on top of a BaseComponent, which the builder requires. Objects
 * owned by the base component (Api, ApiFamivita, UserLogin, UpdateHandler, FCMHandler, Context)
 * are fetched from it on every request and null-checked. The app's own objects come from
 * ApplicationModule factories wrapped in DoubleCheck, so each is created on first use and then
 * reused for the component's lifetime: AppApi, AppApiFamivita, SharedPreferences, BabyInfoProvider
 * and the activity lifecycle callbacks. Each inject method hands a screen its fields through that
 * class's members injector, mixing base-owned lookups with these cached objects.
 */
package com.tormezo.trocandofraldas;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.garrovan.tfbasic.BaseComponent;
import com.garrovan.tfbasic.TFBase;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.rest.Api;
import com.garrovan.tfbasic.data.rest.ApiFamivita;
import com.garrovan.tfbasic.ui.ArticleDetailActivity;
import com.garrovan.tfbasic.ui.ArticleDetailActivity_MembersInjector;
import com.garrovan.tfbasic.ui.HomeActivity;
import com.garrovan.tfbasic.ui.HomeActivity_MembersInjector;
import com.garrovan.tfbasic.ui.WebViewFragment;
import com.garrovan.tfbasic.ui.WebViewFragment_MembersInjector;
import com.garrovan.tfbasic.ui.user.EmailLoginActivity;
import com.garrovan.tfbasic.ui.user.EmailLoginActivity_MembersInjector;
import com.garrovan.tfbasic.ui.user.LoginActivity;
import com.garrovan.tfbasic.ui.user.LoginActivity_MembersInjector;
import com.garrovan.tfbasic.ui.user.MyProfileActivity;
import com.garrovan.tfbasic.ui.user.MyProfileActivity_MembersInjector;
import com.garrovan.tfbasic.ui.user.RegisterUserActivity;
import com.garrovan.tfbasic.ui.user.RegisterUserActivity_MembersInjector;
import com.garrovan.tfbasic.utils.UpdateHandler;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.rest.AppApi;
import com.tormezo.trocandofraldas.data.rest.AppApiFamivita;
import com.tormezo.trocandofraldas.ui.AppMyProfileActivity;
import com.tormezo.trocandofraldas.ui.AppMyProfileActivity_MembersInjector;
import com.tormezo.trocandofraldas.ui.ChangeWeekActivity;
import com.tormezo.trocandofraldas.ui.ChangeWeekActivity_MembersInjector;
import com.tormezo.trocandofraldas.ui.MainActivity;
import com.tormezo.trocandofraldas.ui.MainActivity_MembersInjector;
import com.tormezo.trocandofraldas.ui.SaveBirthDateActivity;
import com.tormezo.trocandofraldas.ui.SaveBirthDateActivity_MembersInjector;
import com.tormezo.trocandofraldas.ui.WeekPageFragment;
import com.tormezo.trocandofraldas.ui.WeekPageFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every Provider field is assigned once in initialize; through DoubleCheck, each one returns the
   * same instance on every get after the first.
   */
  private Provider<AppApi> provideApiProvider;

  private Provider<AppApiFamivita> provideApiFamivitaProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<Application.ActivityLifecycleCallbacks> provideActivityLifeCycleCallbacksProvider;

  private Provider<SharedPreferences> providePreferencesProvider;

  /**
   * Held so that base-owned objects are looked up at request time, not copied; if it returns null,
   * the checkNotNull calls throw NullPointerException with the shown message.
   */
  private BaseComponent baseComponent;

  /**
   * Shared by the preferences and baby-info factories; because their DoubleCheck wrappers run the
   * factory once, each of them reads the Context only on its first creation.
   */
  private ContextProvider contextProvider;

  private Provider<BabyInfoProvider> provideBabyInfoProvider;

  /**
   * Only reachable through Builder.build, which has already ensured baseComponent is set and
   * applicationModule is non-null.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: contextProvider must exist before the preferences and
   * baby-info factories are created, and appLifecycleObserverProvider before the callbacks
   * factory, because each factory receives the field's current value; reordering would hand it
   * null. Nothing is actually built here, only wired.
   */
  private void initialize(final Builder builder) {
    this.baseComponent = builder.baseComponent;
    this.provideApiProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApiFactory.create(builder.applicationModule));
    this.provideApiFamivitaProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiFamivitaFactory.create(builder.applicationModule));
    this.contextProvider = new ContextProvider(builder.baseComponent);
    this.providePreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesFactory.create(
                builder.applicationModule, contextProvider));
    this.provideBabyInfoProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBabyInfoProviderFactory.create(
                builder.applicationModule, contextProvider));
    // This cached observer's only consumer here is the lifecycle-callbacks factory below, so the
    // callbacks always wrap the same observer instance.
    this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserver_Factory.create());
    this.provideActivityLifeCycleCallbacksProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideActivityLifeCycleCallbacksFactory.create(
                builder.applicationModule, appLifecycleObserverProvider));
  }

  @Override
  public Api api() {
    // Delegates on each call; a null from the base component becomes a NullPointerException here
    // rather than a null handed to the caller.
    return Preconditions.checkNotNull(baseComponent.api(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiFamivita apiFamivita() {
    return Preconditions.checkNotNull(baseComponent.apiFamivita(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserLogin userLogin() {
    return Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UpdateHandler updateHandler() {
    return Preconditions.checkNotNull(baseComponent.updateHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FCMHandler fCMHandler() {
    return Preconditions.checkNotNull(baseComponent.fCMHandler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Nothing in TFBase is injected by this component, so this call has no effect.
   */
  @Override
  public void inject(TFBase TFBase) {
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(RegisterUserActivity registerUserActivity) {
    injectRegisterUserActivity(registerUserActivity);
  }

  @Override
  public void inject(EmailLoginActivity emailLoginActivity) {
    injectEmailLoginActivity(emailLoginActivity);
  }

  @Override
  public void inject(MyProfileActivity myProfileActivity) {
    injectMyProfileActivity(myProfileActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(ArticleDetailActivity articleDetailActivity) {
    injectArticleDetailActivity(articleDetailActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public Context context() {
    // Goes to the base component on every call, unlike ContextProvider consumers, which keep what
    // they got at first creation.
    return Preconditions.checkNotNull(baseComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppApi appApi() {
    // The first call builds AppApi through ApplicationModule; later calls, and the screens
    // injected below, get that same instance.
    return provideApiProvider.get();
  }

  @Override
  public AppApiFamivita appApiFamivita() {
    return provideApiFamivitaProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public BabyInfoProvider babyInfoProvider() {
    // Returns the same cached BabyInfoProvider that MainActivity, SaveBirthDateActivity,
    // WeekPageFragment, AppMyProfileActivity and ChangeWeekActivity receive.
    return provideBabyInfoProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SaveBirthDateActivity saveBirthDateActivity) {
    injectSaveBirthDateActivity(saveBirthDateActivity);
  }

  @Override
  public void inject(WeekPageFragment weekPageFragment) {
    injectWeekPageFragment(weekPageFragment);
  }

  @Override
  public void inject(AppMyProfileActivity appMyProfileActivity) {
    injectAppMyProfileActivity(appMyProfileActivity);
  }

  @Override
  public void inject(ChangeWeekActivity changeWeekActivity) {
    injectChangeWeekActivity(changeWeekActivity);
  }

  @Override
  public void inject(TrocandoFraldasApp trocandoFraldasApp) {
    injectTrocandoFraldasApp(trocandoFraldasApp);
  }

  /**
   * Each private inject helper sets the fields one by one and returns the instance; the public
   * inject methods ignore that return value.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity instance) {
    RegisterUserActivity_MembersInjector.injectApi(
        instance, Preconditions.checkNotNull(baseComponent.api(), "Cannot return null from a non-@Nullable component method"));
    RegisterUserActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EmailLoginActivity injectEmailLoginActivity(EmailLoginActivity instance) {
    EmailLoginActivity_MembersInjector.injectApi(
        instance, Preconditions.checkNotNull(baseComponent.api(), "Cannot return null from a non-@Nullable component method"));
    EmailLoginActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
    MyProfileActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    MyProfileActivity_MembersInjector.injectApiFamivita(
        instance, Preconditions.checkNotNull(baseComponent.apiFamivita(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectApiFamivita(
        instance, Preconditions.checkNotNull(baseComponent.apiFamivita(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectFcmHandler(
        instance, Preconditions.checkNotNull(baseComponent.fCMHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity instance) {
    ArticleDetailActivity_MembersInjector.injectApi(
        instance, Preconditions.checkNotNull(baseComponent.api(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base-owned fields are looked up afresh, while BabyInfoProvider and AppApiFamivita come from
   * the shared cached providers; the first injection to ask for one of these triggers its
   * creation.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectFcmHandler(
        instance, Preconditions.checkNotNull(baseComponent.fCMHandler(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectBabyInfoProvider(instance, provideBabyInfoProvider.get());
    MainActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectAppApiFamivita(instance, provideApiFamivitaProvider.get());
    return instance;
  }

  private SaveBirthDateActivity injectSaveBirthDateActivity(SaveBirthDateActivity instance) {
    SaveBirthDateActivity_MembersInjector.injectAppApi(instance, provideApiProvider.get());
    SaveBirthDateActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    SaveBirthDateActivity_MembersInjector.injectBabyInfoProvider(instance, provideBabyInfoProvider.get());
    return instance;
  }

  private WeekPageFragment injectWeekPageFragment(WeekPageFragment instance) {
    WeekPageFragment_MembersInjector.injectBabyInfoProvider(instance, provideBabyInfoProvider.get());
    return instance;
  }

  private AppMyProfileActivity injectAppMyProfileActivity(AppMyProfileActivity instance) {
    AppMyProfileActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    AppMyProfileActivity_MembersInjector.injectBabyInfoProvider(instance, provideBabyInfoProvider.get());
    AppMyProfileActivity_MembersInjector.injectAppApiFamivita(instance, provideApiFamivitaProvider.get());
    return instance;
  }

  private ChangeWeekActivity injectChangeWeekActivity(ChangeWeekActivity instance) {
    ChangeWeekActivity_MembersInjector.injectAppApi(instance, provideApiProvider.get());
    ChangeWeekActivity_MembersInjector.injectUserLogin(
        instance, Preconditions.checkNotNull(baseComponent.userLogin(), "Cannot return null from a non-@Nullable component method"));
    ChangeWeekActivity_MembersInjector.injectBabyInfoProvider(instance, provideBabyInfoProvider.get());
    return instance;
  }

  /**
   * The callbacks object is created on first request from the cached AppLifecycleObserver, so a
   * second injection gets the same callbacks instance.
   */
  private TrocandoFraldasApp injectTrocandoFraldasApp(TrocandoFraldasApp instance) {
    TrocandoFraldasApp_MembersInjector.injectActivityLifecycleCallbacks(
        instance, provideActivityLifeCycleCallbacksProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once, so a missing value shows up either at the setter call or in
   * build.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * applicationModule is optional and defaults to a new instance, while baseComponent is
     * required; for example, builder().build() with no baseComponent throws IllegalStateException
     * naming BaseComponent's canonical class name.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Setting the module replaces any earlier one; build only creates a default when none was
      // set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }

  /**
   * Adapts baseComponent.context() to the Provider interface the module factories expect; it
   * caches nothing itself, so every get asks the base component again.
   */
  private static class ContextProvider implements Provider<Context> {
    private final BaseComponent baseComponent;

    ContextProvider(BaseComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(baseComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
