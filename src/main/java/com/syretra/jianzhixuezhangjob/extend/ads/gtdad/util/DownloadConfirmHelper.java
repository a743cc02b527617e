/*
 * Shows a custom confirm dialog whenever the Tencent ad SDK asks before downloading an app. It
 * reports exactly one answer back to the SDK's callback: `onConfirm` for the confirm button, or
 * `onCancel` for any other way the dialog closes.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.gtdad.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.syretra.jianzhixuezhangjob.databinding.DownloadConfirmDialogBinding;

/**
 * 优量汇下载类广告的确认框：广告要下载 App 前弹出，用户点确定才下载。
 */
public class DownloadConfirmHelper {

    //是否使用自定义的下载确认框
    public static boolean USE_CUSTOM_DIALOG = true;

    /**
     * Every confirm request from the SDK goes straight to `showDialog` with the requesting
     * activity and its callback.
     */
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            showDialog(activity, callBack);
        }
    };

    private static void showDialog(Activity activity, final DownloadConfirmCallBack callBack) {
        // The dialog is bound to the activity the SDK passes in, so that activity must still be
        // showing.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DownloadConfirmDialogBinding binding = DownloadConfirmDialogBinding.inflate(activity.getLayoutInflater());
        // The progress bar and the reload button in the layout are hidden, so only the confirm and
        // close controls can be used.
        binding.downloadConfirmProgressBar.setVisibility(View.GONE);
        binding.downloadConfirmReloadButton.setVisibility(View.GONE);
        // 只回调一次：确定走 onConfirm，关闭或返回键走 onCancel
        final boolean[] answered = {false};
        binding.downloadConfirmConfirm.setOnClickListener(v -> {
            // The flag is set before `dismiss()`, so the dismiss listener that fires next does not
            // also call `onCancel`.
            answered[0] = true;
            dialog.dismiss();
            if (callBack != null) {
                callBack.onConfirm();
            }
        });
        binding.downloadConfirmClose.setOnClickListener(v -> dialog.dismiss());
        // This covers the close button, the back key and any other dismissal. Each of them reports
        // `onCancel`, but only if confirm has not already answered.
        dialog.setOnDismissListener(d -> {
            if (!answered[0]) {
                answered[0] = true;
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
