// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * 省/市共有的名称
 */
public class AddressEntity {
    private final String name;

    public AddressEntity(String name) {
        this.name = name == null ? "" : name;
    }

    /** 选择框里显示的文字 */
    public String provideText() {
        return name;
    }
}
