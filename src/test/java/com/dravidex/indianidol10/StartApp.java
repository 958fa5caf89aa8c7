/*
 * Drives the app under Robolectric through two shared fields: activity is the screen in front, and
 * stack holds the screens it covered. start opens the launcher activity, answers its permission
 * request, and calls settle after launch and after each press. settle runs the main looper, opens
 * activities the app starts in its own package, steps back past finished ones, and prints what
 * find sees. press looks up a label in screen(), which is the current activity's showing dialog or
 * else its window.
 */
package com.dravidex.indianidol10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app as a user does: mvn -q test -Dtest=StartApp [-Dpress=Enter,More Apps,...]
 * It launches the manifest's launcher activity, allows the permission it asks for, lets it run and
 * prints the screen; then, for each text in -Dpress, presses the shown view or menu item with that
 * text (or "back") and prints again. Surefire's default pattern leaves this class out of mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activities covered by a later open, newest on top; settle pops them back once the one in
     * front finishes.
     */
    private final Deque<Activity> stack = new ArrayDeque<>();
    /**
     * Set by open and by pops in settle; screen, press and the printout all act on it.
     */
    private Activity activity;

    @Test
    public void start() throws Exception {
        // With no launcher activity in the manifest the intent is null and open throws.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // permission is reported granted.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        settle();
        // Splitting an unset property gives one empty string, and "a,,b" gives an empty middle
        // entry; the isEmpty check skips both. A label that contains a comma can't be pressed.
        for (String label : System.getProperty("press", "").split(",")) {
            if (!label.isEmpty()) {
                System.out.println("> press " + label);
                press(label);
                settle();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        if (activity != null) {
            stack.push(activity);
        }
        // setup() takes the activity through create, start, resume and visible. The intent must
        // name its component class; settle only passes intents whose component is set.
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs 4 s of the main looper's clock, with real time for answers, follows starts, prints. */
    private void settle() throws Exception {
        // 40 steps of 100 ms make the 4 s of looper time. The 25 ms sleeps give other threads
        // about 1 s of real time to post their answers.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // Only the first start inside the app is followed here. The recursive settle
                // drains any further starts, and the return keeps this call from printing the
                // older screen.
                open(next);
                settle();
                return;
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                System.out.println("opens outside the app: " + next + " " + next.getExtras());
            }
        }
        // If the stack empties while the front activity is still finishing, it stays in front and
        // is printed as "(finished)".
        while (activity.isFinishing() && !stack.isEmpty()) {
            activity = stack.pop();
        }
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        find(screen(), null);
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }

    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The owner check keeps a dialog left over from an earlier activity from standing in for
        // this screen.
        boolean shown = dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity;
        return (shown ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    private void press(String label) {
        View view = find(screen(), label);
        if (label.equals("back")) {
            activity.onBackPressed();
        } else if (view != null) {
            // Text usually sits in a child of the clickable row, so the search climbs to the
            // nearest ancestor with a listener. If none has one, the topmost view is clicked.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else {
            // A fresh menu is built for each press. Every item with a matching title is selected,
            // and nothing happens if none matches.
            RoboMenu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                if (label.contentEquals(menu.getItem(i).getTitle())) {
                    activity.onOptionsItemSelected(menu.getItem(i));
                }
            }
        }
    }

    /** The shown view whose text or description is label; with label null, prints them all. */
    private View find(View view, String label) {
        // A TextView with empty text does not fall back to its content description.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        // A hidden view ends the search of its whole subtree.
        if (!view.isShown()) {
            return null;
        } else if (label == null && text != null && text.length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        } else if (label != null && label.contentEquals(String.valueOf(text))) {
            return view;
        }
        // Depth first in child order, so the first match wins. When printing, every view is
        // visited and null is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
