/*
 * Static helpers that build view animations and attach them to views. They load XML animations
 * with fill-after, set in/out slide pairs on a ViewAnimator, and create scale, rotate, translate
 * and alpha animations with the pivot at the view's center where one applies. Two further helpers
 * apply fixed 200 ms vertical slides. No state is kept. Most helpers make new Animation objects on
 * every call; the listener setters instead attach to an animation passed in or already set on the
 * view.
 */
package com.app.library.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import com.app.library.Logger;
import com.app.library.R;

public class AnimUtils {

	public static Animation loadAnimation(Context context, int anim) {
		Animation animation = AnimationUtils.loadAnimation(context, anim);
		// Fill-after keeps the last frame, so a view slid or faded away stays there instead of
		// snapping back; the slide helpers load through here and inherit this.
		animation.setFillAfter(true);
		return animation;
	}

	public static AnimationDrawable loadAnimationDrawable(Context context, int anim) {
		// The cast throws ClassCastException when the resource is not an animation-list drawable.
		return (AnimationDrawable) context.getResources().getDrawable(anim);
	}

	/**
	 * Attaches a listener whose callbacks are all empty, replacing any listener the animation had.
	 */
	public static void setAnimationListener(final Animation animation) {
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

		});
	}

	/**
	 * Requires both in and out animations to be set first, for example by a slide helper;
	 * otherwise getInAnimation() returns null and the call throws. Both listeners log the same
	 * three messages.
	 */
	public static void setAnimationListener(final ViewAnimator view) {
		view.getInAnimation().setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				Logger.d("onAnimationStart");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.d("onAnimationRepeat");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.d("onAnimationEnd");
			}

		});
		view.getOutAnimation().setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				Logger.d("onAnimationStart");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.d("onAnimationRepeat");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.d("onAnimationEnd");
			}

		});
	}

	public static void setAnimation(Animation animation, View view) {
		view.setAnimation(animation);
	}

	public static void setLayoutAnimation(Animation animation, ViewGroup view) {
		LayoutAnimationController controller = new LayoutAnimationController(animation);
		// The delay is a fraction of the animation's duration: with a 300 ms animation, children
		// start at 0, 150, 300 ms and so on, in child order.
		controller.setDelay(0.5f);
		controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
		view.setLayoutAnimation(controller);
	}

	/**
	 * The ViewAnimator plays these on its next child change.
	 */
	public static void slideInLeftToOutRight(Context context, ViewAnimator view) {
		Animation in = AnimUtils.loadAnimation(context, R.anim.slide_left_enter);
		Animation out = AnimUtils.loadAnimation(context, R.anim.slide_right_exit);
		view.setInAnimation(in);
		view.setOutAnimation(out);
	}

	public static void slideInRightToOutLeft(Context context, ViewAnimator view) {
		Animation in = AnimUtils.loadAnimation(context, R.anim.slide_right_enter);
		Animation out = AnimUtils.loadAnimation(context, R.anim.slide_left_exit);
		view.setInAnimation(in);
		view.setOutAnimation(out);
	}

	public static ScaleAnimation scaleAnim(long dur, float scale, float end, long delay) {
		// Same factor on both axes around the view's center, so scaleAnim(300, 0f, 1f, 0) grows
		// from the center point to full size after no delay.
		ScaleAnimation sa = new ScaleAnimation(scale, end, scale, end, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		sa.setStartOffset(delay);
		sa.setInterpolator(new DecelerateInterpolator());
		sa.setDuration(dur);
		return sa;
	}

	public static RotateAnimation rotateAnim(long dur, int fromDegrees, float toDegrees) {
		// Turns around the view's center; the int start angle is widened to float.
		RotateAnimation ra = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		ra.setDuration(dur);
		return ra;
	}

	public static TranslateAnimation translationAnim(long dur, float fromXDelta, float toXDelta, float fromYDelta,
			float toYDelta, long delay) {
		// Deltas are absolute pixels, unlike upToBottom and bottomToUp, which use fractions of the
		// view's own size.
		TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		ta.setDuration(dur);
		ta.setInterpolator(new DecelerateInterpolator());
		ta.setStartOffset(delay);
		return ta;
	}

	public static AlphaAnimation alphaAnim(float fromAlpha, float toAlpha, long dur, long delay) {
		AlphaAnimation aa = new AlphaAnimation(fromAlpha, toAlpha);
		aa.setDuration(dur);
		aa.setStartOffset(delay);
		return aa;
	}

	public static void upToBottom(View view) {
		// Y goes from -1 to 0 view heights, so the view drops in from one height above into place
		// over 200 ms; with no fill-after set, it ends at its normal place.
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
		anim.setDuration(200);
		view.setAnimation(anim);
	}

	public static void bottomToUp(View view) {
		// Y goes from 0 to -1 view heights, sliding the view up out of place; without fill-after
		// it shows back in place when the animation ends.
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
		anim.setDuration(200);
		view.setAnimation(anim);
	}

}
