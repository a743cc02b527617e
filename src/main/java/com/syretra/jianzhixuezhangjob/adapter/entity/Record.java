/*
 * Wraps a string-keyed map for loosely typed data such as server responses. Setters return the
 * record so calls can be chained. Getters convert whatever is stored by parsing its text as a
 * double, so 3, "3" and "3.7" all give 3 from getInt; a missing key gives 0, an empty string or
 * false. Text that is not a number makes the numeric getters throw NumberFormatException.
 * getEmptyInfo builds lists of blank records.
 */
package com.syretra.jianzhixuezhangjob.adapter.entity;

import com.xuexiang.xaop.annotation.MemoryCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Record {
    // 声明一个数据集合
    private Map<String, Object> data = new HashMap<String, Object>();

    public Record() {
    }

    // 普通数据操作

    /**
     * 获取数据
     */
    public Map<String, Object> getData() {
        // Returns the live map, so changes the caller makes to it change this record.
        return this.data;
    }

    /**
     * 设置数据
     */
    public Record setData(Map<String, Object> data) {
        // The given map is kept by reference, not copied: later set calls write into the caller's
        // map.
        this.data = data;
        return this;
    }

    public Record set(String field, Object value) {
        this.data.put(field, value);
        return this;
    }

    public Record set(String field, String value) {
        this.data.put(field, value);
        return this;
    }

    public Record set(String field, int value) {
        this.data.put(field, value);
        return this;
    }

    public Record set(String field, long value) {
        this.data.put(field, value);
        return this;
    }

    public Record set(String field, float value) {
        this.data.put(field, value);
        return this;
    }

    public Record set(String field, double value) {
        this.data.put(field, value);
        return this;
    }

    public Record set(String field, boolean value) {
        this.data.put(field, value);
        return this;
    }

    // 数据获取

    public Object get(String field) {
        return this.data.get(field);
    }

    public String getStr(String field) {
        Object value = this.data.get(field);

        // Both a missing value and the text "null" come back as an empty string, so callers cannot
        // tell them apart.
        return value != null && !value.toString().equals("null") ? String.valueOf(value) : "";
    }

    public Integer getInt(String field) {
        Object value = this.data.get(field);
        // Parsing through Double accepts decimals and trims spaces: " 2.9 " gives 2, because
        // intValue drops the fraction.
        return value != null ? Double.valueOf(value.toString().trim()).intValue() : 0;
    }

    public Long getLong(String field) {
        Object value = this.data.get(field);

        return value != null ? Double.valueOf(value.toString()).longValue() : 0l;
    }

    public Float getFloat(String field) {
        Object value = this.data.get(field);

        return value != null ? Double.valueOf(value.toString()).floatValue() : 0.0f;
    }

    public Double getDouble(String field) {
        Object value = this.data.get(field);

        return value != null ? Double.valueOf(value.toString()).doubleValue() : 0.0d;
    }

    /**
     * Only Boolean.TRUE or text exactly "1" count as true: the string "true" and the double 1.0
     * (text "1.0") both give false.
     */
    public boolean getBoolean(String field) {
        Object value = this.data.get(field);

        if (value == null) {
            return false;
        }
        // set(field, true) 存的是 Boolean，服务端多用 1
        return Boolean.TRUE.equals(value) || ("1").equals(value.toString());

    }

    /**
     * 判断key是否存在
     */
    public boolean containsKey(String field) {
        return this.data.containsKey(field);
    }

    /**
     * 返回默认空白数据
     *
     * @return List<Record>
     */
    @MemoryCache
    public static List<Record> getEmptyInfo() {
        // Builds six records with no fields.
        List<Record> emptyInfo = new ArrayList<Record>();
        // 添加数据
        for (int i = 0; i < 6; i++) {
            emptyInfo.add(new Record());
        }
        return emptyInfo;
    }

    /**
     * 返回默认空白数据
     * @return List<Record>
     */
    @MemoryCache
    public static List<Record> getEmptyInfo(int num) {
        // Builds num records with no fields; zero or a negative num gives an empty list.
        List<Record> emptyInfo = new ArrayList<Record>();
        // 添加数据
        for (int i = 0; i < num; i++) {
            emptyInfo.add(new Record());
        }
        return emptyInfo;
    }
}
