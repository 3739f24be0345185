package com.zendenor.pelvoto.mcs.main.delegate;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;

/**
 * What the Application hands out to the rest of the app: the Dagger component, the library
 * facade and the permissions the app needs.
 */
public interface IApp {
    AppComponent getAppComponent();

    Library getLibrary();

    /**
     * Never null. An app needing no permissions returns an empty array.
     */
    @NonNull
    String[] getNecessaryPermission();
}
