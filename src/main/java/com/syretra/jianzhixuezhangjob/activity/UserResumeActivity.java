/*
 * Edits the user's resume. initViews first fills the picker option lists: birth years from 1950 to
 * the current year, sex, education and occupation. It then loads any existing resume from
 * "resume/info" into the form; on a non-1 status, only province and city are prefilled from MMKV.
 * Each row opens a wheel picker seeded with the row's current text and writes the choice back to
 * that TextView, so the form labels are the only state editResume reads. editResume requires name,
 * sex and birthday, posts all nine fields to "resume/edit", and closes the screen two seconds
 * after a status-1 reply.
 */
package com.syretra.jianzhixuezhangjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.syretra.jianzhixuezhangjob.adapter.entity.Record;
import com.syretra.jianzhixuezhangjob.core.BaseActivity;
import com.syretra.jianzhixuezhangjob.databinding.ActivityUserResumeBinding;
import com.syretra.jianzhixuezhangjob.utils.HttpUtils;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;
import com.syretra.jianzhixuezhangjob.utils.TimeUtils;
import com.syretra.jianzhixuezhangjob.utils.ToastUtils;
import com.syretra.jianzhixuezhangjob.utils.ToolUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xutil.common.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class UserResumeActivity extends BaseActivity<ActivityUserResumeBinding> {
    /**
     * Holds the parsed "data" object of a status-1 "resume/info" reply; it is only read inside
     * that callback.
     */
    private Record resumeInfo;

    private List<String> sexList = new ArrayList<>();
    private List<String> workList = new ArrayList<>();
    private List<String> eduList = new ArrayList<>();
    /**
     * Year strings offered by the birthday picker; the birthday is stored as a year only.
     */
    private List<String> dateArray = new ArrayList<>();

    @Override
    protected ActivityUserResumeBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityUserResumeBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        int currentYear = TimeUtils.getYear();

        // The bound is inclusive, so the loop adds currentYear minus 1950, plus one, entries, from
        // "1950" up to and including the current year.
        for (int i = 0;i <= currentYear-1950;i++) {
            dateArray.add(String.valueOf(1950 + i));
        }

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

        // Runs after the option lists are filled, so the lists are ready before any field is
        // populated or a picker can open.
        initData();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(v -> finish());

        // The picker opens on the label's current text as its default. The chosen item is written
        // back to the label, which editResume later reads; the next three rows follow the same
        // pattern.
        binding.lineSex.setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(this);

            picker.setTitle("选择性别");
            picker.setData(sexList);
            picker.setDefaultValue(binding.txtSex.getText());

            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtSex.setText(item.toString());
                }
            });

            picker.show();
        });

        // Offers only years, so the birthday sent to the server is a four-digit year string.
        binding.lineBirthday.setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(this);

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

        // Education choices come from eduList, which runs from the highest degree down to a
        // catch-all.
        binding.lineEdu.setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(this);

            picker.setTitle("选择学历");
            picker.setData(eduList);
            picker.setDefaultValue(binding.txtEdu.getText());

            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtEdu.setText(item.toString());
                }
            });

            picker.show();
        });

        // Occupation is a two-way choice between student and non-student.
        binding.lineWork.setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(this);

            picker.setTitle("选择职业");
            picker.setData(workList);
            picker.setDefaultValue(binding.txtWork.getText());

            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    binding.txtWork.setText(item.toString());
                }
            });

            picker.show();
        });

        binding.lineAddress.setOnClickListener(v -> {
            AddressPicker picker = new AddressPicker(this);

            picker.setAddressMode("china_address.json", 1);
            picker.setTitle("地址选择");
            // The county label is passed as a default, but in this mode the picker chooses only
            // province and city; the listener clears the county when the city changes.
            picker.setDefaultValue(binding.txtProvince.getText(),binding.txtCity.getText(),binding.txtCounty.getText());

            picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                @Override
                public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                    // 换了城市，原来的区县不属于新城市，清空
                    if (!city.provideText().contentEquals(binding.txtCity.getText())) {
                        binding.txtCounty.setText("");
                    }
                    // These writes must come after the county check above, because that check
                    // compares the picked city with the old city label; written first, they would
                    // always match and the county would never be cleared.
                    binding.txtProvince.setText(province.provideText());
                    binding.txtCity.setText(city.provideText());
                }
            });

            picker.show();
        });

        // The save is skipped when the click counts as a fast repeat, so a double tap does not
        // post the resume twice.
        binding.btnNext.setOnClickListener(v -> {
            if (!ClickUtils.isFastDoubleClick(v)) {
                editResume();
            }
        });
    }

    private void initData() {
        HttpUtils.obtain().post("resume/info", new HttpUtils.OnCallBack() {
            @Override
            public void onSuccess(Record record) {
                // Only status 1 is treated as an existing resume; any other status falls through
                // to the address prefill below.
                if (record.getInt("status") == 1) {
                    resumeInfo = ToolUtils.getRecord(record.getStr("data"));

                    // Each label is copied from the resume record. The phone masking below
                    // replaces each 3+4+4 digit run, so 12345678901 becomes 123****8901, and
                    // leaves tel values of another shape unchanged.
                    ViewUtils.setText(binding.txtName,resumeInfo.getStr("name"));
                    ViewUtils.setText(binding.txtSex,resumeInfo.getStr("sex"));
                    ViewUtils.setText(binding.txtBirthday,resumeInfo.getStr("birthday"));
                    ViewUtils.setText(binding.txtWork,resumeInfo.getStr("worker"));
                    // Mask the middle four digits of the phone number
                    ViewUtils.setText(binding.txtTel,resumeInfo.getStr("tel").replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
                    ViewUtils.setText(binding.txtEdu,resumeInfo.getStr("edu"));
                    ViewUtils.setText(binding.txtSchool,resumeInfo.getStr("school_name"));
                    ViewUtils.setText(binding.txtProvince,resumeInfo.getStr("province"));
                    ViewUtils.setText(binding.txtCity,resumeInfo.getStr("city"));
                    ViewUtils.setText(binding.txtCounty,resumeInfo.getStr("county"));

                } else {
                    // With no resume, only province and city are prefilled, and only when their
                    // MMKV keys exist; every other field keeps its layout text.
                    if (MMKVUtils.containsKey("resume_province")) {
                        ViewUtils.setText(binding.txtProvince,MMKVUtils.getString("resume_province",""));
                    }

                    if (MMKVUtils.containsKey("resume_city")) {
                        ViewUtils.setText(binding.txtCity,MMKVUtils.getString("resume_city",""));
                    }
                }
            }
            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Checks run in order and the first empty field's toast wins. Text is trimmed first, so a name
     * of only spaces counts as empty. Work, education, school and address are not required and may
     * be sent as empty strings.
     */
    private void editResume() {
        if (TextUtils.isEmpty(binding.txtName.getText().toString().trim())) {
            ToastUtils.toastMiddle("请输入您的真实姓名",2000);
        } else if (TextUtils.isEmpty(binding.txtSex.getText().toString().trim())) {
            ToastUtils.toastMiddle("请选择您的性别",2000);
        } else if (TextUtils.isEmpty(binding.txtBirthday.getText().toString().trim())) {
            ToastUtils.toastMiddle("请选择您的生日",2000);
        } else {
            // The keys mirror those read in initData, so a saved resume reloads into the same
            // labels.
            Record record = new Record();

            record.set("name",binding.txtName.getText().toString().trim());
            record.set("sex",binding.txtSex.getText().toString().trim());
            record.set("birthday",binding.txtBirthday.getText().toString().trim());
            record.set("worker",binding.txtWork.getText().toString().trim());
            record.set("edu",binding.txtEdu.getText().toString().trim());
            record.set("school_name",binding.txtSchool.getText().toString().trim());
            record.set("province",binding.txtProvince.getText().toString().trim());
            record.set("city",binding.txtCity.getText().toString().trim());
            record.set("county",binding.txtCounty.getText().toString().trim());

            // A status-1 reply shows the server message and closes the screen after the two-second
            // toast. Any other status shows the message and keeps the form open for correction,
            // while onError does nothing.
            HttpUtils.obtain().post("resume/edit", record, new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Record record) {
                    if (record.getInt("status") == 1) {
                        ToastUtils.toastMiddle(record.getStr("msg"),2000);

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },2000);
                    } else {
                        ToastUtils.toastMiddle(record.getStr("msg"),2000);
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    /**
     * Passes results straight to the superclass; this screen adds no handling of its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
