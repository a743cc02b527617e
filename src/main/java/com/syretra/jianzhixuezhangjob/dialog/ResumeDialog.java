/*
 * Collects a short resume (name, sex, birth year, student or not, province and city) in a dialog
 * and posts it to resume/add. initView builds the year list and restores a saved province and city
 * from MMKV. The listeners record the user's choices in sexStr, workerStr and the text views.
 * editResume then checks the required fields and sends them. A successful reply either goes to the
 * caller's OnCallBack or, when none is set, shows the message and closes the dialog after two
 * seconds.
 */
package com.syretra.jianzhixuezhangjob.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.syretra.jianzhixuezhangjob.R;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseDialog;
import com.syretra.jianzhixuezhangjob.databinding.DialogResumeBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.TimeUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ResumeDialog extends BaseDialog<DialogResumeBinding> {

    private OnCallBack onCallBack;
    /**
     * Option lists are filled in initView; sexList, workList and eduList are not read anywhere
     * else in this class.
     */
    private List<String> sexList = new ArrayList<>();
    private List<String> workList = new ArrayList<>();
    private List<String> eduList = new ArrayList<>();
    private List<String> dateArray = new ArrayList<>();
    /**
     * Empty string means "not chosen yet"; editResume refuses to submit while either is empty.
     */
    private String sexStr = "", workerStr = "";

    public ResumeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The loop below makes nowYear - 1950 + 1 entries; for example, nowYear 1952 gives i =
        // 0..2, producing "1950", "1951", "1952".
        int nowYear = TimeUtils.getYear();
        // 年份选项：1950 年至今年
        for (int i = 0; i <= nowYear - 1950; i++) {
            dateArray.add(String.valueOf(i + 1950));
        }
        // The birth year starts at "2000", which is also the wheel's initial selection because the
        // picker defaults to the current text.
        binding.txtBirthday.setText("2000");
        sexList.add("男");
        sexList.add("女");
        eduList.add("博士");
        eduList.add("硕士");
        eduList.add("本科");
        eduList.add("专科");
        eduList.add("高中/职高/技校");
        eduList.add("其他");
        workList.add("学生");
        workList.add("非学生");

        // Province and city are restored only when the keys exist, so a first-time user sees the
        // layout's defaults.
        if (MMKVUtils.containsKey("resume_province")) {
            ViewUtils.setText(binding.txtProvince, MMKVUtils.getString("resume_province", ""));
        }
        if (MMKVUtils.containsKey("resume_city")) {
            ViewUtils.setText(binding.txtCity, MMKVUtils.getString("resume_city", ""));
        }
    }

    @Override
    protected void initListeners() {
        binding.imgClose.setOnClickListener(v -> dismiss());
        // The selected button gets btn_sex2 and the other gets btn_sex, so exactly one looks
        // selected after any tap.
        binding.btnSexMan.setOnClickListener(v -> {
            sexStr = "男";
            binding.btnSexMan.setBackground(ResUtils.getDrawable(R.drawable.btn_sex2));
            binding.btnSexWoman.setBackground(ResUtils.getDrawable(R.drawable.btn_sex));
        });
        binding.btnSexWoman.setOnClickListener(v -> {
            sexStr = "女";
            binding.btnSexMan.setBackground(ResUtils.getDrawable(R.drawable.btn_sex));
            binding.btnSexWoman.setBackground(ResUtils.getDrawable(R.drawable.btn_sex2));
        });
        binding.txtBirthday.setOnClickListener(v -> {
            // The picker is given an Activity found from mContext, unlike the address picker
            // below, which casts mContext directly.
            OptionPicker picker = new OptionPicker(scanForActivity(mContext));
            picker.setTitle("选择年份");
            picker.setData(dateArray);
            picker.setDefaultValue(binding.txtBirthday.getText());
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtBirthday.setText(item.toString());
                }
            });
            picker.show();
        });
        // Mirrors the sex toggle: workerStr holds the chosen label and the backgrounds swap the
        // same way.
        binding.btnWorker1.setOnClickListener(v -> {
            workerStr = "学生";
            binding.btnWorker1.setBackground(ResUtils.getDrawable(R.drawable.btn_sex2));
            binding.btnWorker2.setBackground(ResUtils.getDrawable(R.drawable.btn_sex));
        });
        binding.btnWorker2.setOnClickListener(v -> {
            workerStr = "非学生";
            binding.btnWorker1.setBackground(ResUtils.getDrawable(R.drawable.btn_sex));
            binding.btnWorker2.setBackground(ResUtils.getDrawable(R.drawable.btn_sex2));
        });
        binding.lineAddress.setOnClickListener(v -> {
            // The cast requires mContext to be an Activity; any other Context throws
            // ClassCastException here.
            AddressPicker picker = new AddressPicker((Activity) mContext);
            picker.setAddressMode("china_address.json", 1);
            picker.setTitle("地址选择");
            // Passing the current texts makes the wheels open on the previous choice.
            picker.setDefaultValue(binding.txtProvince.getText(), binding.txtCity.getText(), binding.txtCounty.getText());
            picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                @Override
                public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                    // Only province and city are written back; the county choice is dropped and
                    // txtCounty is never set.
                    binding.txtProvince.setText(province.provideText());
                    binding.txtCity.setText(city.provideText());
                }
            });
            picker.show();
        });
        binding.btnNext.setOnClickListener(v -> {
            // Rapid repeat taps are ignored so one press does not post the resume twice.
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            editResume();
        });
    }

    public ResumeDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    /**
     * The checks run in form order and stop at the first gap, so the user sees one toast at a
     * time. Province and city are sent without any check and may be empty.
     */
    private void editResume() {
        if (TextUtils.isEmpty(binding.txtName.getText())) {
            ToastUtils.toastMiddle("请输入您的真实姓名", 2000);
            return;
        }
        if (TextUtils.isEmpty(sexStr)) {
            ToastUtils.toastMiddle("请选择您的性别", 2000);
            return;
        }
        if (TextUtils.isEmpty(binding.txtBirthday.getText())) {
            ToastUtils.toastMiddle("请选择您的生日", 2000);
            return;
        }
        if (TextUtils.isEmpty(workerStr)) {
            ToastUtils.toastMiddle("请选择您的身份", 2000);
            return;
        }
        Record record = new Record();
        // Values go into the payload as the text views' CharSequence objects, not as converted
        // strings.
        record.set("name", binding.txtName.getText());
        record.set("sex", sexStr);
        record.set("birthday", binding.txtBirthday.getText());
        record.set("worker", workerStr);
        record.set("province", binding.txtProvince.getText());
        record.set("city", binding.txtCity.getText());
        HttpUtils.obtain().post("resume/add", record, new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                // With a callback set, the dialog stays open and closing it is left to the caller.
                if (record.getInt("status") == 1) {
                    if (onCallBack != null) {
                        onCallBack.onSuccess();
                    } else {
                        ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                        // Closing is delayed 2000 ms so the success toast, shown for the same
                        // time, is visible first.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 2000);
                    }
                } else {
                    ToastUtils.toastMiddle(record.getStr("msg"), 2000);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public interface OnCallBack {
        void onSuccess();
    }
}
