/*
 * Wraps a single text content field.
 */
package com.synenix.sys.api.bean;

public class KernelDetails {
    public String content;
}
