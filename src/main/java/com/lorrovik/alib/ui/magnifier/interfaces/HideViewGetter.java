package com.lorrovik.alib.ui.magnifier.interfaces;

import android.widget.ImageView;

/**
 * Supplies, per position, the view that stands in while the transparent animation plays.
 */
public interface HideViewGetter {
    /**
     * Solve the issue of view recycling.
     * 为方便显示[透明动画]而设计的[隐藏view]的getter接口。由于Adapter的view是循环利用的，因此不能用findViewById(id)的形式。
     *
     * @return 实际使用的[隐藏view]
     */
    ImageView getHideView(int position);


}
