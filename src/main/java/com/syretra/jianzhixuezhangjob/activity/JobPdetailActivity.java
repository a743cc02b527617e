/*
 * Shows the detail of a paid job with a paged list of recommended jobs below it. onCreate reads
 * the job id from the intent extras. It then sends the detail request, which JobDetailCallBack
 * handles by writing jobInfo and binding, and requests the first page of recommendations. Each
 * successful list reply appends its records and advances page. Scrolling exactly to the bottom
 * asks for the next page, but only while no list request is in flight. The package-private fields
 * and bindBaomingList are used by the callback classes in this package.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.core.BaseListAdapter;
import com.syretra.jianzhixuezhangjob.databinding.ActivityJobPdetailBinding;
import com.syretra.jianzhixuezhangjob.dialog.LoadingMinDialog;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 付费岗位的招聘详情 活动页 （列表中 is_pay 为 1 的岗位进入的页面）
 */
public class JobPdetailActivity extends BaseActivity<ActivityJobPdetailBinding> {

    /**
     * Sent as "id" with the detail and favorite requests. SignStatusCallBack and
     * ResumeSuccessCallBack also pass it to the payment dialog.
     */
    int jobId = 0;  //投递的岗位id
    /**
     * Null until JobDetailCallBack receives a positive detail reply.
     */
    Record jobInfo; //投递岗位的详情数据
    private BaseListAdapter mJobAdapter; //工作列表 “推荐岗位” 适配器
    /**
     * The next page to request. It advances only after a reply with positive status, so errors and
     * empty replies ask for the same page again.
     */
    private int page = 1; //加载岗位列表的页码
    /**
     * Set just before a list request and cleared in both callbacks. The scroll listener checks it
     * so it does not stack requests.
     */
    private boolean isLoading = false; //正在加载岗位列表

