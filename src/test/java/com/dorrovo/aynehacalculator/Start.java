package com.dorrovo.aynehacalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, with Robolectric as the Android host: launches the app
 * through its launcher intent, taps the keys of -Dkeys and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        // With no -Dkeys, the untouched start screen is printed.
        print(tap(launch(), System.getProperty("keys", "")).findViewById(android.R.id.content));
    }

    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // A package without a launcher activity yields a null intent and fails in open().
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity open(Intent intent) {
        try {
            // Needs an explicit component; implicit intents have none and throw here.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume, so views are laid out before tapping.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps each key (0-9 . + - * / % = b for back, c for AC, i for info); returns the screen shown. */
    static Activity tap(Activity screen, String keys) {
        for (char k : keys.toCharArray()) {
            String name = Character.isDigit(k) ? String.valueOf(k) : switch (k) {
                case '.' -> "dot";
                case '+' -> "add";
                case '-' -> "sub";
                case '*' -> "mul";
                case '/' -> "div";
                case '%' -> "percent";
                case '=' -> "eq";
                case 'b' -> "back";
                case 'c' -> "ac";
                case 'i' -> "info";
                default -> throw new IllegalArgumentException("no key " + k);
            };
            // An unknown id resolves to 0 and findViewById returns null, so every key must exist
            // on the current screen.
            screen.findViewById(screen.getResources().getIdentifier("btn_" + name, "id", screen.getPackageName()))
                    .performClick();
            // Taking the started intent consumes it, so later keys go to the new screen and it is
            // opened only once.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) screen = open(started);
        }
        return screen;
    }

    /** Prints the text of every view that shows text and is not a key. */
    private static void print(View view) {
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        } else if (view instanceof TextView text && !text.isClickable()) {
            // getResourceEntryName cannot resolve NO_ID, so unnamed views print without a prefix.
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(name + text.getText());
        }
    }
}
