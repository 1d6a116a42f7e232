/*
 * Applies player settings by creating a new PlayerConfig on each call and handing it the context
 * and player.
 */
package com.app.player.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;

/**
 * 播放器参数入口，参数由PlayerConfig设置
 */
public final class PlayerFactory {

    public static void setConfig(@NonNull Context context, @NonNull AliPlayer player) {
        new PlayerConfig().setConfig(context, player);
    }
}
