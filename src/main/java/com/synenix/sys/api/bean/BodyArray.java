/*
 * Wraps a list of BodyBean records under the res field.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class BodyArray {

    public List<BodyBean> res;
}
