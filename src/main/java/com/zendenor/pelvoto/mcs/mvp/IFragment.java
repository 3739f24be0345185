/*
 * Contract a fragment implements to inflate its content view, choose lazy loading, expose a map
 * container, react to taps on the failed view, opt into the event bus and receive the AppComponent
 * for injection.
 */
package com.zendenor.pelvoto.mcs.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;

/**
 * ============================================
 * Description:约束类
 * ============================================
 */
@SuppressWarnings("unchecked")
public interface IFragment {

    View onCreateContentView(LayoutInflater inflater);

    boolean useLazyMode();

    FrameLayout getMapView();

    void onClickFailedView(View failedView);

    void setupActivityComponent(AppComponent appComponent);

    boolean useEventBus();
}
