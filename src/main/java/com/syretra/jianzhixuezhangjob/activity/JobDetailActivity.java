/*
 * Job detail screen: it takes a job id from the launching intent, fetches the job with a POST to
 * "job/detail", and fills the header, publisher, tags, sign-up list, requirements, HTML
 * description and optional image sections. The same response decides how the sign-up button looks
 * and acts. Below the details, a paged list of recommended jobs comes from "job/index", and
 * reaching the bottom of the scroll view loads the next page. The callbacks share jobId, jobInfo,
 * page and isLoading. The MMKV key AUTH_SIGN_FLAG links a sign-up attempt made without a token to
 * a later resume of this screen.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.ActivityJobDetailBinding;
import com.syretra.jianzhixuezhangjob.dialog.SignTipDialog;
import com.syretra.jianzhixuezhangjob.utils.FuncUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundDrawable;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.HashMap;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * Fields are written from network callbacks and read later by click listeners, so listeners always
 * see the latest detail record rather than the one current when they were set.
 */
public class JobDetailActivity extends BaseActivity<ActivityJobDetailBinding> {
    /**
     * Skeleton placeholder over the title and price; it is cleared only when getInfo gets a
     * positive status.
     */
    Broccoli broccoli;
    /**
     * Parsed once in onCreate and sent with every detail, favorite and sign-up request this screen
     * makes.
     */
    int jobId = 0;
    /**
     * Assigned only in getInfo's success branch; the shop, sign-up and address listeners read it
     * when clicked.
     */
    Record jobInfo;
    private Record signupInfo;

    /**
     * Created in initRecommendView; loadData replaces its contents on "init" and appends to them
     * on "load".
     */
    private SimpleDelegateAdapter<Record> mJobAdapter;
    @Override
    protected ActivityJobDetailBinding viewBindingInflate(LayoutInflater inflater) {
        // Supplies the generated binding for this layout; the rest of the class reaches its views
        // through binding.
        return ActivityJobDetailBinding.inflate(inflater);
    }

