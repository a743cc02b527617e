// Stand-in for the Sigmob ads SDK (com.sigmob.windad): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.sigmob.windad;

/**
 * 广告错误（占位广告从不出错，所以没有实例）
 */
public class WindAdError {
}
