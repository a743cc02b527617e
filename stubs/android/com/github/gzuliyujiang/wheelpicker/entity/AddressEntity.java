// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * 省/市/区共有的编码和名称
 */
public class AddressEntity {
    private final String code;
    private final String name;

    public AddressEntity(String code, String name) {
        this.code = code == null ? "" : code;
        this.name = name == null ? "" : name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 选择框里显示的文字 */
    public String provideText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
