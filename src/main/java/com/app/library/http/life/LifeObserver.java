package com.app.library.http.life;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.library.Logger;

/**
 * Logs each event of the Lifecycle it was built with and exposes that lifecycle's current state.
 * It removes itself on ON_DESTROY, so one instance follows a single lifecycle to its end. Build
 * passes an instance to RequestTask.
 */
public class LifeObserver implements LifecycleObserver {

    private final Lifecycle lifecycle;

    public LifeObserver(Lifecycle lifecycle) {

        this.lifecycle = lifecycle;
        // Registering inside the constructor makes the observer live as soon as it exists.
        // AndroidX replays the earlier events to an observer added to a lifecycle that has already
        // moved past its initial state, so those events are logged as well.
        this.lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void ON_CREATE() {

        Logger.d("Lifecycle.Event.ON_CREATE");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void ON_START() {

        Logger.d("Lifecycle.Event.ON_START");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void ON_RESUME() {

        Logger.d("Lifecycle.Event.ON_RESUME");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void ON_PAUSE() {

        Logger.d("Lifecycle.Event.ON_PAUSE");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void ON_STOP() {

        Logger.d("Lifecycle.Event.ON_STOP");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void ON_DESTROY() {

        Logger.d("Lifecycle.Event.ON_DESTROY");
        // Unregistering after destruction drops the Lifecycle's reference to this observer.
        this.lifecycle.removeObserver(this);
    }

    public Lifecycle.State getCurrentState() { return this.lifecycle.getCurrentState(); }
}
