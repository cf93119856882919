/*
 * Wires every AppComponent binding to a provider chain once, at construction. The context feeds
 * the database helper and preference stores, the helper feeds both DAOs, and the DAOs feed
 * WeekPageStore and ArticleStore. Each provider is wrapped in DoubleCheck, so nothing is created
 * until first requested, and after that the same object is returned. The Builder is the only way
 * to construct the component.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.database.ArticleStoreProvider;
import com.tormezo.pregnancytracker.data.database.PregnancyDatabaseHelper;
import com.tormezo.pregnancytracker.data.database.PregnancyDatabaseHelperProvider;
import com.tormezo.pregnancytracker.data.database.PregnancyPreferences;
import com.tormezo.pregnancytracker.data.database.PregnancyPreferencesProvider;
import com.tormezo.pregnancytracker.data.database.WeekGuidePreferences;
import com.tormezo.pregnancytracker.data.database.WeekGuidePreferencesProvider;
import com.tormezo.pregnancytracker.data.database.WeekPageStore;
import com.tormezo.pregnancytracker.data.database.WeekPageStoreProvider;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.data.rest.RestApi;
import com.tormezo.pregnancytracker.data.rest.RestApiFactory;
import com.tormezo.pregnancytracker.data.rest.RestModule;
import com.tormezo.pregnancytracker.ui.ArticleDetailActivity;
import com.tormezo.pregnancytracker.ui.ArticleDetailMembersInjector;
import com.tormezo.pregnancytracker.ui.BaseFragment;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger implementation of AppComponent
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider field is assigned once in initialize and never replaced.
     */
    private Provider<Context> context;

    private Provider<RestApi> restApi;

    private Provider<PregnancyPreferences> userRepository;

    private Provider<WeekGuidePreferences> settingsRepository;

    private Provider<PregnancyDatabaseHelper> databaseHelper;

    private Provider<RuntimeExceptionDao<WeekPage, String>> weekPageDao;

    private Provider<WeekPageStore> weekPageRepository;

    private Provider<RuntimeExceptionDao<Article, String>> articleDao;

    private Provider<ArticleStore> articleRepository;

    private Provider<WorkManager> workManager;

    private DaggerAppComponent(AppModule appModuleParam, RestModule restModuleParam) {
        initialize(appModuleParam, restModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because a provider must exist before it is passed to a dependent factory.
     * Context comes before databaseHelper, and each DAO comes before the store that uses it;
     * swapping lines would hand a null provider to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final RestModule restModuleParam) {
        this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam));
        this.restApi = DoubleCheck.provider(RestApiFactory.create(restModuleParam));
        this.databaseHelper = DoubleCheck.provider(PregnancyDatabaseHelperProvider.create(context));
        this.weekPageDao = DoubleCheck.provider(WeekPageDaoProvider.create(appModuleParam, databaseHelper));
        this.weekPageRepository = DoubleCheck.provider(WeekPageStoreProvider.create(weekPageDao));
        this.articleDao = DoubleCheck.provider(ArticleDaoFactory.create(appModuleParam, databaseHelper));
        // ArticleStore gets both the context and the Article DAO, while WeekPageStore takes only
        // its DAO.
        this.articleRepository = DoubleCheck.provider(ArticleStoreProvider.create(context, articleDao));
        this.settingsRepository = DoubleCheck.provider(WeekGuidePreferencesProvider.create(context));
        this.userRepository = DoubleCheck.provider(PregnancyPreferencesProvider.create(context));
        // WorkManager is resolved only on the first getWorkManager call, so its initialization may
        // happen after the component is built.
        this.workManager = DoubleCheck.provider(WorkManagerProvider.create(appModuleParam));
    }

    @Override
    public Context context() {
        // Getters delegate to the cached providers, so repeated calls return the same instance.
        return context.get();
    }

    @Override
    public WorkManager getWorkManager() {
        return workManager.get();
    }

    @Override
    public RestApi getRestApi() {
        return restApi.get();
    }

    @Override
    public WeekGuidePreferences getSettingsRepository() {
        return settingsRepository.get();
    }

    @Override
    public ArticleStore getArticleRepository() {
        return articleRepository.get();
    }

    @Override
    public WeekPageStore getWeekPageRepository() {
        return weekPageRepository.get();
    }

    @Override
    public PregnancyPreferences getPregnancyPreferences() {
        return userRepository.get();
    }

    /**
     * Sets ArticleDetailActivity's RestApi and ArticleStore from the shared singletons. The
     * activity must call this before it uses those fields.
     */
    private ArticleDetailActivity injectMembers(ArticleDetailActivity instance) {
        ArticleDetailMembersInjector.injectRestApi(instance, restApi.get());
        ArticleDetailMembersInjector.injectArticleStore(instance, articleRepository.get());
        return instance;
    }

    @Override
    public void injectArticleDetailActivity(ArticleDetailActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void injectFragment(BaseFragment fragment) {

    }

    public static final class Builder {
        private AppModule appModule;

        private RestModule restModule;

        private Builder() {
        }

        /**
         * A null module is rejected immediately with a NullPointerException.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Fails with IllegalStateException when appModule was never set. No method assigns
         * restModule, so a fresh RestModule is always created here.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (restModule == null) {
                this.restModule = new RestModule();
            }
            return new DaggerAppComponent(appModule, restModule);
        }
    }
}
