/*
 * Wraps a single public, mutable boolean flag that the constructor sets.
 */
package com.synenix.sys.api.event;

/**
 * 描述：计划置顶事件
 *
 */

public class EventTop {

	public boolean isTop;

	public EventTop(boolean isTop) {
		this.isTop = isTop;
	}
}
