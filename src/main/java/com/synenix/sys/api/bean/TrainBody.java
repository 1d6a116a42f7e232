/*
 * Pairs a body name with its id, both held as text.
 */
package com.synenix.sys.api.bean;

public class TrainBody {

    public String bodyName;

    public String id;
}
