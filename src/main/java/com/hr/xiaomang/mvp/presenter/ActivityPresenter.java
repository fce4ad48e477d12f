/*
 * Presenter that only stores its ActivityView and sends no requests of its own.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.mvp.view.ActivityView;

public class ActivityPresenter {

    public ActivityView view;

    public ActivityPresenter(ActivityView view) {
        this.view = view;
    }
}
