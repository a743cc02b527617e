/*
 * Carries a city name and a type code telling how it was chosen. Both are set once by the
 * constructor and only read afterwards.
 */
package com.syretra.jianzhixuezhangjob.adapter.entity;

/**
 * 城市切换事件
 */
public class CityEvent {

    // 城市名
    private String city;

    // 1 定位城市 其他 选择的城市
    private int type;

    public CityEvent(String city, int type) {
        this.city = city;
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public int getType() {
        return type;
    }
}
