/*
 * Shows one shop's registration details and the jobs it lists. onCreate puts placeholders on the
 * shop name and one other header field. getInfo then reads the shop id from the intent extras and
 * posts it to shop/detail, filling the header text views and removing the placeholders only when
 * status is exactly 1. The same shop id is sent to job/index with the city values stored under
 * LOCAL_CITY and IP_CITY and the stored coordinates, and the reply fills a placeholder-capable job
 * list. The header and list requests run independently, so either can finish first, but the id
 * must be read before loadData builds its request.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityShopDetailBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;

import me.samlss.broccoli.Broccoli;

public class ShopDetailActivity extends BaseActivity<ActivityShopDetailBinding> {
    /**
     * The next page of jobs to request. It is reset to 1 in initViews and advanced after each
     * successful job reply.
     */
    private int page=1;
    /**
     * Parsed from the data of the shop/detail reply, and stays null until a reply with status 1
     * arrives.
     */
    private Record shopInfo;
    /**
     * Read from the intent in getInfo, and 0 when the extras hold no "id" entry.
     */
    private Integer shopId;
    private SimpleDelegateAdapter<Record>  mJobAdapter;
    /**
     * Holds the header placeholders, which are shown in initViews and cleared in the success path
     * of getInfo.
     */
    private Broccoli broccoli;
    @Override
    protected ActivityShopDetailBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityShopDetailBinding.inflate(inflater);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }
    private void initViews() {
        broccoli = new Broccoli();
        broccoli.addPlaceholders(binding.txtShopName);
        broccoli.addPlaceholders(binding.txtJjzt);
        // The placeholders cover the two header fields until shop details load. They stay if the
        // request fails or the status is not 1.
        broccoli.show();
        // Must run before loadData because it sets shopId synchronously before posting, even
        // though its reply arrives later.
        getInfo();
        page=1;
        // The adapter must exist before loadData runs, because loadData clears it first.
        initRecommendView();
        loadData("init");
    }
    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
    }

    private void initRecommendView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Record.getEmptyInfo() is the adapter's starting data until the first "init" reply
        // refreshes the list.
        mJobAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_job, new LinearLayoutHelper(),Record.getEmptyInfo()) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record model, int position) {
                if(model!=null) {
                    holder.text(R.id.txt_title,model.getStr("title"));
                    holder.text(R.id.txt_price,model.getStr("price"));
                    holder.text(R.id.txt_per,"元/"+model.getStr("per"));
                    holder.text(R.id.txt_shop_name,model.getStr("shop_name"));
                    // A non-empty logo URL is loaded with Glide, bypassing its memory cache.
                    // Otherwise a built-in icon is chosen: real_type 1 gives the real-name icon,
                    // and any other value gives the company icon.
                    ImageView logo=holder.findView(R.id.img_shop_logo);
                    if(!model.getStr("logo").isEmpty()){
                        Glide.with(mContext).load(model.getStr("logo")).skipMemoryCache(true).into(logo);
                    }else{
                        if(model.getInt("real_type").equals(1)){
                            logo.setImageResource(R.drawable.ic_realname);
                        }else{
                            logo.setImageResource(R.drawable.ic_company);
                        }
                    }
                    LinearLayout ll=holder.findViewById(R.id.line_tag);
                    // A recycled row still holds the tag views of its previous item, so they are
                    // removed before new tags are added.
                    ll.removeAllViews();
                    if(!model.getStr("tag").isEmpty()){
                        // Tags are comma-separated, so "a,b,c" yields three tag views inflated
                        // from item_job_txt.
                        String[] tag=model.getStr("tag").split(",");
                        ll.setVisibility(View.VISIBLE);
                        for(String s:tag){
                            View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_job_txt, null);
                            TextView txt_tag=rowView.findViewById(R.id.txt_tag);
                            txt_tag.setText(s);
                            ll.addView(rowView);
                        }
                    }else{
                        ll.setVisibility(View.GONE);
                    }
                    holder.text(R.id.txt_address,model.getStr("address"));
                    // The address row shows only when type is not 1 and the address is non-empty.
                    // Within it, distance shows only when greater than 0, so a distance of 2.5
                    // displays as "2.5km".
                    if(!model.getInt("type").equals(1)&&!model.getStr("address").isEmpty()){
                        holder.visible(R.id.line_addr,View.VISIBLE);
                        if(model.getFloat("distance").compareTo(new Float(0))>0){
                            holder.visible(R.id.txt_distance,View.VISIBLE);
                            holder.text(R.id.txt_distance,model.getStr("distance")+"km");
                        }else{
                            holder.visible(R.id.txt_distance,View.GONE);
                        }
                    }else{
                        holder.visible(R.id.line_addr,View.GONE);
                    }
                    // Tapping a row opens JobPdetailActivity when is_pay is 1 and
                    // JobDetailActivity otherwise, passing the job id under "id".
                    holder.click(R.id.item_view,v -> {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id",model.getInt("id"));
                        if(model.getInt("is_pay").equals(1)){
                            ActivityUtils.startActivity(JobPdetailActivity.class,map);
                        }else{
                            ActivityUtils.startActivity(JobDetailActivity.class,map);
                        }
                    });
                }
            }
            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // These four views get skeleton placeholders while row data is missing.
                broccoli.addPlaceholders(holder.findView(R.id.txt_title),holder.findView(R.id.txt_price),holder.findView(R.id.txt_shop_first),holder.findView(R.id.txt_shop_name));
            }
        };

        binding.recyclerView.setAdapter(mJobAdapter);
    }

    private void getInfo(){
        Bundle bundle=getIntent().getExtras();
        // Defaults to 0 when the extras have no "id" entry, and that 0 is then sent to both
        // requests.
        shopId=bundle.getInt("id",0);
        Log.e("shop","shopDetail"+shopId);
        HttpUtils.obtain().post("shop/detail", new Record().set("id",shopId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record ret) {
                Log.e("shopDetail",ret.getStr("status")+ret.getStr("msg"));
                // Only a status of exactly 1 fills the header, unlike the job list, which accepts
                // any positive status. Other values leave the placeholders shown.
                if(ret.getInt("status")==1){
                    shopInfo=ToolUtils.getRecord(ret.getStr("data"));
                    ViewUtils.setText(binding.txtShopName,shopInfo.getStr("shop_name"));
                    ViewUtils.setText(binding.txtJjzt,shopInfo.getStr("management_state"));
                    ViewUtils.setText(binding.txtClrq,shopInfo.getStr("company_birthday"));
                    ViewUtils.setText(binding.txtZcdz,shopInfo.getStr("reg_address"));
                    ViewUtils.setText(binding.txtXydm,shopInfo.getStr("license_code"));
                    ViewUtils.setText(binding.txtJgdm,shopInfo.getStr("organization_code"));
                    // The business field is set inside a try, so any exception it throws is
                    // swallowed and removeAllPlaceholders below still runs.
                    try{
                        ViewUtils.setText(binding.txtJyfw,shopInfo.getStr("business"));
                    }catch (Exception ee){}
                    broccoli.removeAllPlaceholders();
                }
            }
            @Override
            public void onError(String e) {
                // Network errors show the message for 2000 ms, and the header placeholders remain.
                ToastUtils.toastMiddle(e, 2000);
            }
        });
    }

    private void loadData(String flag) {
        // Clears the list on every call, before the request is sent, so rows disappear while
        // loading.
        mJobAdapter.clear();
        Record searchData=new Record();
        searchData.set("page",page);
        searchData.set("shop_id",shopId);
        // Location values come from MMKV, defaulting to empty strings and 0.00 coordinates when
        // nothing is stored.
        searchData.set("city", MMKVUtils.getString("LOCAL_CITY",""));
        searchData.set("ip_city", MMKVUtils.getString("IP_CITY",""));
        searchData.set("lng", MMKVUtils.getDouble("LOCATION_LNG",0.00));
        searchData.set("lat",MMKVUtils.getDouble("LOCATION_LAT",0.00));
        binding.loadView.setProgressShow(true).setText("数据加载中").setVisibility(View.VISIBLE);
        HttpUtils.obtain().post("job/index", searchData, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record ret) {
                // Any positive status is success. An "init" reply replaces the rows and hides the
                // loading view, while any other flag appends and shows the finished text.
                if (ret.getInt("status")>0) {
                    if(flag.equals("init")){
                        mJobAdapter.refresh(ToolUtils.getRecordList(ret.getStr("data")));
                        binding.loadView.setVisibility(View.GONE);
                    }else{
                        mJobAdapter.loadMore(ToolUtils.getRecordList(ret.getStr("data")));
                        binding.loadView.setProgressShow(false).setText("数据已加载完");
                    }
                    // Advanced only on success, so page stays the same when a reply reports no
                    // data.
                    page++;
                }else{
                    // A non-positive status shows the empty text for "init" and the finished text
                    // for any other flag.
                    if(flag.equals("init")){
                        binding.loadView.setProgressShow(false).setText("暂无数据");
                    }else{
                        binding.loadView.setProgressShow(false).setText("数据已加载完");
                    }
                }
            }
            @Override
            public void onError(String e) {
                // page is left unchanged on failure, and the list stays cleared from the start of
                // this call.
                binding.loadView.setProgressShow(false).setText("加载失败");
            }
        });

    }
}
