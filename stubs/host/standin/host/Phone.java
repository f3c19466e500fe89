// Stand-in for the phone: Robolectric hosts the app here; this starts it as a launcher does.
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.backend.StandInServer;

/**
 * Stand-in for the phone: Robolectric hosts the app on this machine. main() starts the backend stand-in
 * (port from the first argument, default 8080) and points the app at it, starts the app the way the
 * launcher does (the manifest's MAIN/LAUNCHER activity), lets time pass and tells which screen is up.
 * launch(), follow() and open() are what a phone's activity manager does, and the tests use them too.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.exit(new JUnitCore().run(Phone.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
    }

    /** Starts the backend stand-in on 127.0.0.1 (port 0: a free one) and points the app at it. */
    public static StandInServer backend(int port) {
        StandInServer server = StandInServer.start(port);
        System.setProperty("bustransport.server", server.baseUrl());
        return server;
    }

    /** Runs the main looper, as the phone does while the app waits for the network, until done (10 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the launcher activity, lets the welcome delay pass and follows the screens it opens. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        Activity screen = open(main);
        idle(Duration.ofSeconds(3));
        return follow(screen);
    }

    /** Opens each activity the app has started since, as the phone does, and returns the last one up. */
    public static Activity follow(Activity screen) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            screen = open(next);
        }
        return screen;
    }

    /** Opens one screen; the phone is on Wi-Fi. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Hands a finished screen's result to the screen that started it for that result, as the phone does. */
    public static void returnResult(Activity caller, Intent request, Activity finished) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** A JPEG photo of one colour, as the camera takes one. */
    public static byte[] picture(int rgb) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 48];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 64, 48, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Stores a photo of one colour in the phone's album (its media store, under Pictures/) and answers its file. */
    public static File storeInAlbum(String name, int rgb) {
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri photo = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = media.query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            return write(new File(row.getString(0)), rgb);
        }
    }

    /** Answers the app's camera intent as the camera app does: a photo where EXTRA_OUTPUT asks, then RESULT_OK. */
    public static void answerCamera(Activity caller, Intent capture, int rgb) {
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(output.getPath()), rgb);
        shadowOf(caller).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static File write(File file, int rgb) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), picture(rgb));
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
