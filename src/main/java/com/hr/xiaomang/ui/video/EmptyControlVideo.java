package com.hr.xiaomang.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import d.o.a.n.d_2;
import d.o.a.o.a_2;

import www.njql.hds.R;

public class EmptyControlVideo extends a_2 {

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public void E0() {
    }

    @Override
    public void H0(float distanceX, float distanceY) {
        super.H0(distanceX, distanceY);
        // 清除父类设置的滑动手势标志
        j0 = false;
        i0 = false;
        l0 = false;
    }

    public void setSwitchCache(boolean newCache){
        u = newCache;
    }

    public void setSwitchTitle(String switchTitle){
        K = switchTitle;
    }

    public void setSwitchUrl(String switchUrl){
        J = switchUrl;
        I = switchUrl;
    }

    public void setchicun(int type){

        if (type == 1) {
            d_2.f(1);
        } else if (type == 2) {
            d_2.f(2);
        } else if (type == 3) {
            d_2.f(4);
        } else if (type == 4) {
            d_2.f(-4);
        }else if(type == 0){
            d_2.f(0);
        }

        n();
        if (b != null) {
            b.j();
        }
    }

}
