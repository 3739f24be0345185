/*
 * RxJava Observer base that can show a progress dialog on subscribe and dismiss it on completion;
 * onNext and onError are left to subclasses.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.jLib.util.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class JObserver<T> implements Observer<T>{
    private Context context;
    private boolean isShowLoading;

    public JObserver(){
    }

    public JObserver(Context context){
        this.context = context;
    }

    public JObserver(Context context, boolean isShowLoading){
        this.context = context;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d){
        // With no context the dialog is never shown, even if loading was requested.
        if(isShowLoading && context != null){
            DialogUtil.showProDialog(context);
        }
    }

    @Override
    public void onComplete(){
        // Dismisses whenever loading was requested, without checking the context.
        if(isShowLoading){
            DialogUtil.dismissProDialog();
        }
    }
}
