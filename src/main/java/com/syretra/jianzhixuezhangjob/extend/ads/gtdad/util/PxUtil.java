/*
 * Converts between dp and px with the application context's display metrics, in int and float
 * overloads; the int forms round differently, dpToPx truncating and pxToDp rounding to nearest.
 */
package com.syretra.jianzhixuezhangjob.extend.ads.gtdad.util;

import android.content.Context;
import android.util.TypedValue;

public class PxUtil {


    /**
     * 转换dp为px值
     * @return int
     */
    public static int dpToPx(Context context, int value){
        // The int cast truncates: at density 2.75, 3 dp gives 8.25 and returns 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (float) value, context.getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * 转换px为dp值
     * @return int
     */
    public static int pxToDp(Context context, int value){
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative input to nearest: 5 px at density 2 gives
        // 2.5 + 0.5 = 3.
        return (int) ( (float) value / scale + 0.5f);
    }

    /**
     * 转换dp为px值
     * @return float
     */
    public static float dpToPx(Context context, float value){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, context.getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * 转换px为dp值
     * @return float
     */
    public static float pxToDp(Context context, float value){
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return value / scale;
    }

}
