package com.ellerex.pinyin01.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellerex.pinyin01.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README), not a test: starts the stand-in server, opens the app at
 * SplashActivity under Robolectric as a user does (agreeing to the consent dialog of a first
 * start), waits for the main screen, prints the texts it shows and writes target/main-screen.png.
 * Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        TestSupport.startServer();
        // Any server from an earlier run is stopped before the app is started against a new one.
        MainActivity main = StartTest.start(true);
        View screen = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        shown(screen, texts);
        System.out.println("Main screen: " + String.join(" | ", texts));
        // The bitmap takes the decor view's size. The qualifiers give a 360dp by 780dp screen at
        // xxhdpi (3x), about 1080 by 2340 px. Native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target/ must already exist for FileOutputStream. Under Maven it does.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }

    /**
     * The texts of the TextViews that are on the screen, in layout order.
     */
    private static void shown(View view, List<String> out) {
        // Unlike TestSupport.texts, this also drops views with no visible part on screen, such as
        // rows scrolled out of view.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
