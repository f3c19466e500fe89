// Stand-in for the phone: Robolectric hosts the app here; this starts it as a launcher does.
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

    /**
     * Starts the backend stand-in on 127.0.0.1 (port 0: a free one) and points the app at it (its API and its legal
     * pages), and the location SDK at the freight platform's side that it plays.
     */
    public static StandInServer backend(int port) {
        StandInServer server = StandInServer.start(port);
        System.setProperty("bustransport.server", server.baseUrl());
        System.setProperty("bustransport.web", server.baseUrl());
        System.setProperty("locationlib.platform", server.baseUrl() + "platform/position.shtml");
        return server;
    }

    /** The phone is at this place: its GPS has this fix now, as the location SDK reads it. */
    public static void gps(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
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

    /**
     * The phone's back camera, a device mounted a quarter turn from the screen as on most phones: it
     * sees the picture pointCamera puts in front of it, centred, and hands it to the app as the device
     * does, as preview frames (NV21) and as the JPEG of a picture taken. Tests of camera screens run
     * with this shadow (@Config(shadows = Phone.Lens.class)).
     */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {
        private static Bitmap scene;
        @RealObject
        private Camera camera;

        @Implementation
        protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (callback != null && scene != null) {
                int[] argb = new int[size.width * size.height];
                sensor(size.width, size.height).getPixels(argb, 0, size.width, 0, 0, size.width, size.height);
                byte[] nv21 = new byte[argb.length * 3 / 2];
                Arrays.fill(nv21, argb.length, nv21.length, (byte) 128);
                for (int i = 0; i < argb.length; i++) {
                    nv21[i] = (byte) ((299 * (argb[i] >> 16 & 255) + 587 * (argb[i] >> 8 & 255) + 114 * (argb[i] & 255)) / 1000);
                }
                new Handler(Looper.getMainLooper()).post(() -> callback.onPreviewFrame(nv21, camera));
            }
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            sensor(scene.getHeight(), scene.getWidth()).compress(Bitmap.CompressFormat.JPEG, 95, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }

        /** The scene as the sensor sees it: a quarter turn back, centred in a w x h frame. */
        private static Bitmap sensor(int w, int h) {
            Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            canvas.drawColor(Color.GRAY);
            canvas.rotate(-90, w / 2f, h / 2f);
            canvas.drawBitmap(scene, (w - scene.getWidth()) / 2f, (h - scene.getHeight()) / 2f, null);
            return frame;
        }
    }

    /**
     * The map (AMap) draws nothing on this host, its renderer being native: this shadow keeps the points of each route
     * (polyline) the app puts on a map, as the screen would show it, and hands the route on to the map. Tests of map
     * screens run with it (@Config(shadows = Phone.Routes.class, instrumentedPackages = "com.amap.api.maps")).
     */
    @Implements(AMap.class)
    public static class Routes {
        /** Each route's points, oldest route first. */
        public static final List<List<LatLng>> DRAWN = new ArrayList<>();
        @RealObject
        private AMap map;

        @Implementation
        protected Polyline addPolyline(PolylineOptions route) {
            DRAWN.add(route.getPoints());
            return Shadow.directlyOn(map, AMap.class, "addPolyline", ClassParameter.from(PolylineOptions.class, route));
        }
    }

    /** Points the back camera at a picture; the screen's camera preview comes up, as the phone's display brings it. */
    public static void pointCamera(SurfaceView preview, Bitmap picture) {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Lens.scene = picture;
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /** The screen finished: the phone hands its result to the screen that started it for one. */
    public static void returnResult(Activity caller, Activity screen) {
        await(screen::isFinishing);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The phone's photo album (MediaStore's images) holds these picture files. */
    public static void album(File... pictures) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (File picture : pictures) {
                    rows.addRow(new Object[]{picture.getAbsolutePath()});
                }
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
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

    /** Takes a photo of one colour into this file, as the camera does. */
    public static File photo(File file, int rgb) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), picture(rgb));
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The phone's camera app answers a capture intent (ACTION_IMAGE_CAPTURE): the photo it takes, this
     * picture file, goes where the caller asked (EXTRA_OUTPUT), and the caller gets RESULT_OK.
     */
    public static void answerCamera(Activity caller, Intent capture, File photo) {
        try {
            File out = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            out.getParentFile().mkdirs();
            Files.copy(photo.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(caller).receiveResult(capture, Activity.RESULT_OK, null);
    }
}
