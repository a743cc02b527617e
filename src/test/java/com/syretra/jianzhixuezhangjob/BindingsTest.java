/*
 * Finds every generated view-binding class in the same compiled folder as ActivityChatBinding and
 * calls each one's static inflate(LayoutInflater) by reflection against the app theme. Failures
 * are gathered into one list rather than thrown, so a single run reports every broken layout at
 * once. bindingNames turns the class resource into a File, so the test needs the bindings loaded
 * from a plain class folder and not from a jar.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.syretra.jianzhixuezhangjob.databinding.ActivityChatBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Every binding in databinding/ inflates its layout: each bound view is there, with the class the binding casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes referenced by the layouts
        // resolve while they inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        List<String> names = bindingNames();
        // The floor of 86 catches a directory scan that finds too few classes, which would
        // otherwise let the loop pass with little checked.
        assertTrue("bindings found: " + names.size(), names.size() >= 86);
        for (String name : names) {
            Class<?> type = Class.forName(ActivityChatBinding.class.getPackage().getName() + "." + name);
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding.getRoot() == null) {
                    failed.add(name + ": no root");
                }
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside inflate are caught, and the cause is recorded
                // because the reflective wrapper hides the real inflation or cast error.
                failed.add(name + ": " + e.getCause());
            }
        }
        // Comparing the joined failures with an empty string puts every failing binding in the
        // assertion message, one per line.
        assertEquals("", String.join("\n", failed));
    }

    /** The binding classes compiled into the package's folder (the classes directory of this build). */
    private static List<String> bindingNames() throws Exception {
        URL one = BindingsTest.class.getClassLoader()
                .getResource(ActivityChatBinding.class.getName().replace('.', '/') + ".class");
        File dir = new File(one.toURI()).getParentFile();
        List<String> names = new ArrayList<>();
        for (String file : dir.list()) {
            // Skips nested classes (names with $) and any file not ending in Binding.class; for
            // example, ActivityChatBinding.class gives ActivityChatBinding.
            if (file.endsWith("Binding.class") && !file.contains("$")) {
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        // dir.list gives no fixed order, so sorting keeps the failure report in the same
        // alphabetical order on every run.
        names.sort(null);
        return names;
    }
}
