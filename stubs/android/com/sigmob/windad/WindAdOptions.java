// Stand-in for the Sigmob ads SDK (com.sigmob.windad): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;
    private final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCustomController(WindCustomController controller) {
        this.customController = controller;
    }
}
