/*
 * Restricts Int arguments, such as shareWeb's type, to the session, timeline and favorite scenes;
 * it is checked at build time only.
 */
package com.tordatix.login.request

import androidx.annotation.IntDef
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

@IntDef(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneFavorite)
@Retention(AnnotationRetention.SOURCE)
annotation class WXScene
