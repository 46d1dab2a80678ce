/*
 * Static helpers shared by the app's screens. Configuration getters read the single stored
 * AppConfiguration from Realm and fall back to built-in values, while the dialog, formatting,
 * hashing and AES helpers stand alone. The card renderers follow one path: they use thumbnail
 * bytes already stored on the entity or a placeholder, and size the card from the image's aspect
 * ratio. When bytes are missing they call fetchVideoImage or fetchMusicImage, whose listener
 * redraws the card and saves the bytes through a manager, so later renders skip the request;
 * renderForStandardVideoHolder and renderPreview instead load images by URL. Process-wide state is
 * the lazily built download cache, the download manager built on top of it, and a counter.
 */
package com.pridetro.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.VectorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.AppConfiguration;
import com.pridetro.entities.ContentRating;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MovieAppTheme;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.Series;
import com.pridetro.entities.ServerCertificate;
import com.pridetro.entities.User;
import com.pridetro.entities.VideoFile;
import com.pridetro.managers.ContentRatingManager;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.ServerCertificateManager;
import com.pridetro.managers.UserManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.AlbumDetailsScreen;
import com.pridetro.ui.DownloadedScreen;
import com.pridetro.ui.EpisodeDetailsScreen;
import com.pridetro.ui.FullScreenEpisodePlayer;
import com.pridetro.ui.FullScreenMoviePlayer;
import com.pridetro.ui.LandingScreen;
import com.pridetro.ui.MovieDetailsScreen;
import com.pridetro.ui.MoviesInGenresScreen;
import com.pridetro.ui.SeriesDetailsScreen;
import com.pridetro.ui.SeriesInGenresScreen;
import com.pridetro.ui.ads.CustomInterstitialAdsScreen;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.jcajce.provider.digest.SHA3;
import org.spongycastle.util.encoders.Hex;

/**
 * Used only through its static methods. Raw types appear wherever Gson's untyped maps and lists
 * are read, which is what the suppression covers.
 */
@SuppressWarnings("rawtypes")
public class MovieUtility {
    /**
     * Binary size units in bytes: 1024, 1,048,576 and 1,073,741,824. bytesToString divides by
     * these, while formatToSize repeats the same division inline.
     */
    private static final long KB = 1024;
    private static final long MB = KB * KB;
    private static final long GB = MB * KB;

    /**
     * Process-wide download cache, created lazily by getDefaultDownloadCache and replaced there if
     * it reports a failed initialization. The download manager stores its content in it.
     */
    private static SimpleCache simpleCache;
    private static ExoDatabaseProvider exoDatabaseProvider;
    /**
     * Created once by defaultDownLoadManager and then reused for the life of the process.
     */
    private static DownloadManager downloadManager;
    /**
     * Backs nextCounter. It is created on first use, so the first number handed out is 1.
     */
    private static AtomicInteger counter;

    /**
     * Prevents instances from being created.
     */
    private MovieUtility() {
    }

