/*
 * start() walks the app the way a person would, and two helpers do the work at each stop.
 * startActivity loads the activity class named in an intent, runs it through Robolectric's
 * lifecycle and then pumps the main looper so that background results land. show draws the whole
 * window to a bitmap and saves it beside the visible texts. The content server is started before
 * the first activity and stopped after the last one.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import content.ContentServer;
import info.belnolor.androidlibraries.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person to look at (an example doing the host's part, not a test): the
 * content stand-in server, then the manifest's launcher activity, then the intro's "skip" to the
 * menu. Each screen reached is written to target/screens/ as a PNG and a .txt of its texts.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final File OUT = new File("target/screens");

    @Test
    public void start() throws Exception {
        System.out.println("Content server: " + ContentServer.start());
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launch = app.getPackageManager().resolveActivity(launcher, 0);
        // The class name is set on the intent because startActivity loads the class from the
        // intent's component.
        Activity intro = startActivity(launcher.setClassName(app, launch.activityInfo.name));
        show(intro, "1-intro");
        intro.findViewById(R.id.skipIntroTV).performClick();
        // getNextStartedActivity takes the intent that the skip tap queued and removes it from the
        // queue.
        show(startActivity(shadowOf(intro).getNextStartedActivity()), "2-front");
        ContentServer.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity startActivity(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // let the screen's background loads come back to the main thread
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        return activity;
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi, twice as many pixels each way: 720
        // by 1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder is created on each call, and one that already exists is kept.
        OUT.mkdirs();
        File png = new File(OUT, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.writeString(new File(OUT, name + ".txt").toPath(), texts);
        System.out.println("Screen: " + png.getAbsolutePath() + "\n" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) return;
        // Only non-empty texts with some part on screen are kept, one per line, in depth-first
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
