/*
 * Relays system location updates to one listener at a time and reverse-geocodes coordinates with
 * Geocoder. register checks permission and picks the best enabled provider for coarse, cost-free,
 * low-power criteria. It then reports the cached last position at once and swaps any earlier
 * listener for a new MyLocationListener that relays updates on the main looper. The manager and
 * listener are static and shared by all callers, so a second register replaces the first, and
 * unregister stops whichever listener is current.
 */
package com.syretra.jianzhixuezhangjob.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * 定位工具（系统 LocationManager 与 Geocoder）
 */
public final class LocationUtils {
    private LocationUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Kept from the last register so that unregister can remove updates without looking the
     * service up again.
     */
    private static LocationManager mLocationManager;
    /**
     * Only one relay is active at a time; register replaces it.
     */
    private static MyLocationListener myLocationListener;

    /**
     * 注册定位监听。已有的最后位置会先同步回调 getLastKnownLocation。
     *
     * @param minTime     位置更新的最小间隔（毫秒）
     * @param minDistance 位置更新的最小距离（米）
     * @return 是否注册成功（无定位权限或无可用定位方式时为 false）
     */
    public static boolean register(Context context, long minTime, long minDistance, OnLocationChangeListener listener) {
        // A null listener returns false before any permission check or system call.
        if (listener == null) {
            return false;
        }
        // Either fine or coarse permission is enough; the method fails only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return false;
        }
        // true limits the choice to enabled providers, and null comes back when none is enabled,
        // e.g. with location switched off.
        String provider = mLocationManager.getBestProvider(getCriteria(), true);
        if (provider == null) {
            return false;
        }
        // Permission can be revoked between the check and these calls, which then throw
        // SecurityException, and register reports false.
        try {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null) {
                // Runs synchronously inside register, before updates start, so the caller can
                // receive a position before register returns.
                listener.getLastKnownLocation(location);
            }
            // Removes the previous relay so that two listeners never feed updates at once.
            unregister(context);
            myLocationListener = new MyLocationListener(listener);
            // Updates arrive on the main looper, so register works from a thread without a looper
            // and the listener may touch views.
            mLocationManager.requestLocationUpdates(provider, minTime, minDistance, myLocationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            return false;
        }
        return true;
    }

    /**
     * 注销定位监听
     */
    public static void unregister(Context context) {
        if (mLocationManager != null && myLocationListener != null) {
            mLocationManager.removeUpdates(myLocationListener);
        }
        // Cleared even when removeUpdates was skipped, so a later register starts fresh.
        myLocationListener = null;
    }

    /**
     * 根据经纬度获取地址，失败返回 null
     */
    public static Address getAddress(Context context, double latitude, double longitude) {
        try {
            // getFromLocation is a blocking lookup, so this method blocks its caller until the
            // geocoder answers.
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Asks for at most one result, and only the first one is returned.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Criteria getCriteria() {
        Criteria criteria = new Criteria();
        // Coarse accuracy, no carrier cost and low power are the requirements getBestProvider
        // weighs providers against.
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    private static class MyLocationListener implements LocationListener {
        private final OnLocationChangeListener mListener;

        MyLocationListener(OnLocationChangeListener listener) {
            mListener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            mListener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            mListener.onStatusChanged(provider, status, extras);
        }

        /**
         * Enable and disable events are not relayed, because OnLocationChangeListener has no
         * methods for them.
         */
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    public interface OnLocationChangeListener {
        /**
         * 最后一次已知位置（注册时回调）
         */
        void getLastKnownLocation(Location location);

        /**
         * 位置变化
         */
        void onLocationChanged(Location location);

        /**
         * 定位状态变化
         */
        void onStatusChanged(String provider, int status, Bundle extras);
    }
}
