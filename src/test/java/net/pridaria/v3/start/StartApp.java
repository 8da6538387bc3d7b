package net.pridaria.v3.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.pridaria.stubs.backend.BackendServer;
import net.pridaria.v3.PridaRiaApplication;
import net.pridaria.v3.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start command's launcher (tools/start.sh, README): the app under Robolectric, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp") // tall enough for a whole rental list
public class StartApp {
    private static final String ARGS = "start.args";

    public static void main(String[] args) throws Exception {
        Path data = Files.createTempDirectory("backend-data");
        Path sample = Paths.get("stubs/backend/data");
        try (var files = Files.walk(sample)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                if (!p.equals(sample)) Files.copy(p, data.resolve(sample.relativize(p).toString()));
            }
        }
        BackendServer server = BackendServer.start(8089, data);
        System.setProperty(ARGS, String.join("\u0001", args));
        boolean ok = JUnitCore.runClasses(StartApp.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Intent> pending = new ArrayList<>();
    private int screen;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] args = System.getProperty(ARGS, "").isEmpty() ? new String[0] : System.getProperty(ARGS).split("\u0001");
        int i = 0;
        if (i + 1 < args.length && args[i].equals("--login")) {
            app.getSharedPreferences(PridaRiaApplication.SESSION_PREFS, Context.MODE_PRIVATE).edit()
                    .putString(PridaRiaApplication.KEY_LOGIN_KEY, args[i + 1]).commit();
            i += 2;
        }
        boolean link = i + 1 < args.length && args[i].equals("--link");
        pending.add(link ? new Intent(Intent.ACTION_VIEW, Uri.parse(args[i + 1])).addCategory(Intent.CATEGORY_BROWSABLE)
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
        if (link) i += 2;
        follow(app, "start");
        for (; i < args.length; i += 2) {
            String op = args[i];
            String value = i + 1 < args.length && !op.equals("--back") ? args[i + 1] : "";
            if (op.equals("--back")) {
                stack.peek().get().onBackPressed();
                i--;
            } else if (op.equals("--grant")) {
                shadowOf(app).grantPermissions(value);
                ShadowActivity.PermissionsRequest request = shadowOf(stack.peek().get()).getLastRequestedPermission();
                if (request != null) {
                    stack.peek().get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                            new int[request.requestedPermissions.length]);
                }
            } else if (op.equals("--click")) {
                find(app, value).performClick();
            } else if (op.equals("--type")) {
                String[] kv = value.split("=", 2);
                ((EditText) find(app, kv[0])).setText(kv[1]);
            } else if (op.equals("--qr")) {
                showQr(value);
            } else {
                throw new IllegalArgumentException("unknown option " + op);
            }
            follow(app, op + " " + value);
        }
    }

    /** Starts what the app started, as Android would: only the top of a new stack is created. */
    private void follow(Application app, String step) throws Exception {
        settle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) pending.add(0, started);
        for (Intent intent : pending) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                System.out.println("permission requested (--grant answers it)");
                continue;
            }
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            Intent resolved = intent.getComponent() != null ? intent
                    : found.isEmpty() ? null : new Intent(intent).setClassName(app, found.get(0).activityInfo.name);
            if (resolved == null) {
                System.out.println("opens outside the app: " + intent.getData());
                continue;
            }
            System.out.println("started: " + describe(resolved));
            stack.push(Robolectric.buildActivity(Class.forName(resolved.getComponent().getClassName()).asSubclass(Activity.class), resolved));
        }
        pending.clear();
        while (!stack.isEmpty() && (stack.peek().get().isFinishing() || stack.peek().get().isDestroyed())) {
            stack.pop().pause().stop().destroy();
        }
        if (stack.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            return;
        }
        ActivityController<? extends Activity> top = stack.peek();
        if (top.get().getWindow() == null || !top.get().getWindow().getDecorView().isAttachedToWindow()) top.setup();
        settle();
        if (!pending.isEmpty() || shadowOf(app).peekNextStartedActivity() != null || top.get().isFinishing()) {
            follow(app, step);
            return;
        }
        print(top.get(), step);
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.getComponent().getShortClassName());
        if (intent.getData() != null) text.append(" ").append(intent.getData());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) text.append(" ").append(key).append("=").append(intent.getExtras().get(key));
        }
        return text.toString();
    }

    /** Lets background work (backend calls) finish and its results reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(Application app, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = stack.peek().get().findViewById(id);
        if (view == null) view = withHint(stack.peek().get().getWindow().getDecorView(), idName);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on screen");
        return view;
    }

    /** A field without an id of its own (a row of a list) is found by its hint. */
    private static View withHint(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** Hands the preview's camera a frame (NV21) that shows the given QR code. */
    private void showQr(String text) throws Exception {
        Camera camera = ReflectionHelpers.getField(stack.peek().get().findViewById(R.id.firePreview), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private void print(Activity activity, String step) throws Exception {
        System.out.println("== " + step + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
            System.out.println("(dialog)");
        }
        printText(root, "  ");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(Paths.get("target/screens"));
        String png = String.format("target/screens/%02d-%s.png", ++screen, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png);
    }

    private static void printText(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            // an empty field shows its hint, in brackets
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 || textView.getHint() == null ? textView.getText() : "[" + textView.getHint() + "]";
            String id = (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            if (text.length() > 0) System.out.println(indent + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
