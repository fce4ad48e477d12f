/*
 * Binds GuangGaoFragment's public view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each id in source and assigns the typed view to the matching
 * field; unbind sets the same fields to null, which the fragment's null checks, such as goToMain's
 * test on jumpBt, read as the views being gone.
 */
package com.hr.xiaomang.ui.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.xiaomang.ui.video.EmptyControlVideo;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.njql.hds.R;

public class GuangGaoFragment_ViewBinding implements Unbinder {
  public GuangGaoFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws with the quoted field name in its
   * message if the id is missing or the view has another type, so a mismatched layout fails at
   * binding time rather than later.
   */
  public GuangGaoFragment_ViewBinding(GuangGaoFragment target, View source) {
    this.target = target;

    target.jumpBt = Utils.findRequiredViewAsType(source, R.id.load_jump_bt, "field 'jumpBt'", Button.class);
    target.guanggaoImg = Utils.findRequiredViewAsType(source, R.id.guanggao_img, "field 'guanggaoImg'", ImageView.class);
    target.yindaoRel = Utils.findRequiredViewAsType(source, R.id.main_yindao_rel, "field 'yindaoRel'", RelativeLayout.class);
    target.yindaoVp = Utils.findRequiredViewAsType(source, R.id.main_yindao_vp, "field 'yindaoVp'", ViewPager.class);
    target.guanggaoVideo = Utils.findRequiredViewAsType(source, R.id.guanggao_video, "field 'guanggaoVideo'", EmptyControlVideo.class);
    target.yindaoIntoBt = Utils.findRequiredViewAsType(source, R.id.main_yindao_into_bt, "field 'yindaoIntoBt'", Button.class);
    target.chuanshanjiaLin = Utils.findRequiredViewAsType(source, R.id.guanggao_chuanshanjia_lin, "field 'chuanshanjiaLin'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.mSplashHalfSizeLayout = Utils.findRequiredViewAsType(source, R.id.splash_half_size_layout, "field 'mSplashHalfSizeLayout'", LinearLayout.class);
    target.mSplashHalfSizeContainer = Utils.findRequiredViewAsType(source, R.id.splash_container_half_size, "field 'mSplashHalfSizeContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GuangGaoFragment target = this.target;
    // A second unbind throws because target is cleared on the first call; clearing it first also
    // stops this binding from holding on to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields assigned in the constructor are set back to null here.
    target.jumpBt = null;
    target.guanggaoImg = null;
    target.yindaoRel = null;
    target.yindaoVp = null;
    target.guanggaoVideo = null;
    target.yindaoIntoBt = null;
    target.chuanshanjiaLin = null;
    target.magicIndicator = null;
    target.mSplashContainer = null;
    target.mSplashHalfSizeLayout = null;
    target.mSplashHalfSizeContainer = null;
  }
}
