// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the SDK only hands requests to the installed
// WeChat app, which this host lacks; the stand-in plays that app (see openapi/WXAppStandIn).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return PayReq.TYPE;
    }
}
