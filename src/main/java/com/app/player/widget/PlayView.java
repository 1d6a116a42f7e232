/*
 * Surface view that owns a single AliPlayer, created on the first getPlayer call, and ties the
 * player's display to the life of the surface. The isSurfaceCreated flag makes either order work:
 * a player created after the surface is bound at once, and a surface created later binds the
 * existing player. When the surface is destroyed, the player's display is set to null until a new
 * surface arrives.
 */
package com.app.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;

/**
 * 播放画面，持有一个播放器并把画面绑定到自身的Surface
 */
public class PlayView extends SurfaceView implements SurfaceHolder.Callback {

    private AliPlayer mPlayer;
    private boolean isSurfaceCreated = false;

    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    /**
     * 第一次调用时创建播放器，之后一直返回同一个
     */
    public AliPlayer getPlayer(Context context) {
        if (mPlayer == null) {
            // The context is used only on this first call; later calls return the existing player
            // and ignore it.
            mPlayer = AliPlayerFactory.createAliPlayer(context);
            // Surface已经创建时直接绑定，否则等surfaceCreated
            if (isSurfaceCreated) {
                mPlayer.setDisplay(getHolder());
            }
        }
        return mPlayer;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceCreated = true;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 画面按SCALE_ASPECT_FIT缩放到Surface，尺寸变化无需另外处理
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceCreated = false;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }
}