    /**
     * Each call builds a new Typeface from the bundled asset and nothing is cached, so callers
     * that render many rows load the asset on every call.
     */
    public static Typeface getDefaultFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/nunito_regular.ttf");
    }

    /**
     * Bold variant, used by every card renderer for the header and by the navigation greeting.
     */
    public static Typeface getBoldFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/nunito_bold.ttf");
    }

    /**
     * Italic variant, loaded fresh on each call like the others.
     */
    public static Typeface getItalicFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/nunito_italic.ttf");
    }

    /**
     * Bold italic variant, loaded fresh on each call.
     */
    public static Typeface getBoldItalicFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/nunito_bold_italic.ttf");
    }

    /**
     * Reads the first stored AppConfiguration, or uses an empty instance when none is stored. For
     * a recognised key it returns the stored value, or a built-in fallback address when that value
     * is null or empty. Any other key returns null.
     */
    public static String getStringConfig(final String key) {
        String returnString = null;
        final Realm realm = Realm.getDefaultInstance();
        final AppConfiguration appConfiguration = realm.where(AppConfiguration.class).findFirst();
        // copyFromRealm has to happen before realm.close(), because a managed Realm object can no
        // longer be read once its Realm instance is closed; the detached copy stays usable.
        final AppConfiguration _appConfiguration = appConfiguration != null ? realm.copyFromRealm(appConfiguration) : new AppConfiguration();
        realm.close();

        // Each recognised key follows the same pattern: the stored value is used first, and the
        // fallback is used only when the stored value is null or has length 0.
        if (key == "MUSIC_INFO_URL") {
            returnString = _appConfiguration.getMUSIC_INFO_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://www.music.example?channel=wv";
        }

        if (key == "TELEGRAM_URL") {
            returnString = _appConfiguration.getTELEGRAM_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://t.me/ExampleChannel/";
        }

        if (key == "APP_DOWNLOAD_URL") {
            returnString = _appConfiguration.getAPP_DOWNLOAD_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://app.example/";
        }

        if (key == "BANNER_AD_URL") {
            returnString = _appConfiguration.getBANNER_AD_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://ads.example/ads/banner-ads/";
        }

        if (key == "FLOATING_AD_URL") {
            returnString = _appConfiguration.getFLOATING_AD_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://ads.example/ads/floating-ads/";
        }

        if (key == "VAST_AD_URL") {
            returnString = _appConfiguration.getVAST_AD_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://ads.example/ads/vast-ads/index.xml";
        }

        if (key == "INTERSTITIAL_AD_URL") {
            returnString = _appConfiguration.getINTERSTITIAL_AD_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://ads.example/ads/interstitial-ads/";
        }

        if (key == "SHARE_URL") {
            returnString = _appConfiguration.getSHARE_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://share.example/res/share.php";
        }

        if (key == "HELP_URL") {
            returnString = _appConfiguration.getHELP_URL();
            if (returnString == null || returnString.isEmpty())
                returnString = "https://app.example/help/";
        }

        return returnString;
    }

    /**
     * Only INTERSTITIAL_AD_PROBABILITY is recognised. A stored 0 counts as unset and is replaced
     * by the constant default, so callers never see 0 for that key. Other keys return 0.
     */
    public static double getFloatConfig(final String key) {
        double returnDouble = 0;
        final Realm realm = Realm.getDefaultInstance();
        final AppConfiguration appConfiguration = realm.where(AppConfiguration.class).findFirst();
        final AppConfiguration _appConfiguration = appConfiguration != null ? realm.copyFromRealm(appConfiguration) : new AppConfiguration();
        realm.close();

        if (key == "INTERSTITIAL_AD_PROBABILITY") {
            returnDouble = _appConfiguration.getINTERSTITIAL_AD_PROBABILITY();
            if (returnDouble == 0)
                returnDouble = MovieConstants.GeneralConstants.INTERSTITIAL_AD_PROBABILITY;
        }

        return returnDouble;
    }

    /**
     * Uses the same read, copy and close sequence as getStringConfig. SIMILAR_VIDEOS_LIMIT and
     * SHUFFLE_PARTITION_SIZE fall back to constants when stored as 0. Unrecognised keys yield 0.
     */
    public static int getIntConfig(final String key) {
        int returnInt = 0;
        final Realm realm = Realm.getDefaultInstance();
        final AppConfiguration appConfiguration = realm.where(AppConfiguration.class).findFirst();
        final AppConfiguration _appConfiguration = appConfiguration != null ? realm.copyFromRealm(appConfiguration) : new AppConfiguration();
        realm.close();

        if (key == "SIMILAR_VIDEOS_LIMIT") {
            returnInt = _appConfiguration.getSIMILAR_VIDEOS_LIMIT();
            if (returnInt == 0)
                returnInt = MovieConstants.GeneralConstants.SIMILAR_VIDEOS_LIMIT;
        }

        // These two keys have no fallback: whatever the stored or empty configuration holds is
        // returned as is, 0 included.
        if (key == "MAX_MOVIES")
            returnInt = _appConfiguration.getMAX_MOVIES();

        if (key == "MAX_SERIES")
            returnInt = _appConfiguration.getMAX_SERIES();

        if (key == "SHUFFLE_PARTITION_SIZE") {
            returnInt = _appConfiguration.getSHUFFLE_PARTITION_SIZE();
            if (returnInt == 0)
                returnInt = MovieConstants.GeneralConstants.SHUFFLE_PARTITION_SIZE;
        }

        return returnInt;
    }

    /**
     * Shows a modal Yes/No dialog that back presses and outside touches cannot dismiss, so one of
     * the two listeners always decides the outcome. Title and message go through toString, so a
     * null for either throws before the dialog appears.
     */
    public static void confirm(Object message, Object title, Context context, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onNoListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title.toString())
                .setCancelable(false)
                .setMessage(message.toString())
                .setPositiveButton("Yes", onClickListener)
                .setNegativeButton("No", onNoListener);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows a non-cancelable dialog titled Error. Its single OK button only dismisses it, so the
     * caller gets no callback when the user acknowledges the message.
     */
    public static void showError(Object message, Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("Error")
                .setCancelable(false)
                .setMessage(message.toString())
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same dialog shape as showError with the title SUCCESS. The caller again gets no notification
     * when it closes.
     */
    public static void showSuccess(Object message, Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("SUCCESS")
                .setCancelable(false)
                .setMessage(message.toString())
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same dialog shape as showError, but with a caller-supplied title.
     */
    public static void showAppNotification(Object message, String title, Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title.toString())
                .setCancelable(false)
                .setMessage(message.toString())
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Escapes text for a single-quoted SQL literal by doubling every single quote, so it's becomes
     * it''s; all other characters pass through unchanged. Null yields an empty string. Because the
     * method is static synchronized, concurrent calls are serialized on the class object.
     */
    public static synchronized String dbEncode(String data) {
        if (data == null) return "";

        StringBuilder buf = new StringBuilder();
        // Text without any quote is copied in one step instead of character by character.
        if (data.indexOf('\'') != -1) {
            int length = data.length();
            for (int i = 0; i < length; i++) {
                char letter = data.charAt(i);
                if (letter == '\'') {// replace \' with two single quotations - '' (escape sequence in SQLite)
                    buf.append('\'');
                }
                buf.append(letter);
            }
        } else {
            buf.append(data);
        }
        return buf.toString();
    }

    /**
     * Returns true only when a default network exists and reports itself both available and
     * connected. getActiveNetworkInfo returns null when there is no default network, which this
     * treats as offline.
     */
    public static boolean isActiveConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * Builds an in-memory trust store from two sources and installs a TLSv1.2 socket factory that
     * trusts only that store, on this one connection. The first source is the certificates saved
     * in the database, each stored under its domain; the second is the raw resources listed in
     * SSL_CERTIFICATES. The factory takes effect only if the connection has not connected yet. Any
     * certificate that fails to parse aborts the whole setup with the thrown exception.
     */
    public static void trustServerCertificate(HttpsURLConnection connection, Context context) throws Throwable {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initialises an empty store. Without it, setCertificateEntry would throw
        // KeyStoreException on an uninitialised KeyStore.
        keyStore.load(null, null);
        // Setup certificates from database
        ServerCertificateManager serverCertificateManager = new ServerCertificateManager(context);
        final List<ServerCertificate> serverCertificateList = serverCertificateManager.getServerCertificates();
        if (serverCertificateList != null && serverCertificateList.size() > 0) {
            for (ServerCertificate serverCertificate : serverCertificateList) {
                // The domain is used as the alias. If two rows share a domain, only the later
                // certificate survives, because setCertificateEntry overwrites an existing alias.
                String alias = serverCertificate.getDomain();
                String certSource = serverCertificate.getCertificate();
                // The stored text becomes bytes in the platform charset. The X.509 factory then
                // accepts either PEM text or DER bytes.
                byte[] data = certSource.getBytes();

                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                BufferedInputStream bis = new BufferedInputStream(bais, 4096);
                Certificate ca = cf.generateCertificate(bis);
                bais.close();
                bis.close();
                // Bind
                keyStore.setCertificateEntry(alias, ca);
            }
        }

        // Add default certificates
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // Bundled certificates are aliased as ca- plus the resource id, which keeps them apart
        // from the domain aliases added above.
        for (int sslCertificate : MovieConstants.GeneralConstants.SSL_CERTIFICATES) {
            BufferedInputStream bis = new BufferedInputStream(context.getResources().openRawResource(sslCertificate), 4096);
            Certificate cert = cf.generateCertificate(bis);
            bis.close();

            String alias = "ca-" + sslCertificate;
            keyStore.setCertificateEntry(alias, cert);
        }

        // create an SSLContext that uses the key store
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers built from this store check server chains only against these entries,
        // not against the device's system CA list.
        trustManagerFactory.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        connection.setSSLSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * Builds the same trust store as trustServerCertificate, but installs the factory as the
     * process-wide default. Every HttpsURLConnection created afterwards without its own factory
     * inherits it, while connections created earlier keep the factory they already have.
     */
    public static void setupDefaultCertificateTrust(Context context) throws Throwable {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        // Setup certificates from database
        ServerCertificateManager serverCertificateManager = new ServerCertificateManager(context);
        final List<ServerCertificate> serverCertificateList = serverCertificateManager.getServerCertificates();
        if (serverCertificateList != null && serverCertificateList.size() > 0) {
            for (ServerCertificate serverCertificate : serverCertificateList) {
                String alias = serverCertificate.getDomain();
                String certSource = serverCertificate.getCertificate();
                byte[] data = certSource.getBytes();

                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                BufferedInputStream bis = new BufferedInputStream(bais, 4096);
                Certificate ca = cf.generateCertificate(bis);
                bais.close();
                bis.close();
                // Bind
                keyStore.setCertificateEntry(alias, ca);
            }
        }

        // Add default certificates
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        for (int sslCertificate : MovieConstants.GeneralConstants.SSL_CERTIFICATES) {
            BufferedInputStream bis = new BufferedInputStream(context.getResources().openRawResource(sslCertificate), 4096);
            Certificate cert = cf.generateCertificate(bis);
            bis.close();

            String alias = "ca-" + sslCertificate;
            keyStore.setCertificateEntry(alias, cert);
        }

        // create an SSLContext that uses the key store
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * Reports whether any laid-out line was cut short. It returns false for a null view, for no
     * ellipsize mode, for MARQUEE (which scrolls instead of truncating), and before the first
     * layout pass when getLayout is null. Otherwise it scans every line for a positive ellipsis
     * count.
     */
    public static boolean isTextViewEllipsized(TextView textView) {
        if (textView == null) return false;
        TextUtils.TruncateAt ellipsize = textView.getEllipsize();
        if (ellipsize != null && !TextUtils.TruncateAt.MARQUEE.equals(ellipsize)) {
            Layout layout = textView.getLayout();
            if (layout == null) return false;
            for (int line = 0; line < layout.getLineCount(); ++line) {
                if (layout.getEllipsisCount(line) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Analytics stay on unless the analytics.optin preference has been stored as false. An absent
     * key and a stored true both return true.
     */
    public static boolean logAnalytics(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!sharedPreferences.contains("analytics.optin")) {
            return true;
        } else {
            return sharedPreferences.getBoolean("analytics.optin", true);
        }
    }

    /**
     * Turns milliseconds into text such as 1h 2m 5s. For 3,725,000 ms the total is 3725 s, giving
     * seconds 5, minutes 62 % 60 = 2 and hours 1. The hour part is dropped when zero, so 125,000
     * ms gives 2m 5s, and hours wrap at 24, so 25 hours show as 1h. Minutes and seconds always
     * appear.
     */
    public static String getDurationString(long duration) {
        ArrayList<String> strings = new ArrayList<>();
        // Integer division discards the sub-second remainder before any modulo, so 1999 ms counts
        // as 1 second.
        int seconds = (int) (duration / 1000) % 60;
        int minutes = (int) (((duration / 1000) / 60) % 60);
        int hours = (int) ((((duration / 1000) / 60) / 60) % 24);
        if (hours > 0) strings.add(String.format(Locale.US, "%dh", hours));
        strings.add(String.format(Locale.US, "%dm", minutes));
        strings.add(String.format(Locale.US, "%ds", seconds));
        return TextUtils.join(" ", strings);
    }

    /**
     * Clock-style form of the same split, with each part zero-padded to two digits. 3,725,000 ms
     * gives 01:02:05 and 125,000 ms gives 02:05; the hour field appears only when it is non-zero,
     * and it also wraps at 24.
     */
    public static String getDurationString2(long duration) {
        ArrayList<String> strings = new ArrayList<>();
        int seconds = (int) (duration / 1000) % 60;
        int minutes = (int) (((duration / 1000) / 60) % 60);
        int hours = (int) ((((duration / 1000) / 60) / 60) % 24);

        if (hours > 0) strings.add(String.format(Locale.US, "%02d", hours));
        strings.add(String.format(Locale.US, "%02d", minutes));
        strings.add(String.format(Locale.US, "%02d", seconds));

        return TextUtils.join(":", strings);
    }

    /**
     * Returns the shared SimpleCache kept in Downloaded-Videos under the no-backup files
     * directory. It is synchronized because ExoPlayer allows only one SimpleCache per directory at
     * a time, so two racing first calls must not both construct one. NoOpCacheEvictor never
     * removes content, so downloaded videos stay until they are deleted explicitly.
     */
    public static synchronized SimpleCache getDefaultDownloadCache(Context context) {
        if (simpleCache == null) {
            ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(context);
            File downloadLocation = new File(context.getNoBackupFilesDir(), "Downloaded-Videos");
            simpleCache = new SimpleCache(downloadLocation, new NoOpCacheEvictor(), exoDatabaseProvider);
        } else {
            try {
                // checkInitialization rethrows any failure from the cache's initialization. In
                // that case a new instance is built over the same directory and replaces the
                // shared reference.
                simpleCache.checkInitialization();
            } catch (Cache.CacheException ce) {
                ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(context);
                File downloadLocation = new File(context.getNoBackupFilesDir(), "Downloaded-Videos");
                simpleCache = new SimpleCache(downloadLocation, new NoOpCacheEvictor(), exoDatabaseProvider);
            }
        }
        return simpleCache;
    }

    /**
     * Builds the shared DownloadManager on first call and returns the same one afterwards.
     * Download state goes through a new database provider, content goes into the shared download
     * cache, and bytes are fetched with defaultPlayerFactory's HTTP settings.
     */
    public static DownloadManager defaultDownLoadManager(Context context) {
        if (downloadManager == null) {
            // A cache to store items loaded over the network
            ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(context);
            SimpleCache cache = MovieUtility.getDefaultDownloadCache(context);
            // Create a factory for reading the data from the network.
            DataSource.Factory dataSourceFactory = defaultPlayerFactory();

            // Runnable::run as the executor runs each download task directly on the thread that
            // submits it, instead of handing it to a separate pool.
            downloadManager = new DownloadManager(context, exoDatabaseProvider, cache, dataSourceFactory, Runnable::run);
            // Only 5 streams will be downloaded simultaneously
            downloadManager.setMaxParallelDownloads(5);
        }
        return downloadManager;
    }

    /**
     * Hashes two random UUIDs joined by a dash with sha3, so the result is 64 lowercase hex
     * characters.
     */
    public static String getUniqueID() {
        return sha3(String.format("%s-%s", UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    /**
     * Computes SHA3-256 of value.toString() encoded as UTF-8 and returns it as hex, so 32 digest
     * bytes become 64 characters. A null value throws before any hashing.
     */
    public static String sha3(Object value) {
        String password = value.toString();
        byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);

        SHA3.DigestSHA3 digestSHA3 = new SHA3.DigestSHA3(256);
        digestSHA3.update(passwordBytes);
        byte[] passwordDigest = digestSHA3.digest();

        String hexResult = Hex.toHexString(passwordDigest);
        return hexResult;
    }

    /**
     * Keeps only the latest message: any existing movies.log in the no-backup directory is deleted
     * and recreated, then value.toString() is written in the platform charset. A failure at any
     * step propagates to the caller.
     */
    public static void log(Object value, Context context) throws Throwable {
        File logFile = new File(context.getNoBackupFilesDir(), "movies.log");
        if (logFile.exists())
            logFile.delete();

        logFile.createNewFile();

        FileOutputStream fos = new FileOutputStream(logFile);
        fos.write(value.toString().getBytes());
        fos.flush();
        fos.close();

        LogUtil.d("Movies.MovieUtility.log", String.format(Locale.US, "Wrote log to %s", logFile));
    }

    /**
     * Reads app.theme, defaulting to NORMAL, and also maps a blank value to NORMAL. Otherwise the
     * text is upper-cased and trimmed, so " dark " becomes DARK. A value that matches no
     * MovieAppTheme constant makes valueOf throw IllegalArgumentException.
     */
    public static MovieAppTheme getAppTheme(Context context) {
        String appTheme = PreferenceManager.getDefaultSharedPreferences(context).getString("app.theme", "NORMAL");
        if (appTheme.trim().isEmpty()) return MovieAppTheme.NORMAL;
        else
            return MovieAppTheme.valueOf(appTheme.toUpperCase(Locale.US).trim());
    }

    /**
     * True only for DARK; every other theme constant counts as not dark.
     */
    public static boolean isDarkThemeEnabled(Context context) {
        return MovieUtility.getAppTheme(context) == MovieAppTheme.DARK;
    }

    /**
     * Accepts text that parses as a JSON object, or failing that as a JSON array, so {"a":1} and
     * [1,2] both give true. Bare values such as 42 or plain words give false, because neither
     * constructor accepts them.
     */
    public static boolean isJSON(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            return true;
        } catch (JSONException ignored) {
            try {
                JSONArray jsonArray = new JSONArray(value);
                return true;
            } catch (JSONException ignored1) {
                return false;
            }
        }
    }

    /**
     * Picks the largest unit whose value is strictly greater than 1 and rounds it to a whole
     * number with DecimalFormat's half-even rule. So 1536 bytes is 1.5 KB and prints 2 KB, while
     * 2.5 KB would print 2 KB. Because the test is strictly greater, exactly 1024 bytes prints as
     * 1024 Bytes and exactly 1 MB as 1024 KB.
     */
    public static String formatToSize(long value) {
        double kb = ((double) value) / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;

        DecimalFormat decimalFormat = new DecimalFormat("0");
        if (tb > 1)
            return decimalFormat.format(tb).concat(" TB");
        else if (gb > 1)
            return decimalFormat.format(gb).concat(" GB");
        else if (mb > 1)
            return decimalFormat.format(mb).concat(" MB");
        else if (kb > 1)
            return decimalFormat.format(kb).concat(" KB");
        else
            return decimalFormat.format(value).concat(" Bytes");
    }

    /**
     * Picture-in-picture needs API 26 or later, the system feature, and the app-op granted to this
     * uid and package. Only MODE_ALLOWED counts as available; MODE_DEFAULT, or a mode the user has
     * switched off, returns false.
     */
    public static boolean isPIPModeAvailable(Context context) {
        if (Build.VERSION.SDK_INT < 26) return false;
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // From API 29 the platform deprecates checkOpNoThrow in favour of unsafeCheckOpNoThrow.
        // Both return the current mode for the op without throwing on denial.
        if (Build.VERSION.SDK_INT >= 29) {
            return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } else {
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
    }

    /**
     * Hands out 1, 2, 3 and so on for the life of the process. The AtomicInteger makes each
     * increment atomic once the counter exists.
     */
    public static int nextCounter() {
        if (counter == null) counter = new AtomicInteger();
        return counter.incrementAndGet();
    }

    /**
     * Keeps at most 30 whitespace-separated tokens, each followed by one space, and appends ...
     * when the result is shorter than the input. A 31-word text ends after word 30 with a space
     * and then .... A short, single-spaced text comes back whole with a trailing space. Null gives
     * an empty string.
     */
    public static String firstThirtyWords(String overview) {
        if (overview == null) return "";

        StringTokenizer stringTokenizer = new StringTokenizer(overview);
        StringBuffer stringBuffer = new StringBuffer();

        for (int id = 0; id < 30 && stringTokenizer.hasMoreTokens(); id++) {
            stringBuffer.append(stringTokenizer.nextToken());
            stringBuffer.append(" ");
        }

        String data = stringBuffer.toString();
        if (data.length() < overview.length())
            data = data + "...";
        return data;
    }

    /**
     * Asks the server's get-thumbnail service for one image and reports the result through the
     * listener. Only the first positive id among movie, series and episode is sent, in that order;
     * with none positive, the call goes out without an id. The session invokes the listener
     * defined here with the raw response bytes or an error.
     */
    public static void fetchVideoImage(final Context context, final int movieID, final int seriesId, final int episodeId, final FetchVideoImageListener fetchVideoImageListener) {
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener() {
            @Override
            public void onResponse(byte[] serverResponse) {
                try {
                    if (serverResponse == null || serverResponse.length == 0)
                        throw new RuntimeException("Missing or empty response");

                    String responseString = new String(serverResponse);
                    LogUtil.d("Movies.MovieUtility.fetchVideoImage.appSessionEventListener.onResponse", "Got response: " + responseString);
                    if (responseString.trim().isEmpty())
                        throw new RuntimeException("Missing or empty response");

                    GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
                    Gson gson = gsonBuilder.create();
                    // Gson parses into untyped maps, where nested objects become LinkedTreeMap and
                    // strings stay String. The casts below rely on that, and a differently shaped
                    // value raises ClassCastException, which also ends in onError.
                    LinkedTreeMap reader = gson.fromJson(responseString, LinkedTreeMap.class);
                    LinkedTreeMap error = (LinkedTreeMap) reader.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage == null || errorMessage.trim().isEmpty()) {
                            errorMessage = "Unspecified error";
                        }

                        throw new RuntimeException(errorMessage);
                    }
                    String status = (String) reader.get("status");
                    // The status is trimmed and compared case-insensitively, so " ok " passes and
                    // a missing status fails.
                    if (status == null || !status.trim().equalsIgnoreCase("OK"))
                        throw new RuntimeException("Invalid status: " + status);

                    if (reader.containsKey("thumbnail")) {
                        Object thumbnail = reader.get("thumbnail");
                        // A Boolean thumbnail marks that no image exists. In that case neither
                        // onImageFetched nor onError fires, and the same is true when the key is
                        // absent or the string is blank.
                        if (!(thumbnail instanceof Boolean)) {
                            String imageBase64 = (String) thumbnail;
                            if (imageBase64 != null && !imageBase64.trim().isEmpty()) {
                                // Malformed base64 makes decode throw IllegalArgumentException,
                                // which the catch routes to onError.
                                byte thumbnailBytes[] = Base64.decode(imageBase64, Base64.NO_WRAP);
                                fetchVideoImageListener.onImageFetched(thumbnailBytes);
                            }
                        }
                    }
                } catch (Throwable error) {
                    onError(error);
                }
            }

            @Override
            public void onError(Throwable error) {
                fetchVideoImageListener.onError(error);
            }
        };
        ApiParameters apiParameters = new ApiParameters();
        if (movieID > 0) apiParameters = apiParameters.put("movie", movieID);
        else if (seriesId > 0) apiParameters = apiParameters.put("series", seriesId);
        else if (episodeId > 0) apiParameters = apiParameters.put("episode", episodeId);
        MoviesApplication.getInstance().getAppSession().serviceCall("get-thumbnail", apiParameters, appSessionEventListener);
    }

    /**
     * Music counterpart of fetchVideoImage that calls get-music-thumbnail. The album id takes
     * precedence over the artist id, which takes precedence over the band id. Response handling is
     * identical, including the silent no-image case and the routing of every failure to onError.
     */
    public static void fetchMusicImage(final Context context, final int albumId, final int artistId, final int bandId, final FetchVideoImageListener fetchVideoImageListener) {
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener() {
            @Override
            public void onResponse(byte[] serverResponse) {
                try {
                    if (serverResponse == null || serverResponse.length == 0)
                        throw new RuntimeException("Missing or empty response");

                    String responseString = new String(serverResponse);
                    LogUtil.d("Movies.MovieUtility.fetchMusicImage.appSessionEventListener.onResponse", "Got response: " + responseString);
                    if (responseString.trim().isEmpty())
                        throw new RuntimeException("Missing or empty response");

                    GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
                    Gson gson = gsonBuilder.create();
                    LinkedTreeMap reader = gson.fromJson(responseString, LinkedTreeMap.class);
                    LinkedTreeMap error = (LinkedTreeMap) reader.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage == null || errorMessage.trim().isEmpty()) {
                            errorMessage = "Unspecified error";
                        }

                        throw new RuntimeException(errorMessage);
                    }
                    String status = (String) reader.get("status");
                    if (status == null || !status.trim().equalsIgnoreCase("OK"))
                        throw new RuntimeException("Invalid status: " + status);

                    if (reader.containsKey("thumbnail")) {
                        Object thumbnail = reader.get("thumbnail");
                        if (!(thumbnail instanceof Boolean)) {
                            String imageBase64 = (String) thumbnail;
                            if (imageBase64 != null && !imageBase64.trim().isEmpty()) {
                                byte thumbnailBytes[] = Base64.decode(imageBase64, Base64.NO_WRAP);
                                fetchVideoImageListener.onImageFetched(thumbnailBytes);
                            }
                        }
                    }
                } catch (Throwable error) {
                    onError(error);
                }
            }

            @Override
            public void onError(Throwable error) {
                fetchVideoImageListener.onError(error);
            }
        };
        ApiParameters apiParameters = new ApiParameters();
        if (albumId > 0) apiParameters = apiParameters.put("album", albumId);
        else if (artistId > 0) apiParameters = apiParameters.put("artist", artistId);
        else if (bandId > 0) apiParameters = apiParameters.put("band", bandId);
        MoviesApplication.getInstance().getAppSession().serviceCall("get-music-thumbnail", apiParameters, appSessionEventListener);
    }

    /**
     * Rasterises the video placeholder vector at its intrinsic size into an ARGB_8888 bitmap, so
     * callers can measure and scale it like a downloaded thumbnail. The cast requires the resource
     * to inflate as a platform VectorDrawable.
     */
    public static Bitmap getPlaceHolderBitmap(Context context) {
        VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.video_placeholder);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Loads the configured floating-ad page into the activity's floatingAdView and wires up its
     * close button. It returns quietly when the layout has no such view. The close button hides
     * the whole floatingAdLayer, not just the WebView.
     */
    public static void renderFloatingAd(final AppCompatActivity appCompatActivity) {
        final WebView webView = appCompatActivity.findViewById(R.id.floatingAdView);
        if (webView == null) return;

        final WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // clearCache(true) also deletes cached disk files, so the page and its assets are fetched
        // fresh on every render.
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                if (scheme == null) return false;
                if (scheme.trim().toLowerCase().equalsIgnoreCase("http") || scheme.trim().toLowerCase().equalsIgnoreCase("https")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(request.getUrl());
                    webView.getContext().startActivity(intent);
                    return true;
                }

                return false;
            }
        });

        // The address comes from the stored configuration, or from its built-in fallback when none
        // is stored.
        String floatingAdUrl = MovieUtility.getStringConfig("FLOATING_AD_URL");
        LogUtil.d("Movies.MovieUtility.renderFloatingAd", "Using floating ad url: " + floatingAdUrl);
        webView.loadUrl(floatingAdUrl);

        final MaterialTextView closeButton = appCompatActivity.findViewById(R.id.closeFloatingAdButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> appCompatActivity.findViewById(R.id.floatingAdLayer).setVisibility(View.GONE));
        }
    }

    /**
     * Creates a receiver that re-runs the same connectivity test as isActiveConnectionAvailable
     * each time it fires. When offline, it replaces the given activity with DownloadedScreen,
     * passing the caller's class and the ids it was showing as extras. Registering and
     * unregistering the receiver is left to the caller.
     */
    public static BroadcastReceiver createOfflineDetectionReceiver(final AppCompatActivity appCompatActivity) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isActiveConnection = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
                if (!isActiveConnection) {
                    // The Class object travels in the extras as a Serializable.
                    Class callingActivity = appCompatActivity.getClass();
                    Intent offlineScreen = new Intent(appCompatActivity, DownloadedScreen.class)
                            .putExtra("offline", true)
                            .putExtra("callingActivity", callingActivity);

                    final Intent callingIntent = appCompatActivity.getIntent();
                    // Each screen type forwards the extra keys it was launched with, and a missing
                    // key forwards 0. Detail screens and players share the same keys, and both
                    // genre screens forward movie.genre.
                    if (appCompatActivity instanceof MovieDetailsScreen) {
                        offlineScreen = offlineScreen.putExtra("movie", callingIntent.getIntExtra("movie", 0));
                    } else if (appCompatActivity instanceof FullScreenMoviePlayer) {
                        offlineScreen = offlineScreen.putExtra("movie", callingIntent.getIntExtra("movie", 0));
                    } else if (appCompatActivity instanceof SeriesDetailsScreen) {
                        offlineScreen = offlineScreen.putExtra("series", callingIntent.getIntExtra("series", 0));
                    } else if (appCompatActivity instanceof EpisodeDetailsScreen) {
                        final int seriesID = callingIntent.getIntExtra("series", 0);
                        final int episodeID = callingIntent.getIntExtra("series.episode", 0);
                        offlineScreen = offlineScreen.putExtra("series", seriesID).putExtra("series.episode", episodeID);
                    } else if (appCompatActivity instanceof FullScreenEpisodePlayer) {
                        final int seriesID = callingIntent.getIntExtra("series", 0);
                        final int episodeID = callingIntent.getIntExtra("series.episode", 0);
                        offlineScreen = offlineScreen.putExtra("series", seriesID).putExtra("series.episode", episodeID);
                    } else if (appCompatActivity instanceof AlbumDetailsScreen) {
                        offlineScreen = offlineScreen.putExtra("music-album", callingIntent.getIntExtra("music-album", 0));
                    } else if (appCompatActivity instanceof MoviesInGenresScreen || appCompatActivity instanceof SeriesInGenresScreen) {
                        offlineScreen = offlineScreen.putExtra("movie.genre", callingIntent.getIntExtra("movie.genre", 0));
                    }

                    // An offline DownloadedScreen is left in place, so it does not restart itself
                    // on every broadcast.
                    if (!(appCompatActivity instanceof DownloadedScreen)) {
                        // Zero transitions on both sides of startActivity make the swap instant,
                        // and finish then removes the online screen from the back stack.
                        appCompatActivity.overridePendingTransition(0, 0);
                        appCompatActivity.startActivity(offlineScreen);
                        appCompatActivity.overridePendingTransition(0, 0);
                        appCompatActivity.finish();
                    }
                }
            }
        };
    }

    /**
     * Shows CustomInterstitialAdsScreen with probability p. nextDouble returns values in [0, 1),
     * so with p = 0.25 a draw of 0.1 shows the ad and 0.6 skips it, about one call in four showing
     * it; a p of 1 or more always shows it.
     */
    public static void renderInterstitialAd(AppCompatActivity appCompatActivity) {
        double p = getFloatConfig("INTERSTITIAL_AD_PROBABILITY");
        // The ad is skipped when the random draw falls at or above the configured value
        boolean skipInterstitialAd = (new Random().nextDouble() >= p);
        if (skipInterstitialAd) return;

        Intent intent = new Intent(appCompatActivity, CustomInterstitialAdsScreen.class);
        appCompatActivity.startActivity(intent);
    }

    /**
     * Switches the navigation drawer between logged-in and logged-out states, depending on whether
     * a user record exists. With a record, login is hidden, logout is shown and a greeting is
     * filled in; without one, the reverse applies. Any failure, such as a layout without
     * navigationView, is logged and reported to analytics when the user has not opted out, instead
     * of propagating.
     */
    public static void updateNavigationMenuForLogin(AppCompatActivity appCompatActivity) {
        try {
            UserManager userManager = new UserManager(appCompatActivity);
            boolean userRecordExists = userManager.userRecordExists();
            String userName = null;

            if (userRecordExists) {
                User user = userManager.getUser();
                // The name is first name, a space, then last name; a null part prints as the text
                // null.
                userName = String.format(Locale.US, "%s %s", user.getFirstName(), user.getLastName());
            }

            NavigationView navigationView = appCompatActivity.findViewById(R.id.navigationView);
            Menu menu = navigationView.getMenu();
            MenuItem login = menu.findItem(R.id.loginMenu);
            MenuItem logout = menu.findItem(R.id.logoutMenu);

            if (userRecordExists) {
                login.setVisible(false);
                logout.setVisible(true);
                // The greeting label lives in header view 0, and it is made visible and given the
                // bold font here.
                View navigationHeader = navigationView.getHeaderView(0);
                MaterialTextView userGreetingLabelTextView = navigationHeader.findViewById(R.id.userGreetingLabel);
                userGreetingLabelTextView.setVisibility(View.VISIBLE);
                userGreetingLabelTextView.setTypeface(MovieUtility.getBoldFont(appCompatActivity));
                userGreetingLabelTextView.setText(appCompatActivity.getString(R.string.userGreetingLabel, userName));
            } else {
                login.setVisible(true);
                logout.setVisible(false);
            }

        } catch (Throwable throwable) {
            if (MovieUtility.logAnalytics(appCompatActivity))
                AnalyticsUtility.getInstance(appCompatActivity).logError(throwable);
            LogUtil.e("Movies.MovieUtility.updateNavigationMenuForLogin", throwable.getMessage(), throwable);
        }
    }

    /**
     * Returns the configured app download address, or its built-in fallback, and logs it.
     */
    public static String getAppUpdateURL(AppCompatActivity appCompatActivity) {
        MoviesApplication moviesApplication = (MoviesApplication) appCompatActivity.getApplication();
        String phpDomain = moviesApplication.getAppSession().getPhpDomain();
        String appUpdateUrl = MovieUtility.getStringConfig("APP_DOWNLOAD_URL");
        LogUtil.d("Movies.MovieUtility.getAppUpdateURL", "Using app update url: " + appUpdateUrl);
        return appUpdateUrl;
    }

    /**
     * Returns the configured interstitial-ad address, or its built-in fallback, and logs it.
     */
    public static String getInterStitialAdURL(AppCompatActivity appCompatActivity) {
        MoviesApplication moviesApplication = (MoviesApplication) appCompatActivity.getApplication();
        String phpDomain = moviesApplication.getAppSession().getPhpDomain();
        String interstitialAdURL = MovieUtility.getStringConfig("INTERSTITIAL_AD_URL");
        LogUtil.d("Movies.MovieUtility.getInterStitialAdURL", "Using interstitial ads url: " + interstitialAdURL);
        return interstitialAdURL;
    }

    /**
     * Returns the configured banner-ad address, or its built-in fallback, and logs it.
     */
    public static String getBannerAdURL(AppCompatActivity appCompatActivity) {
        MoviesApplication moviesApplication = (MoviesApplication) appCompatActivity.getApplication();
        String phpDomain = moviesApplication.getAppSession().getPhpDomain();
        String bannerAdUrl = MovieUtility.getStringConfig("BANNER_AD_URL");
        LogUtil.d("Movies.MovieUtility.getBannerAdURL", "Using banner ad url: " + bannerAdUrl);
        return bannerAdUrl;
    }

    /**
     * Looks up the activity's adView and renders into it. The layout must contain that view,
     * because the overload below uses it directly.
     */
    public static void renderCustomBannerAd(AppCompatActivity appCompatActivity) {
        final WebView webView = appCompatActivity.findViewById(R.id.adView);
        renderCustomBannerAd(webView);
    }

    /**
     * Configures the WebView, clears its cache, and hands http and https link taps to an external
     * viewer as renderFloatingAd does, then loads the banner address. The view's context must be
     * an AppCompatActivity, because getBannerAdURL receives it through a cast; any other context
     * throws ClassCastException.
     */
    public static void renderCustomBannerAd(WebView webView) {
        final WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Clear cache
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                // A URL with no scheme is left for the WebView to load itself.
                if (scheme == null) return false;
                if (scheme.trim().toLowerCase().equalsIgnoreCase("http") || scheme.trim().toLowerCase().equalsIgnoreCase("https")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(request.getUrl());
                    webView.getContext().startActivity(intent);
                    return true;
                }

                return false;
            }
        });

        String bannerAdUrl = MovieUtility.getBannerAdURL((AppCompatActivity) webView.getContext());
        webView.loadUrl(bannerAdUrl);
    }

    /**
     * Uses KB up to and including 1024 bytes, MB up to and including 1 GB, and GB beyond that,
     * with at most two decimals. So 512 gives 0.5 KB, 5,242,880 gives 5 MB, exactly 1,073,741,824
     * gives 1024 MB, and 3,221,225,472 gives 3 GB.
     */
    public static String bytesToString(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        if (bytes <= KB) {
            return decimalFormat.format((double) bytes / KB) + " KB";
        } else if (bytes <= GB) {
            return decimalFormat.format((double) bytes / MB) + " MB";
        } else {
            return decimalFormat.format((double) bytes / GB) + " GB";
        }
    }

    /**
     * Decodes an image in two passes so that it fits a requested width. The first pass with
     * inJustDecodeBounds reads only the dimensions, the target height keeps the aspect ratio, and
     * the second pass decodes with a power-of-two sample size. A 1600x1200 image with reqWidth 400
     * gives reqHeight 300 and sample size 4, so the result is a 400x300 bitmap. Bytes that cannot
     * be decoded end in a null result.
     */
    public static Bitmap decodeByteArray(byte[] src, int reqWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(src, 0, src.length, options);

        // Integer arithmetic drops fractions, so a 1000x333 image at width 300 gives 333 * 300 /
        // 1000 = 99.
        final int reqHeight = (options.outHeight * reqWidth) / options.outWidth;
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Bounds-only mode has to be switched off here, otherwise the second call would again
        // return no pixels.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(src, 0, src.length, options);
        return bitmap;
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, still meet the targets.
     * This gives the largest power of two that keeps the decoded image at least as large as
     * requested, and sources already within the request keep 1. For 1600x1200 against 400x300 the
     * halves are 800x600: 1 passes, 2 passes (400 >= 400 and 300 >= 300), and 4 fails, so the
     * result is 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Builds the vote-count label: 0 or less gives the not-rated string, 1 gives a fixed 1 rating,
     * and up to 1000 gives the exact number. Up to one million it shows whole thousands with K,
     * and beyond that whole millions with M. Division truncates, so 1500 gives 1K, 1,000,000 gives
     * 1000K and 2,500,000 gives 2M. The branches cover every int, so the initial 0 is never
     * returned.
     */
    private static String getRatingCountString(int ratingCount, Context context) {
        String ratingCountString = "0";
        if (ratingCount <= 0) {
            ratingCountString = context.getString(R.string.videoNotRatedLabel);
        } else if (ratingCount == 1) {
            ratingCountString = "1 rating";
        } else if (ratingCount > 1 && ratingCount <= 1000) {
            ratingCountString = context.getString(R.string.ratingCountLabel, String.valueOf(ratingCount));
        } else if (ratingCount > 1000 && ratingCount <= 1000000) {
            ratingCountString = context.getString(R.string.ratingCountLabel, (ratingCount / 1000) + "K");
        } else if (ratingCount > 1000000) {
            ratingCountString = context.getString(R.string.ratingCountLabel, (ratingCount / 1000000) + "M");
        }

        return ratingCountString;
    }

    /**
     * Renders a movie card from the thumbnail bytes stored on the movie, or from the placeholder
     * while the image is fetched from the server. The image and both root containers get the card
     * width and a height that keeps the bitmap's aspect ratio. When a fetched image arrives it
     * replaces the placeholder, resizes the containers and is saved with MovieManager.
     */
    public static void renderMovieForStandardVideoHolder(final Movie movie, final LandingScreen.VideoHolder holder, final int width, final Activity parent) {
        // Glide.with throws for a destroyed activity, so rendering stops before any work is done.
        if (parent.isDestroyed()) return;

        final byte movieImageBytes[] = movie.getMovieImage();
        final boolean downloadedThumbnail = movieImageBytes != null && movieImageBytes.length > 0;
        Bitmap bitmap = null;

        if (downloadedThumbnail) {
            bitmap = MovieUtility.decodeByteArray(movieImageBytes, width);
        } else {
            // Use placeholder bitmap
            bitmap = MovieUtility.getPlaceHolderBitmap(parent);
        }
        // The height follows the bitmap's aspect ratio: a 400x300 bitmap at width 400 gives 300,
        // and integer division truncates any fraction.
        final int height = (bitmap.getHeight() * width) / bitmap.getWidth();

        if (!parent.isDestroyed() && !parent.isFinishing()) {
            // The placeholder is requested 100 pixels smaller than the card in each direction,
            // leaving a margin around it; real thumbnails fill the card.
            Glide
                    .with(parent)
                    .asBitmap()
                    .fitCenter()
                    .load(bitmap)
                    .override(downloadedThumbnail ? width : width - 100, downloadedThumbnail ? height : height - 100)
                    .into(holder.videoImage);

            ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root.setLayoutParams(layoutParams);

            layoutParams = holder.root2.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root2.setLayoutParams(layoutParams);

            Typeface font = MovieUtility.getBoldFont(parent);
            holder.header.setTypeface(font);
            holder.header.setText(movie.getMovieName());

            // The item itself becomes the view tag, so the activity's shared click handler can
            // tell cards apart. When the activity is not a click listener, the card gets no click
            // handling.
            if (parent instanceof View.OnClickListener) {
                View.OnClickListener onClickListener = (View.OnClickListener) parent;
                holder.root.setTag(movie);
                holder.root.setOnClickListener(onClickListener);
            }

            // A content rating id of 0 or less, or one the manager cannot resolve, hides the label
            // while keeping its space (INVISIBLE rather than GONE).
            final int ratingId = movie.getMovieContentRating();
            if (ratingId > 0) {
                ContentRatingManager manager = new ContentRatingManager(parent);
                final ContentRating contentRating = manager.getContentRatingFromID(ratingId);
                if (contentRating != null) {
                    holder.movieContentRatingLabel.setText(contentRating.getRatingName());
                } else {
                    holder.movieContentRatingLabel.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.movieContentRatingLabel.setVisibility(View.INVISIBLE);
            }

            if (!downloadedThumbnail) {
                FetchVideoImageListener fetchVideoImageListener = new FetchVideoImageListener() {
                    @Override
                    public void onImageFetched(byte[] imageBytes) {
                        // The fetched image is decoded at the card width, and the containers are
                        // resized before the activity check below, which guards only the image
                        // load and the save.
                        Bitmap bitmap2 = MovieUtility.decodeByteArray(imageBytes, width);

                        final int height2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
                        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root.setLayoutParams(layoutParams);

                        layoutParams = holder.root2.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root2.setLayoutParams(layoutParams);

                        if (!parent.isDestroyed() && !parent.isFinishing()) {
                            Glide.with(parent)
                                    .asBitmap()
                                    .load(bitmap2)
                                    .override(width, height2)
                                    .fitCenter()
                                    .into(holder.videoImage);

                            // Once the bytes are saved, the next render of this movie takes the
                            // stored-thumbnail branch and makes no request.
                            MovieManager.setMovieThumbnail(movie.getMovieID(), imageBytes);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failures are shown as a long toast, reported to analytics when the user
                        // has not opted out, and logged.
                        Toast.makeText(parent, error.getMessage(), Toast.LENGTH_LONG).show();
                        if (MovieUtility.logAnalytics(parent)) {
                            AnalyticsUtility.getInstance(parent).logError(error);
                        }
                        LogUtil.e("Movies.MovieUtility.renderMovieForStandardVideoHolder.FetchVideoImageListener.onError", error.getMessage(), error);
                    }
                };

                // The movie id goes in the first slot, so fetchVideoImage sends it as the movie
                // parameter.
                MovieUtility.fetchVideoImage(parent, movie.getMovieID(), 0, 0, fetchVideoImageListener);
            }
        }
    }

    /**
     * Series card with the same flow as the movie card: stored thumbnail or placeholder, sizing
     * from the aspect ratio, and the content-rating label. A missing thumbnail is fetched by
     * series id and saved through SeriesManager.
     */
    public static void renderSeriesForStandardVideoHolder(final Series series, final LandingScreen.VideoHolder holder, final int width, final Activity parent) {
        if (parent.isDestroyed()) return;

        final byte seriesImageBytes[] = series.getThumbnail();
        final boolean downloadedThumbnail = seriesImageBytes != null && seriesImageBytes.length > 0;
        Bitmap bitmap = null;

        if (downloadedThumbnail) {
            bitmap = MovieUtility.decodeByteArray(seriesImageBytes, width);
        } else {
            // Use placeholder bitmap
            bitmap = MovieUtility.getPlaceHolderBitmap(parent);
        }
        // Same aspect-ratio height as the movie card, computed from the decoded thumbnail or from
        // the placeholder.
        final int height = (bitmap.getHeight() * width) / bitmap.getWidth();

        if (!parent.isDestroyed() && !parent.isFinishing()) {
            Glide
                    .with(parent)
                    .asBitmap()
                    .fitCenter()
                    .load(bitmap)
                    .override(downloadedThumbnail ? width : width - 100, downloadedThumbnail ? height : height - 100)
                    .into(holder.videoImage);

            ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root.setLayoutParams(layoutParams);

            layoutParams = holder.root2.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root2.setLayoutParams(layoutParams);

            Typeface font = MovieUtility.getBoldFont(parent);
            holder.header.setTypeface(font);
            holder.header.setText(series.getSeriesName());

            if (parent instanceof View.OnClickListener) {
                View.OnClickListener onClickListener = (View.OnClickListener) parent;
                holder.root.setTag(series);
                holder.root.setOnClickListener(onClickListener);
            }

            final int ratingId = series.getSeriesContentRating();
            if (ratingId > 0) {
                ContentRatingManager manager = new ContentRatingManager(parent);
                final ContentRating contentRating = manager.getContentRatingFromID(ratingId);
                if (contentRating != null) {
                    holder.movieContentRatingLabel.setText(contentRating.getRatingName());
                } else {
                    holder.movieContentRatingLabel.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.movieContentRatingLabel.setVisibility(View.INVISIBLE);
            }

            if (!downloadedThumbnail) {
                FetchVideoImageListener fetchVideoImageListener = new FetchVideoImageListener() {
                    @Override
                    public void onImageFetched(byte[] imageBytes) {
                        Bitmap bitmap2 = MovieUtility.decodeByteArray(imageBytes, width);

                        final int height2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
                        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root.setLayoutParams(layoutParams);

                        layoutParams = holder.root2.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root2.setLayoutParams(layoutParams);

                        if (!parent.isDestroyed() && !parent.isFinishing()) {
                            Glide.with(parent)
                                    .asBitmap()
                                    .load(bitmap2)
                                    .override(width, height2)
                                    .fitCenter()
                                    .into(holder.videoImage);

                            // The saved bytes let later renders of this series skip the fetch.
                            SeriesManager.setSeriesThumbnail(series.getSeriesID(), imageBytes);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(parent, error.getMessage(), Toast.LENGTH_LONG).show();
                        if (MovieUtility.logAnalytics(parent)) {
                            AnalyticsUtility.getInstance(parent).logError(error);
                        }
                        LogUtil.e("Movies.MovieUtility.renderSeriesForStandardVideoHolder.FetchVideoImageListener.onError", error.getMessage(), error);
                    }
                };

                // The series id goes in the second slot, so it is sent as the series parameter.
                MovieUtility.fetchVideoImage(parent, 0, series.getSeriesID(), 0, fetchVideoImageListener);
            }
        }
    }

    /**
     * Episode card. The image comes from the episode's own thumbnail or from a fetch by episode
     * id, but the content rating comes from the parent series, which is looked up by the episode's
     * series id before anything is drawn.
     */
    public static void renderEpisodeForStandardVideoHolder(final Episode episode, final LandingScreen.VideoHolder holder, final int width, final Activity parent) {
        if (parent.isDestroyed()) return;

        final SeriesManager seriesManager = new SeriesManager(parent);
        final Series series = seriesManager.getSeriesFromID(episode.getSeriesID());
        final byte episodeImageBytes[] = episode.getThumbnail();
        final boolean downloadedThumbnail = episodeImageBytes != null && episodeImageBytes.length > 0;
        Bitmap bitmap = null;

        if (downloadedThumbnail) {
            bitmap = MovieUtility.decodeByteArray(episodeImageBytes, width);
        } else {
            // Use placeholder bitmap
            bitmap = MovieUtility.getPlaceHolderBitmap(parent);
        }
        final int height = (bitmap.getHeight() * width) / bitmap.getWidth();

        if (!parent.isDestroyed() && !parent.isFinishing()) {
            Glide
                    .with(parent)
                    .asBitmap()
                    .fitCenter()
                    .load(bitmap)
                    .override(downloadedThumbnail ? width : width - 100, downloadedThumbnail ? height : height - 100)
                    .into(holder.videoImage);

            ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root.setLayoutParams(layoutParams);

            layoutParams = holder.root2.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root2.setLayoutParams(layoutParams);

            Typeface font = MovieUtility.getBoldFont(parent);
            holder.header.setTypeface(font);
            // The header shows the episode title alone, without season or episode numbers.
            holder.header.setText(episode.getEpisodeTitle());

            if (parent instanceof View.OnClickListener) {
                View.OnClickListener onClickListener = (View.OnClickListener) parent;
                holder.root.setTag(episode);
                holder.root.setOnClickListener(onClickListener);
            }

            // The label shows the series' content rating, not a rating of the episode itself.
            final int ratingId = series.getSeriesContentRating();
            if (ratingId > 0) {
                ContentRatingManager manager = new ContentRatingManager(parent);
                final ContentRating contentRating = manager.getContentRatingFromID(ratingId);
                if (contentRating != null) {
                    holder.movieContentRatingLabel.setText(contentRating.getRatingName());
                } else {
                    holder.movieContentRatingLabel.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.movieContentRatingLabel.setVisibility(View.INVISIBLE);
            }

            if (!downloadedThumbnail) {
                FetchVideoImageListener fetchVideoImageListener = new FetchVideoImageListener() {
                    @Override
                    public void onImageFetched(byte[] imageBytes) {
                        Bitmap bitmap2 = MovieUtility.decodeByteArray(imageBytes, width);

                        final int height2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
                        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root.setLayoutParams(layoutParams);

                        layoutParams = holder.root2.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root2.setLayoutParams(layoutParams);

                        if (!parent.isDestroyed() && !parent.isFinishing()) {
                            Glide.with(parent)
                                    .asBitmap()
                                    .load(bitmap2)
                                    .override(width, height2)
                                    .fitCenter()
                                    .into(holder.videoImage);

                            // Fetched bytes are stored against the episode id, not the series id.
                            SeriesManager.setEpisodeThumbnail(episode.getEpisodeID(), imageBytes);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(parent, error.getMessage(), Toast.LENGTH_LONG).show();
                        if (MovieUtility.logAnalytics(parent)) {
                            AnalyticsUtility.getInstance(parent).logError(error);
                        }
                        LogUtil.e("Movies.MovieUtility.renderEpisodeForStandardVideoHolder.FetchVideoImageListener.onError", error.getMessage(), error);
                    }
                };

                // The episode id is sent as the episode parameter because the movie and series
                // slots are 0.
                MovieUtility.fetchVideoImage(parent, 0, 0, episode.getEpisodeID(), fetchVideoImageListener);
            }
        }
    }

    /**
     * Album card with the same image flow. Music has no content rating, so that label is removed
     * from the layout with GONE, and a star rating with a vote count is shown instead.
     */
    public static void renderAlbumForStandardVideoHolder(final MusicAlbum musicAlbum, final LandingScreen.VideoHolder holder, final int width, final Activity parent) {
        if (parent.isDestroyed()) return;

        final byte albumImageBytes[] = musicAlbum.getThumbnail();
        final boolean downloadedThumbnail = albumImageBytes != null && albumImageBytes.length > 0;
        Bitmap bitmap = null;

        if (downloadedThumbnail) {
            bitmap = MovieUtility.decodeByteArray(albumImageBytes, width);
        } else {
            // Use placeholder bitmap
            bitmap = MovieUtility.getPlaceHolderBitmap(parent);
        }

        final int height = (bitmap.getHeight() * width) / bitmap.getWidth();

        if (!parent.isDestroyed() && !parent.isFinishing()) {
            Glide
                    .with(parent)
                    .asBitmap()
                    .fitCenter()
                    .load(bitmap)
                    .override(downloadedThumbnail ? width : width - 100, downloadedThumbnail ? height : height - 100)
                    .into(holder.videoImage);

            ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root.setLayoutParams(layoutParams);

            layoutParams = holder.root2.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root2.setLayoutParams(layoutParams);

            holder.movieContentRatingLabel.setVisibility(View.GONE);

            Typeface font = MovieUtility.getBoldFont(parent);
            holder.header.setTypeface(font);
            holder.header.setText(musicAlbum.getAlbumName());

            if (parent instanceof View.OnClickListener) {
                View.OnClickListener onClickListener = (View.OnClickListener) parent;
                holder.root.setTag(musicAlbum);
                holder.root.setOnClickListener(onClickListener);
            }

            final int ratingCount = musicAlbum.getRatingCount();
            if (ratingCount > 0) {
                holder.voteCountLabel.setText(getRatingCountString(ratingCount, parent));
                final float rating = musicAlbum.getAvgRating();
                holder.videoRating.setRating(rating);
                // The star count is the average rounded up, so an average of 3.4 gives 4 stars
                // with 3.4 of them filled.
                holder.videoRating.setNumStars(Double.valueOf(Math.ceil(rating)).intValue());
            } else {
                // Without votes, both the stars and the count are hidden but keep their space.
                holder.videoRating.setVisibility(View.INVISIBLE);
                holder.voteCountLabel.setVisibility(View.INVISIBLE);
            }

            final int musicAlbumID = musicAlbum.getAlbumID();

            if (!downloadedThumbnail) {
                FetchVideoImageListener fetchVideoImageListener = new FetchVideoImageListener() {
                    @Override
                    public void onImageFetched(byte[] imageBytes) {
                        Bitmap bitmap2 = MovieUtility.decodeByteArray(imageBytes, width);

                        final int height2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
                        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root.setLayoutParams(layoutParams);

                        layoutParams = holder.root2.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root2.setLayoutParams(layoutParams);

                        if (!parent.isDestroyed() && !parent.isFinishing()) {
                            Glide.with(parent)
                                    .asBitmap()
                                    .load(bitmap2)
                                    .override(width, height2)
                                    .fitCenter()
                                    .into(holder.videoImage);

                            // A new MusicManager saves the fetched bytes as the album thumbnail,
                            // so later renders use them.
                            MusicManager musicManager = new MusicManager(parent);
                            musicManager.setMusicAlbumThumbnail(musicAlbumID, imageBytes);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(parent, error.getMessage(), Toast.LENGTH_LONG).show();
                        if (MovieUtility.logAnalytics(parent)) {
                            AnalyticsUtility.getInstance(parent).logError(error);
                        }
                        LogUtil.e("Movies.MovieUtility.renderForStandardVideoHolder.FetchVideoImageListener.onError", error.getMessage(), error);
                    }
                };

                MovieUtility.fetchMusicImage(parent, musicAlbumID, 0, 0, fetchVideoImageListener);
            }
        }
    }

    /**
     * Song card. The image, the click tag and the thumbnail fetch all use the song's album, found
     * through getAlbumForSong, while the title and rating come from the song itself. Tapping a
     * song card therefore passes its album to the click handler.
     */
    public static void renderSongForStandardVideoHolder(final MusicSong musicSong, final LandingScreen.VideoHolder holder, final int width, final Activity parent) {
        if (parent.isDestroyed()) return;

        final MusicManager musicManager = new MusicManager(parent);

        // The album lookup runs first because its thumbnail is the only image a song card uses.
        final MusicAlbum musicAlbum = musicManager.getAlbumForSong(musicSong.getSongID());
        final byte albumImageBytes[] = musicAlbum.getThumbnail();
        final boolean downloadedThumbnail = albumImageBytes != null && albumImageBytes.length > 0;
        Bitmap bitmap = null;

        if (downloadedThumbnail) {
            bitmap = MovieUtility.decodeByteArray(albumImageBytes, width);
        } else {
            // Use placeholder bitmap
            bitmap = MovieUtility.getPlaceHolderBitmap(parent);
        }

        final int height = (bitmap.getHeight() * width) / bitmap.getWidth();

        if (!parent.isDestroyed() && !parent.isFinishing()) {
            Glide
                    .with(parent)
                    .asBitmap()
                    .fitCenter()
                    .load(bitmap)
                    .override(downloadedThumbnail ? width : width - 100, downloadedThumbnail ? height : height - 100)
                    .into(holder.videoImage);

            ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root.setLayoutParams(layoutParams);

            layoutParams = holder.root2.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root2.setLayoutParams(layoutParams);

            holder.movieContentRatingLabel.setVisibility(View.GONE);

            Typeface font = MovieUtility.getBoldFont(parent);
            holder.header.setTypeface(font);
            holder.header.setText(musicSong.getSongName());

            if (parent instanceof View.OnClickListener) {
                View.OnClickListener onClickListener = (View.OnClickListener) parent;
                holder.root.setTag(musicAlbum);
                holder.root.setOnClickListener(onClickListener);
            }

            final int ratingCount = musicSong.getRatingCount();
            if (ratingCount > 0) {
                holder.voteCountLabel.setText(getRatingCountString(ratingCount, parent));
                final float rating = musicSong.getAvgRating();
                holder.videoRating.setRating(rating);
                holder.videoRating.setNumStars(Double.valueOf(Math.ceil(rating)).intValue());
            } else {
                holder.videoRating.setVisibility(View.INVISIBLE);
                holder.voteCountLabel.setVisibility(View.INVISIBLE);
            }

            final int musicAlbumID = musicAlbum.getAlbumID();

            if (!downloadedThumbnail) {
                FetchVideoImageListener fetchVideoImageListener = new FetchVideoImageListener() {
                    @Override
                    public void onImageFetched(byte[] imageBytes) {
                        Bitmap bitmap2 = MovieUtility.decodeByteArray(imageBytes, width);

                        final int height2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
                        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root.setLayoutParams(layoutParams);

                        layoutParams = holder.root2.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root2.setLayoutParams(layoutParams);

                        if (!parent.isDestroyed() && !parent.isFinishing()) {
                            Glide.with(parent)
                                    .asBitmap()
                                    .load(bitmap2)
                                    .override(width, height2)
                                    .fitCenter()
                                    .into(holder.videoImage);

                            MusicManager musicManager = new MusicManager(parent);
                            // The fetched bytes are saved against the album, so every song card of
                            // that album then finds a stored thumbnail.
                            musicManager.setMusicAlbumThumbnail(musicAlbumID, imageBytes);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(parent, error.getMessage(), Toast.LENGTH_LONG).show();
                        if (MovieUtility.logAnalytics(parent)) {
                            AnalyticsUtility.getInstance(parent).logError(error);
                        }
                        LogUtil.e("Movies.MovieUtility.renderSongForStandardVideoHolder.FetchVideoImageListener.onError", error.getMessage(), error);
                    }
                };

                MovieUtility.fetchMusicImage(parent, musicAlbumID, 0, 0, fetchVideoImageListener);
            }
        }
    }

    /**
     * Band card, mirroring the album card with the band's name, rating and thumbnail. A missing
     * image is fetched by band id and saved through setMusicBandThumbnail.
     */
    public static void renderMusicBandForStandardVideoHolder(final MusicBand musicBand, final LandingScreen.VideoHolder holder, final int width, final Activity parent) {
        if (parent.isDestroyed()) return;

        final byte bandImageBytes[] = musicBand.getThumbnail();
        final boolean downloadedThumbnail = bandImageBytes != null && bandImageBytes.length > 0;
        Bitmap bitmap = null;

        if (downloadedThumbnail) {
            bitmap = MovieUtility.decodeByteArray(bandImageBytes, width);
        } else {
            // Use placeholder bitmap
            bitmap = MovieUtility.getPlaceHolderBitmap(parent);
        }

        final int height = (bitmap.getHeight() * width) / bitmap.getWidth();

        if (!parent.isDestroyed() && !parent.isFinishing()) {
            Glide
                    .with(parent)
                    .asBitmap()
                    .fitCenter()
                    .load(bitmap)
                    .override(downloadedThumbnail ? width : width - 100, downloadedThumbnail ? height : height - 100)
                    .into(holder.videoImage);

            ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root.setLayoutParams(layoutParams);

            layoutParams = holder.root2.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root2.setLayoutParams(layoutParams);

            holder.movieContentRatingLabel.setVisibility(View.GONE);

            Typeface font = MovieUtility.getBoldFont(parent);
            holder.header.setTypeface(font);
            holder.header.setText(musicBand.getBandName());

            if (parent instanceof View.OnClickListener) {
                View.OnClickListener onClickListener = (View.OnClickListener) parent;
                holder.root.setTag(musicBand);
                holder.root.setOnClickListener(onClickListener);
            }

            final int ratingCount = musicBand.getRatingCount();
            if (ratingCount > 0) {
                holder.voteCountLabel.setText(getRatingCountString(ratingCount, parent));
                final float rating = musicBand.getAvgRating();
                holder.videoRating.setRating(rating);
                holder.videoRating.setNumStars(Double.valueOf(Math.ceil(rating)).intValue());
            } else {
                holder.videoRating.setVisibility(View.INVISIBLE);
                holder.voteCountLabel.setVisibility(View.INVISIBLE);
            }

            final int musicBandID = musicBand.getBandID();

            if (!downloadedThumbnail) {
                FetchVideoImageListener fetchVideoImageListener = new FetchVideoImageListener() {
                    @Override
                    public void onImageFetched(byte[] imageBytes) {
                        Bitmap bitmap2 = MovieUtility.decodeByteArray(imageBytes, width);

                        final int height2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
                        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root.setLayoutParams(layoutParams);

                        layoutParams = holder.root2.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root2.setLayoutParams(layoutParams);

                        if (!parent.isDestroyed() && !parent.isFinishing()) {
                            Glide.with(parent)
                                    .asBitmap()
                                    .load(bitmap2)
                                    .override(width, height2)
                                    .fitCenter()
                                    .into(holder.videoImage);

                            MusicManager musicManager = new MusicManager(parent);
                            musicManager.setMusicBandThumbnail(musicBandID, imageBytes);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(parent, error.getMessage(), Toast.LENGTH_LONG).show();
                        if (MovieUtility.logAnalytics(parent)) {
                            AnalyticsUtility.getInstance(parent).logError(error);
                        }
                        LogUtil.e("Movies.MovieUtility.renderSongForStandardVideoHolder.FetchVideoImageListener.onError", error.getMessage(), error);
                    }
                };

                // The band id is sent as the band parameter only because the album and artist
                // slots are 0.
                MovieUtility.fetchMusicImage(parent, 0, 0, musicBandID, fetchVideoImageListener);
            }
        }
    }

    /**
     * Artist card, mirroring the album card. The fetch uses the artist slot and the result is
     * saved as the artist thumbnail.
     */
    public static void renderArtistForStandardVideoHolder(final MusicArtist musicArtist, final LandingScreen.VideoHolder holder, final int width, final Activity parent) {
        if (parent.isDestroyed()) return;

        final byte artistImageBytes[] = musicArtist.getThumbnail();
        final boolean downloadedThumbnail = artistImageBytes != null && artistImageBytes.length > 0;
        Bitmap bitmap = null;

        if (downloadedThumbnail) {
            bitmap = MovieUtility.decodeByteArray(artistImageBytes, width);
        } else {
            // Use placeholder bitmap
            bitmap = MovieUtility.getPlaceHolderBitmap(parent);
        }

        final int height = (bitmap.getHeight() * width) / bitmap.getWidth();

        if (!parent.isDestroyed() && !parent.isFinishing()) {
            Glide
                    .with(parent)
                    .asBitmap()
                    .fitCenter()
                    .load(bitmap)
                    .override(downloadedThumbnail ? width : width - 100, downloadedThumbnail ? height : height - 100)
                    .into(holder.videoImage);

            ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root.setLayoutParams(layoutParams);

            layoutParams = holder.root2.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.root2.setLayoutParams(layoutParams);

            holder.movieContentRatingLabel.setVisibility(View.GONE);

            Typeface font = MovieUtility.getBoldFont(parent);
            holder.header.setTypeface(font);
            holder.header.setText(musicArtist.getArtistName());

            if (parent instanceof View.OnClickListener) {
                View.OnClickListener onClickListener = (View.OnClickListener) parent;
                holder.root.setTag(musicArtist);
                holder.root.setOnClickListener(onClickListener);
            }

            final int ratingCount = musicArtist.getRatingCount();
            if (ratingCount > 0) {
                holder.voteCountLabel.setText(getRatingCountString(ratingCount, parent));
                final float rating = musicArtist.getAvgRating();
                holder.videoRating.setRating(rating);
                holder.videoRating.setNumStars(Double.valueOf(Math.ceil(rating)).intValue());
            } else {
                holder.videoRating.setVisibility(View.INVISIBLE);
                holder.voteCountLabel.setVisibility(View.INVISIBLE);
            }

            final int musicArtistID = musicArtist.getArtistID();

            if (!downloadedThumbnail) {
                FetchVideoImageListener fetchVideoImageListener = new FetchVideoImageListener() {
                    @Override
                    public void onImageFetched(byte[] imageBytes) {
                        Bitmap bitmap2 = MovieUtility.decodeByteArray(imageBytes, width);

                        final int height2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
                        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root.setLayoutParams(layoutParams);

                        layoutParams = holder.root2.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height2;
                        holder.root2.setLayoutParams(layoutParams);

                        if (!parent.isDestroyed() && !parent.isFinishing()) {
                            Glide.with(parent)
                                    .asBitmap()
                                    .load(bitmap2)
                                    .override(width, height2)
                                    .fitCenter()
                                    .into(holder.videoImage);

                            MusicManager musicManager = new MusicManager(parent);
                            musicManager.setMusicArtistThumbnail(musicArtistID, imageBytes);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(parent, error.getMessage(), Toast.LENGTH_LONG).show();
                        if (MovieUtility.logAnalytics(parent)) {
                            AnalyticsUtility.getInstance(parent).logError(error);
                        }
                        LogUtil.e("Movies.MovieUtility.renderSongForStandardVideoHolder.FetchVideoImageListener.onError", error.getMessage(), error);
                    }
                };

                // The artist id is in the second slot, so fetchMusicImage sends it as artist.
                MovieUtility.fetchMusicImage(parent, 0, musicArtistID, 0, fetchVideoImageListener);
            }
        }
    }

    /**
     * Same rasterisation as getPlaceHolderBitmap, applied to the playlist image resource.
     */
    public static Bitmap getPlayListPlaceHolderBitmap(Context context) {
        VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.playlist_image);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Turns the server's video-file listing into VideoFile objects. Every problem throws: empty
     * bytes, an error object, a non-OK status, or a missing or empty files array. Checked
     * exceptions come out wrapped in RuntimeException, while runtime ones, such as a
     * ClassCastException from an unexpected field type, are rethrown unchanged.
     */
    @SuppressWarnings("unchecked")
    public static RealmList<VideoFile> parseVideoFilesResponse(final byte[] serverResponse) {
        try {
            if (serverResponse == null || serverResponse.length == 0)
                throw new RuntimeException("Response bytes is null or zero length");

            String responseString = new String(serverResponse);
            if (responseString.trim().isEmpty())
                throw new RuntimeException("Response is empty");

            LogUtil.i("Movies.MovieUtility.parseVideoFilesResponse", "Got response: " + responseString);
            GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
            Gson gson = gsonBuilder.create();
            // Gson's untyped parsing turns every JSON number into a Double, which is why the
            // numeric fields below are cast to double and then converted.
            LinkedTreeMap reader = gson.fromJson(responseString, LinkedTreeMap.class);
            LinkedTreeMap error = (LinkedTreeMap) reader.get("error");
            if (error != null) {
                String errorMessage = (String) error.get("msg");
                if (errorMessage == null || errorMessage.trim().isEmpty()) {
                    errorMessage = "Unspecified error";
                }

                throw new RuntimeException(errorMessage);
            }

            String status = (String) reader.get("status");
            if (status == null || !status.trim().equalsIgnoreCase("OK"))
                throw new RuntimeException("Invalid status code: " + status);

            List files = (List) reader.get("files");
            if (files == null || files.size() == 0) {
                throw new RuntimeException("files node is missing or empty in response");
            }

            // The RealmList is not attached to any Realm, so storing it is left to the caller.
            RealmList<VideoFile> realmVideoFiles = new RealmList<>();
            Iterator<LinkedTreeMap> linkedTreeMapIterator = files.iterator();
            while (linkedTreeMapIterator.hasNext()) {
                LinkedTreeMap file = linkedTreeMapIterator.next();
                final String fileName = (String) file.get("fileName");

                // A missing numeric field unboxes null and throws NullPointerException, which
                // aborts the whole list.
                final double videoWidth = (double) file.get("videoWidth");
                final double videoHeight = (double) file.get("videoHeight");
                final String videoCodec = (String) file.get("videoCodec");
                final String audioCodec = (String) file.get("audioCodec");
                final double bitRate = (double) file.get("bitRate");
                final double fileSize = (double) file.get("fileSize");

                VideoFile vf = new VideoFile();
                vf.setAudioCodec(audioCodec);
                // intValue and longValue truncate, so a bitRate of 1500000.7 becomes 1500000.
                vf.setBitRate(((Double) bitRate).intValue());
                vf.setFileName(fileName);
                vf.setFileSize(((Double) fileSize).longValue());
                vf.setVideoCodec(videoCodec);
                vf.setVideoHeight(((Double) videoHeight).intValue());
                vf.setVideoWidth(((Double) videoWidth).intValue());

                realmVideoFiles.add(vf);
            }

            return realmVideoFiles;
        } catch (Throwable error) {
            if (error instanceof RuntimeException) throw (RuntimeException) error;
            throw new RuntimeException(error);
        }
    }

    /**
     * Wraps the stream for gzip decoding when the response's Content-Encoding is gzip (trimmed and
     * compared case-insensitively), and otherwise returns it unchanged. The instanceof check keeps
     * an already wrapped stream from being decompressed twice. GZIPInputStream reads the gzip
     * header at construction, so a body that is not gzip fails here with an IOException.
     */
    public static InputStream getConnectionInputStream(final HttpsURLConnection httpsURLConnection, InputStream inputStream) throws Throwable {
        String contentEncoding = httpsURLConnection.getContentEncoding();
        LogUtil.d("Encoding", contentEncoding);

        if (contentEncoding != null) {
            contentEncoding = contentEncoding.trim();
            if (contentEncoding.equalsIgnoreCase("gzip") && !(inputStream instanceof GZIPInputStream))
                inputStream = new GZIPInputStream(inputStream);
        }

        return inputStream;
    }

    private static class NullHostNamVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return true;
        }

    }

    /**
     * HTTP source settings: it asks for gzip, waits up to 120 seconds to connect and up to 120
     * seconds for each read, follows redirects that switch between http and https, and sends a
     * fixed user agent. defaultDownLoadManager uses this variant.
     */
    public static DataSource.Factory defaultPlayerFactory() {
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Accept-Encoding", "gzip");

        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(requestHeaders)
                .setConnectTimeoutMs(120000)
                .setReadTimeoutMs(120000)
                .setAllowCrossProtocolRedirects(true)
                .setUserAgent("Movies-Android-Client");

        return httpDataSourceFactory;
    }

    /**
     * Same settings plus two headers on every request: X-Video-Key with the given key, and X-IV
     * with the IV bytes base64-encoded without line breaks.
     */
    public static DataSource.Factory defaultPlayerFactory(String videoKey, byte[] ivBytes) {
        HashMap<String, String> requestHeaders = new HashMap<String, String>();
        requestHeaders.put("Accept-Encoding", "gzip");
        requestHeaders.put("X-Video-Key", videoKey);
        requestHeaders.put("X-IV", Base64.encodeToString(ivBytes, Base64.NO_WRAP));

        LogUtil.d("Movies.MovieUtility.defaultPlayerFactory", "Sending key header");
        LogUtil.d("Movies.MovieUtility.defaultPlayerFactory", "Sending iv header: " + Base64.encodeToString(ivBytes, Base64.NO_WRAP));

        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(requestHeaders)
                .setConnectTimeoutMs(120000)
                .setReadTimeoutMs(120000)
                .setAllowCrossProtocolRedirects(true)
                .setUserAgent("Movies-Android-Client");

        return httpDataSourceFactory;
    }

    /**
     * Loads a 2:3 portrait preview of a movie, series or episode straight from the server by URL,
     * showing the placeholder both while loading and on error. Episodes use their series' id and
     * folder, so an episode preview shows the series image. Any other object yields id 0 and an
     * empty folder.
     */
    public static void renderPreview(final Object videoContent, final AppCompatImageView appCompatImageView, final int width, final Activity parent) {
        if (parent.isDestroyed() || parent.isFinishing()) return;

        int id = 0;
        String videoTitle = "";
        int videoRatingId = 0;
        String thumbnailPath = "";

        if (videoContent instanceof Movie) {
            Movie movie = (Movie) videoContent;
            id = movie.getMovieID();
            videoTitle = movie.getMovieName();
            videoRatingId = movie.getMovieContentRating();
            thumbnailPath = "mthumbs";
        } else if (videoContent instanceof Series) {
            Series series = (Series) videoContent;
            id = series.getSeriesID();
            videoTitle = series.getSeriesName();
            videoRatingId = series.getSeriesContentRating();
            thumbnailPath = "sthumbs";
        } else if (videoContent instanceof Episode) {
            Episode episode = (Episode) videoContent;
            SeriesManager seriesManager = new SeriesManager(parent);
            id = episode.getSeriesID();
            videoTitle = episode.getEpisodeTitle();
            // The series lookup also supplies the content rating, so the series must exist
            // locally.
            int seriesVideoRatingId = seriesManager.getSeriesFromID(id).getSeriesContentRating();
            videoRatingId = seriesVideoRatingId;
            thumbnailPath = "sthumbs";
        }

        final String movieDomain = MoviesApplication.getInstance().getAppSession().getPhpDomain();
        // The address is https, the session domain, the folder, then the id with .jpg; a movie
        // with id 42 resolves to 42.jpg in mthumbs.
        final String thumbUrl = String.format(Locale.US, "https://%s/%s/%d.jpg", movieDomain, thumbnailPath, id);

        // The height is one and a half times the width, so width 200 gives 300, using integer
        // division.
        final int lHeight = (width * 3) / 2;
        Glide
                .with(parent)
                .asBitmap()
                .load(thumbUrl)
                .signature(new ObjectKey((System.currentTimeMillis() / -1702967296L)))
                .fitCenter()
                .placeholder(R.drawable.video_placeholder)
                .error(R.drawable.video_placeholder)
                .override(width, lHeight)
                .into(appCompatImageView);
    }

    /**
     * URL-based card renderer covering movies, series, episodes and the four music types. It
     * gathers the id, title, rating data and thumbnail folder for the type, loads the image by URL
     * at a fixed 2:3 size and sizes both containers to match. Unlike the byte-based renderers, it
     * never fetches or saves thumbnail bytes. Unrecognised objects render with an empty title and
     * hidden labels.
     */
    public static void renderForStandardVideoHolder(Object videoContent, final LandingScreen.VideoHolder holder, final int width, final Activity parent) {
        if (parent.isDestroyed() || parent.isFinishing()) return;

        int id = 0;
        String videoTitle = "";
        int videoRatingId = 0;
        int ratingCount = 0;
        float avgRating = 0;
        String thumbnailPath = "";

        if (videoContent instanceof Movie) {
            Movie movie = (Movie) videoContent;
            id = movie.getMovieID();
            videoTitle = movie.getMovieName();
            videoRatingId = movie.getMovieContentRating();
            ratingCount = movie.getRatingCount();
            avgRating = movie.getAvgRating();
            thumbnailPath = "mthumbs";
        } else if (videoContent instanceof Series) {
            Series series = (Series) videoContent;
            id = series.getSeriesID();
            videoTitle = series.getSeriesName();
            videoRatingId = series.getSeriesContentRating();
            ratingCount = series.getRatingCount();
            avgRating = series.getAvgRating();
            thumbnailPath = "sthumbs";
        } else if (videoContent instanceof Episode) {
            Episode episode = (Episode) videoContent;
            SeriesManager seriesManager = new SeriesManager(parent);
            id = episode.getSeriesID();
            Series series = seriesManager.getSeriesFromID(id);
            // The season name loses its Season prefix to form the season number, so Season 2 with
            // episode 5 and title Pilot gives S2E5-Pilot. A name without that prefix is used
            // whole.
            final String seasonName = seriesManager.getSeasonByID(episode.getSeasonID()).getSeasonName();
            final String pattern = "Season ";
            final String episodeNumberComponent = seasonName.replace(pattern, "");
            videoTitle = String.format("S%sE%s-%s", episodeNumberComponent, episode.getEpisodeNumber(), episode.getEpisodeTitle());
            videoRatingId = series.getSeriesContentRating();
            ratingCount = episode.getRatingCount();
            avgRating = episode.getAvgRating();
            thumbnailPath = "sthumbs";
        } else if (videoContent instanceof MusicAlbum) {
            MusicAlbum musicAlbum = (MusicAlbum) videoContent;
            id = musicAlbum.getAlbumID();
            videoTitle = musicAlbum.getAlbumName();
            ratingCount = musicAlbum.getRatingCount();
            avgRating = musicAlbum.getAvgRating();
            thumbnailPath = "musalthumbs";
        } else if (videoContent instanceof MusicArtist) {
            MusicArtist musicArtist = (MusicArtist) videoContent;
            id = musicArtist.getArtistID();
            videoTitle = musicArtist.getArtistName();
            ratingCount = musicArtist.getRatingCount();
            avgRating = musicArtist.getAvgRating();
            thumbnailPath = "musarthumbs";
        } else if (videoContent instanceof MusicBand) {
            MusicBand musicBand = (MusicBand) videoContent;
            id = musicBand.getBandID();
            videoTitle = musicBand.getBandName();
            ratingCount = musicBand.getRatingCount();
            avgRating = musicBand.getAvgRating();
            thumbnailPath = "musbathumbs";
        } else if (videoContent instanceof MusicSong) {
            MusicSong musicSong = (MusicSong) videoContent;
            ratingCount = musicSong.getRatingCount();
            avgRating = musicSong.getAvgRating();
            MusicManager musicManager = new MusicManager(parent);
            // The song card shows its album's image because the album id and album folder are
            // used.
            final MusicAlbum musicAlbum = musicManager.getAlbumForSong(musicSong.getSongID());
            id = musicAlbum.getAlbumID();
            videoTitle = musicSong.getSongName() + " (" + musicAlbum.getAlbumName() + ")";
            thumbnailPath = "musalthumbs";
            // A song opens its album when clicked
            videoContent = musicAlbum;
        }

        final String movieDomain = MoviesApplication.getInstance().getAppSession().getPhpDomain();
        final String thumbUrl = String.format(Locale.US, "https://%s/%s/%d.jpg", movieDomain, thumbnailPath, id);

        final int lHeight = (width * 3) / 2;
        Glide
                .with(parent)
                .asBitmap()
                .load(thumbUrl)
                .signature(new ObjectKey((System.currentTimeMillis() / -1702967296L)))
                .fitCenter()
                .placeholder(R.drawable.video_placeholder)
                .error(R.drawable.video_placeholder)
                .override(width, lHeight)
                .into(holder.videoImage);

        // The containers get the same fixed size as the image request, whatever the image's real
        // aspect ratio.
        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = lHeight;
        holder.root.setLayoutParams(layoutParams);

        layoutParams = holder.root2.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = lHeight;
        holder.root2.setLayoutParams(layoutParams);

        Typeface font = MovieUtility.getBoldFont(parent);
        holder.header.setTypeface(font);
        holder.header.setText(videoTitle);

        if (parent instanceof View.OnClickListener) {
            View.OnClickListener onClickListener = (View.OnClickListener) parent;
            holder.root.setTag(videoContent);
            holder.root.setOnClickListener(onClickListener);
        }

        // The same star rule applies as in the byte-based renderers: the star count is the
        // rounded-up average.
        if (ratingCount > 0) {
            holder.voteCountLabel.setText(getRatingCountString(ratingCount, parent));
            holder.videoRating.setRating(avgRating);
            holder.videoRating.setNumStars(Double.valueOf(Math.ceil(avgRating)).intValue());
        } else {
            holder.videoRating.setVisibility(View.INVISIBLE);
            holder.voteCountLabel.setVisibility(View.INVISIBLE);
        }

        if (videoRatingId > 0) {
            ContentRatingManager contentRatingManager = new ContentRatingManager(parent);
            final ContentRating contentRating = contentRatingManager.getContentRatingFromID(videoRatingId);
            if (contentRating != null) {
                holder.movieContentRatingLabel.setText(contentRating.getRatingName());
            } else {
                holder.movieContentRatingLabel.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.movieContentRatingLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Derives 32 bytes by hashing the current GMT time formatted to the minute as day, month,
     * year, hour and minute. The value changes every minute, so anything computing it the same way
     * agrees only within the same GMT minute, and a call near a minute boundary can land on either
     * side. Fixing the zone to GMT keeps the result independent of the device's time zone.
     */
    public static byte[] getSharedSecretForStreaming() throws Throwable {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyyHHmm", Locale.ROOT);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT")); // GMT timezone
        String currentTime = simpleDateFormat.format(new Date());
        byte hash[] = hash(currentTime);
        return hash;
    }

    /**
     * Returns the SHA-256 of String.valueOf(data) in the platform charset, always 32 bytes; null
     * hashes the text null.
     */
    public static byte[] hash(Object data) throws Throwable {
        final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        final String text = String.valueOf(data);
        messageDigest.update(text.getBytes());
        return messageDigest.digest();
    }

    /**
     * Encrypts String.valueOf(data) with AES in CBC mode with PKCS5 padding and returns the result
     * as base64 without line breaks. The key must be 16, 24 or 32 bytes (hash output gives 32) and
     * the IV must be 16 bytes, otherwise init throws. Padding always adds 1 to 16 bytes: 5 input
     * bytes give 16 encrypted bytes (24 base64 characters), and 16 input bytes give 32 (44
     * characters).
     */
    public static String encryptCBC(Object data, byte[] secret, byte[] iv) throws Throwable {
        SecretKeySpec keySpec = new SecretKeySpec(secret, 0, secret.length, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(String.valueOf(data).getBytes());
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Returns a view that splits the list into consecutive chunks of the given size, the last one
     * possibly shorter: 7 items with size 3 give [0,3), [3,6) and [6,7). The outer view rejects
     * add and set, as AbstractList does by default. Each chunk is a subList of the source, so it
     * reflects the source's current contents.
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        Objects.requireNonNull(list, "List must not be null");

        if (size <= 0) {
            throw new IllegalArgumentException("Size must be greater than 0");
        }

        return new Partition<>(list, size);
    }

    /**
     * Chunks are computed on each get rather than stored, so the view follows the source list's
     * current size.
     */
    private static class Partition<T> extends AbstractList<List<T>> {
        private final List<T> list;
        private final int size;

        private Partition(List<T> list, int size) {
            this.list = list;
            this.size = size;
        }

        @Override
        public List<T> get(int index) {
            int listSize = size();
            if (index < 0) {
                throw new IndexOutOfBoundsException("Index " + index + " must not be negative");
            }

            if (index >= listSize) {
                throw new IndexOutOfBoundsException("Index " + index +
                        " must be less than size " + listSize);
            }

            // start is index * size, and end is capped at the list's size so the last chunk can be
            // shorter.
            int start = index * size;
            int end = Math.min(start + size, list.size());
            return list.subList(start, end);
        }

        @Override
        public int size() {
            // Ceiling division: 7 elements at size 3 gives ceil(2.33) = 3 chunks, and an empty
            // list gives 0.
            return (int) Math.ceil((double) list.size() / (double) size);
        }

        @Override
        public boolean isEmpty() {
            // Delegating to the source keeps isEmpty consistent with size() without doing the
            // division.
            return list.isEmpty();
        }
    }
}