    /**
     * 初始化组件或数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must hold an "id" entry: a missing bundle or key throws, and a non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        Bundle arg = getIntent().getExtras();
        // Going through toString accepts either an Integer or a numeric String; for example, the
        // recommended list passes the Integer 42, which becomes "42" and then 42.
        jobId = Integer.valueOf(arg.get("id").toString());
        // initViews must run first because it creates the adapter and starts both requests that
        // the listeners and callbacks depend on.
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to 0 when the key is absent, so no sign-up happens unless the flag was stored
        // as exactly 2.
        int auth_sign_flag = MMKVUtils.getInt("AUTH_SIGN_FLAG",0);
        //是否加入授权的标记是2，就去加入
        if(auth_sign_flag==2){
            // Removed before the delayed call so a second resume within the delay cannot sign up
            // twice.
            MMKVUtils.remove("AUTH_SIGN_FLAG");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Signs up one second after resuming; on success getInfo reloads the details
                    // so the button switches to its signed-up state.
                    FuncUtils.addSign(mContext, jobId, new FuncUtils.OnCallBack() {
                        @Override
                        public void onSuccess() {
                            getInfo();
                        }
                    });
                }
            }, 1000);
        }

    }

    private void initViews() {
        // The placeholder stays visible over the title and price until the detail response
        // arrives.
        broccoli = new Broccoli();
        broccoli.addPlaceholders(binding.txtTitle);
        broccoli.addPlaceholders(binding.txtPrice);
        broccoli.show();
        // The adapter has to exist before loadData runs, because its callback calls refresh or
        // loadMore on mJobAdapter.
        initRecommendView();
        getInfo();
        // Resetting to page 1 makes the "init" request fetch the first page, which refresh then
        // puts in place of the adapter's initial data.
        page = 1;
        loadData("init");
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
        //包赚说明
        binding.lineBaozhang.setOnClickListener(view -> {});
        //收藏
        binding.lineFavorite.setOnClickListener(view -> {
            // Ignores a second tap that comes quickly after the first, so one press sends one
            // favorite request.
            if (!ClickUtils.isFastDoubleClick(view)) {
                // Favoriting needs a token; without one the user goes to login, and unlike sign-up
                // no AUTH_SIGN_FLAG is stored.
                if (TokenUtils.hasToken()) {
                    addFavorite();
                } else {
                    ToolUtils.goLogin(mContext);
                }
            }
        });

        //展开详情
        binding.btnMore.setOnClickListener(view -> {
            // Expansion is one way: the button hides itself and the content view's fixed height
            // becomes WRAP_CONTENT so the whole description shows.
            binding.btnMore.setVisibility(View.GONE);
            LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams) binding.jobTxtContent.getLayoutParams();
            rp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.jobTxtContent.setLayoutParams(rp);
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollViewMeasuredHeight = nestedScrollView.getMeasuredHeight();
                // Height of the scroll view's single child, that is, the full content height the
                // offset is compared against.
                int contentHeights = nestedScrollView.getChildAt(0).getMeasuredHeight();
                // Fires only when the scroll offset exactly equals content height minus viewport
                // height, i.e. the very bottom. Example: content 2400px and viewport 1600px
                // trigger at scrollY 800. An arrival while a page is still loading asks for nothing.
                if (!isLoading && scrollY == (contentHeights - scrollViewMeasuredHeight)) {
                    // Shows the progress text first, then requests the next page as an append.
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadData("load");
                }
            }
        });
    }

    /**
     * 初始化推荐兼职组件
     */
    private void initRecommendView(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows use the item_job layout in a single linear column; the Broccoli adapter takes
        // Record.getEmptyInfo(0) as its initial data argument.
        mJobAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_job, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, Record item, int position) {

                Logger.eTag("jobinfo",item.getStr("title"));
                if (item == null) {
                }else{
                    // The unit line puts the yuan sign before the server's per value, so a per of
                    // "天" becomes "元/天".
                    holder.text(R.id.txt_title,item.getStr("title"));
                    holder.text(R.id.txt_price,item.getStr("price"));
                    holder.text(R.id.txt_per,"元/"+item.getStr("per"));
                    holder.text(R.id.txt_shop_name,item.getStr("shop_name"));

                    ImageView logoView = holder.findView(R.id.img_shop_logo);
                    // An empty logo falls back to a built-in icon: real_type 1 gets the real-name
                    // icon and any other value gets the company icon.
                    if(!item.getStr("logo").isEmpty()){
                        // skipMemoryCache(true) tells Glide not to keep this image in its memory
                        // cache.
                        Glide.with(mContext).load(item.getStr("logo")).skipMemoryCache(true).into(logoView);
                    }else{
                        if(item.getInt("real_type").equals(1)){
                            logoView.setImageResource(R.drawable.ic_realname);
                        }else{
                            logoView.setImageResource(R.drawable.ic_company);
                        }
                    }

                    LinearLayout lineTag = holder.findViewById(R.id.line_tag);
                    // Rows are recycled, so old tag chips are cleared first; without this, tags
                    // from an earlier item would pile up.
                    lineTag.removeAllViews();
                    if(!item.getStr("tag").isEmpty()){
                        // Tags come as one comma-separated string, so "急招,日结" yields two chips; an
                        // empty string hides the row.
                        String [] tags = item.getStr("tag").split(",");
                        lineTag.setVisibility(View.VISIBLE);
                        for (String tag:tags){
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_txt,null);
                            TextView textView = view.findViewById(R.id.txt_tag);
                            textView.setText(tag);
                            lineTag.addView(view);
                        }
                    }else{
                        lineTag.setVisibility(View.GONE);
                    }

                    holder.text(R.id.txt_address,item.getStr("address"));
                    // The address row is hidden for type 1 or an empty address. When it is shown,
                    // distance appears only when it is above 0; for example, 3.2 is rendered as
                    // "3.2km".
                    if(item.getInt("type").equals(1)||item.getStr("address").isEmpty()){
                        holder.visible(R.id.line_addr,View.GONE);
                    }else{
                        holder.visible(R.id.line_addr,View.VISIBLE);

                        //距离
                        if(item.getFloat("distance").compareTo(new Float(0))>0){
                            holder.visible(R.id.txt_distance,View.VISIBLE);
                            String distance = item.getStr("distance") + "km";
                            holder.text(R.id.txt_distance, distance);
                        }else{
                            holder.visible(R.id.txt_distance,View.GONE);
                        }
                    }
                    // Paid jobs (is_pay 1) open JobPdetailActivity; any other job opens a new
                    // JobDetailActivity with the same "id" extra that onCreate reads.
                    holder.click(R.id.item_view, view -> {
                        HashMap<String,Object> extra = new HashMap<>();
                        extra.put("id",item.getInt("id"));
                        if(item.getInt("is_pay").equals(1)){
                            ActivityUtils.startActivity(JobPdetailActivity.class,extra);
                        }else{
                            ActivityUtils.startActivity(JobDetailActivity.class,extra);
                        }

                    });
                }

            }
            /**
             * 绑定骨架屏信息
             */
            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // Skeleton bars cover the title, price, shop initial and shop name while a row has
                // no real data.
                broccoli.addPlaceholders(holder.findView(R.id.txt_title),holder.findView(R.id.txt_price), holder.findView(R.id.txt_shop_first),holder.findView(R.id.txt_shop_name));
            }
        };
        binding.recyclerView.setAdapter(mJobAdapter);
    }

    /**
     * 获取详情
     */
    final void getInfo() {
        // The request carries only the job id. A positive status means data is present; status 1,
        // 2 or 3 later picks the sign-up button state.
        HttpUtils.obtain().post("job/detail", new Record().set("id", jobId), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // A status of 0 or below shows the server message and closes the screen after 1.5
                // seconds.
                if(result.getInt("status")>0){
                    jobInfo = ToolUtils.getRecord(result.getStr("data"));
                    //标题
                    ViewUtils.setText(binding.txtTitle,jobInfo.getStr("title"));
                    //价格
                    ViewUtils.setText(binding.txtPrice,jobInfo.getStr("price"));
                    //计价模式
                    ViewUtils.setText(binding.txtPer,"元/"+jobInfo.getStr("per"));
                    //店铺名称
                    ViewUtils.setText(binding.txtShopName,jobInfo.getStr("shop_name"));
                    // real_type 1 marks a personal publisher. Any other value marks a company, and
                    // only in that case does the shop row become clickable.
                    if(jobInfo.getInt("real_type").equals(1)){
                        ViewUtils.setText(binding.txtRealTitle,"发布者");
                        ViewUtils.setText(binding.txtRealTypeName,jobInfo.getStr("real_type_name"));
                        binding.imgRealType.setImageResource(R.drawable.ic_realname);
                    }else{
                        ViewUtils.setText(binding.txtRealTitle,"发布企业");
                        ViewUtils.setText(binding.txtRealTypeName,jobInfo.getStr("real_type_name"));
                        binding.imgRealType.setImageResource(R.drawable.ic_realname2);
                        // The listener reads shop_id from jobInfo at click time; any exception
                        // while opening the shop screen is only logged.
                        binding.lineShop.setOnClickListener(view -> {
                            if(!ClickUtils.isFastDoubleClick(view)){
                                try {
                                    HashMap<String,Object> shopRequest = new HashMap<>();
                                    shopRequest.put("id",jobInfo.getInt("shop_id"));
                                    ActivityUtils.startActivity(ShopDetailActivity.class,shopRequest);
                                }catch (Exception ex){
                                    Logger.eTag("errorTag",ex.getMessage());
                                }
                            }
                        });
                    }
                    // An empty contact person hides the whole person row instead of showing a
                    // blank value.
                    if(!jobInfo.getStr("person").isEmpty()){
                        ViewUtils.setText(binding.txtPerson,jobInfo.getStr("person"));
                    }else{
                        ViewUtils.setVisibility(binding.linePerson,false);
                    }
                    binding.txtHits.setText("浏览：" + jobInfo.getStr("hits"));//浏览
                    //地址
                    binding.txtAddress.setText(jobInfo.getStr("address"));
                    //标签
                    binding.lineTag.removeAllViews();
                    if(!jobInfo.getStr("tag").isEmpty()){
                        String [] tags = jobInfo.getStr("tag").split(",");
                        binding.lineTag.setVisibility(View.VISIBLE);
                        for (String tag:tags){
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_txt,null);
                            TextView textView = view.findViewById(R.id.txt_tag);
                            textView.setText(tag);
                            binding.lineTag.addView(view);
                        }
                    }else{
                        binding.lineTag.setVisibility(View.GONE);
                    }

                    //已报名人数
                    ViewUtils.setText(binding.txtBaomingCount,jobInfo.getStr("signed_count"));
                    //已报名列表
                    bindBaomingList(jobInfo.getStr("sign_list"));
                    //任务要求
                    bindDemandList(jobInfo.getStr("demand"));

                    //已报名
                    if(jobInfo.getInt("is_sign").equals(1)){
                        // is_sign is checked before the page status, so a user who has signed up
                        // always sees the signed-up state, even when status is 2 or 3. Value 1
                        // opens the contact redirect using redirect_type and signup_id; value 2
                        // only shows a toast.
                        binding.btnBaoming.setText("已报名(联系商家)");
                        binding.btnBaoming.setOnClickListener(v->{
                            FuncUtils.signupRedirect(jobInfo.getInt("redirect_type"),jobInfo.getStr("signup_id"));
                        });
                    //已报名同商家的其他岗位
                    }else if(jobInfo.getInt("is_sign").equals(2)){
                        binding.btnBaoming.setText("已报名该商家其他职位");
                        binding.btnBaoming.setOnClickListener(v->{
                            ToastUtils.toastMiddle("请进入报名记录联系商家",2000);
                        });
                    //报名中
                    }else if(result.getInt("status").equals(1)){
                        binding.btnBaoming.setText("立即报名");
                        binding.btnBaoming.setOnClickListener(v -> {
                            // A 1500 ms window stops a double tap from sending two sign-up
                            // requests.
                            if(!ClickUtils.isFastDoubleClick(v,1500)){
                                if(!TokenUtils.hasToken()){
                                    // Stores 1 before going to login; onResume acts only on the
                                    // value 2, so this value by itself never starts a sign-up
                                    // here.
                                    MMKVUtils.put("AUTH_SIGN_FLAG", 1);
                                    ToolUtils.goLogin(mContext);
                                }else{
                                    // When is_confirm_dialog is 1, a tip dialog must be confirmed
                                    // first: positive dismisses it and signs up, negative only
                                    // dismisses it.
                                    if(jobInfo.getInt("is_confirm_dialog").equals(1)){
                                        SignTipDialog tipDialog = new SignTipDialog(mContext);
                                        tipDialog.setJobId(jobId).setOnCallBack(new BaseDialog.OnCallback() {
                                            @Override
                                            public void onPositive(BaseDialog dialog) {
                                                tipDialog.dismiss();
                                                FuncUtils.addSign(mContext, jobId, new FuncUtils.OnCallBack() {
                                                    @Override
                                                    public void onSuccess() {
                                                        getInfo();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onNegtive(BaseDialog dialog) {
                                                tipDialog.dismiss();
                                            }
                                        }).show();

                                    }else{
                                        // Without the dialog, sign-up starts at once; on success
                                        // getInfo redraws the page so is_sign now drives the
                                        // button.
                                        FuncUtils.addSign(mContext, jobId, new FuncUtils.OnCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                getInfo();
                                            }
                                        });
                                    }

                                }
                            }
                        });
                    }else if(result.getInt("status").equals(2)){
                        // Statuses 2 and 3 are handled the same way: the button shows the server
                        // message, loses its listener and turns grey. The cast expects the
                        // button's background to be a RoundDrawable.
                        binding.btnBaoming.setText(result.getStr("msg"));
                        binding.btnBaoming.setOnClickListener(null);
                        //按钮禁用
                        ((RoundDrawable) binding.btnBaoming.getBackground()).setBgData(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_grey)));
                    }else if(result.getInt("status").equals(3)){
                        binding.btnBaoming.setText(result.getStr("msg"));
                        binding.btnBaoming.setOnClickListener(null);
                        //按钮禁用
                        ((RoundDrawable) binding.btnBaoming.getBackground()).setBgData(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_grey)));
                    }

                    //收藏
                    if(jobInfo.getStr("is_favorite").equals("1")){
                        // is_favorite is compared as the string "1" and only the favorited look is
                        // set; the unfavorited look is left to the layout's defaults.
                        binding.imgFavorite.setImageResource(R.drawable.ic_favorite2);
                        binding.txtFavorite.setText("已收藏");
                        binding.txtFavorite.setTextColor(ResUtils.getColor(R.color.txt_green));
                    }

                    //兼职详情
                    binding.jobTxtContent.loadDataWithBaseURL(null, jobInfo.getStr("content"), "text/html", "utf-8", null);
                    // Consuming the long click and turning long-clickable off together stop the
                    // web view's default long-press behaviour on the description.
                    binding.jobTxtContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return true;
                        }
                    });
                    binding.jobTxtContent.setLongClickable(false);
                    // Short content is expanded at once and the more button hidden. The check
                    // counts bytes, not characters; with UTF-8, 90 Chinese characters are 270
                    // bytes, which is under 300, so they expand.
                    if(jobInfo.getStr("content").getBytes().length<300){
                        binding.btnMore.setVisibility(View.GONE);
                        LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams) binding.jobTxtContent.getLayoutParams();
                        rp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        binding.jobTxtContent.setLayoutParams(rp);
                    }

                    //地址
                    if(jobInfo.getInt("type").equals(2)){
                        // Only type 2 jobs with a longitude get a clickable address. The marker
                        // URL joins longitude and latitude and URI-encodes the address so spaces
                        // and non-ASCII text survive.
                        if(!jobInfo.getStr("longitude").isEmpty()){
                            binding.lineAddress.setOnClickListener(v -> {
                                String url = "https://uri.amap.com/marker?position="+jobInfo.getStr("longitude") +","+jobInfo.getStr("latitude") +"&name="+
                                        Uri.encode(jobInfo.getStr("address")) +"&src=mypage&coordinate=gaode&callnative=1";
                                ToolUtils.goWeb(mContext,url,"高德地图");
                            });
                        }

                    }
                    // When youshi_show is 1 the section appears. Each image is 60dp tall with an
                    // 8dp gap, and adjustViewBounds lets the width follow the image's aspect
                    // ratio; a null list leaves the section empty.
                    int hasYoushi = jobInfo.getInt("youshi_show");
                    if(hasYoushi == 1){
                        binding.lineYoushi.setVisibility(View.VISIBLE);
                        binding.txtYoushi.setText(jobInfo.getStr("youshi_title"));
                        List<Record> youshiImages = ToolUtils.getRecordList(jobInfo.getStr("youshi_image"));
                        binding.listYoushi.removeAllViews();
                        if( youshiImages!= null){
                            for (Record img: youshiImages){
                                ImageView imageView = new ImageView(mContext);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,DensityUtils.dp2px(60));
                                lp.rightMargin = DensityUtils.dp2px(8);
                                imageView.setLayoutParams(lp);
                                imageView.setAdjustViewBounds(true);
                                if(!isDestroy((Activity) mContext)){
                                    Glide.with(mContext).load(img.getStr("picurl")).skipMemoryCache(true).into(imageView);
                                }
                                binding.listYoushi.addView(imageView);
                            }
                        }
                    }
                    // Same layout as the section above, with 80dp-tall images built from
                    // liucheng_image.
                    int hasLiucheng = jobInfo.getInt("liucheng_show");
                    if(hasLiucheng == 1){
                        binding.lineLiucheng.setVisibility(View.VISIBLE);
                        List<Record> liuchengImages = ToolUtils.getRecordList(jobInfo.getStr("liucheng_image"));
                        binding.listLiucheng.removeAllViews();
                        if( liuchengImages!= null){
                            for (Record img: liuchengImages){
                                ImageView imageView = new ImageView(mContext);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,DensityUtils.dp2px(80));
                                lp.rightMargin = DensityUtils.dp2px(8);
                                imageView.setLayoutParams(lp);
                                imageView.setAdjustViewBounds(true);
                                if(!ToolUtils.isDestroy(mContext)){
                                    Glide.with(mContext).load(img.getStr("picurl")).skipMemoryCache(true).into(imageView);
                                }
                                binding.listLiucheng.addView(imageView);
                            }
                        }
                    }
                    // The spacer is shown if either image section is visible.
                    if(hasYoushi==1||hasLiucheng==1){
                        binding.lineZhanwei.setVisibility(View.VISIBLE);
                    }
                    // Placeholders come off only after every field is bound, so a failed load
                    // never exposes empty text.
                    broccoli.removeAllPlaceholders();
                }else{
                    ToastUtils.toastMiddle(result.getStr("msg"),2000);
                    // The delay leaves the toast visible briefly before the screen closes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1500);
                }

            }

            @Override
            public void onError(String errorMsg) {
                // A transport error is handled like a non-positive status: show the message, then
                // close after 1.5 seconds.
                ToastUtils.toastMiddle(errorMsg,2000);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1500);
            }
        });
    }

    /**
     * 收藏兼职
     */
    private void addFavorite(){
        // The server decides the new state and returns is_favorite, so repeated taps toggle
        // according to its reply and both looks are redrawn.
        HttpUtils.obtain().post("favorite/addfavorite",new Record().set("id",jobId),new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if(result.getInt("status") == 1){
                    ToastUtils.toastMiddle(result.getStr("msg"),2000);
                    Record data = ToolUtils.getRecord(result.getStr("data"));
                    if(data.getInt("is_favorite")==1){
                        binding.imgFavorite.setImageResource(R.drawable.ic_favorite2);
                        binding.txtFavorite.setText("已收藏");
                        binding.txtFavorite.setTextColor(ResUtils.getColor(R.color.txt_green));
                    }else{
                        binding.imgFavorite.setImageResource(R.drawable.ic_favorite);
                        binding.txtFavorite.setText("收藏");
                        binding.txtFavorite.setTextColor(ResUtils.getColor(R.color.txt_main));
                    }
                }else{
                    ToastUtils.toastMiddle(result.getStr("msg"),2000);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Network errors are only logged here, so the user gets no toast.
                Logger.eTag("http", errorMsg);
            }
        });
    }

    /**
     * Next page to request; it advances only after a successful response.
     */
    private int page = 1;
    /**
     * True while a page request is in flight; the scroll listener checks it so one bottom arrival
     * cannot start overlapping requests.
     */
    private boolean isLoading = false;
    private void loadData(String type){
        Record params = new Record();
        params.set("page",page);
        // Page size 8; the response is compared against this value to decide whether more pages
        // may exist.
        params.set("num",8);
        // City and coordinates come from MMKV, defaulting to empty strings and 0.0 when nothing
        // was stored.
        params.set("city", MMKVUtils.getString("LOCAL_CITY", ""));
        params.set("ip_city", MMKVUtils.getString("IP_CITY", ""));
        params.set("lng", MMKVUtils.getDouble("LOCATION_LNG",0.00));
        params.set("lat", MMKVUtils.getDouble("LOCATION_LAT", 0.00));

        // Set before posting and cleared in both callbacks, so a failed request does not block
        // later loads.
        isLoading = true;
        HttpUtils.obtain().post("job/index",params,new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                isLoading = false;
                if(result.getInt("status") > 0){
                    List<Record> data = ToolUtils.getRecordList(result.getStr("data"));
                    // "init" replaces the adapter's contents, while any other type appends the new
                    // page to the end.
                    if (type.equals("init")) {
                        //清除已经加载的商家的占位信息
                        mJobAdapter.refresh(data);
                    } else {
                        mJobAdapter.loadMore(data);
                    }
                    // A short page means the end of the list: 5 records out of 8 shows the no-more
                    // text, while a full 8 shows the load-more text.
                    if(data.size() < params.getInt("num")){
                        binding.loadView.setProgressShow(false).setText("暂无更多记录");
                    }else{
                        binding.loadView.setProgressShow(false).setText("加载更多...");
                    }
                    // The page advances on every positive status, including a short last page.
                    page++;
                }else{
                    // A status of 0 or below leaves page unchanged and only updates the footer
                    // text.
                    binding.loadView.setProgressShow(false).setText("暂无相关记录");
                }
            }

            @Override
            public void onError(String errorMsg) {
                isLoading = false;
                // On error page stays the same, so the next bottom arrival asks for the same page
                // again.
                binding.loadView.setProgressShow(false).setText("加载失败，上拉重试");
            }
        });
    }
    /**
     * 绑定报名列表信息
     * @param baomingStr 报名列表数据
     */
    final void bindBaomingList( String baomingStr){
        // Cleared first because getInfo can run several times, for example after a sign-up.
        binding.baomingLayout.removeAllViews();
        // Any exception while parsing or binding is caught and dropped, leaving whatever avatars
        // were already added.
        try{
            List<Record> baomingList = ToolUtils.getRecordList(baomingStr);
            for (int i = 0; i < baomingList.size(); i++) {
                Record baoming = baomingList.get(i);
                RadiusImageView imgHead = new RadiusImageView(mContext);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(40), DensityUtils.dp2px(40));
                // Each avatar is 40dp wide and shifted by i*22dp, so neighbours overlap by 18dp:
                // offsets 0, 22, 44 and so on.
                lp.leftMargin = DensityUtils.dp2px(i * 22);
                imgHead.setLayoutParams(lp);
                // A corner radius of 40dp is at least half the 40dp size, so each avatar is drawn
                // as a circle.
                imgHead.setCornerRadius(DensityUtils.dp2px(40));
                if(!isDestroy(this)){
                    Glide.with(mContext).load(baoming.getStr("headimgurl")).into(imgHead);
                }

                binding.baomingLayout.addView(imgHead);
            }
        }catch(Exception ex){

        }


    }
    /**
     * 绑定要求列表信息
     * @param demandStr 要求列表数据
     */
    final void bindDemandList( String demandStr){
        // Each requirement record's "text" fills one inflated item_job_demand row, in list order.
        binding.demandLayout.removeAllViews();
        List<Record> demandList = ToolUtils.getRecordList(demandStr);
        for (int i = 0; i < demandList.size(); i++) {
            Record demand = demandList.get(i);
            { //任务要求
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_demand,null);
                TextView textView = view.findViewById(R.id.txt_demand);
                textView.setText(demand.getStr("text"));
                binding.demandLayout.addView(view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除授权标记
        MMKVUtils.remove("AUTH_SIGN_FLAG");
    }
}
