/*
 * Runs the whole app headless and reports what a user would end up seeing. main hands the
 * command-line taps to the sandboxed test through a system property, and start launches whatever
 * activity the package manager resolves for the launcher intent. It then replays each tap on the
 * front window and prints the texts, toast, clipboard, started intent and finishing state. Tap
 * lookup and text printing share one walk, shown, which keeps only views that are shown and have a
 * visible rectangle, ordered by screen position. A tap that matches no shown view throws, so the
 * test fails and main exits with status 1.
 */
package com.dalnovia.happybirthdaywishes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, not a test: Robolectric is the app's host, and it runs only inside JUnit, so
 * main runs this class with the Robolectric runner. It launches the launcher activity, makes the
 * taps named on the command line (view id names, looked up in the showing dialog, else in the
 * activity), then prints what the screen shows and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The property must be set before runClasses, because the sandboxed start reads it only when
     * it runs; with no arguments it holds an empty string.
     */
    public static void main(String[] args) {
        // Robolectric loads this class again in its sandbox, so the taps go over as a property.
        System.setProperty("taps", String.join(" ", args).trim());
        // Each failure's trace goes to stderr before exiting, so a bad tap name is visible; the
        // exit status is 0 only when JUnit reports success.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Uses the first resolved launcher activity; if none resolves, get(0) throws
        // IndexOutOfBoundsException.
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        // setup() drives create, start and resume and makes the window visible, so views have
        // sizes and screen positions before any tap looks for them.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // Splitting an empty property yields one empty string, which the check below skips.
        for (String tap : System.getProperty("taps", "").split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            // getIdentifier returns 0 for an unknown name, so no view matches and the tap ends in
            // IllegalArgumentException.
            int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
            Dialog dialog = showingDialog();
            // While a dialog is showing, only its views can be tapped; activity views beneath it
            // are not searched.
            View root = (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
            shown(root).stream().filter(v -> v.getId() == id).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no view " + tap + " on the screen"))
                    .performClick();
            // Runs the work the click posted, such as showing a dialog, before the next tap
            // searches the screen.
            shadowOf(Looper.getMainLooper()).idle();
        }

        View decor = activity.getWindow().getDecorView();
        // Sized from the activity's decor, so a dialog drawn into it later is clipped to these
        // bounds.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        decor.draw(canvas);
        System.out.println("Screen:");
        printTexts(decor);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View sheet = dialog.getWindow().getDecorView();
            int[] at = location(sheet);
            // Shifts the canvas to the dialog's screen position so it lands over the activity
            // where it is shown.
            canvas.translate(at[0], at[1]);
            sheet.draw(canvas);
            System.out.println("Dialog:");
            printTexts(sheet);
        }
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // getNextStartedActivity takes the queued intent, so only the first started activity is
        // reported.
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Clipboard: " + (clip == null ? null : clip.getItemAt(0).getText()));
        System.out.println("Started: " + (started == null ? null : started.getAction() + " " + started.getData()));
        System.out.println("Finishing: " + activity.isFinishing());
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; null then sends taps and drawing back to the
        // activity window.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void printTexts(View root) {
        for (View view : shown(root)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
    }

    /** The views that are on the screen, top to bottom, then left to right. */
    private static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        // Sorts by screen y, then x: a view at (50, 100) comes before one at (0, 200). List.sort
        // is stable, so a parent and child at the same spot keep the parent first, as collect
        // added them.
        views.sort(Comparator.comparingInt((View v) -> location(v)[1]).thenComparingInt(v -> location(v)[0]));
        return views;
    }

    private static void collect(View view, List<View> views) {
        // A hidden or fully clipped view is dropped together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static int[] location(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }
}
