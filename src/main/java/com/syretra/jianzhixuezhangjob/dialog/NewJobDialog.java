/*
 * Popup that lists recommended jobs, with a close icon and a background image that reports success
 * to an optional listener. initView first builds the list adapter, then posts to "job/index" for
 * page 1 with three items for the stored city. A reply with positive status replaces the list
 * contents. Tapping a row opens one of two detail screens, chosen by the job's is_pay field and
 * passed the job id.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.activity.JobDetailActivity;
import com.syretra.jianzhixuezhangjob.activity.JobPdetailActivity;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogNewjobBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;

import me.samlss.broccoli.Broccoli;

public class NewJobDialog extends BaseDialog<DialogNewjobBinding> {


    /**
     * Created in initRecommendView, which must run before loadRecommendData refreshes it.
     */
    private SimpleDelegateAdapter<Record> mJobRecommendAdapter;
    /**
     * Optional; when null, a tap on the background image only closes the dialog.
     */
    private OnCallBack onCallBack;

    public NewJobDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        initRecommendView();
        loadRecommendData();
    }

    @Override
    protected void initListeners() {
        binding.imgClose.setOnClickListener(view -> {
            dismiss();
        });

        binding.imgBg.setOnClickListener(view -> {
            // The listener runs before dismiss, so it fires while the dialog is still showing.
            if(onCallBack != null){
                onCallBack.onSuccess();
            }
            dismiss();
        });
    }

    public NewJobDialog setOnCallBack(OnCallBack onCallBack){
        this.onCallBack = onCallBack;
        return this;
    }

    private void initRecommendView() {
        binding.recommendList.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter starts with the rows from Record.getEmptyInfo(0). onBindBroccoli names the
        // title and price views as the ones to mask with placeholders.
        mJobRecommendAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_job_new, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record item, int position) {
                // Null items are left unbound.
                if (item != null) {
                    holder.text(R.id.txt_title, item.getStr("title"));
                    // The rank label is 1-based; for example, position 0 shows "提现金额TOP1".
                    holder.text(R.id.txt_tip, "提现金额TOP"+(position+1));
                    holder.click(R.id.item_view, v -> {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", item.getInt("id"));
                        // An is_pay of 1 opens JobPdetailActivity; any other value opens
                        // JobDetailActivity. Both receive the job id under "id".
                        if(item.getInt("is_pay").equals(1)){
                            ActivityUtils.startActivity(JobPdetailActivity.class, params);
                        } else {
                            ActivityUtils.startActivity(JobDetailActivity.class, params);
                        }
                    });
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.txt_title), holder.findView(R.id.txt_price));
            }
        };
        binding.recommendList.setAdapter(mJobRecommendAdapter);
    }

    private void loadRecommendData() {
        Record where = new Record();
        where.set("page", 1);
        where.set("num", 3);
        where.set("flag", "n");
        where.set("city", MMKVUtils.getString("LOCAL_CITY", "成都"));
        where.set("ip_city", MMKVUtils.getString("IP_CITY", ""));
        // The city falls back to "成都" when none is stored, and ip_city falls back to an empty
        // string.
        HttpUtils.obtain().post("job/index", where, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Any positive status counts as success. On any other status or on an error, the
                // list keeps its initial rows.
                if (result.getInt("status") > 0) {
                    mJobRecommendAdapter.refresh(ToolUtils.getRecordList(result.getStr("data")));
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Fired when the background image is tapped, just before the dialog closes.
     */
    public interface OnCallBack{
        void onSuccess();
    }
}
