/*
 * Stand-in for starting the app on a device: Robolectric is the app's host here. Not a test (run
 * only when asked for, see the README): starts the shop API stand-in, opens the launcher activity
 * and prints what the screen shows.
 */
package shopapi.robolectric;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.core.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopapi.ShopApiServer;

/**
 * Launches the manifest's MAIN/LAUNCHER activity against the shop API stand-in on a free loopback
 * port, runs the main looper until the shop's answer has been handled and prints the visible
 * texts, the latest toast and the activities it started.
 * Run: mvn -q test -Dtest=ShopLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ShopLauncher {
    private static final long TIMEOUT_MS = 10000;

    @Test
    public void launch() throws Exception {
        ShopApiServer server = ShopApiServer.start(0);
        try {
            AppConfig.API_URL = server.url();
            ShopAddresses.register(server.data());

            Context context = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(launch, 0);
            if (resolveInfo == null) {
                throw new IllegalStateException("The manifest has no MAIN/LAUNCHER activity");
            }
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            launch.setClassName(activityInfo.packageName, activityInfo.name);
            Class<? extends Activity> activityClass = Class.forName(activityInfo.name).asSubclass(Activity.class);

            System.out.println("Shop API stand-in at " + server.url());
            System.out.println("Launching " + activityInfo.name);
            Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

            long deadline = System.currentTimeMillis() + TIMEOUT_MS;
            boolean handled = false;
            while (!handled && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                handled = !spinnerShown(activity.getWindow().getDecorView())
                        || shadowOf(activity).peekNextStartedActivity() != null
                        || ShadowToast.getLatestToast() != null
                        || activity.isFinishing();
                if (!handled) {
                    Thread.sleep(50);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();

            print(activity, handled);
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity, boolean handled) {
        System.out.println("==== " + activity.getClass().getName() + " ====");
        if (!handled) {
            System.out.println("(no answer handled within " + (TIMEOUT_MS / 1000) + " s)");
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), true, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("Toast: " + toastText(toast));
        }
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Started: " + (started.getComponent() != null
                    ? started.getComponent().getClassName() : started.toString()));
        }
        System.out.println("====");
    }

    private static boolean spinnerShown(View view) {
        if (view instanceof ProgressBar && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (spinnerShown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collectTexts(View view, boolean shownOnly, List<String> texts) {
        if (view == null || (shownOnly && !view.isShown())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), shownOnly, texts);
            }
        }
    }

    private static String toastText(Toast toast) {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        List<String> texts = new ArrayList<>();
        collectTexts(toast.getView(), false, texts);
        return String.join(" ", texts);
    }
}
