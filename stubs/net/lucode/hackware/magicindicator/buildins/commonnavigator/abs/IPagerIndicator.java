// Stand-in for MagicIndicator's IPagerIndicator (the library is not served): drawn under the title view it is told is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    void onSelected(View titleView);
}
