/*
 * Serializable pair of a request parameter and the Lifecycle that LiveData should be bound to;
 * both fields are public and mutable.
 */
package com.app.base.model;

import androidx.lifecycle.Lifecycle;

import java.io.Serializable;

public class RequestBody<P, L extends Lifecycle> implements Serializable {

    // LiveData 生命周期 AppCompatActivity、Fragment...
    public L lifecycle;
    public P parameter;

    public RequestBody(P parameter, L lifecycle) {
        this.parameter = parameter;
        this.lifecycle = lifecycle;
    }

}
