// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid): a small working replacement written from this app's calls.
package com.github.gzuliyujiang.oaid;

public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);

}
