package com.jaldevo.testsupport;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.stubserver.StubServer;
import com.jaldevo.zqt.common.db.DBConstants;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.common.db.contacter.CurrentContact;
import com.jaldevo.zqt.common.db.push.CurrentPushParams;
import com.jaldevo.zqt.common.db.search.CurrentSearch;
import com.squareup.sqlbrite.BriteDatabase;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.FileProvider;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs as itself (ZqtApplication, its Dagger graph, its database)
 * under Robolectric, against a fresh backend stand-in on the port CommonConstants.BASE_URL names.
 * The process-wide holders of the app are cleared after each test, since every test gets a new
 * Application, database and folders.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // a late call of the previous test (on an OkHttp thread) may have made a holder over its closed database
        clearHolders();
        server = StubServer.start(HttpUrl.parse(CommonConstants.BASE_URL).port(), new File("stubs/server-data.json"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        BriteDatabase database = DBConstants.getBriteDatabase();
        if (database != null) {
            database.close();
        }
        clear(DBConstants.class, "briteDatabase");
        clearHolders();
    }

    private static void clearHolders() throws Exception {
        clear(CurrentUser.class, "currentUser");
        clear(CurrentContact.class, "currentContact");
        clear(CurrentSearch.class, "currentSearch");
        clear(CurrentPushParams.class, "currentPushParams");
        // FileProvider keeps the first Application's folders per authority; each test has new ones.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Glide is process-wide; each test has a new Application and main looper
        Glide.tearDown();
    }

    /**
     * Logs the user in at the backend and makes it the app's current user, as a login would.
     */
    protected UserDetails loginAs(String userName, String password) throws Exception {
        String json = "{\"username\":\"" + userName + "\",\"password\":\"" + password + "\"}";
        Request request = new Request.Builder().url(CommonConstants.BASE_URL + "v3/gov/user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject data = new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
            UserDetails details = new Gson().fromJson(data, UserDetails.class);
            details.setAuthority(details.getToken());
            details.setUserName(userName);
            details.setPassword(password);
            CurrentUser.getCurrentUser().updateCurrentUser(details);
            return details;
        }
    }

    /**
     * Runs the main looper until the condition holds (answers from the backend arrive there).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Measures and lays the view out on a 1080x1920 screen, as its window would.
     */
    protected static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * The view under root that shows the text label, or null.
     */
    protected static View find(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), label);
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * A size x size picture of the QR code of text (UTF-8), black on white.
     */
    protected static Bitmap qrCode(String text, int size) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap qr = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return qr;
    }

    /** The address of a picture the backend serves: admin's portrait, uploaded as a small PNG. */
    protected static String portraitUrl() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        String body = "{\"portrait\":\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}";
        Request request = new Request.Builder().url(CommonConstants.BASE_URL + "v3/gov/user/profile?userId=u001")
                .header("Authorization", "Bearer " + CurrentUser.getCurrentUser().getUserDetails().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data").get("portrait").getAsString();
        }
    }

    /** One holder bound to row 0 (with the served picture in photoId) and then to row 1 (none), as a recycled row is. */
    protected static View dropsThePicture(RecyclerView rv, int photoId) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        ImageView photo = holder.itemView.findViewById(photoId);
        adapter.bindViewHolder(holder, 0);
        waitFor(() -> served(photo));
        adapter.bindViewHolder(holder, 1);
        shadowOf(getMainLooper()).idle();
        assertFalse("the default icon shows again", served(photo));
        return holder.itemView;
    }

    /** Whether the view shows the served picture (black all over). */
    protected static boolean served(ImageView photo) {
        return photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(1, 1) == Color.BLACK;
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
