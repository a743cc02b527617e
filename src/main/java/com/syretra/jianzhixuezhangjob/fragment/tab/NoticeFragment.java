package com.syretra.jianzhixuezhangjob.fragment.tab;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.activity.KefuActivity;
import com.syretra.jianzhixuezhangjob.activity.NoticeActivity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseFragment;
import com.syretra.jianzhixuezhangjob.core.BaseListAdapter;
import com.syretra.jianzhixuezhangjob.databinding.FragmentNoticeBinding;
import com.syretra.jianzhixuezhangjob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.jianzhixuezhangjob.utils.FuncUtils;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.NotificationsUtils;
import com.syretra.jianzhixuezhangjob.utils.TimeUtils;
import com.syretra.jianzhixuezhangjob.utils.TokenUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Page(anim = CoreAnim.none, name = "通知")
public class NoticeFragment extends BaseFragment<FragmentNoticeBinding> {

    //创建对话管理器
    private V2TIMConversationManager conversationManager;
    private static String TAG = "NoticeList";
    private BaseListAdapter mNoticeAdapter;
    private long nextSeq = 0;
    //会话监听，视图销毁时移除
    private V2TIMConversationListener conversationListener;

    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentNoticeBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentNoticeBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().setImmersive(true);
        titleBar.setTitle("消息");
        titleBar.setLeftVisible(false);
        return titleBar;
    }

    @Override
    protected void initViews() {
        //创建对话管理器
        conversationManager = V2TIMManager.getConversationManager();

        //通知
        initNoticeView();
        //检查通知权限
        checkNotification();
        //绑定消息数据
        loadData("init");

        //绑定客服数据
        getKefuConversation();

        //设置默认置顶
        setTopConversation();

        //轮询系统消息未读数
        handlerNotice.postDelayed(runnableNotice, 0);

        if(!TokenUtils.hasToken()){
            AuthLoginUtils.preLogin(mContext, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //停止轮询，移除会话监听（重建视图时 initViews/initListeners 会重新开启）
        handlerNotice.removeCallbacks(runnableNotice);
        conversationManager.removeConversationListener(conversationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNotification();
        getNoticeUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!TokenUtils.hasToken())
            {
                this.loadData("init");
            }else{
                if(binding.recyclerView.getVisibility() == View.GONE){
                    this.loadData("init");
                }
            }

            checkNotification();

            getNoticeUnread();

            if (!TokenUtils.hasToken()) {
                AuthLoginUtils.preLogin(mContext, null);
            }
        }
    }

    @Override
    protected void initListeners() {
        binding.lineKefu.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {
                ToolUtils.goWeb(mContext, ToolUtils.KEFU_URL+"?userToken="+TokenUtils.getToken()+"&app_id="+ MyApp.getAppId(), "客服小助手");
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData("init");
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int maxHeight = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            }
        });

        binding.lineNotice.setOnClickListener(view -> {
            if(!ClickUtils.isFastDoubleClick(view)){
                ActivityUtils.startActivity(NoticeActivity.class);
            }
        });

        binding.btnLogin.setOnClickListener(view -> {
            if(!ClickUtils.isFastDoubleClick(view)){
                ToolUtils.goLogin(mContext);
            }
        });

        conversationListener = new V2TIMConversationListener(){
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                loadData("init");
                getKefuConversation();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                loadData("init");
                getKefuConversation();
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            }
        };
        conversationManager.addConversationListener(conversationListener);
    }

    private void initNoticeView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNoticeAdapter = new BaseListAdapter(mContext, new ArrayList<Record>()) {
            @Override
            public int bindView() {
                return R.layout.item_msg;
            }

            @Override
            public void bindData(NormalHolder holder, int position, Record item) {
                if (item != null) {

                    holder.text(R.id.txt_nickname,item.getStr("nickname"));
                    holder.text(R.id.txt_receive_msg,item.getStr("text"));
                    if (item.getStr("avatar") != null && !item.getStr("avatar").isEmpty()) {
                        ShapeableImageView imgHead = (ShapeableImageView) holder.findView(R.id.img_avatar);
                        if(!ToolUtils.isDestroy(mContext)){
                            Glide.with(mContext).load(item.getStr("avatar")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgHead);
                        }
                    }

                    if (item.getInt("unread_count") > 0) {
                        holder.visible(R.id.txt_unread, View.VISIBLE);
                        holder.text(R.id.txt_unread,item.getStr("unread_count"));
                    } else {
                        holder.visible(R.id.txt_unread, View.INVISIBLE);
                    }
                    holder.text(R.id.txt_date,TimeUtils.timeFormat(item.getInt("addtime")));

                    //记下这一行当前的会话，异步返回的招聘信息只填回仍是该会话的行
                    holder.itemView.setTag(item);
                    if (!item.getStr("user_id").equals("kefu"))
                    {
                        //获取伯乐招聘信息
                        getChatInfo(item,holder);
                    }else{
                        holder.text(R.id.txt_job_title,"投诉问题联系我");
                        holder.text(R.id.txt_shopname,"");
                        holder.text(R.id.txt_price,"");
                        holder.visible(R.id.img_guanfang, View.VISIBLE);
                        holder.click(R.id.item_view, (v)->{
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("im_user","kefu");
                            map.put("title","投诉处理专员");
                            ActivityUtils.startActivity(KefuActivity.class,map);
                        });

                    }
                }
            }
        };
        binding.recyclerView.setAdapter(mNoticeAdapter);
    }

    private void loadData(String type) {
        if(!TokenUtils.hasToken()){
            binding.refreshLayout.setRefreshing(false);
            mNoticeAdapter.clear();
            binding.recyclerView.setVisibility(View.GONE);
            binding.lineLogin.setVisibility(View.VISIBLE);
            mNoticeAdapter.setFooterStatus("nomore","请登录后再沟通~");
            return;
        }else{
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.lineLogin.setVisibility(View.GONE);
        }

        if (type.equals("init"))
        {
            nextSeq = 0;
            mNoticeAdapter.clear();
        }

        mNoticeAdapter.setFooterStatus("loading","加载中...");
        conversationManager.getConversationList(nextSeq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (type.equals("init"))
                {
                    binding.refreshLayout.setRefreshing(false);
                    //重叠的刷新各自返回时先清空，避免会话重复
                    mNoticeAdapter.clear();
                }
                List<Record> ret_list = new ArrayList<>();

                nextSeq = v2TIMConversationResult.getNextSeq();
                List<V2TIMConversation> list = v2TIMConversationResult.getConversationList();
                for (V2TIMConversation conversation : list) {
                    if (!conversation.getUserID().equals("preservice")) {
                        //获取对应的名字
                        Record item=new Record();
                        item.set("user_id",conversation.getUserID());
                        item.set("unread_count",conversation.getUnreadCount());
                        item.set("nickname",conversation.getShowName());
                        item.set("unread",conversation.getUnreadCount());
                        item.set("avatar",conversation.getFaceUrl());
                        if (conversation.getLastMessage() != null) {
                            item.set("addtime",conversation.getLastMessage().getTimestamp());
                            if(conversation.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
                                item.set("text",conversation.getLastMessage().getTextElem().getText());
                            }else if(conversation.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE){
                                item.set("text","[图片]");
                            }else if(conversation.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                                item.set("text",conversation.getLastMessage().getCustomElem().getDescription());
                            }
                        }

                        ret_list.add(item);
                    }
                }

                if (list.size() > 0) {

                    mNoticeAdapter.loadMore(ret_list);
                }

                mNoticeAdapter.setFooterStatus("loadmore","以上为当前沟通信息");
            }

            @Override
            public void onError(int code, String desc) {
                binding.refreshLayout.setRefreshing(false);
                mNoticeAdapter.setFooterStatus("loadmore","加载失败，下拉重试");
            }
        });
    }


    private void getChatInfo(Record item, @NonNull BaseListAdapter.NormalHolder holder){
        HttpUtils.obtain().post("signup/signdetail2", new Record().set("im_user", item.getStr("user_id")), new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                //行已被复用到别的会话
                if (holder.itemView.getTag() != item) {
                    return;
                }
                if (record.getInt("status") == 1) {
                    Record data = ToolUtils.getRecord(record.getStr("data"));
                    holder.text(R.id.txt_shopname,"("+data.getStr("shop_name")+")");
                    holder.text(R.id.txt_price,data.getStr("price")+"元/"+data.getStr("per"));
                    holder.text(R.id.txt_job_title,"["+data.getStr("title")+"]");
                    holder.visible(R.id.img_guanfang, View.GONE);
                    holder.click(R.id.item_view, (v)->{
                        FuncUtils.signupRedirect(2,data.getStr("id"));
                    });
                }else
                {
                    holder.text(R.id.txt_shopname,"");
                    holder.text(R.id.txt_price,"");
                    holder.text(R.id.txt_job_title,"招聘顾问");
                    holder.visible(R.id.img_guanfang, View.VISIBLE);
                    holder.click(R.id.item_view, (v)->{
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("im_user",item.getStr("user_id"));
                        map.put("title","招聘顾问");
                        ActivityUtils.startActivity(KefuActivity.class,map);
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                //请求失败按招聘顾问显示，不留上一条会话的内容和点击
                onSuccess(new Record().set("status", 0));
            }
        });
    }

    private void getKefuConversation(){
        conversationManager.getConversation(String.format("c2c_%s", "preservice"), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                try {
                    if (v2TIMConversation.getUnreadCount() > 0)
                    {
                        binding.txtUnread.setVisibility(View.VISIBLE);
                        binding.txtUnread.setText(v2TIMConversation.getUnreadCount()+"");
                    }else{
                        binding.txtUnread.setVisibility(View.INVISIBLE);
                    }
                }catch (Exception e) {

                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void checkNotification(){
        if (NotificationsUtils.isNotifyEnabled(mContext)) {
            binding.linePush.setVisibility(View.GONE);
        }

        binding.linePushOpen.setOnClickListener((view)->{
            NotificationsUtils.goSetting(mContext);
        });
        binding.imgPushClose.setOnClickListener((view)->{
            binding.linePush.setVisibility(View.GONE);
        });
    }

    /**
     * =============================================================
     * 系统消息未读数轮询设置
     * =============================================================
     */
    private Handler handlerNotice = new Handler();

    private Runnable runnableNotice = new Runnable() {

        @Override
        public void run() {
            getNoticeUnread();
            handlerNotice.postDelayed(this, 60000);//1分钟刷新一次
        }
    };

    private void getNoticeUnread(){
        HttpUtils.obtain().post("notice/noread", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                if (record != null) {
                    if (record.getInt("status").equals(1))
                    {
                        Record data = ToolUtils.getRecord(record.getStr("data"));
                        if (data.getInt("count") > 0)
                        {
                            binding.txtNoticeNoread.setVisibility(View.VISIBLE);
                            binding.txtNoticeNoread.setText(data.getStr("count"));
                            binding.txtNoticeMsg.setText(data.getStr("msg"));
                        }else
                        {
                            binding.txtNoticeNoread.setVisibility(View.GONE);
                            binding.txtNoticeMsg.setText("暂无系统消息");
                        }
                    }else{
                        binding.txtNoticeNoread.setVisibility(View.GONE);
                        binding.txtNoticeMsg.setText("暂无系统消息");
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void setTopConversation(){
        conversationManager.pinConversation("c2c_kefu",true,new V2TIMCallback(){
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
        conversationManager.pinConversation("c2c_sale_kefu1",true,new V2TIMCallback(){
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
        conversationManager.pinConversation("c2c_sale_kefu2",true,new V2TIMCallback(){
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
