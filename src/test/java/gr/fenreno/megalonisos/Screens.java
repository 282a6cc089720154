/*
 * Helpers shared by the screen tests. menu builds a fresh MenuActivity, and show replaces its
 * content frame through MenuActivity.fm as the app does. idle runs pending main-looper work, await
 * polls for results made off the main thread, and shows searches a view tree for a text.
 */
package gr.fenreno.megalonisos;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Runs content screens in MenuActivity as the app does, and reads what the screen shows.
 */
public class Screens {

    public static MenuActivity menu() {
        // Crouton's queue is static and outlives the activities of earlier tests.
        Crouton.cancelAllCroutons();
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    public static void show(Fragment fragment) {
        // fm is the static set by the last MenuActivity created, so menu() must run first.
        MenuActivity.fm.beginTransaction().replace(R.id.content_frame, fragment).commit();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work done off the main thread. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds; if the condition never holds it returns
        // without failing, and the assertion after it fails instead.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Whether a TextView below root shows the text. */
    public static boolean shows(View root, String text) {
        // Searches depth-first: a matching TextView returns at once, otherwise each child of a
        // ViewGroup is searched in order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
