/*
 * Lists the source folders of the app's and the library's view bindings, loads each binding class
 * by file name and calls its static inflate through reflection with a themed inflater. Failures
 * are collected instead of thrown. One run therefore reports every broken layout together with the
 * count of bindings tried.
 */
package com.fenterex.home.iot.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import com.fenterex.home.iot.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every view binding inflates its layout: each bound id is there with the type the binding casts to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // AppTheme is applied so that theme attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"com/fenterex/home/iot/databinding", "org/hg/lib/databinding"}) {
            // The path is relative to the working directory, so the test has to run from the
            // module folder, or listFiles returns null.
            for (File f : new File("src/main/java/" + pkg).listFiles()) {
                Class<?> binding = Class.forName(pkg.replace('/', '.') + "." + f.getName().replace(".java", ""));
                count++;
                try {
                    try {
                        // A binding whose layout has a merge root has no one-argument inflate; it
                        // needs a parent, which a new FrameLayout provides.
                        binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (NoSuchMethodException merge) {
                        binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                                .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                    }
                } catch (InvocationTargetException e) {
                    failed.add(binding.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // The count and every failure go into the message, so one failing run lists them all.
        assertEquals(count + " bindings, failed:\n" + String.join("\n", failed), 0, failed.size());
    }
}
