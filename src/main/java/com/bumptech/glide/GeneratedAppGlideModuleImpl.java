/*
 * Forwards Glide's start-up hooks to a single PTGlideModule. The constructor creates that module
 * once, and every later call goes to the same instance, so options, components and the manifest
 * setting all come from one place. No module classes are excluded. Request managers come from a
 * new GeneratedRequestManagerFactory each time one is asked for.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tormezo.pregnancytracker.PTGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in the form the Glide annotation processor generates for the app's
 * AppGlideModule (PTGlideModule): Glide looks this class up by name at start-up, applies the
 * module's options and components (the SVG decoder) and builds request managers through
 * GeneratedRequestManagerFactory.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The one module instance that every override delegates to; it is never replaced after
     * construction.
     */
    private final PTGlideModule appGlideModule;

    /**
     * The Context argument is not kept, because PTGlideModule is built without it.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new PTGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is excluded, whatever isManifestParsingEnabled
        // returns.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // The factory holds no state, so a new instance per call behaves the same as a shared one.
        return new GeneratedRequestManagerFactory();
    }
}
