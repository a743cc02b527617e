// Stand-in for the Pangle / ByteDance ads SDK (com.bytedance.sdk.openadsdk): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 「不感兴趣」原因列表，是一个普通 ListView（布局 dlg_dislike_custom 里用到）
 */
public class TTDislikeListView extends ListView {

    public TTDislikeListView(Context context) {
        super(context);
    }

    public TTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTDislikeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
