package com.pridetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * Starts the app as Android would (`mvn -q test-compile exec:exec@run-app`, README): the package's launch intent, then
 * the screens it opens until the landing screen shows the server's dashboard; prints the screen, its tabs and cards, and
 * saves the screen as target/app.png. Not named like a test, so Surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppHost.prepare();
        Activity screen = AppHost.launch();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.viewPager)).getChildAt(0);
        boolean shown = AppHost.idleUntil(() -> tabs.isShown() && tabs.getTabCount() > 0 && !cards(pages, new StringBuilder()).isEmpty(), 60000);
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Frames as a device draws them, with the drawing time moving on, so the cards' fade-in layout animations end.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(bitmap));
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + (shown ? ", dashboard shown" : ", no dashboard"));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(i);
            System.out.println((tabs.getSelectedTabPosition() == i ? "  * tab " : "    tab ") + tabs.getTabAt(i).getText() + ":"
                    + (page == null ? " (not laid out)" : cards(page.itemView, new StringBuilder())));
        }
        Path png = Path.of("target", "app.png");
        Files.createDirectories(png.getParent());
        try (OutputStream out = new FileOutputStream(png.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.toAbsolutePath());
        if (!shown) throw new AssertionError("the landing screen shows no dashboard");
    }

    /** The titles of the cards (views R.id.root) in this view tree. */
    static String cards(View v, StringBuilder out) {
        if (v.getId() == R.id.root && v.findViewById(R.id.header) instanceof TextView)
            out.append(out.length() == 0 ? " " : ", ").append(((TextView) v.findViewById(R.id.header)).getText());
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) cards(((ViewGroup) v).getChildAt(i), out);
        return out.toString();
    }
}
