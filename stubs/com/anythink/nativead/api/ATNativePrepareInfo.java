// Stand-in for the TopOn (AnyThink) SDK: views a native ad binds (none in the stand-in).
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
