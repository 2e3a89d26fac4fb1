// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the SDK only hands requests to the installed
// WeChat app, which this host lacks; the stand-in plays that app (see openapi/WXAppStandIn).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public boolean checkArgs() {
        // Always true here; the SDK's BaseReq declares checkArgs abstract.
        return true;
    }
}
