/*
 * Generic fragment base that creates its presenter and binds ButterKnife views once the fragment's
 * view exists. It also exposes flags that subclasses can override, each with a fixed default.
 */
package com.hr.xiaomang.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseMvpFragment<P> extends BaseFragment {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is done in onViewCreated, so a new presenter and fresh bindings are made for each
        // view the fragment creates.
        presenter = createPresenter();
        ButterKnife.bind(this, view);
    }

    /**
     * By default lazy loading, the login check and the logged-in state all report true.
     */
    public boolean isLazyLoadEnabled() {
        return true;
    }

    public boolean checkLogin() {
        return true;
    }

    public boolean isLoggedIn() {
        return true;
    }

    public boolean isHandled() {
        return false;
    }
}
