// Stand-in for the Sigmob ads SDK (com.sigmob.windad): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.sigmob.windad;

/**
 * 开发者控制 SDK 能否读取隐私数据；默认都允许
 */
public abstract class WindCustomController {

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
