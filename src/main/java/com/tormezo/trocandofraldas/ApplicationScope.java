/*
 * Dagger scope marker: bindings tagged with it get one instance per component.
 */
package com.tormezo.trocandofraldas;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
