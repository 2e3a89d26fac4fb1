// Stand-in for the TopOn (AnyThink) SDK: download confirmation info (type only).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
