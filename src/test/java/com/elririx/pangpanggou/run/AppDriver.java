package com.elririx.pangpanggou.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elririx.pangpanggou.ui.WelcomeActivity;
import com.zhihu.matisse.SelectionCreator;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import standin.backend.BackendServer;

/**
 * Runs the app as the system would under Robolectric: starts the stand-in backend and points the
 * app at it, launches the launcher activity, starts what the app starts, hands results back,
 * and finds, taps and types into views by id name or text.
 */
public class AppDriver {

    /** One backend per sandbox; the app reads its address from "network.baseUrl". */
    public static final BackendServer BACKEND = startBackend();

    private final List<Screen> stack = new ArrayList<>();
    private int toastsSeen;

    private static BackendServer startBackend() {
        BackendServer server = BackendServer.start();
        System.setProperty("network.baseUrl", server.baseUrl());
        return server;
    }

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Screen parent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Screen parent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    public AppDriver launch() {
        // Robolectric's MediaPlayer plays only sources it has media info for: every sound the app
        // plays (the voice alerts) lasts half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The user grants what the app asks for (camera, storage, location, phone).
        try {
            shadowOf(app()).grantPermissions(app().getPackageManager().getPackageInfo(app().getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), WelcomeActivity.class);
        stack.add(new Screen(Robolectric.buildActivity(WelcomeActivity.class, intent).setup(), intent, null, -1));
        return pump();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Lets the app run until it is quiet: the backend has answered, the main looper has run what
     * was due (virtual time moves on 200 ms a step) and no activity is waiting to start or finish.
     */
    public AppDriver pump() {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (View root : windows()) {
                computeScroll(root);
            }
            boolean moved = follow();
            boolean waiting = BACKEND.busy() > 0 || workerRunning() || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = moved || waiting ? 0 : quiet + 1;
            try {
                Thread.sleep(quiet == 0 ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }

    /** Whether a thread the app's work runs on (Rx, OkHttp, its own threads and pools) is running. */
    private static boolean workerRunning() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (Thread thread : Arrays.copyOf(threads, root.enumerate(threads))) {
            String name = thread.getName();
            if (thread.getState() == Thread.State.RUNNABLE && (name.startsWith("Rx") || name.startsWith("OkHttp")
                    || name.startsWith("Thread-") || name.startsWith("pool-") || name.startsWith("AsyncTask"))) {
                return true;
            }
        }
        return false;
    }

    /** Moves on the scrolls a frame would (a pager's page change), as no frames are drawn here. */
    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Starts the activities and services the app asked for and retires finished activities. */
    private boolean follow() {
        boolean moved = false;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = shadowOf(app()).getNextStartedActivityForResult();
            int requestCode = forResult == null ? -1 : forResult.requestCode;
            start(next, requestCode);
            moved = true;
        }
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            Class<?> cls = appClass(next.getComponent());
            if (cls != null && Service.class.isAssignableFrom(cls)) {
                Robolectric.buildService(cls.asSubclass(Service.class), next).create().startCommand(0, 1);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (screen.controller.get().isFinishing()) {
                stack.remove(i);
                boolean top = i == stack.size();
                Activity finished = screen.controller.get();
                screen.controller.pause().stop().destroy();
                if (screen.parent != null && screen.requestCode >= 0 && stack.contains(screen.parent)) {
                    ShadowActivity shadow = shadowOf(finished);
                    shadowOf(screen.parent.controller.get()).receiveResult(screen.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
                moved = true;
            }
        }
        return moved;
    }

    private void start(Intent intent, int requestCode) {
        Class<?> cls = appClass(intent.getComponent());
        if (cls == null && answerForTheSystem(intent, requestCode)) {
            return;
        }
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        Screen parent = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen screen : new ArrayList<>(stack)) {
                screen.controller.get().finish();
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            boolean above = false;
            for (Screen screen : stack) {
                above |= screen.controller.get().getClass() == cls;
                if (above) {
                    screen.controller.get().finish();
                }
            }
        }
        if (parent != null && !parent.controller.get().isFinishing()) {
            parent.controller.pause();
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
        if (parent != null && !parent.controller.get().isFinishing()) {
            parent.controller.stop();
        }
        stack.add(new Screen(controller, intent, parent, requestCode));
    }

    /**
     * The system's permission dialog (the user allows) and camera (the user takes a photo: a small
     * JPEG, or a copy of the file photo(...) named, is written where the app asked for it).
     */
    private boolean answerForTheSystem(Intent intent, int requestCode) {
        Activity asker = activity();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(app()).grantPermissions(names);
            asker.onRequestPermissionsResult(requestCode, names, new int[names.length]);
            return true;
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(120, 160, 90));
            try (OutputStream out = new FileOutputStream(fileOf(output))) {
                if (!SelectionCreator.copyNextPhoto(out)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(asker).receiveResult(intent, Activity.RESULT_OK, null);
            return true;
        }
        return false;
    }

    /** The file behind a file: uri or one of the app's FileProvider uris. */
    private static File fileOf(Uri uri) throws ReflectiveOperationException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Method paths = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
        paths.setAccessible(true);
        Object strategy = paths.invoke(null, app(), uri.getAuthority());
        Method file = strategy.getClass().getDeclaredMethod("getFileForUri", Uri.class);
        file.setAccessible(true);
        return (File) file.invoke(strategy, uri);
    }

    /**
     * What the page's script gets when it calls method (with text arguments) of the JavaScript
     * interface the app added to the web view on screen under that name.
     */
    public Object js(String name, String method, String... args) {
        WebView web = null;
        for (View root : windows()) {
            web = web != null ? web : webView(root);
        }
        if (web == null) {
            throw new AssertionError("no web page on " + describe());
        }
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        if (bridge == null) {
            throw new AssertionError("the page has no " + name);
        }
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                try {
                    Object answer = m.invoke(bridge, (Object[]) args);
                    pump();
                    return answer;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new AssertionError(name + " has no " + method + " for " + args.length + " argument(s)");
    }

    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Class<?> appClass(ComponentName component) {
        if (component == null) {
            return null;
        }
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The windows on screen, bottom first: the top activity's, then its dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            roots.addAll((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = activity();
        List<View> shown = new ArrayList<>();
        if (activity == null) {
            return shown;
        }
        View decor = activity.getWindow().getDecorView();
        if (decor.isShown()) {
            shown.add(decor);
        }
        for (View root : roots) {
            if (root != decor && root.isShown() && owner(root.getContext()) == activity) {
                shown.add(root);
            }
        }
        return shown;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The shown view whose id name or text (or hint) is the given one, topmost window first;
     * "key#2" is the second of several such views.
     */
    public View find(String key) {
        int[] skip = {0};
        if (key.matches(".+#\\d+")) {
            skip[0] = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1)) - 1;
            key = key.substring(0, key.lastIndexOf('#'));
        }
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), key, skip);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The match in view's tree after skip[0] earlier ones (counted down as they are passed). */
    private View find(View view, String key, int[] skip) {
        if (!onScreen(view)) {
            return null;
        }
        if (key.equals(idName(view)) || key.equals("@" + imageName(view))
                || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            // A container that only shares the name gives way to a tappable view inside it.
            if (!view.isClickable() && view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View inner = find(((ViewGroup) view).getChildAt(i), key, new int[1]);
                    if (inner != null && inner.isClickable()) {
                        return skip[0]-- == 0 ? inner : null;
                    }
                }
            }
            return skip[0]-- == 0 ? view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View require(String key) {
        View view = find(key);
        if (view == null) {
            throw new AssertionError("no view \"" + key + "\" on " + describe());
        }
        return view;
    }

    /** Taps the view (or the nearest clickable one holding it), or a link in a text. */
    public AppDriver tap(String key) {
        View view = find(key);
        if (view == null) {
            view = tapLink(key);
        } else {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View
                    && !(target.getParent() instanceof AdapterView)) {
                target = (View) target.getParent();
            }
            if (!target.isEnabled()) {
                throw new AssertionError("\"" + key + "\" is disabled");
            }
            if (!target.isClickable() && target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
            } else {
                (target.isClickable() ? target : view).performClick();
            }
        }
        if (view == null) {
            throw new AssertionError("no view \"" + key + "\" on " + describe());
        }
        return pump();
    }

    /** Presses and holds the view (or the nearest view holding it that takes a long press). */
    public AppDriver hold(String key) {
        View view = require(key);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        return pump();
    }

    /**
     * Swipes up on the list or scroll view with that id (or the first one on screen) until its
     * end, and once more there, as a user's fling would: its further rows show and a load-more
     * at the end starts.
     */
    public AppDriver scroll(String key) {
        View list = key == null ? null : require(key);
        List<View> windows = windows();
        for (int i = windows.size() - 1; list == null && i >= 0; i--) {
            list = scrollable(windows.get(i));
        }
        if (list == null) {
            throw new AssertionError("nothing to scroll on " + describe());
        }
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            swipeUp(list);
        }
        swipeUp(list);
        return this;
    }

    private static View scrollable(View view) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollView
                || (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager().canScrollVertically())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger moves up the middle of the shown part of the view, from 4/5 to 1/5 of its height, in 0.2 s. */
    private void swipeUp(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = shown.top + shown.height() * (0.8f - 0.6f * Math.min(step, 9) / 9);
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, shown.exactCenterX(), y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        pump();
    }

    private View tapLink(String key) {
        for (View root : windows()) {
            for (TextView text : texts(root, new ArrayList<>())) {
                if (text.getText() instanceof Spanned) {
                    Spanned spanned = (Spanned) text.getText();
                    for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                        CharSequence linked = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span));
                        if (linked.toString().contains(key)) {
                            span.onClick(text);
                            return text;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Types into the field (or the first field inside the view). */
    public AppDriver type(String key, String text) {
        View view = require(key);
        EditText field = view instanceof EditText ? (EditText) view : firstField(view);
        if (field == null) {
            throw new AssertionError("\"" + key + "\" is no field");
        }
        field.requestFocus();
        field.setText(text);
        return pump();
    }

    private static EditText firstField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = firstField(((ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** Presses the back key on the topmost window. */
    public AppDriver back() {
        List<View> windows = windows();
        View top = windows.isEmpty() ? activity().getWindow().getDecorView() : windows.get(windows.size() - 1);
        long now = SystemClock.uptimeMillis();
        top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        return pump();
    }

    /** Turns the phone: the top activity is made again from its saved state. */
    public AppDriver rotate() {
        stack.get(stack.size() - 1).controller.recreate();
        return pump();
    }

    /** The next picture the camera or the gallery hands back is a copy of this file. */
    public AppDriver photo(String file) {
        System.setProperty(SelectionCreator.NEXT_PHOTO, new File(file).getAbsolutePath());
        return this;
    }

    /** The phone opens a link as a browser or chat app does: a VIEW intent the manifest resolves. */
    public AppDriver open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app().getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            throw new AssertionError("no activity takes " + link);
        }
        start(intent.setClassName(target.activityInfo.packageName, target.activityInfo.name), -1);
        return pump();
    }

    /**
     * A push message of that extraMsgType (plus the fields of extrasJson, if any) arrives through
     * the JPush stand-in; when the app posts a notification for it, the user opens it.
     */
    public AppDriver push(String extraMsgType, String extrasJson) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        try {
            JSONObject extras = new JSONObject(extrasJson == null || extrasJson.isEmpty() ? "{}" : extrasJson);
            extras.put("extraMsgType", extraMsgType);
            if (!JPushInterface.deliverMessage(app(), "推送消息", "消息类型 " + extraMsgType, extras.toString())) {
                System.out.println("(push not delivered: push is not running)");
            }
        } catch (JSONException e) {
            throw new AssertionError("extras are no JSON object: " + extrasJson);
        }
        pump();
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (!shown.contains(posted) && posted.contentIntent != null) {
                try {
                    posted.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                return pump();
            }
        }
        return this;
    }

    /** Lets the last toast's 3 s pass (real time), so the same text can be shown again. */
    public AppDriver afterTheMessageHasGone() {
        try {
            Thread.sleep(3100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<Toast> toasts = shadowOf(app()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            texts.add(textOf(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        return texts;
    }

    private static String textOf(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            Object value = text.get(shadowOf(toast));
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The current screen as text: activity, then each window's shown views with ids and texts. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity activity = activity();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getSimpleName()).append('\n');
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                out.append("-- window ").append(i).append('\n');
            }
            describe(windows.get(i), 1, out);
        }
        return out.toString();
    }

    private void describe(View view, int depth, StringBuilder out) {
        if (!onScreen(view)) {
            return;
        }
        String id = idName(view);
        String line = null;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            line = "field " + (id == null ? "" : id) + " = \"" + field.getText() + "\""
                    + (field.getHint() == null ? "" : " (" + field.getHint() + ")");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = (view.isClickable() ? "[" + ((TextView) view).getText() + "]" : "\"" + ((TextView) view).getText() + "\"")
                    + (id == null ? "" : " #" + id);
            if (view instanceof Checkable) {
                line += ((Checkable) view).isChecked() ? " (on)" : " (off)";
            }
        } else if (id != null && (view.isClickable() || view instanceof ImageView)) {
            line = (view.isClickable() ? "[#" + id + "]" : "#" + id) + " " + view.getClass().getSimpleName();
        } else if (view.isClickable() && imageName(view) != null) {
            line = "[@" + imageName(view) + "]";
        }
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(line.replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), line == null ? depth : depth + 1, out);
            }
        }
    }

    /**
     * Shown and not beside the window (a pager's other pages); what lies below the fold of a
     * scrolling screen counts as on screen, as a user scrolls to it.
     */
    private static boolean onScreen(View view) {
        if (!view.isShown() || offPage(view)) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        View root = view.getRootView();
        int[] rootLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        return root.getWidth() == 0 || (location[0] < rootLocation[0] + root.getWidth()
                && location[0] + view.getWidth() >= rootLocation[0]);
    }

    /** A page of a ViewPager other than the one on screen (the pager lays its neighbours out beside it). */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof ViewPager)) {
            return false;
        }
        ViewPager.LayoutParams params = (ViewPager.LayoutParams) view.getLayoutParams();
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return !params.isDecor && position.getInt(params) != ((ViewPager) view.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name of the image resource an image view shows (how a tap finds an image without id). */
    private static String imageName(View view) {
        if (!(view instanceof ImageView) || ((ImageView) view).getDrawable() == null) {
            return null;
        }
        int resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
        try {
            return resId == 0 ? null : view.getResources().getResourceEntryName(resId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The id name of the view's resource id; null for none. */
    public static String idName(View view) {
        // Ids made at run time (View.generateViewId) are no resources.
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
