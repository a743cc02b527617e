/*
 * Runs the app end to end rather than asserting anything. It starts the server through
 * Backend.start, launches SplashActivity with a launcher intent, then loops over each activity the
 * app starts. Each round lets the main looper run and saves screenshots of the activity and of any
 * dialog showing. If that dialog is the XieyiDialog, it taps the agree button. It then waits up to
 * about five seconds of looper time for a next intent. The loop ends when nothing else is started,
 * and the server is then stopped.
 */
package com.syretra.jianzhixuezhangjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.syretra.jianzhixuezhangjob.activity.SplashActivity;
import com.syretra.jianzhixuezhangjob.dialog.XieyiDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/**
 * The README's start command (mvn test -Dtest=Phone): plays the phone. Starts the backend
 * stand-in, launches the app from SplashActivity as the launcher would, agrees to the privacy
 * dialog, follows each activity the app starts, and writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {
    /**
     * Count of saved screens, used as the two-digit file prefix so the files sort in capture
     * order.
     */
    private int shots = 0;

    @Test
    public void run() throws Exception {
        // Phone extends no base class, so it starts and later stops the server itself.
        ApiServer server = Backend.start();
        // The same action and category a launcher uses, so SplashActivity sees an ordinary app
        // start.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        while (activity != null) {
            System.out.println("activity: " + activity.getClass().getName());
            // Three seconds of looper time let the screen's requests and timers settle before the
            // shot.
            idle(3000);
            // The latest dialog may already be closed, hence the isShowing check before drawing
            // it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                shot(activity, dialog);
            }
            // Also taken without the dialog, so each activity has a bare screen too.
            shot(activity, null);
            // Only XieyiDialog is answered; any other dialog is left as it is.
            if (dialog instanceof XieyiDialog && dialog.isShowing()) {
                ((XieyiDialog) dialog).getBinding().btnPositive.performClick();
            }
            Intent next = null;
            // Up to 100 rounds of 50 ms, about five seconds of looper time, looking first for an
            // intent the activity started and then for one started from the application.
            for (int i = 0; i < 100 && next == null; i++) {
                idle(50);
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(app).getNextStartedActivity();
                }
            }
            // Builds the next activity from the intent's class name and passes that intent, so its
            // extras arrive; with no intent the loop ends.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    /**
     * Advances the main looper in 50 ms steps with 5 ms of real sleep between them, so work on
     * other threads gets real time to post its results back.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Draws the activity, and the dialog over it when one shows, into target/screens/NN-Name.png. */
    private void shot(Activity activity, Dialog dialog) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Dims the screen with half-transparent black, then centres the dialog's window over
            // it. For example, a 300-pixel-wide dialog on a 720-pixel-wide screen is drawn from x
            // 210.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Produces names such as 03-MainActivity-XieyiDialog.png: the counter padded to two
        // digits, then the activity class, then the dialog class if there is one.
        String name = String.format("%02d-%s%s.png", ++shots, activity.getClass().getSimpleName(),
                dialog == null ? "" : "-" + dialog.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name);
    }
}
