// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the SDK only hands requests to the installed
// WeChat app, which this host lacks; the stand-in plays that app (see openapi/WXAppStandIn).
package com.tencent.mm.opensdk.modelpay;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public boolean checkArgs() {
        for (String arg : new String[]{appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign}) {
            if (TextUtils.isEmpty(arg)) return false;
        }
        return true;
    }
}
