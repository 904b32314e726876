package com.ellerex.pinyin01;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.ellerex.pinyin01.databinding.FragmentExploreBindingImpl;
import com.xebz.pinyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
    @Test
    public void inflates() {
        Activity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        View v = LayoutInflater.from(a).inflate(R.layout.fragment_explore, null);
        FragmentExploreBindingImpl b = new FragmentExploreBindingImpl(null, v);
        assertNotNull(b.imgTSSC);
    }
}