    @Override
    protected ActivityJobPdetailBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityJobPdetailBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "id" extra is read through toString and parsed. A missing extra or a non-numeric
        // value throws here, before any view is set up.
        jobId = Integer.valueOf( getIntent().getExtras().get("id").toString()); //接收岗位id
        initViews(); //初始化页面
        initListeners(); //初始化事件
    }

    private void initViews() {
        // Must run before loadData, which calls setFooterStatus on mJobAdapter.
        initRecommendView(); //初始化推荐岗位列表

        getInfo(); //获取投递的岗位详情

        page = 1; //加载岗位列表 的页码(从1开始)
        // The "from" argument is not read inside loadData, so "init" and "load" send the same
        // request.
        loadData("init"); //加载推荐岗位列表
    }

    private void initListeners(){
        //返回
        binding.navBack.setOnClickListener(view ->{ finish(); } );

        //收藏
        binding.navFavorite.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {//防止重复点击
                if(TokenUtils.hasToken()){//如果有token(已登录)
                    addFavorite(); //收藏岗位
                }else{
                    ToolUtils.goLogin(mContext); //跳转登录页
                }
            }
        } );

        //跳转商家详情页面
        binding.lineShop.setOnClickListener(view -> {
            // isFastDoubleClick with no interval uses the library's default spacing between
            // accepted taps.
            if (!ClickUtils.isFastDoubleClick(view)) {//防止重复点击
                try {
                    HashMap<String, Object> objectMap = new HashMap<>();
                    // If the detail reply has not arrived, jobInfo is null and this throws. The
                    // error is only logged and the shop page does not open.
                    objectMap.put("id", jobInfo.getInt("shop_id"));
                    ActivityUtils.startActivity(ShopDetailActivity.class,objectMap);
                } catch (Exception e) {
                    Logger.eTag("errorTag",e.getMessage());
                }
            }
        });

        //滑到底部，继续加载数据
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset exactly equals content height minus viewport
                // height, meaning fully at the bottom, and no page request is still in flight.
                if (!isLoading && scrollY == v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight() ){
                    loadData("load"); //继续加载招聘岗位列表
                }
            }
        });

        //支付协议
        binding.txtPayXieyi.setOnClickListener(v -> {
            ToolUtils.goWeb(mContext, ToolUtils.PAYMENT_URL,"支付协议"); //支付协议URL
        });
    }

    //初始化推荐岗位列表视图
    @SuppressLint("ResourceType")
    private void initRecommendView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));  //推荐岗位列表的布局管理器
        // The adapter starts empty. Every item comes from loadMore in the list request callbacks.
        mJobAdapter = new BaseListAdapter(mContext, new ArrayList<>()) { //初始为空列表
            //绑定岗位列表项
            @SuppressLint("SetTextI18n")
            @Override
            public void bindData(NormalHolder holder, int position, Record item) {
                if (item != null) {
                    holder.text(R.id.txt_title, item.getStr("title"));
                    holder.text(R.id.txt_price, item.getStr("price"));  //工作单价
                    holder.text(R.id.txt_per, "元/" + item.getStr("per"));  //工作单价单位
                    holder.text(R.id.txt_shop_name, item.getStr("shop_name"));  //商家名称

                    //商家logo
                    ImageView imageView = (ImageView) holder.findView(R.id.img_shop_logo);
                    // With no logo URL, real_type picks the default: 1 shows the personal icon,
                    // and anything else shows the company icon.
                    if (!item.getStr("logo").isEmpty()) { //有商家logo图片
                        // skipMemoryCache makes Glide load the logo again each time instead of
                        // reusing an image cached in memory.
                        Glide.with(mContext).load(item.getStr("logo")).skipMemoryCache(true).into(imageView);
                    } else { //没有logo图片 ，使用默认
                        if (item.getInt("real_type").equals(1)) { //个人用户
                            imageView.setImageResource(R.drawable.ic_realname);
                        } else {
                            imageView.setImageResource(R.drawable.ic_company);
                        }
                    }

                    //工作的标签
                    LinearLayout lineTag = (LinearLayout)holder.findView(R.id.line_tag);
                    // Holders are reused for other rows, so the tag views from the previous row
                    // are removed before the new ones are added.
                    lineTag.removeAllViews();
                    if(!item.getStr("tag").isEmpty()){ //标签不为空
                        // A value such as "a,b" produces two tag views, one for each
                        // comma-separated part.
                        String[] tags = item.getStr("tag").split(",");
                        lineTag.setVisibility(View.VISIBLE);
                        for(String tag : tags ){
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_txt,null);
                            TextView textView = view.findViewById(R.id.txt_tag);
                            textView.setText(tag);
                            lineTag.addView(view);
                        }
                    }else{
                        lineTag.setVisibility(View.GONE);
                    }

                    //工作地点
                    holder.text(R.id.txt_address, item.getStr("address"));

                    // For type 1 jobs, or when the address is empty, the whole address line is
                    // hidden, including the distance.
                    if (item.getInt("type").equals(1) || item.getStr("address").isEmpty()) { //type为1或地址为空时不显示地址
                        holder.visible(R.id.line_addr, View.GONE);
                    } else {
                        holder.visible(R.id.line_addr, View.VISIBLE);

                        Float distance = item.getFloat("distance");
                        // Only a distance above zero is shown. The raw string gets "km" appended,
                        // so "2.5" becomes "2.5km"; 0 hides the distance.
                        if (distance.compareTo(new Float(0)) > 0) {
                            holder.visible(R.id.txt_distance, View.VISIBLE);
                            holder.text(R.id.txt_distance, item.getStr("distance") + "km");
                        } else {
                            holder.visible(R.id.txt_distance, View.GONE);
                        }
                    }

                    //点击岗位，进入招聘详情
                    holder.click(R.id.item_view, v -> {
                        HashMap<String, Object> objectMap = new HashMap<>();
                        objectMap.put("id", item.getInt("id"));
                        // Paid jobs (is_pay 1) open another instance of this activity. All others
                        // open JobDetailActivity.
                        if(item.getInt("is_pay").equals(1)){
                            ActivityUtils.startActivity(JobPdetailActivity.class, objectMap);
                        }else{
                            ActivityUtils.startActivity(JobDetailActivity.class, objectMap);
                        }
                    });
                }
            }

            //视图
            @Override
            public int bindView() {
                return R.layout.item_job; //招聘岗位布局
            }
        };
        binding.recyclerView.setAdapter(mJobAdapter); //绑定列表视图
    }

    //获取投递岗位详情数据
    private void getInfo(){
        // The dialog is handed to JobDetailCallBack, which dismisses it once the content has
        // loaded or on a network error.
        LoadingMinDialog dialog = new LoadingMinDialog(mContext);//正在加载框
        dialog.show();
        HttpUtils.obtain().post("job/detail", new Record().set("id",jobId), new JobDetailCallBack(this,dialog));
    }

    //添加收藏
    private void addFavorite() {
        // Status 1 shows the message and sets the icon from the returned is_favorite, so the same
        // call both adds and removes the favorite. Any other status only shows the message. A
        // network error is only logged.
        HttpUtils.obtain().post("favorite/addfavorite", new Record().set("id", jobId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {  //请求成功
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                    Record data = ToolUtils.getRecord(result.getStr("data"));

                    if (data.getInt("is_favorite") == 1) {
                        binding.imgFavorite.setImageResource(R.drawable.ic_favorite2);
                    } else {
                        binding.imgFavorite.setImageResource(R.drawable.ic_favorite);
                    }
                } else {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                }
            }

            @Override
            public void onError(String errorMsg) {
                Logger.eTag("http", errorMsg);
            }
        });
    }

    //加载推荐招聘列表
    private void loadData(String from) {
        Record record = new Record();
        record.set("page", page);
        // Eight jobs are requested per page.
        record.set("num", 8);
        //发送本地缓存的城市信息
        record.set("city", MMKVUtils.getString("LOCAL_CITY", "")); //定位获取的城市
        record.set("ip_city", MMKVUtils.getString("IP_CITY", "")); //IP获取的城市
        //发送定位信息，用于后台查询匹配内容
        record.set("lng", MMKVUtils.getDouble("LOCATION_LNG", 0));  //经度
        record.set("lat", MMKVUtils.getDouble("LOCATION_LAT", 0));  //纬度

        // The footer shows loading before the request; onError shows the failure there.
        mJobAdapter.setFooterStatus("loading", "加载中...");
        // Set before posting, so a bottom scroll during the request does not ask for the same page
        // twice.
        isLoading = true;
        HttpUtils.obtain().post("job/index", record, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                isLoading = false;
                if (result.getInt("status") > 0) {  //请求成功
                    List<Record> recordList = ToolUtils.getRecordList(result.getStr("data"));
                    mJobAdapter.loadMore(recordList); //加载更多岗位
                    // The footer shows the reply's own message after a page is appended.
                    mJobAdapter.setFooterStatus("loadmore", result.getStr("msg"));
                    page++;
                } else {
                    // A non-positive status shows "no more" and page stays the same.
                    mJobAdapter.setFooterStatus("nomore", "暂无岗位信息");
                }
            }

            @Override
            public void onError(String errorMsg) {
                isLoading = false;
                // page is not advanced, so the next scroll to the bottom asks for the failed page
                // again.
                mJobAdapter.setFooterStatus("loadmore", "加载失败，上拉重试");
            }
        });
    }

    //展示报名该岗位的人的头像
    final void bindBaomingList(String baomingList){
        // Earlier avatars are removed first, so a second call replaces the row instead of adding
        // to it.
        binding.baomingLayout.removeAllViews();
        try{
            List<Record> recordList = ToolUtils.getRecordList(baomingList);
            for(int i=0;i<recordList.size();i++){
                Record record = recordList.get(i);
                RadiusImageView imageView = new RadiusImageView(mContext);
                // Each avatar is 30 dp square and placed 17 dp further right than the one before,
                // so they overlap. For example, avatar i=2 starts at 34 dp while avatar i=1 spans
                // 17 to 47 dp. A 30 dp corner radius rounds each one.
                RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(DensityUtils.dp2px(30),DensityUtils.dp2px(30));
                layoutParams.leftMargin = DensityUtils.dp2px(i*17);
                imageView.setLayoutParams(layoutParams);
                imageView.setCornerRadius(DensityUtils.dp2px(30));
                // If isDestroy reports the activity destroyed, the image load is skipped, but the
                // empty view is still added.
                if(!isDestroy(this)){
                    Glide.with(mContext).load(record.getStr("headimgurl")).into(imageView);
                }
                binding.baomingLayout.addView(imageView);
            }
        }catch (Exception e){}
    }

}
