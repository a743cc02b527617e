/*
 * Builds a one-column city picker: a fixed locate row (type 1) followed by the cities read from
 * the bundled address asset (type 2), with each row bound to selectCity. Picking a row posts a
 * CityEvent through RxBus and closes the screen. For a chosen city the name is written to
 * LOCAL_CITY before the event is posted, so receivers that read storage see the new value. If the
 * asset cannot be read or parsed, the list holds only the locate row plus any cities gathered
 * before the error.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.syretra.jianzhixuezhangjob.MyApp;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.base.delegate.SimpleDelegateAdapter;
import com.syretra.jianzhixuezhangjob.adapter.entity.CityEvent;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityCityBinding;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.RxBusUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：第一行是定位，其余是地址数据（china_address.json）里的城市。
 * 选中后发 CityEvent（1 定位，2 选择的城市），主页据此刷新。
 */
public class CityActivity extends BaseActivity<ActivityCityBinding> {

    private SimpleDelegateAdapter<Record> mCityAdapter;

    @Override
    protected ActivityCityBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityCityBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        List<Record> list = new ArrayList<>();
        // The locate row always sits at position 0 and carries type 1, which is how selectCity
        // tells it apart from city rows.
        list.add(new Record().set("name", "定位当前城市").set("type", 1));
        for (Record city : loadCities()) {
            list.add(new Record().set("name", city.getStr("name")).set("type", 2));
        }
        // 列表不在 binding 里，从布局取
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCityAdapter = new SimpleDelegateAdapter<Record>(android.R.layout.simple_list_item_1, new LinearLayoutHelper(), list) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, Record item) {
                holder.text(android.R.id.text1, item.getStr("name"));
                // The click is wired on every bind, so a reused row always acts on the Record it
                // currently shows.
                holder.click(android.R.id.text1, v -> selectCity(item));
            }
        };
        recyclerView.setAdapter(mCityAdapter);
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());
    }

    private void selectCity(Record item) {
        if (item.getInt("type") == 1) {
            // 定位：主页去定位，定位到的城市由主页保存；先显示当前城市
            RxBusUtils.get().post(new CityEvent(MMKVUtils.getString("LOCAL_CITY", MyApp.defaultCity()), 1));
        } else {
            // 先保存，主页收到事件后按 LOCAL_CITY 加载职位
            MMKVUtils.put("LOCAL_CITY", item.getStr("name"));
            RxBusUtils.get().post(new CityEvent(item.getStr("name"), 2));
        }
        finish();
    }

    /**
     * 地址数据里所有省份的城市
     */
    private List<Record> loadCities() {
        List<Record> cities = new ArrayList<>();
        // Reads the whole asset into memory in 4 KB chunks and decodes it as UTF-8;
        // try-with-resources closes the stream even when reading throws.
        try (InputStream in = getAssets().open("china_address.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            for (Record province : ToolUtils.getRecordList(out.toString("UTF-8"))) {
                // Null provinces are skipped, and each remaining province adds the records parsed
                // from its cityList string, so cities appear in province order.
                if (province != null) {
                    cities.addAll(ToolUtils.getRecordList(province.getStr("cityList")));
                }
            }
        } catch (Exception e) {
            // Any read or parse error is only logged, and the cities collected up to that point
            // are still returned.
            e.printStackTrace();
        }
        return cities;
    }
}
