/*
 * Shows a short toast raised above the bottom edge by a tenth of the screen height. Below API 30
 * it restyles the toast's own view into a padded, bold, orange message on a rounded drawable
 * background; from API 30 the system toast is shown as it is.
 */
package com.app.library.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.library.R;

public class ToastUtil {

    /**
     * 短暂显示 Toast 消息
     */
    public static void showShortToast(Context context, CharSequence msg) {
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        //设置显示的位置
        toast.setGravity(Gravity.BOTTOM, 0, context.getResources().getDisplayMetrics().heightPixels / 10);

        int sdk = Build.VERSION.SDK_INT;
        // The styling casts getView() to the default LinearLayout, and that view is only available
        // to apps before API 30.
        if (sdk < 30) {
            //下面的操作主要是把Toast做成圆角
            LinearLayout mToastView = (LinearLayout) toast.getView();
            mToastView.setBackgroundColor(Color.TRANSPARENT);
            mToastView.setGravity(Gravity.CENTER);

            //获取toast中的message
            TextView mMessageTextView = mToastView.findViewById(android.R.id.message);
            mMessageTextView.setPadding(
                    DensityUtil.sp2px(context, 30f),
                    DensityUtil.sp2px(context, 15f),
                    DensityUtil.sp2px(context, 30f),
                    DensityUtil.sp2px(context, 15f)
            );
            mMessageTextView.setGravity(Gravity.CENTER);
            mMessageTextView.setBackgroundResource(R.drawable.shape_toast_bg);
            mMessageTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // 设置message字体的颜色
            mMessageTextView.setTextColor(Color.parseColor("#FA6521"));
            // 设置toast中的message的字体大小
            mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(context, 6f));
        }
        toast.show();
    }
}
