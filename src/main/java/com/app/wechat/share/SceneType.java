package com.app.wechat.share;

/**
 * ShareHelper maps FRIENDS to timeline, FAVORITE to favorites, and anything else to session.
 */
public enum SceneType {
    SESSION, // 会话场景
    FRIENDS, // 朋友圈场景
    FAVORITE, // 收藏场景
}
