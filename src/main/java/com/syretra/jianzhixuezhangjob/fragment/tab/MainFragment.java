/*
 * Builds the home tab: a banner, a row of navigation icons, a short "today" job list and a paged
 * "recommended" job list, all filtered by the city and coordinates stored in MMKV. initViews pads
 * the top bar, checks whether the btnLinghua button may show, builds both adapters, then resolves
 * the city (stored, IP-based, or the default plus a location lookup) and finally calls
 * initFirstData, which sends every load request. The page, num and isLoading fields are shared by
 * pull-to-refresh, the bottom-scroll listener and loadRecommendData, so the recommended list
 * either restarts at page 1 or appends the next page. RxBus city and user events reload
 * everything. The one-time dialogs are gated by MMKV marker keys.
 */
package com.syretra.jianzhixuezhangjob.fragment.tab;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.activity.CityActivity;
import com.syretra.jianzhixuezhangjob.activity.JobDetailActivity;
import com.syretra.jianzhixuezhangjob.activity.JobPdetailActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.CityEvent;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.adapter.entity.UserEvent;
import com.syretra.jianzhixuezhangjob.core.BaseFragment;
import com.syretra.jianzhixuezhangjob.databinding.FragmentMainBinding;
import com.syretra.jianzhixuezhangjob.dialog.AdDialog;
import com.syretra.jianzhixuezhangjob.dialog.NewJobDialog;
import com.syretra.jianzhixuezhangjob.dialog.NewbagDialog;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.LocationUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.PermissionUtils;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;
import com.syretra.jianzhixuezhangjob.utils.TimeUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.syretra.jianzhixuezhangjob.widget.BannerView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.display.DensityUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * Home tab fragment. It has no title bar, and its adapters must be built before any load request
 * runs.
 */
@Page(anim = CoreAnim.none, name = "主页")
public class MainFragment extends BaseFragment<FragmentMainBinding> {

    /**
     * Both adapters bind the same item_job layout. The today list is replaced on each load, while
     * the recommended list is replaced on "init" and appended on "load".
     */
    private SimpleDelegateAdapter<Record> mJobToadyAdapter;
    private SimpleDelegateAdapter<Record> mJobRecommendAdapter;

    /**
     * Replaced on each successful banner response. The click listener indexes this list by
     * position, so it must stay in the same order as the URL list handed to the banner.
     */
    private List<Record> bannerList = new ArrayList<>();

    /**
     * Subscription to CityEvent. It is created in initRxBus and disposed in onDestroyView.
     */
    private Disposable disposable;
    /**
     * Subscription to UserEvent, with the same lifecycle as disposable.
     */
    private Disposable userDisposable;

    /**
     * Next recommended page to request. It is reset to 1 before every "init" load and incremented
     * after each successful response, so a failed request retries the same page.
     */
    private int page = 1;
    /**
     * Page size for the recommended list. A response with fewer rows than this is treated as the
     * last page.
     */
    private int num = 8;
    /**
     * True from the moment a recommended request is sent until either of its callbacks runs. It
     * stops the scroll listener from firing a second page request while one is in flight.
     */
    private boolean isLoading = false;

