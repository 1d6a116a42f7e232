/*
 * Declares an empty type with no fields or methods.
 */
package com.synenix.sys.api.bean;

public class ActionFolderSet {
}
