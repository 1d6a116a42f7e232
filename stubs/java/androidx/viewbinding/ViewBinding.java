/*
 * Stand-in for androidx.viewbinding:viewbinding, which the Android Gradle plugin normally supplies and no
 * registry reached here serves: the one interface the generated *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout; its root is the layout's top view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
