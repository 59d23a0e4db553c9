package alvirix.telematics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts the app the way Android does (launch intent from the package manager), then follows every
 * activity the app starts, building each with Robolectric, while the main looper and the app's background
 * threads run.
 */
public final class AppStart {
    public final List<Activity> reached = new ArrayList<>();
    /** When set, each activity reached is saved as target/screenshots/NN-Name.png once it has settled. */
    public boolean screenshots;

    /** The activity the launcher icon opens. */
    public static Intent launchIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    }

    /** Builds the activity of {@code intent} and follows what it starts until nothing new starts for a while. */
    public Activity start(Intent intent) {
        open(intent);
        follow(6000);
        return last();
    }

    public Activity last() {
        return reached.get(reached.size() - 1);
    }

    /** Builds one activity, as the system would for a started intent. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            reached.add(c.get());
            idle(200);
            if (screenshots) {
                File f = screenshot(c.get(), String.format("%02d-%s", reached.size(), cls.getSimpleName()));
                System.out.println("Launcher reached " + cls.getName() + "  screenshot: " + f.getPath());
            }
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and waits for background work) and opens every activity started meanwhile. */
    public void follow(long quietMillis) {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            idle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /** Advances the main looper by {@code millis} of virtual time and lets background threads post back. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until {@code done} holds (a Retrofit callback ran, a view filled …), at most {@code maxMillis}. */
    public static boolean until(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            if (done.getAsBoolean()) return true;
            idle(50);
        }
        return done.getAsBoolean();
    }

    /**
     * Lets the app's work in flight end (requests, AsyncTasks and what they post to the main looper) while its test
     * is still running: the data sources, the API token and Firebase are static, so leftover work would otherwise
     * write into, or sign out of, the next test's app.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (workerBusy()) quietSince = System.currentTimeMillis();
        }
    }

    /** Whether a pooled thread other than this one is running a task (a pool's idle threads wait in getTask). */
    private static boolean workerBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) continue;
            boolean worker = false;
            boolean waiting = false;
            for (StackTraceElement frame : thread.getValue()) {
                if (!frame.getClassName().equals(ThreadPoolExecutor.class.getName())) continue;
                worker |= frame.getMethodName().equals("runWorker");
                waiting |= frame.getMethodName().equals("getTask");
            }
            Thread.State state = thread.getKey().getState();
            if (worker && !waiting && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) return true;
        }
        return false;
    }

    /** Hands a finished activity's result to the activity that started it, as Android does. */
    public static void returnResult(Activity caller, Activity called) {
        assertTrue(called.isFinishing());
        shadowOf(caller).receiveResult(new Intent(caller, called.getClass()),
                shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        AppStart.idle(200);
    }

    public static EditText text(Activity activity, int inputLayout) {
        return ((TextInputLayout) activity.findViewById(inputLayout)).getEditText();
    }

    /** The list row holding a text view that shows {@code text}, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    public static boolean holds(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A table of the DriveMark API stand-in, kept in the system properties. */
    public static Map<String, Object> table(String name) {
        return map(map(System.getProperties().get("standin.api.store")).get(name));
    }

    /** The stand-in's friendship between users {@code a} and {@code b}, either way round, or null. */
    public static Map<String, Object> friendship(String a, String b) {
        Object friends = map(System.getProperties().get("standin.api.store")).get("friends");
        for (Object o : friends == null ? Collections.emptyList() : (List<?>) friends) {
            Map<String, Object> f = map(o);
            if ((a.equals(f.get("from")) && b.equals(f.get("to"))) || (b.equals(f.get("from")) && a.equals(f.get("to")))) return f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    /** Saves what the activity's window shows as target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("standin.screenshots", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
