// Stand-in for the TopOn (AnyThink) SDK: extended prepare info.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
