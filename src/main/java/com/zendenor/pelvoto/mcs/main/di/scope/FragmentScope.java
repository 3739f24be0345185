package com.zendenor.pelvoto.mcs.main.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ============================================
 * Description:FragmentScope
 * <p>
 * ============================================
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface FragmentScope {
}
