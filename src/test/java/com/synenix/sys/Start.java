package com.synenix.sys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;


/**
 * Runs the program in its host: starts the stand-in server, launches the manifest's launcher activity (or the
 * activity named by -Dstart.activity), follows the activities it starts as the system would, then prints each
 * visible view (class, id, text) and writes a PNG of the screen to target/screen.png.
 * With -Dstart.phone (and -Dstart.password) that user is registered if new and logged in first, as AppTest does.
 * Run with: mvn test -Dtest=Start [-Dstart.activity=com.synenix.sys.model.info.RegisterActivity] [-Dstart.phone=13800000001]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        if (phone != null && !phone.isEmpty()) login(phone, System.getProperty("start.password", "secret-1"));
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        String name = System.getProperty("start.activity");
        if (name == null || name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, info.activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, name);
        }
        Activity activity = launch(intent);
        // The system's part: show what the shown activity starts (other apps' screens, such as the
        // permission dialog, are left out), and the one behind it when it finishes.
        Activity behind = null;
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && (next.getComponent() != null
                    || app.getPackageManager().resolveActivity(next, 0) != null)) {
                if (!activity.isFinishing()) behind = activity;
                activity = launch(next);
            } else if (next == null && activity.isFinishing() && behind != null) {
                activity = behind;
                behind = null;
            } else if (next == null) {
                break;
            }
        }
        System.out.println("Showing " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws Exception {
        System.out.println("Starting " + intent);
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
