/*
 * Dagger component for the application scope that fills fields in the app, activities and fragment
 * listed below. It takes bindings from the BaseComponent dependency and builds the rest with
 * ApplicationModule. The provision methods expose the shared objects to code that holds this
 * component.
 */
package com.tormezo.trocandofraldas;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrovan.tfbasic.BaseComponent;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.rest.AppApi;
import com.tormezo.trocandofraldas.data.rest.AppApiFamivita;
import com.tormezo.trocandofraldas.ui.AppMyProfileActivity;
import com.tormezo.trocandofraldas.ui.ChangeWeekActivity;
import com.tormezo.trocandofraldas.ui.MainActivity;
import com.tormezo.trocandofraldas.ui.SaveBirthDateActivity;
import com.tormezo.trocandofraldas.ui.WeekPageFragment;

import dagger.Component;

/**
 * The scope must match the scoped provides methods in ApplicationModule. Each of those objects is
 * then built once per component instance.
 */
@ApplicationScope
@Component(dependencies = BaseComponent.class, modules = ApplicationModule.class)
public interface ApplicationComponent extends BaseComponent {

    void inject(TrocandoFraldasApp app);

    void inject(MainActivity activity);

    void inject(WeekPageFragment fragmentWeek);

    void inject(ChangeWeekActivity changeWeekActivity);

    void inject(SaveBirthDateActivity saveBirthDateActivity);

    void inject(AppMyProfileActivity activity);

    /**
     * Re-declared from BaseComponent. The context from that dependency feeds the preferences and
     * BabyInfoProvider bindings.
     */
    @Override
    Context context();

    /**
     * These provision methods let other code reach the same scoped instances that injection uses.
     */
    BabyInfoProvider babyInfoProvider();

    SharedPreferences sharedPreferences();

    AppApi appApi();

    AppApiFamivita appApiFamivita();
}
