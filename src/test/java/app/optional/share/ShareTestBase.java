/*
 * Runs the share core the way a host would and lets tests check what comes out. Before each test,
 * startCore registers the Robolectric application and fixed keys with ActivityHelper and builds a
 * plain Activity. share then hands a factory and a model to the ShareManager singleton, and
 * results land in two lists, one per listener. Other helpers make packages look installed, read
 * the Intents the activity started, look for toasts, write files and serve a body over local HTTP.
 * runMainUntil idles the main looper until a condition holds, and stopServer shuts down the last
 * server after each test.
 */
package app.optional.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.main.ActivityHelper;
import app.main.ShareChannelFactory;
import app.main.ShareManager;
import app.main.ShareModel;
import app.main.ShareResult;
import app.main.ShareType;

/**
 * Starts the share core on a fresh Robolectric application with a resumed activity, as a host does,
 * and shares through ShareManager.
 */
public abstract class ShareTestBase {

    protected static final String TWITTER_KEY = "twitter-key";
    protected static final String TWITTER_SECRET = "twitter-secret";
    protected static final String TIKTOK_KEY = "tiktok-key";
    protected static final String PAGE_ID = "page-7";

    protected Application app;
    protected Activity activity;
    /** What the models' listeners heard. */
    protected final List<ShareResult> modelResults = new ArrayList<>();
    /** What ShareManager's listener of the share in progress heard. */
    protected final List<ShareResult> managerResults = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startCore() {
        app = RuntimeEnvironment.getApplication();
        // This runs before each test, so every test starts from an application that already has
        // these fixed keys and page id.
        ActivityHelper.getInstance().init(app, TWITTER_KEY, TWITTER_SECRET, TIKTOK_KEY, PAGE_ID);
        // setup() takes the activity through create, start and resume, so shares start from a
        // resumed activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server without waiting for exchanges still in progress.
            server.stop(0);
        }
    }

    protected ShareModel model(ShareType type) {
        // Each result this model reports is appended to modelResults, so the newest one is last.
        return new ShareModel().setShareType(type).setShareTag("test").setResultListener(modelResults::add);
    }

    protected boolean share(ShareChannelFactory factory, ShareModel model) {
        // The factory is registered on every call, just before the share that names it.
        ShareManager.getInstance().registerChannelFactories(factory);
        return ShareManager.getInstance().share(activity, factory, model, managerResults::add);
    }

    /**
     * Each named package is added to the shadow package manager, so getPackageInfo finds it, as
     * the stubs' install checks do.
     */
    protected void install(String... packageNames) {
        for (String packageName : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    protected Intent nextStarted() {
        // Each call removes one Intent from Robolectric's queue of started activities and returns
        // null once the queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected int lastCode() {
        // Throws IndexOutOfBoundsException if the model's listener has heard nothing yet.
        return modelResults.get(modelResults.size() - 1).errorCode;
    }

    /** Whether a toast, plain or with an icon, showed the text. */
    protected boolean toasted(String text) {
        for (Toast toast : shadowOf(app).getShownToasts()) {
            // This matches toasts built with a custom view whose view is a TextView, by the text
            // it shows.
            if (toast.getView() instanceof TextView && text.equals(((TextView) toast.getView()).getText().toString())) {
                return true;
            }
        }
        // This falls back to toasts whose text was set through Toast.makeText.
        return ShadowToast.showedToast(text);
    }

    protected String file(String name, String content) throws IOException {
        File file = new File(app.getFilesDir(), name);
        // Uses the platform default charset and overwrites any file with the same name.
        Files.write(file.toPath(), content.getBytes());
        return file.getPath();
    }

    /** Serves body at http://127.0.0.1:port/path from this machine. */
    protected String serve(String path, String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // The declared length is the character count, so it matches the bytes written only
            // when every character takes one byte, as in ASCII.
            exchange.sendResponseHeaders(200, body.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.getBytes());
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper until done, as the loaders' downloads end there. */
    protected void runMainUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of about 10 ms each without failing, so the caller must still
        // assert that done became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep leaves time for background threads to post their work to the main looper
            // before the next idle.
            Thread.sleep(10);
        }
    }
}
