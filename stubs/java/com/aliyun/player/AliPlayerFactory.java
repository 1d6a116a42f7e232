package com.aliyun.player;

import android.content.Context;

/**
 * Stand-in for the Aliyun player SDK's AliPlayerFactory: hands out the stand-in player
 * (AliPlayerImpl), which walks the player states and reports events but decodes nothing.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayerImpl(context);
    }
}
