package com.bradalor.cloud.sdk.bean.wallpaper;

/** Theme score reply; carries only the base fields. */
public class ThemeScoreReply extends ThemeBaseReply {
}
