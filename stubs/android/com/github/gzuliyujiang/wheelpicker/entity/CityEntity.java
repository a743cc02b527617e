// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity extends AddressEntity {

    public CityEntity(String name) {
        super(name);
    }
}
