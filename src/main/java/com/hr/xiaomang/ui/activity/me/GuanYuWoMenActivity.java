package com.hr.xiaomang.ui.activity.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.util.AppUtils;
import com.hr.xiaomang.mvp.presenter.ActivityPresenter;
import com.hr.xiaomang.mvp.view.ActivityView;
import com.hr.xiaomang.util.AppConfig;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.StatusBarUtils;

import www.njql.hds.R;

public class GuanYuWoMenActivity extends BaseActivity2<ActivityPresenter> implements ActivityView {

    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.title)
    public TextView titleTv;
    @BindView(R.id.banben)
    public TextView banbenTv;
    @BindView(R.id.guanyu_name)
    public TextView nameTv;
    @BindView(R.id.guanyu_gongsi)
    public TextView gongsiTv;

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    /**
     * 初始化视图数据
     */
    public final void initData(){
        titleTv.setText("关于我们");
        // Appending "" turns whatever AppConfig returns into a String for setText.
        nameTv.setText(AppConfig.getValue("APP_NAME")+"");
        backBt.setOnClickListener(v -> finish());
        banbenTv.setText("当前版本 v"+AppUtils.getVersionName(this));
        gongsiTv.setText(SpUtils.getInstance(this).getAppInfo().getCompanyName()+" 版权所有");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanyuwomen);
        /**
         * 状态栏
         */
        StatusBarUtils.fitStatusBar(findViewById(android.R.id.content));

        // initData uses every @BindView field, so GuanYuWoMenActivity_ViewBinding must already
        // have assigned them before this call, or it throws a NullPointerException.
        initData();
    }

}
