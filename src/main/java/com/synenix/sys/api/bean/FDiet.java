/*
 * Empty class with no fields or methods.
 */
package com.synenix.sys.api.bean;

public class FDiet {
}
