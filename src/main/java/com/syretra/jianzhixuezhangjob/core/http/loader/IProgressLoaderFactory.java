/*
 * Builds IProgressLoader instances for a given Context, either with default text or with a
 * supplied message.
 */
package com.syretra.jianzhixuezhangjob.core.http.loader;

import android.content.Context;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

public interface IProgressLoaderFactory {
    IProgressLoader create(Context context);

    IProgressLoader create(Context context, String msg);
}