    /**
     * Written by the location listener in getCity. getCity passes them to getAddress right after
     * registering, so getAddress gets whatever has been stored by then, which is 0 before any
     * callback.
     */
    private double lng = 0;
    private double lat = 0;


    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentMainBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated root is returned without being added to
        // container.
        return FragmentMainBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null means no title bar; the top layout gets status-bar padding in initViews
        // instead.
        return null;
    }

    @Override
    protected void initViews() {
        // Top padding equal to the status bar height keeps the top layout below the status bar.
        binding.topLayoutBox.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        checkRenwuShow();
        initTodayView();
        initRecommendView();
        initCity();
        initRxBus();
    }

    @Override
    protected void initListeners() {

        binding.cityLayout.setOnClickListener(v -> {
            ActivityUtils.startActivity(CityActivity.class);
        });

        binding.imgKefu.setOnClickListener(v -> {
            // The fast double-click guard stops two web pages opening from one tap. The current
            // token is appended to the support URL as the userToken query parameter.
            if (!ClickUtils.isFastDoubleClick(v)) {
                ToolUtils.goWeb(mContext, ToolUtils.KEFU_URL + "?userToken=" + TokenUtils.getToken(), "客服小助手");
            }
        });

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset before the "init" load so the refreshed list starts again from
                // page 1. The today list is reloaded alongside it.
                page = 1;
                loadTodayData();
                loadRecommendData("init");
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll position lands exactly on the bottom edge, that is
                // the child's measured height minus the scroll view's own height. For example,
                // content 3000 px tall in a 1800 px view triggers at scrollY 1200. Each exact hit
                // starts one "load" request for the next page, unless a page request is still in
                // flight.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                    // The loading text is shown before the request; loadRecommendData's callbacks
                    // replace it with the end, more, empty or failure text.
                    binding.loadView.setProgressShow(true).setText("数据加载中");
                    loadRecommendData("load");
                }
            }
        });

        binding.btnLinghua.setOnClickListener(v -> {
            // Switches the main activity to menu index 2. The button is only made visible when
            // index/tabshow returns status 1.
            MainActivity.newInstance().setMainMenu(2);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!TokenUtils.hasToken()) {
                AuthLoginUtils.preLogin(mContext, null);
            }
        }
    }

    /**
     * Sends all home-page requests. page is reset to 1 before the recommended "init" load so it
     * fetches the first page. It is called from initCity, getAddress and both RxBus events.
     */
    private void initFirstData() {
        loadBanner();
        loadNav();
        page = 1;
        loadTodayData();
        loadRecommendData("init");
        loadNewJobDialg();
        loadNewUserDialog();
    }


    /**
     * Makes btnLinghua visible only when the server returns status 1; otherwise the button keeps
     * the visibility set in the layout. A failure to set the visibility is ignored.
     */
    private void checkRenwuShow() {
        HttpUtils.obtain().post("index/tabshow", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status").equals(1)) {
                    try {
                        binding.btnLinghua.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Sizes the banner to 40% of the screen width minus 32dp. For example, a 1080 px screen at
     * density 3 gives (1080 - 96) * 0.4 = 393.6, cast to 393 px. It then loads the "indexBanner"
     * entries.
     */
    private void loadBanner() {
        // Old banner views are removed before the new request, so a failed request leaves the
        // banner empty.
        binding.topBanner2.removeAllViews();
        LinearLayout.LayoutParams topBannerParams = (LinearLayout.LayoutParams) binding.topBanner2.getLayoutParams();
        topBannerParams.height = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dip2px(32)) * 0.4);
        binding.topBanner2.setLayoutParams(topBannerParams);
        HttpUtils.obtain().post("abill/index", new Record().set("code", "indexBanner"), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                Logger.eTag("banner", result.getStr("data"));
                if (result.getInt("status") == 1) {
                    // bannerList is replaced before the listener is set, so click positions match
                    // the picurl list built from it.
                    bannerList = ToolUtils.getRecordList(result.getStr("data"));

                    List<String> imgePathList = new ArrayList<>();
                    for (Record r : bannerList) {
                        imgePathList.add(r.getStr("picurl"));
                    }
                    binding.topBanner2.setViewUrls(imgePathList);
                    binding.topBanner2.setOnBannerItemClickListener(new BannerView.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Record r = bannerList.get(position);
                            // The hit counter is posted with no callback and is not awaited before
                            // the page opens.
                            HttpUtils.obtain().post("abill/addhits", new Record().set("id", r.getStr("id")));
                            ToolUtils.openPage(mContext, r.getStr("flag"), r.getStr("linkurl"), r.getStr("param"));
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                Logger.eTag("banner", errorMsg);
            }
        });
    }

    /**
     * Loads the navigation entries of type 1 and inflates one item_index_nav view per entry into
     * topNav. Each view opens its entry's flag/linkurl/param target when clicked.
     */
    private void loadNav() {
        HttpUtils.obtain().post("nav/index", new Record().set("type", 1), new HttpUtils.OnCallBack() {

            @Override
            public void onSuccess(Record result) {
                // Clearing happens only on a successful callback, so a failed request keeps the
                // icons already shown.
                binding.topNav.removeAllViews();
                if (result.getInt("status") == 1) {
                    List<Record> navList = ToolUtils.getRecordList(result.getStr("data"));
                    for (Record n : navList) {
                        // Every item gets weight 1, so the items share topNav's space equally.
                        LinearLayout.LayoutParams parmens = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_nav, null);
                        view.setLayoutParams(parmens);
                        TextView txt_nav = view.findViewById(R.id.txt_nav);
                        txt_nav.setText(n.getStr("title"));
                        ImageView img_nav = view.findViewById(R.id.img_nav);
                        // The icon load is skipped when ToolUtils.isDestroy reports the context
                        // destroyed. In that case the item is still added, but without an image.
                        if (!ToolUtils.isDestroy(mContext)) {
                            Glide.with(mContext)
                                    .load(n.getStr("picurl"))
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(img_nav);
                        }
                        view.setOnClickListener(v -> {
                            // The flag is read as an int and turned into a string with + "",
                            // because openPage takes it as text; the banner passes its flag string
                            // directly.
                            ToolUtils.openPage(mContext, n.getInt("flag") + "", n.getStr("linkurl"), n.getStr("param"));
                        });
                        binding.topNav.addView(view);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                Logger.eTag("nav", errorMsg);
            }
        });
    }

    /**
     * Sets up the today list. Its adapter starts with Record.getEmptyInfo(0) as data, and Broccoli
     * placeholders cover the title and price while those rows show.
     */
    private void initTodayView() {
        //设置布局管理器
        binding.toadyList.setLayoutManager(new LinearLayoutManager(getContext()));
        //创建适配器
        mJobToadyAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_job, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {

            @Override
            protected void onBindData(RecyclerViewHolder holder, Record item, int position) {
                // A null item leaves the recycled row unbound.
                if (item != null) {
                    holder.text(R.id.txt_title, item.getStr("title"));
                    holder.text(R.id.txt_price, item.getStr("price"));
                    holder.text(R.id.txt_per, "元/" + item.getStr("per"));
                    holder.text(R.id.txt_shop_name, item.getStr("shop_name"));
                    ImageView img_shop_logo = holder.findView(R.id.img_shop_logo);
                    // With no logo URL, real_type 1 shows the real-name icon and any other value
                    // shows the company icon.
                    if (!item.getStr("logo").isEmpty()) {
                        Glide.with(mContext).load(item.getStr("logo")).skipMemoryCache(true).into(img_shop_logo);
                    } else {
                        if (item.getInt("real_type").equals(1)) {
                            img_shop_logo.setImageResource(R.drawable.ic_realname);
                        } else {
                            img_shop_logo.setImageResource(R.drawable.ic_company);
                        }
                    }
                    LinearLayout tagLine = holder.findViewById(R.id.line_tag);
                    // Rows are recycled, so earlier tags must be removed. Otherwise tags from a
                    // previous item would pile up. "A,B" yields two tag views.
                    tagLine.removeAllViews();
                    if (!item.getStr("tag").isEmpty()) {
                        String[] tagList = item.getStr("tag").split(",");
                        tagLine.setVisibility(View.VISIBLE);
                        for (String txt : tagList) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_txt, null);
                            TextView textView = view.findViewById(R.id.txt_tag);
                            textView.setText(txt);
                            tagLine.addView(view);
                        }
                    } else {
                        tagLine.setVisibility(View.GONE);
                    }
                    holder.text(R.id.txt_address, item.getStr("address"));
                    // The address row is hidden for type 1 or an empty address. The distance is
                    // shown only when it is above 0, for example "1.5" shows as "1.5km" and 0
                    // hides the distance.
                    if (item.getInt("type").equals(1) || item.getStr("address").isEmpty()) {
                        holder.visible(R.id.line_addr, View.GONE);
                    } else {
                        holder.visible(R.id.line_addr, View.VISIBLE);
                        if (item.getFloat("distance").compareTo(new Float(0)) > 0) {
                            holder.visible(R.id.txt_distance, View.VISIBLE);
                            holder.text(R.id.txt_distance, item.getStr("distance") + "km");
                        } else {
                            holder.visible(R.id.txt_distance, View.GONE);
                        }
                    }

                    // is_pay equal to 1 opens JobPdetailActivity, and any other value opens
                    // JobDetailActivity. Both receive the job id under "id".
                    holder.click(R.id.item_view, v -> {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", item.getInt("id"));
                        if (item.getInt("is_pay").equals(1)) {
                            ActivityUtils.startActivity(JobPdetailActivity.class, datas);
                        } else {
                            ActivityUtils.startActivity(JobDetailActivity.class, datas);
                        }
                    });
                }

            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // Only the title and price views get placeholders; the other row views are not
                // covered.
                broccoli.addPlaceholders(
                        holder.findView(R.id.txt_title),
                        holder.findView(R.id.txt_price)
                );
            }
        };
        binding.toadyList.setAdapter(mJobToadyAdapter);
    }

    /**
     * Always asks for page 1 with 6 rows and flag "c". The list is cleared first, so a failed or
     * empty response leaves it empty.
     */
    private void loadTodayData() {
        mJobToadyAdapter.clear();
        // Without a stored job_random value, 1 is sent.
        int job_random = MMKVUtils.getInt("job_random", 1);
        Record parmes = new Record()
                .set("page", 1)
                .set("num", 6)
                .set("flag", "c")
                .set("job_random", job_random);
        // The city, IP city and coordinates all come from MMKV. The coordinates are 0 until
        // getAddress has stored a position.
        parmes.set("city", MMKVUtils.getString("LOCAL_CITY", ""));
        parmes.set("ip_city", MMKVUtils.getString("IP_CITY", ""));
        parmes.set("lng", MMKVUtils.getDouble("LOCATION_LNG", 0d));
        parmes.set("lat", MMKVUtils.getDouble("LOCATION_LAT", 0d));
        HttpUtils.obtain().post("job/index", parmes, new HttpUtils.OnCallBack() {

            @Override
            public void onSuccess(Record result) {
                // Any status above 0 counts as success, so status 2 also fills the list.
                if (result.getInt("status") > 0) {
                    List<Record> list = ToolUtils.getRecordList(result.getStr("data"));
                    mJobToadyAdapter.refresh(list);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    /**
     * Same binding as the today list, plus the shop_first text.
     */
    private void initRecommendView() {
        //设置布局管理器
        binding.recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        //创建适配器
        mJobRecommendAdapter = new BroccoliSimpleDelegateAdapter<Record>(R.layout.item_job, new LinearLayoutHelper(), Record.getEmptyInfo(0)) {

            @Override
            protected void onBindData(RecyclerViewHolder holder, Record item, int position) {
                if (item != null) {
                    holder.text(R.id.txt_title, item.getStr("title"));
                    holder.text(R.id.txt_price, item.getStr("price"));
                    holder.text(R.id.txt_per, "元/" + item.getStr("per"));
                    holder.text(R.id.txt_shop_name, item.getStr("shop_name"));
                    holder.text(R.id.txt_shop_first, item.getStr("shop_first"));
                    ImageView img_shop_logo = holder.findView(R.id.img_shop_logo);
                    if (!item.getStr("logo").isEmpty()) {
                        Glide.with(mContext).load(item.getStr("logo")).skipMemoryCache(true).into(img_shop_logo);
                    } else {
                        if (item.getInt("real_type").equals(1)) {
                            img_shop_logo.setImageResource(R.drawable.ic_realname);
                        } else {
                            img_shop_logo.setImageResource(R.drawable.ic_company);
                        }
                    }
                    LinearLayout tagLine = holder.findViewById(R.id.line_tag);
                    tagLine.removeAllViews();
                    if (!item.getStr("tag").isEmpty()) {
                        String[] tagList = item.getStr("tag").split(",");
                        tagLine.setVisibility(View.VISIBLE);
                        for (String txt : tagList) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_txt, null);
                            TextView textView = view.findViewById(R.id.txt_tag);
                            textView.setText(txt);
                            tagLine.addView(view);
                        }
                    } else {
                        tagLine.setVisibility(View.GONE);
                    }
                    holder.text(R.id.txt_address, item.getStr("address"));
                    if (item.getInt("type").equals(1) || item.getStr("address").isEmpty()) {
                        holder.visible(R.id.line_addr, View.GONE);
                    } else {
                        holder.visible(R.id.line_addr, View.VISIBLE);
                        if (item.getFloat("distance").compareTo(new Float(0)) > 0) {
                            holder.visible(R.id.txt_distance, View.VISIBLE);
                            holder.text(R.id.txt_distance, item.getStr("distance") + "km");
                        } else {
                            holder.visible(R.id.txt_distance, View.GONE);
                        }
                    }

                    holder.click(R.id.item_view, v -> {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", item.getInt("id"));
                        if (item.getInt("is_pay").equals(1)) {
                            ActivityUtils.startActivity(JobPdetailActivity.class, datas);
                        } else {
                            ActivityUtils.startActivity(JobDetailActivity.class, datas);
                        }
                    });
                }

            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(
                        holder.findView(R.id.txt_title),
                        holder.findView(R.id.txt_price)
                );
            }
        };
        binding.recommendList.setAdapter(mJobRecommendAdapter);
    }

    /**
     * type "init" clears the list and replaces it with the response, then stops the refresh
     * spinner. Any other type appends to the list. Both paths send the current page with num rows
     * and flag "t".
     */
    private void loadRecommendData(String type) {
        if (type.equals("init")) {
            mJobRecommendAdapter.clear();
        }
        int job_random = MMKVUtils.getInt("job_random", 1);
        Record parmes = new Record()
                .set("page", page)
                .set("num", num)
                .set("flag", "t")
                .set("job_random", job_random);
        parmes.set("city", MMKVUtils.getString("LOCAL_CITY", ""));
        parmes.set("ip_city", MMKVUtils.getString("IP_CITY", ""));
        parmes.set("lng", MMKVUtils.getDouble("LOCATION_LNG", 0d));
        parmes.set("lat", MMKVUtils.getDouble("LOCATION_LAT", 0d));
        // Set before posting and cleared in both callbacks, so the scroll listener stays idle
        // until this request ends.
        isLoading = true;
        HttpUtils.obtain().post("job/index", parmes, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                isLoading = false;
                if (result.getInt("status") > 0) {
                    List<Record> list = ToolUtils.getRecordList(result.getStr("data"));
                    if (type.equals("init")) {
                        mJobRecommendAdapter.refresh(list);
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        mJobRecommendAdapter.loadMore(list);
                    }
                    // With num 8, a 5-row response shows the "no more" text and an 8-row response
                    // shows "load more".
                    if (list.size() < num) {
                        binding.loadView.setProgressShow(false).setText("暂无更多职位");
                    } else {
                        binding.loadView.setProgressShow(false).setText("加载更多...");
                    }
                    // The page advances even after a short last page, so a later scroll asks for
                    // the page after it.
                    page++;
                    // Status 2 is still handled as success above; it only adds the job-load tip.
                    if (result.getInt("status").equals(2)) {
                        ToolUtils.jobLoadTip();
                    }
                } else {
                    // Only an "init" load started the refresh spinner, so only that case stops it.
                    if (type.equals("init")) {
                        binding.refreshLayout.setRefreshing(false);
                    }
                    binding.loadView.setProgressShow(false).setText("暂无相关职位");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Clearing the flag here lets the next bottom scroll retry the same page, because
                // page was not advanced.
                isLoading = false;
                if (type.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                binding.loadView.setProgressShow(false).setText("加载失败，下拉重试");
            }
        });
    }


    /**
     * Picks the city in three cases: a stored LOCAL_CITY, then an IP city, then the default city
     * followed by location lookup. The first two call initFirstData directly.
     */
    private void initCity() {
        checkLogin();
        if (!MMKVUtils.containsKey("LOCAL_CITY")) {
            String ip_city = MMKVUtils.getString("IP_CITY", null);
            if (ip_city == null) {
                //没城市就加载默认城市
                MMKVUtils.put("LOCAL_CITY", MyApp.defaultCity());
                binding.txtCity.setText(MyApp.defaultCity());
                // On this path the first data load is left to getCity, which reaches initFirstData
                // only through getAddress.
                getCity();
            } else {
                MMKVUtils.put("LOCAL_CITY", ip_city);
                binding.txtCity.setText(ip_city);
                initFirstData();
            }
        } else {
            binding.txtCity.setText(MMKVUtils.getString("LOCAL_CITY", MyApp.defaultCity()));
            initFirstData();
        }

    }

    private void checkLogin() {
        // On channel "6", a user without a token is sent to login.
        if (!TokenUtils.hasToken() && MyApp.getChannel().equals("6")) {
            ToolUtils.goLogin(mContext);
        }
    }

    /**
     * The ACCESS_LOCATION_ key carries today's yyyyMMdd date. If that key is missing and the first
     * permission check (final argument true) fails, the key is stored and the method returns.
     * Later calls on the same day skip straight to the second check.
     */
    private void getCity() {
        if (!MMKVUtils.containsKey("ACCESS_LOCATION_" + TimeUtils.getCurrentTime("yyyyMMdd"))
                && !PermissionUtils.checkPermission((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION, "为了更好地给您展示城市周边的岗位，需获取您的定位权限。在点击同意后，将切换到定位城市。", true)) {
            MMKVUtils.put("ACCESS_LOCATION_" + TimeUtils.getCurrentTime("yyyyMMdd"), true);
            return;
        }
        // Location updates are registered only when the second check (final argument false)
        // reports the permission granted. Without it, getAddress is never reached from here.
        if (PermissionUtils.checkPermission((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION, "为了更好地给您展示城市周边的岗位，需获取您的定位权限。在点击同意后，将切换到定位城市。", false)) {
            //注册监听
            LocationUtils.register(mContext, 60 * 1000, 5 * 1000, new LocationUtils.OnLocationChangeListener() {
                @Override
                public void getLastKnownLocation(Location location) {
                    lng = location.getLongitude();
                    lat = location.getLatitude();
                }

                @Override
                public void onLocationChanged(Location location) {
                    lng = location.getLongitude();
                    lat = location.getLatitude();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            });
            // Called right after register, so it uses the lng/lat stored by this moment, not a
            // later fix.
            getAddress(mContext, lng, lat);
        }
    }

    //更新定位地址信息
    private void getAddress(Context mContext, double lng, double lat) {
        // The coordinates are stored before geocoding, so the job requests send them even when no
        // address is found.
        MMKVUtils.put("LOCATION_LNG", lng);
        MMKVUtils.put("LOCATION_LAT", lat);
        Address address = LocationUtils.getAddress(mContext, lat, lng);
        if (address != null) {
            String mCity = address.getLocality();
            HttpUtils.obtain().post("area/getinfo", new Record().set("city", mCity), new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Record result) {
                    if (result.getInt("status") == 1) {
                        // A parse failure is ignored, and initFirstData below still runs with
                        // whatever LOCAL_CITY is already stored.
                        try {
                            Record data = ToolUtils.getRecord(result.getStr("data"));
                            binding.txtCity.setText(data.getStr("city"));
                            MMKVUtils.put("LOCAL_CITY", data.getStr("city"));
                            MMKVUtils.put("resume_province", data.getStr("resume_province"));
                            MMKVUtils.put("resume_city", data.getStr("resume_city"));
                        } catch (Exception e) {
                        }
                    }
                    //定位成功了
                    initFirstData();
                    //最后关闭定位
                    LocationUtils.unregister(mContext);
                }

                @Override
                public void onError(String errorMsg) {
                    //关闭定位
                    LocationUtils.unregister(mContext);
                }
            });
        } else {
            // When no address is found, data is still loaded with the stored city.
            initFirstData();
            //没有地址也关闭定位
            LocationUtils.unregister(mContext);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; initViews subscribes again when the view is created again.
        disposable.dispose();
        userDisposable.dispose();
    }

    /**
     * Each existing subscription is disposed before subscribing again, so each event type has only
     * one live handler per view.
     */
    private void initRxBus() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RxBusUtils.get().toObservable(CityEvent.class).subscribe(new Consumer<CityEvent>() {
            @Override
            public void accept(CityEvent cityEvent) throws Exception {
                binding.txtCity.setText(cityEvent.getCity());
                // Type 1 starts a location lookup. Any other type shows the event's city and
                // reloads; the loads read LOCAL_CITY from MMKV, not from the event.
                if (cityEvent.getType() == 1) {
                    getCity();
                } else {
                    // A null city in the event falls back to the default city for display.
                    String city = cityEvent.getCity() != null ? cityEvent.getCity() : MyApp.defaultCity();
                    binding.txtCity.setText(city);
                    initFirstData();
                }
            }
        });
        if (userDisposable != null) {
            userDisposable.dispose();
        }
        userDisposable = RxBusUtils.get().toObservable(UserEvent.class).subscribe(new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent userEvent) throws Exception {
                // Only status 1 reloads the page; other statuses are ignored.
                if (userEvent.getStatus() == 1) {
                    initFirstData();
                }
            }
        });
    }

    private void loadNewJobDialg() {
        // The is_new_main marker is stored before showing, so the dialog appears at most once per
        // install's MMKV store.
        if (!MMKVUtils.containsKey("is_new_main")) {
            MMKVUtils.put("is_new_main", 1);
            new NewJobDialog(mContext).show();
        }
    }

    /**
     * Reads the first "index_new_bag" entry. When is_check is 1, the ad shows only until the
     * index_new_bag marker exists; otherwise it shows on every call that has a picurl. An empty
     * list throws from get(0), and that exception is caught and ignored.
     */
    private void loadNewUserDialog() {
        HttpUtils.obtain().post("abill/index", new Record().set("code", "index_new_bag"), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                try {
                    if (result.getInt("status").equals(1)) {
                        List<Record> list = ToolUtils.getRecordList(result.getStr("data"));
                        if (list != null && !ToolUtils.isDestroy(mContext)) {
                            Record item = list.get(0);
                            if (item.getInt("is_check").equals(1)) {
                                //条件是弹出缓存
                                if (!MMKVUtils.containsKey("index_new_bag")) {
                                    if (!item.getStr("picurl").isEmpty()) {
                                        AdDialog adDialog = new AdDialog(mContext);
                                        adDialog.setImage(item.getStr("picurl")).setOnCallBack(new AdDialog.OnCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                HttpUtils.obtain().post("abill/addhits", new Record().set("id", item.getStr("id")));
                                                // A tap counts a hit, opens the entry's target and
                                                // closes the dialog.
                                                ToolUtils.openPage(mContext, item.getStr("flag"), item.getStr("linkurl"), item.getStr("param"));
                                                adDialog.dismiss();
                                            }
                                        }).show();
                                        // The marker is stored only when the dialog was actually
                                        // shown, so an entry without a picurl does not use up the
                                        // one-time showing.
                                        MMKVUtils.put("index_new_bag", 1);
                                    }
                                }
                            } else {
                                if (!item.getStr("picurl").isEmpty()) {
                                    AdDialog adDialog = new AdDialog(mContext);
                                    adDialog.setImage(item.getStr("picurl")).setOnCallBack(new AdDialog.OnCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            HttpUtils.obtain().post("abill/addhits", new Record().set("id", item.getStr("id")));
                                            ToolUtils.openPage(mContext, item.getStr("flag"), item.getStr("linkurl"), item.getStr("param"));
                                            adDialog.dismiss();
                                        }
                                    }).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Uses a NEW-yyyyMMdd marker, so the dialog shows at most once per day. Its callback opens
     * menu index 2 when a token exists and otherwise sends the user to login.
     */
    private void loadNewDialog() {
        String key = "NEW-" + TimeUtils.timeToFormat(TimeUtils.getUnitTime(), "yyyyMMdd");
        if (!MMKVUtils.containsKey(key)) {
            MMKVUtils.put(key, true);
            new NewbagDialog(mContext).setOnCallBack(new NewbagDialog.OnCallBack() {
                @Override
                public void onSuccess() {
                    if (TokenUtils.hasToken()) {
                        MainActivity.newInstance().setMainMenu(2);
                    } else {
                        ToolUtils.goLogin(mContext);
                    }
                }
            }).show();
        }
    }
}
