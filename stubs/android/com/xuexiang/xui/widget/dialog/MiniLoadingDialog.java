// Stand-in for XUI (com.xuexiang.xui): a small working replacement written from this app's calls.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;

/**
 * 小的加载框：转圈加一行提示文字
 */
public class MiniLoadingDialog extends Dialog {

    public MiniLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(DensityUtils.dp2px(100));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DensityUtils.dp2px(8));
        box.setBackground(bg);

        box.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        // The message is fixed in this stub, while XUI's MiniLoadingDialog can take its message
        // and change it later with updateMessage.
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setPadding(0, DensityUtils.dp2px(8), 0, 0);
        box.addView(message);

        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }
}
