/*
 * Shares one fixed page size of 20 items as an interface constant.
 */
package com.synenix.sys.comm.constant;

public interface Constant {

    int PAGE_SIZE = 20;

}
