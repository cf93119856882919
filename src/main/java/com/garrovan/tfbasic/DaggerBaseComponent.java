/*
 * Implements BaseComponent by wiring module factories into cached providers and serving the
 * accessor and inject methods from them. initialize builds every provider once, in dependency
 * order, from the two modules held by Builder. Each provider is wrapped in DoubleCheck, so each
 * binding yields one instance per component. UserLogin and FCMHandler depend on each other, and
 * the code breaks that cycle with a DelegateFactory that is filled in after both providers exist.
 * The inject methods pull instances from these providers and hand them to each class's member
 * injector.
 */
package com.garrovan.tfbasic;

import android.content.Context;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.database.UserLogin_Factory;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.rest.Api;
import com.garrovan.tfbasic.data.rest.ApiFamivita;
import com.garrovan.tfbasic.data.rest.RestModule;
import com.garrovan.tfbasic.data.rest.RestModule_ProvideApiFactory;
import com.garrovan.tfbasic.data.rest.RestModule_ProvideApiFamivitaFactory;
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
import com.garrovan.tfbasic.utils.UpdateHandler_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseComponent implements BaseComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Api> provideApiProvider;

  private Provider<ApiFamivita> provideApiFamivitaProvider;

  private Provider<UserLogin> userLoginProvider;

  private Provider<UpdateHandler> updateHandlerProvider;

  private Provider<FCMHandler> provideFCMHandlerProvider;

  private DaggerBaseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider fields as they are at that moment,
   * so a provider must be assigned before any factory that depends on it is built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context comes from the BaseModule that the builder requires. The two API providers come from
    // the RestModule, which build supplies when none was set.
    this.provideContextProvider = DoubleCheck.provider(BaseModule_ProvideContextFactory.create(builder.baseModule));

    this.provideApiProvider =
        DoubleCheck.provider(RestModule_ProvideApiFactory.create(builder.restModule));

    this.provideApiFamivitaProvider =
        DoubleCheck.provider(RestModule_ProvideApiFamivitaFactory.create(builder.restModule));

    // Empty delegate for UserLogin. FCMHandler's factory needs a UserLogin provider before
    // UserLogin can be built, and UserLogin in turn needs the FCMHandler provider, so FCMHandler
    // receives this delegate now and the real provider is attached later.
    this.userLoginProvider = new DelegateFactory<>();

    this.provideFCMHandlerProvider =
        DoubleCheck.provider(
            BaseModule_ProvideFCMHandlerFactory.create(
                builder.baseModule,
                provideContextProvider,
                userLoginProvider,
                provideApiFamivitaProvider));

    // Keeps a typed handle on the delegate before the field is overwritten, so the delegate can
    // still be pointed at the real provider.
    DelegateFactory<UserLogin> userLoginProviderDelegate = (DelegateFactory<UserLogin>) userLoginProvider;
    // From here on the field holds the cached UserLogin provider. UpdateHandler and the inject
    // methods use it directly, while FCMHandler reaches it through the delegate.
    this.userLoginProvider =
        DoubleCheck.provider(
            UserLogin_Factory.create(provideContextProvider, provideFCMHandlerProvider));
    // Connects the delegate to the real provider. A get() on the delegate before this call fails,
    // so nothing may resolve FCMHandler while initialize is still running.
    userLoginProviderDelegate.setDelegatedProvider(userLoginProvider);

    // Built last because it needs the final UserLogin provider instead of the delegate.
    this.updateHandlerProvider =
        DoubleCheck.provider(
            UpdateHandler_Factory.create(provideApiFamivitaProvider, userLoginProvider));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Api api() {
    return provideApiProvider.get();
  }

  @Override
  public ApiFamivita apiFamivita() {
    return provideApiFamivitaProvider.get();
  }

  @Override
  public UserLogin userLogin() {
    return userLoginProvider.get();
  }

  @Override
  public UpdateHandler updateHandler() {
    return updateHandlerProvider.get();
  }

  @Override
  public FCMHandler fCMHandler() {
    return provideFCMHandlerProvider.get();
  }

  @Override
  public void inject(TFBase app) {}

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

  /**
   * Each inject helper resolves its dependencies when it is called. Because of DoubleCheck, every
   * injected screen receives the same UserLogin, Api, ApiFamivita and FCMHandler instances.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectUserLogin(instance, userLoginProvider.get());
    return instance;
  }

  private RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity instance) {
    RegisterUserActivity_MembersInjector.injectApi(instance, provideApiProvider.get());
    RegisterUserActivity_MembersInjector.injectUserLogin(instance, userLoginProvider.get());
    return instance;
  }

  private EmailLoginActivity injectEmailLoginActivity(EmailLoginActivity instance) {
    EmailLoginActivity_MembersInjector.injectApi(instance, provideApiProvider.get());
    EmailLoginActivity_MembersInjector.injectUserLogin(instance, userLoginProvider.get());
    return instance;
  }

  private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
    MyProfileActivity_MembersInjector.injectUserLogin(instance, userLoginProvider.get());
    MyProfileActivity_MembersInjector.injectApiFamivita(instance, provideApiFamivitaProvider.get());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectUserLogin(instance, userLoginProvider.get());
    HomeActivity_MembersInjector.injectApiFamivita(instance, provideApiFamivitaProvider.get());
    HomeActivity_MembersInjector.injectFcmHandler(instance, provideFCMHandlerProvider.get());
    return instance;
  }

  private ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity instance) {
    ArticleDetailActivity_MembersInjector.injectApi(instance, provideApiProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectUserLogin(instance, userLoginProvider.get());
    return instance;
  }

  public static final class Builder {
    private BaseModule baseModule;

    private RestModule restModule;

    private Builder() {}

    /**
     * BaseModule is mandatory because it supplies Context and FCMHandler. RestModule falls back to
     * a default-constructed instance.
     */
    public BaseComponent build() {
      if (baseModule == null) {
        throw new IllegalStateException(BaseModule.class.getCanonicalName() + " must be set");
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      return new DaggerBaseComponent(this);
    }

    /**
     * Both setters reject null at once through checkNotNull. A null module therefore fails at the
     * setter call, while a BaseModule that was never set fails in build.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }
  }
}
