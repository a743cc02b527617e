// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface OnAddressPickedListener {

    /**
     * county 在「省市」模式（mode 1）下为 null
     */
    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);

}
