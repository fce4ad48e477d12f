/*
 * A video player that uses its own layout and stays quiet about drags: after each slide it turns
 * off the brightness, volume and position flags the parent just set. Setters let a caller switch
 * the title, the URL and the cache-with-play flag on the inherited fields. setchicun maps a size
 * code to a show type, then re-applies it and lays out the render view again.
 */
package com.hr.xiaomang.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import shared.video.player.BaseVideoPlayer;
import shared.video.player.VideoType;

import www.njql.hds.R;

public class EmptyControlVideo extends BaseVideoPlayer {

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
    public void onSlide(float distanceX, float distanceY) {
        super.onSlide(distanceX, distanceY);
        // 清除父类设置的滑动手势标志
        changeBrightness = false;
        changeVolume = false;
        changePosition = false;
    }

    public void setSwitchCache(boolean newCache){
        cacheWithPlay = newCache;
    }

    public void setSwitchTitle(String switchTitle){
        title = switchTitle;
    }

    public void setSwitchUrl(String switchUrl){
        // Both URL fields get the same value, so the current and original URL agree after a
        // switch.
        playUrl = switchUrl;
        originalUrl = switchUrl;
    }

    public void setchicun(int type){

        // Codes map as 1→1, 2→2, 3→4, 4→-4, 0→0. Any other code leaves the show type as it was,
        // but it is still re-applied below.
        if (type == 1) {
            VideoType.setShowType(1);
        } else if (type == 2) {
            VideoType.setShowType(2);
        } else if (type == 3) {
            VideoType.setShowType(4);
        } else if (type == 4) {
            VideoType.setShowType(-4);
        }else if(type == 0){
            VideoType.setShowType(0);
        }

        applyShowType();
        // The render view may not exist yet. In that case only the show type is applied and there
        // is no relayout.
        if (render != null) {
            render.requestLayout();
        }
    }

}
