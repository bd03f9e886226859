/*
 * Finds every generated view binding class compiled under target/classes and runs one
 * parameterized case per class. Each case calls the class's static inflate method under an
 * AppCompat theme and checks that it returns a root view.
 */
package com.talvatia.pay.saas.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every view binding in the build inflates its layout, and bind finds each view it requires. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingInflateTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> bindings() throws IOException {
        // The path is relative to the working directory, so the tests must run from the module
        // root that holds target/classes.
        Path classes = Paths.get("target", "classes");
        try (Stream<Path> files = Files.walk(classes)) {
            // Paths are matched with '/' separators. The last 6 characters, ".class", are cut off
            // and the slashes become dots, giving the class name.
            return files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.matches(".*/databinding/[A-Za-z0-9]+Binding\\.class"))
                    .map(p -> new Object[]{p.substring(0, p.length() - 6).replace('/', '.')})
                    .sorted((a, b) -> ((String) a[0]).compareTo((String) b[0]))
                    .collect(Collectors.toList());
        }
    }

    private final String bindingClass;

    public BindingInflateTest(String bindingClass) {
        this.bindingClass = bindingClass;
    }

    @Test
    public void inflates() throws Exception {
        // The AppCompat theme lets layouts that use AppCompat attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        // inflate is static, so it is invoked with a null receiver.
        ViewBinding binding = (ViewBinding) Class.forName(bindingClass)
                .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        assertNotNull(binding.getRoot());
    }
}
