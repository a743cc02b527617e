// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * 区（本应用不选区，回调里总是 null）
 */
public class CountyEntity {
}
