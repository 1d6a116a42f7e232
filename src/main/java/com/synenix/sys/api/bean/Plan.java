/*
 * Holds one plan entry with an id, a url value of any type, a title, a description and a plan
 * type, all set by the constructor.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.PlanType;

public class Plan {

    public String id;
    public Object url;
    public String title;
    public String describe;
    public PlanType planType;

    public Plan(String id, Object url, String title, String describe, PlanType planType) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.describe = describe;
        this.planType = planType;
    }
}
