/*
 * Declares a one-value enum whose only constant is PAY_TIP.
 */
package com.synenix.sys.api.event;

public enum EVENT_PAY {
    PAY_TIP // 支付提示事件
}
