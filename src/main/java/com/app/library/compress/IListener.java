/*
 * Callbacks for a compression run's start, produced file, and failure.
 */
package com.app.library.compress;

import java.io.File;

public interface IListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
