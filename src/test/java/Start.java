import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.nornelix.base.bean.ServerUrlBean;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.nornelix.daqiandy.DeviceRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part only. Robolectric makes the application named in
 * the manifest; this starts the backend stand-in and picks it as the app's server the way the
 * debug screen does, starts the manifest's launcher activity the way a launcher does, follows each
 * screen that the app opens for up to a minute of app time, then prints the screen that shows with
 * its texts and saves a picture of it to target/start.png.
 */
@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        BackendServer server = BackendServer.start();
        System.out.println("server: " + server.getUrl());
        MMKV.initialize(app);
        String host = server.getUrl().replaceAll("^http://|/$", "");
        // What ServerUrlCache.saveSelectedServer keeps for the production domain type (0).
        MMKV.mmkvWithID("ServerConfig", MMKV.MULTI_PROCESS_MODE).encode("domain_selected_save_key_v1" + 0,
                new Gson().toJson(new ServerUrlBean(host, host, 1, "http", host, "local", 3, host)));
        try {
            run(app);
        } finally {
            server.stop();
        }
    }

    private static void run(Application app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("the manifest has no launcher activity yet");
            return;
        }
        Activity shown = null;
        for (int second = 0; second < 60 && intent != null; second++) {
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println(intent.getComponent().getClassName() + " is not in the build yet");
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
            shown = controller.setup().get();
            System.out.println("opened " + screen.getName());
            intent = null;
            for (; second < 60 && intent == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        if (shown == null) return;
        View root = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
