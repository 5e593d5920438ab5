/*
 * Inflates every layout file of the app's own layout folder in a themed context, using data
 * binding for layouts the generated binder mapper knows and plain inflation otherwise. The final
 * count checks that each file in the folder had an R.layout field that was inflated.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates as the code inflates it; a data-binding layout gives its binding. */
public class LayoutsTest extends AppTestBase {

    @Test
    public void everyLayoutInflates() throws IllegalAccessException {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A relative path, so the test must run from the module folder; R.layout also holds
        // library layouts, which this list filters out.
        List<String> own = Arrays.asList(new File("src/main/res/layout").list());
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!own.contains(name + ".xml")) continue; // a library's layout
            FrameLayout parent = new FrameLayout(inflater.getContext());
            // The mapper knows a data-binding layout by its "layout/<name>_0" tag and returns 0
            // for any other layout, which is then inflated plainly.
            if (mapper.getLayoutId("layout/" + name + "_0") != 0) {
                assertNotNull(name, DataBindingUtil.inflate(inflater, field.getInt(null), parent, false));
            } else {
                assertNotNull(name, inflater.inflate(field.getInt(null), parent, false));
            }
            inflated++;
        }
        // Equal only if every own layout file matched an R.layout field.
        assertEquals(own.size(), inflated);
    }
}
