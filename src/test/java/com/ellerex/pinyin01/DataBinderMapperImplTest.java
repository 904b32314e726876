/*
 * Checks the generated data binding mapper for the explore fragment's layout under Robolectric.
 * Binding a freshly inflated root must give FragmentExploreBindingImpl, holding the layout's own
 * views. A root whose tag names another layout must be rejected, and a layout the mapper does not
 * know must give null.
 */
package com.ellerex.pinyin01;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ellerex.pinyin01.databinding.FragmentExploreBindingImpl;
import com.xebz.pinyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * A null parent makes inflate return the layout's own root, which is the view
     * DataBindingUtil.bind and getDataBinder are handed.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    @Test
    public void taggedRootBindsTheLayoutsViews() {
        View root = inflate(R.layout.fragment_explore);
        Object binding = DataBindingUtil.bind(root);
        assertTrue(binding instanceof FragmentExploreBindingImpl);
        FragmentExploreBindingImpl explore = (FragmentExploreBindingImpl) binding;
        // assertSame rather than assertEquals: the binding's fields must be the very view
        // instances in the inflated tree.
        assertSame(root, explore.getRoot());
        assertSame(root.findViewById(R.id.relClickHypy), explore.relClickHypy);
        assertSame(root.findViewById(R.id.imgTSSC), explore.imgTSSC);
        assertSame(root.findViewById(R.id.imgYESX), explore.imgYESX);
        assertSame(root.findViewById(R.id.imgYeZs), explore.imgYeZs);
        assertSame(root.findViewById(R.id.adLinearLayout), explore.adLinearLayout);
    }

    @Test
    public void wrongTagThrowsAndUnknownLayoutGivesNull() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflate(R.layout.fragment_explore);
        // Replaces the root's tag with another layout's tag, so asking the mapper for
        // fragment_explore meets a mismatch and is expected to throw.
        root.setTag("layout/fragment_main_0");
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, root, R.layout.fragment_explore));
        // title_bar has no binding in the mapper, so the expected answer is null rather than an
        // exception.
        assertNull(mapper.getDataBinder(null, inflate(R.layout.title_bar), R.layout.title_bar));
    }
}
