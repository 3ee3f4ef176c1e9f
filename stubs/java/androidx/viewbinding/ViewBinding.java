// Stand-in for androidx.viewbinding:viewbinding (Google's Maven only, not on Maven Central): the same interface.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; getRoot is its outermost view. */
public interface ViewBinding {
    View getRoot();
}
