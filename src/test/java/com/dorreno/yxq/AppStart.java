/*
 * Starts the app the way a launcher would, inside Robolectric. The launch intent for the app's
 * package names the activity class, which is built and taken through setup. The window's view tree
 * is then printed, followed by the top dialog's tree if one is showing. The native-graphics
 * screenshot draws whichever of the two trees was printed last.
 */
package com.dorreno.yxq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: "mvn -q test -Dtest=AppStart" starts the backend stand-in on this machine, points the
 * app at it and starts the manifest's launcher activity under Robolectric, then prints the screen
 * it reached. Its name matches none of surefire's includes, so a plain "mvn test" skips it. With
 * -Drobolectric.graphicsMode=NATIVE it also saves target/screenshots/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so the run follows whatever activity the
        // manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start, resume and making it visible.
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        TestBackend.await(() -> true);
        System.out.println("== App started under Robolectric: " + app.getClass().getName() + " / " + cls.getName());
        View screen = a.getWindow().getDecorView();
        dump(screen, "  ");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog on top:");
            // Replacing screen makes the screenshot below capture the dialog rather than the
            // activity.
            screen = dialog.getWindow().getDecorView();
            dump(screen, "  ");
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // Needs a laid-out view, since a width or height of zero makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/app-start.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screenshot: " + png.getAbsolutePath());
        }
    }

    private static void dump(View v, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        // Ids whose top byte is zero, such as those from View.generateViewId, come from no
        // resource table and have no entry name to look up.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                // A failed lookup leaves the line without a name rather than stopping the dump.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
