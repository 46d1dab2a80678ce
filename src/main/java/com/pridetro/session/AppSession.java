/*
 * Manages an encrypted client session with a PHP endpoint and performs that endpoint's JSON
 * requests. A static default session is built from fixed AES-GCM material and stored server lists.
 * The Initializer works on its own thread: it probes candidate domains in order, runs a Curve25519
 * agreement with the first one that answers, and derives a local key, IV and AAD with chained
 * PBKDF2. It also stores the returned server certificates and configuration, then gives a new
 * AppSession to the listener on the main thread. Requests should go through an initialized or
 * default session, because serviceCall reads that session's domain, ID and local key material.
 */
package com.pridetro.session;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.AppConfiguration;
import com.pridetro.entities.ServerCertificate;
import com.pridetro.managers.AppConfigurationManager;
import com.pridetro.managers.ServerCertificateManager;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieConstants;
import com.pridetro.util.MovieUtility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import org.spongycastle.util.encoders.Hex;
import org.whispersystems.curve25519.Curve25519;
import org.whispersystems.curve25519.Curve25519KeyPair;

/**
 * The key, IV, AAD, shared values, PHP domain and server lists are all transient, so Java
 * serialization leaves them out. Only non-transient fields such as sessionID, ctx, handler and the
 * final default strings take part in it.
 */
@SuppressWarnings({ "unused", "ConstantConditions" })
public class AppSession implements Serializable 
{
    // Process-wide fallback session, created in the static block with session ID 1 and the fixed
    // local key material. encryptShared and decryptShared copy its fields into any instance that
    // has no valid shared material.
    private static AppSession defaultSession;
    
    static {
        // Runs when the class is first loaded. It reads MoviesApplication.appContext at that
        // moment, so the application context should already be assigned before anything touches
        // AppSession. Otherwise the default session stores whatever value the field had then.
        defaultSession = new AppSession();
        // The local IV, AAD and key are decoded from fixed Base64 strings. encryptLocal and
        // decryptLocal use these on the default session, and any session built by the Initializer
        // replaces them with derived values.
        defaultSession.iv = Base64.decode("pMK8UEJLCJyZPCDm", Base64.NO_WRAP);
        defaultSession.aad = Base64.decode("ZAqneHKjixNye9Z2cep8MA==", Base64.NO_WRAP);
        defaultSession.key = Base64.decode("zkrW5tkx/SljVwrKyP9Z3RsXCjrr2DktY4KSEegAF6I=", Base64.NO_WRAP);
        // Takes the first entry of DEFAULT_PHP_DOMAIN_LIST without checking it. The Initializer,
        // by contrast, probes each entry in order and uses the first that answers.
        defaultSession.phpDomain = MovieConstants.GeneralConstants.DEFAULT_PHP_DOMAIN_LIST[0];
        defaultSession.ctx = MoviesApplication.appContext;
        // The server lists come from the AppConfiguration saved by an earlier setupsession. When
        // nothing has been stored yet, all three domain lists stay null on the default session.
        AppConfiguration appConfiguration = new AppConfigurationManager(defaultSession.ctx).getAppConfiguration();
        if (appConfiguration != null) {
            defaultSession.movieDomains = appConfiguration.getMovieServers();
            defaultSession.tvDomains = appConfiguration.getTvServers();
            defaultSession.musicDomains = appConfiguration.getMusicServers();
        }
        // Session ID 1 marks the default session. Sessions built from a key exchange carry the
        // numeric ID returned in the server's "session" field instead.
        defaultSession.sessionID = 1;
    }
    
    // Returns the instance built by the static block. No code in this class sets the field back to
    // null, so the same object is returned on every call.
    public static AppSession getDefaultSession(){ return defaultSession; }
    
    // Repeats the static block's setup, but only when defaultSession is null. The ctx argument is
    // stored first and then replaced by MoviesApplication.appContext, so the session keeps the
    // application context, not the one passed in.
    public static void initializeDefaultSession(Context ctx)
    {
        if(defaultSession == null) {
            defaultSession = new AppSession(); defaultSession.ctx = ctx;
            defaultSession.iv = Base64.decode("pMK8UEJLCJyZPCDm", Base64.NO_WRAP);
            defaultSession.aad = Base64.decode("ZAqneHKjixNye9Z2cep8MA==", Base64.NO_WRAP);
            defaultSession.key = Base64.decode("zkrW5tkx/SljVwrKyP9Z3RsXCjrr2DktY4KSEegAF6I=", Base64.NO_WRAP);
            defaultSession.phpDomain = MovieConstants.GeneralConstants.DEFAULT_PHP_DOMAIN_LIST[0];
            defaultSession.ctx = MoviesApplication.appContext;
            AppConfigurationManager appConfigurationManager = new AppConfigurationManager(defaultSession.ctx);
            AppConfiguration appConfiguration = appConfigurationManager.getAppConfiguration();
            if (appConfiguration != null) {
                defaultSession.movieDomains = appConfiguration.getMovieServers();
                defaultSession.tvDomains = appConfiguration.getTvServers();
                defaultSession.musicDomains = appConfiguration.getMusicServers();
            }
            defaultSession.sessionID = 1;
        }
    }
    
    // Bound to the main looper in the constructor. Every listener callback from serviceCallProc is
    // posted through it, so callers receive results on the UI thread even though the network work
    // runs on a background thread.
    private Handler handler = null;
    
    public String getPhpDomain() 
    {
        return phpDomain;
    }
    
    // Null on the default session when no stored configuration existed. A session built by
    // setupsession holds the list parsed from the response. A session built by
    // initializeEncryptionKey holds whatever list that method was given.
    public List<String> getMovieDomains() 
    {
        return movieDomains;
    }
    
    public List<String> getTvDomains() 
    {
        return tvDomains;
    }
    
    public List<String> getMusicDomains()
    {
        return musicDomains;
    }

    // Sent as the "session" field in every serviceCall body. It is 1 for the default session, and
    // for any instance that encryptShared or decryptShared reset; otherwise it is the server's
    // value.
    public long getSessionID() 
    {
        return sessionID;
    }
    
    private Context ctx = null;
    private long sessionID = 0;
    // Local AES-GCM material used by encryptLocal and decryptLocal. Key-exchange sessions get
    // PBKDF2 outputs: a 256-bit key (32 bytes), a 96-bit IV (12 bytes) and a 128-bit AAD (16
    // bytes).
    private transient byte[] iv = null;
    private transient byte[] aad = null;
    private transient byte[] key = null;
    // Shared AES-GCM material decoded from the server's sharedKey, sharedIV and sharedAAD fields.
    // isValidSession needs all three non-null and non-empty before encryptShared or decryptShared
    // will use them as they stand.
    private transient byte[] sharedKey = null;
    private transient byte[] sharedIV = null;
    private transient byte[] sharedAAD = null;
    // Host name placed into the https URL of every serviceCall request. A null value is formatted
    // as the text "null" inside the URL.
    private transient String phpDomain = null;
    // Set once in the constructor to the same Base64 text that encryptShared and decryptShared
    // decode inline when an instance has no shared material.
    private final String DEFAULT_SHARED_KEY;
    private final String DEFAULT_SHARED_IV;
    private final String DEFAULT_SHARED_AAD;
    // Transient server lists. These are RealmList instances when they come from setupsession or
    // from the stored configuration.
    private transient List<String> movieDomains = null;
    private transient List<String> tvDomains = null;
    private transient List<String> musicDomains = null;
    
    // Reverses encryptLocal. The input must be the raw ciphertext with its 16-byte tag appended,
    // so Base64 output from encryptLocal has to be decoded first. A wrong key, IV, AAD or altered
    // bytes make doFinal throw AEADBadTagException. The plaintext is turned into a String with the
    // platform default charset.
    public String decryptLocal(byte[] text) throws Throwable
    {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKey secretKey = new SecretKeySpec(key, 0, key.length, "AES");
        // The first argument is the tag length in bits, so 128 means a 16-byte tag. It must match
        // the length encryptLocal used, or verification fails.
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec);
        // GCM needs the AAD before any data passes through the cipher. Calling updateAAD after
        // doFinal has started would throw IllegalStateException.
        cipher.updateAAD(aad);
        byte[] decryptedText = cipher.doFinal(text);
        return new String(decryptedText);
    }
    
    // Encrypts with the same key, IV and AAD as decryptLocal and returns the ciphertext plus tag
    // as Base64 without line breaks. For example, 5 input bytes give 21 output bytes, which encode
    // to 28 characters.
    public String encryptLocal(byte[] text) throws Throwable
    {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKey secretKey = new SecretKeySpec(key, 0, key.length, "AES");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParameterSpec);
        cipher.updateAAD(aad);
        byte[] encryptedText = cipher.doFinal(text);
        // NO_WRAP keeps the result on one line, which lets it sit directly as a JSON string value
        // in serviceCallProc's request body.
        return Base64.encodeToString(encryptedText, Base64.NO_WRAP);
    }
    
    // Only sets the fixed shared strings and the main-looper handler. Key material, domains and
    // the ID are filled in afterwards by the static block, initializeDefaultSession or the
    // Initializer, so a bare instance cannot encrypt until one of them runs.
    private AppSession()
    {
        DEFAULT_SHARED_KEY = "F32nNaNHkaKxDso8s3UermSdFkBIOydNJWmz5N1RYTM=";
        DEFAULT_SHARED_IV = "SQe8tNy8NcfjBqzA";
        DEFAULT_SHARED_AAD = "EABJTYU8f9COae4vNOPE9w==";
        handler = new Handler(Looper.getMainLooper());
    }
    
    // Returns at once. The result arrives later through listener.onSessionInitialized or onError,
    // both posted to the main thread. A null listener throws here, on the caller's thread, before
    // any thread starts; ctx is not checked.
    public static void initialize(Context ctx, AppSessionInitializationListener listener)
    {
        if(listener == null) throw new RuntimeException("AppSessionInitializationListener cannot be null");
        
        // Each call builds a fresh Initializer and thread, so concurrent calls run independent key
        // exchanges. Each of them delivers its own session.
        Initializer initializer = new Initializer();
        initializer.ctx = ctx;
        initializer.listener = listener;
        initializer.initialize();
    }
    
    // Returns the field's array itself, so a caller that changes the bytes also changes what this
    // session encrypts with.
    public byte[] getSharedKey() { return sharedKey; }
    
    public byte[] getSharedIV() { return sharedIV; }
    
    public byte[] getSharedAAD() { return sharedAAD; }

    // Starts a new thread for each call, with no queue or limit. Concurrent calls may therefore
    // finish and post their callbacks in any order.
    public void serviceCall(String targetAction, final ApiParameters parameters, AppSessionEventListener listener) 
    {
        new Thread(() -> serviceCallProc(targetAction, parameters, listener)).start();
    }
    
    // Sends one request and reports back in a fixed order. onCallInitialized comes after the body
    // is written, followed by either onResponse or onError. A failure before the body is written
    // produces only onError.
    private void serviceCallProc(String targetAction, final ApiParameters parameters, final AppSessionEventListener listener) 
    {
        OutputStream os = null; HttpsURLConnection con = null;
        InputStream is = null;
        try {
            // A missing connection becomes a RuntimeException with the localized message. The
            // generic Throwable handler passes it to onError unchanged.
            if(!MovieUtility.isActiveConnectionAvailable(ctx)) throw new RuntimeException(ctx.getString(R.string.noInternetConnectionLabel));
            Map<String, Object> body = new HashMap<>();
            // Fixed fields go out unencrypted. Parameters are put afterwards, so a parameter named
            // action or session would replace these values in the body.
            body.put("action", targetAction); body.put("session", sessionID); 
            body.put("appversion", ctx.getString(R.string.appVersion));
            body.put("datastructure", "1");
            // Parameter names stay in plain text and each non-null value is encrypted as its
            // toString text. For example, the value 42 becomes the 2 bytes "42", which encrypt to
            // 18 bytes and encode to 24 Base64 characters.
            for(String key : parameters.keySet()) {
                Object o = parameters.get(key);
                if(o != null) body.put(key, encryptLocal(o.toString().getBytes()));
                else body.put(key, null);
            }
            // serializeNulls keeps parameters whose value is null as explicit JSON nulls. Without
            // it, Gson would leave those keys out of the body.
            Gson gson = new GsonBuilder().serializeNulls().create();
            String json = gson.toJson(body);
            String phpURL = String.format(Locale.US, "https://%s/movies-api/index.php", phpDomain);
            URL url = new URL(phpURL);
            con = (HttpsURLConnection)url.openConnection();
            MovieUtility.trustServerCertificate(con, ctx);
            // POST with output enabled and caching disabled. The body is written only after every
            // header is set, because headers cannot change once the output stream is opened.
            con.setRequestMethod("POST"); con.setDoOutput(true);
            con.setUseCaches(false); con.setRequestProperty("User-Agent", "Movies-Android-Client");
            con.setRequestProperty("Content-Language", "en-US");
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Accept-Encoding", "gzip");
            // 30000 ms is the connect timeout. No read timeout is set, so HttpURLConnection's
            // default of zero applies to reading the response.
            con.setConnectTimeout(30000);
            LogUtil.d("Movies.AppSession.serviceCallProc", "Opening url: " + phpURL);
            byte[] data = json.getBytes();
            // The header and fixed-length streaming both use the byte length of the JSON in the
            // default charset. Streaming mode then requires exactly that many bytes to be written,
            // which the single write below provides.
            con.setRequestProperty("Content-length", String.valueOf(data.length));
            con.setFixedLengthStreamingMode(data.length);
            LogUtil.d("Movies.AppSession.serviceCallProc", "Posting data: " + json);
            os = con.getOutputStream();
            os.write(data); os.flush(); os.close();
            // Posted before the response code is read, so the listener learns the request was sent
            // even if reading the response fails afterwards.
            handler.post(listener::onCallInitialized);
            // Only HTTP 200 counts as success. Any other status is read from the error stream and
            // turned into an exception.
            if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                // parse response to convert it to string.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The body is read in 1024-byte chunks until read returns -1, and the chunks are
                // gathered in memory before anything is delivered.
                byte[] bytes = new byte[1024];
                int count;
                is = MovieUtility.getConnectionInputStream(con, con.getInputStream());
                while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                is.close();
                con.disconnect();
                // The whole body is passed to onResponse as raw bytes. Decrypting or parsing it is
                // left to the listener.
                final byte[] responseBytes = baos.toByteArray();
                baos.close();
                handler.post(() -> listener.onResponse(responseBytes));
            } else {
                // For a non-200 reply the error body becomes the exception message. Non-JSON text
                // is used verbatim. JSON is searched for error.msg, and a missing node or blank
                // message becomes "Unspecified error".
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024];
                int count;
                is = MovieUtility.getConnectionInputStream(con, con.getErrorStream());
                while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                is.close();
                con.disconnect();
                bytes = baos.toByteArray();
                baos.close();
                String resultText = new String(bytes);
                if(!MovieUtility.isJSON(resultText)) throw new RuntimeException(resultText);
                // Untyped Gson parsing yields nested LinkedTreeMap objects. If the error node is a
                // string rather than an object, the cast below throws ClassCastException, which
                // also ends in onError.
                LinkedTreeMap map = gson.fromJson(resultText, LinkedTreeMap.class);
                if(map == null) throw new RuntimeException("Unspecified error");
                map = (LinkedTreeMap)map.get("error");
                if(map == null) throw new RuntimeException("Unspecified error");
                // For example, {"error":{"msg":"Bad session"}} with status 400 makes onError
                // receive a RuntimeException whose message is "Bad session".
                String errorDescription = (String)map.get("msg");
                if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                throw new RuntimeException("Unspecified error");
            }
        } catch(SocketTimeoutException | ConnectException | CertificateException ex) {
            handler.post(() -> listener.onError(new RuntimeException("Unable to connect to server at this time.")));
        } catch(Throwable ex) {
            handler.post(() -> listener.onError(ex));
        } finally {
            // Closes whatever is still open after early exits. On the success path the streams are
            // already closed, and any IOException raised here is ignored.
            try {
                if(os != null) os.close();
                if(is != null) is.close();
                if(con != null) con.disconnect();
            } catch (IOException ex) { }
        }
    }

    // String.valueOf turns null into the text "null", so a null argument encrypts the 4 bytes of
    // that word rather than failing.
    public String encryptShared(Object text) throws Throwable 
    {
        return encryptShared(String.valueOf(text).getBytes());
    }
    // Encrypts with the shared key, IV and AAD, returning ciphertext plus 16-byte tag as Base64
    // without line breaks. If shared material is missing, the method first reloads the fixed
    // shared values and copies local material from the default session into this instance.
    public String encryptShared(byte[] text) throws Throwable 
    {
        if(!isValidSession()) {
            // Makes sure defaultSession exists before its key, IV, AAD, domain and lists are read
            // below.
            if(defaultSession == null) initializeDefaultSession(MoviesApplication.appContext);
            sharedKey = Base64.decode("F32nNaNHkaKxDso8s3UermSdFkBIOydNJWmz5N1RYTM=", Base64.NO_WRAP);
            sharedAAD = Base64.decode("EABJTYU8f9COae4vNOPE9w==", Base64.NO_WRAP);
            sharedIV = Base64.decode("SQe8tNy8NcfjBqzA", Base64.NO_WRAP);
            // From here on this instance carries the default session's local key, IV, AAD, domain,
            // movie and TV lists, and ID 1. Any serviceCall it makes afterwards is therefore sent
            // as the default session.
            key = defaultSession.key;
            phpDomain = defaultSession.phpDomain;
            tvDomains = defaultSession.tvDomains;
            movieDomains = defaultSession.movieDomains;
            iv = defaultSession.iv;
            aad = defaultSession.aad;
            sessionID = 1;
        }
        // Same AES-GCM setup as encryptLocal but with the shared triple, so text encrypted here
        // can only be read back by decryptShared with identical shared values.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKey secretKey = new SecretKeySpec(sharedKey, 0, sharedKey.length, "AES");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, sharedIV);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParameterSpec);
        cipher.updateAAD(sharedAAD);
        byte[] encryptedText = cipher.doFinal(text);
        return Base64.encodeToString(encryptedText, Base64.NO_WRAP);
    }

    // Expects the Base64 form that encryptShared returns. Malformed Base64 makes Base64.decode
    // throw IllegalArgumentException before any decryption is tried.
    public String decryptShared(String text) throws Throwable 
    {
        return decryptShared(Base64.decode(text, Base64.NO_WRAP));
    }

    // Applies the same fallback as encryptShared, then decrypts and checks the tag. Ciphertext
    // made under different shared values makes doFinal throw AEADBadTagException. The plaintext is
    // decoded with the platform default charset.
    public String decryptShared(byte[] text) throws Throwable 
    {
        if(!isValidSession()) {
            if(defaultSession == null) initializeDefaultSession(MoviesApplication.appContext);
            sharedKey = Base64.decode("F32nNaNHkaKxDso8s3UermSdFkBIOydNJWmz5N1RYTM=", Base64.NO_WRAP);
            sharedAAD = Base64.decode("EABJTYU8f9COae4vNOPE9w==", Base64.NO_WRAP);
            sharedIV = Base64.decode("SQe8tNy8NcfjBqzA", Base64.NO_WRAP);
            key = defaultSession.key;
            phpDomain = defaultSession.phpDomain;
            tvDomains = defaultSession.tvDomains;
            movieDomains = defaultSession.movieDomains;
            iv = defaultSession.iv;
            aad = defaultSession.aad;
            sessionID = 1;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKey secretKey = new SecretKeySpec(sharedKey, 0, sharedKey.length, "AES");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, sharedIV);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec);
        cipher.updateAAD(sharedAAD);
        byte[] decryptedText = cipher.doFinal(text);
        return new String(decryptedText);
    }
    
    // True only when all three shared arrays are present and non-empty. The default session never
    // sets them in its static block, so it reports false until encryptShared or decryptShared is
    // first called on it and fills them in.
    public final boolean isValidSession() { return sharedKey != null && sharedAAD != null && sharedIV != null && sharedKey.length > 0 && sharedAAD.length > 0 && sharedIV.length > 0; }
    
    /*********************************** Initializer *********************************
    ********************************** Initializer *********************************/
    private static class Initializer implements Runnable
    {
        /**
         * The listener and ctx are assigned by AppSession.initialize before initialize() starts
         * the thread. run then reads them there, and every result goes through handler.
         */
        private AppSessionInitializationListener listener = null;
        private Context ctx = null;
        /**
         * Main-looper handler for this initializer. It lets run, setupsession and getServersList
         * report to the listener on the UI thread.
         */
        private Handler handler = null;
        private Initializer() { handler = new Handler(Looper.getMainLooper()); }
        /**
         * Starts one new thread that executes run. The calling thread returns before any network
         * work begins.
         */
        private void initialize() { new Thread(this).start(); }

        /**
         * Finds a reachable domain first, then performs the key exchange against that same domain.
         * A null or blank domain ends the attempt with a single onError.
         */
        @Override
        public void run() 
        {
            // This can block for a long time: each unreachable candidate may take up to the
            // 30-second connect timeout before the next one is tried.
            String domain = getActivePHPDomain();
            if(domain == null || domain.trim().isEmpty()) {
                handler.post(() -> this.listener.onError(new RuntimeException("Cannot determine domain to connect")));
                return;
            }
            setupsession(domain);
        }

        /**
         * Performs the key exchange in one request. It sends a new public key, three salts and
         * device facts, then checks the reply and derives the local key, IV and AAD. It also
         * stores certificates and configuration, and posts the finished session or an error.
         */
        private void setupsession(final String domain)
        {
        	OutputStream os = null; 
            HttpsURLConnection con = null;
            InputStream is = null;
            try {
                // A fresh Curve25519 key pair is made for each attempt. Only the public key is
                // sent; the private key stays in memory for calculateAgreement.
                Curve25519 api = Curve25519.getInstance(Curve25519.BEST);
                Curve25519KeyPair pair = api.generateKeyPair();
                byte[] privateKey = pair.getPrivateKey();
                byte[] publicKey = pair.getPublicKey();
                // There are three independent 16-byte salts, one each for deriving the session
                // key, the IV and the AAD. All three are sent as Base64 next to the public key.
                byte[] saltBytes = new byte[16];
                byte[] ivSaltBytes = new byte[16];
                byte[] aadSaltBytes = new byte[16];
                SecureRandom random = new SecureRandom();
                // SecureRandom.setSeed adds to the generator's existing state rather than
                // replacing it. Each reseed mixes in 16 bytes from generateSeed before the next
                // salt is drawn.
                random.setSeed(random.generateSeed(16));
                random.nextBytes(saltBytes);
                random.setSeed(random.generateSeed(16));
                random.nextBytes(ivSaltBytes);
                random.setSeed(random.generateSeed(16));
                random.nextBytes(aadSaltBytes);
                String a = Base64.encodeToString(publicKey, Base64.NO_WRAP);
                String b = Base64.encodeToString(saltBytes, Base64.NO_WRAP);
                String c = Base64.encodeToString(ivSaltBytes, Base64.NO_WRAP);
                String d = Base64.encodeToString(aadSaltBytes, Base64.NO_WRAP);
                // Reads the stored "gcm.key" preference and sends an empty string when it is
                // absent.
                String gcmKey = PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", "");
                
                // The SDK level is sent as a decimal string, together with brand, manufacturer and
                // model, so every body value stays a string.
                int so=Build.VERSION.SDK_INT;
                String dBrand=Build.BRAND;
                String dManufacturer=Build.MANUFACTURER;
                String dModel=Build.MODEL;
                
                // Every value in the body is a String, and none of it is encrypted, since no
                // session key exists yet.
                Map<String, String> body = new HashMap<>();
                body.put("action", SessionActionConstants.ACTION_INIT_SESSION);
                body.put("gcm", gcmKey);
                body.put("key", a);
                body.put("salt", b);
                body.put("ivSalt", c);
                body.put("aadSalt", d);
                
                body.put("os","ANDROID");
                body.put("osVersion",String.valueOf(so));
                body.put("deviceBrand",dBrand);
                body.put("deviceManufacturer",dManufacturer);
                body.put("deviceModel",dModel);
                
                // The connectivity check runs after the body is built. A failure is reported
                // through the catch block at the end of this method.
                if(!MovieUtility.isActiveConnectionAvailable(ctx)) throw new RuntimeException(ctx.getString(R.string.noInternetConnectionLabel));
                String phpURL = String.format(Locale.US, "https://%s/movies-api/index.php", domain);
                URL url = new URL(phpURL);
                con = (HttpsURLConnection)url.openConnection();
                MovieUtility.trustServerCertificate(con, ctx);
                con.setRequestMethod("POST"); con.setDoOutput(true);
                con.setUseCaches(false); con.setRequestProperty("User-Agent", "Movies-Android-Client");
                con.setRequestProperty("Content-Language", "en-US");
                con.setRequestProperty("Accept-Encoding", "gzip");
                con.setRequestProperty("Content-Type", "application/json");
                con.setConnectTimeout(30000);
                LogUtil.d("Movies.AppSession.Initializer.setupSession", "Opening url: " + phpURL);
                Gson gson = new GsonBuilder().serializeNulls().create();
                String json = gson.toJson(body);
                byte[] data = json.getBytes();
                con.setRequestProperty("Content-length", String.valueOf(data.length));
                con.setFixedLengthStreamingMode(data.length);
                LogUtil.d("Movies.AppSession.Initializer.setupsession", "Posting data: " + json);
                os = con.getOutputStream();
                os.write(data); os.flush(); os.close();
                // The code is read once for logging. HttpURLConnection keeps the status after the
                // first getResponseCode call, so the second call in the condition sends no new
                // request.
                int rc =  con.getResponseCode();
                LogUtil.d("Movies.AppSession.Initializer.rc", "rc code" + rc);
                if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    // parse response to convert it to string.
                    LogUtil.d("Movies.AppSession.Initializer.setupsession", "start parsing response");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int count;
                    is = MovieUtility.getConnectionInputStream(con, con.getInputStream());
                    while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                    is.close();
                    con.disconnect();
                    bytes = baos.toByteArray();
                    baos.close();
                    // The body is decoded with the default charset. A 200 reply with a blank body
                    // skips all parsing and fails with "Empty or null response".
                    String text = new String(bytes);
                    LogUtil.d("Movies.AppSession.setupsession", "Received response of length: " + text.length());
                    if(!text.trim().isEmpty()) {
                        gson = new GsonBuilder().serializeNulls().create();
                        LinkedTreeMap map = gson.fromJson(text, LinkedTreeMap.class);
                        // A 200 reply that still contains an error object is treated like an error
                        // status, using the same msg rule.
                        LinkedTreeMap error = (LinkedTreeMap)map.get("error");
                        if(error != null) {
                            String errorDescription = (String)error.get("msg");
                            if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                            throw new RuntimeException("Unspecified error");
                        }
                        String status = (String)map.get("status");
                        // The status is compared after trimming and ignoring case. For example, "
                        // ok " passes, while a missing status fails with "Invalid status: null".
                        if(status == null || !status.trim().equalsIgnoreCase("OK")) throw new RuntimeException("Invalid status: " + status);
                        // These checks only test that the keys are present; their values are
                        // checked after parsing below. All five must exist before any key
                        // derivation starts.
                        if(!map.containsKey("session")) throw new RuntimeException("Missing session key in response");
                        if(!map.containsKey("public")) throw new RuntimeException("Missing session key in response");
                        if(!map.containsKey("sharedKey")) throw new RuntimeException("Missing sharedKey node in response");
                        if(!map.containsKey("sharedIV")) throw new RuntimeException("Missing sharedIV node in response");
                        if(!map.containsKey("sharedAAD")) throw new RuntimeException("Missing sharedAAD node in response");
                        String key = (String)map.get("public");
                        // Untyped Gson parsing turns JSON numbers into Double. So 12345 arrives as
                        // 12345.0 and becomes 12345L, while a quoted "12345" would throw
                        // ClassCastException.
                        long id = ((Double)map.get("session")).longValue();
                        if(key == null || key.trim().isEmpty()) throw new RuntimeException("serverPublic node in null in response");
                        // The agreement of the server's public key with this private key gives 32
                        // shared bytes. Their 64-character lowercase hex text becomes the PBKDF2
                        // password.
                        byte[] sharedKeyBytes = api.calculateAgreement(Base64.decode(key, Base64.NO_WRAP), privateKey);                        
                        String sharedKeyHex = Hex.toHexString(sharedKeyBytes);
                        char[] passwDataChars = sharedKeyHex.toCharArray();             
                        // PBKDF2 with HMAC-SHA1, 20000 iterations and the first salt produces the
                        // 256-bit (32-byte) local session key.
                        PBEKeySpec passwSpec = new PBEKeySpec(passwDataChars, saltBytes, 20000, 256);
                        SecretKeyFactory sf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                        SecretKey sk = sf.generateSecret(passwSpec);
                        byte[] sessionKey = sk.getEncoded();
                        // The derivation is a chain. The hex of the session key (64 characters) is
                        // the password for the IV, 96 bits with ivSalt. The hex of that IV (24
                        // characters) is then the password for the AAD, 128 bits with aadSalt.
                        // Reordering these steps changes both later values.
                        String secret = Hex.toHexString(sessionKey);
                        SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                        byte[] ivKeyData = skf.generateSecret(new PBEKeySpec(secret.toCharArray(), ivSaltBytes, 20000, 96)).getEncoded();
                        // The salt variables are reused to hold the derived IV and AAD. The
                        // session built below takes its AAD from aadSaltBytes, so that variable
                        // holds the derived value and not the original salt.
                        ivSaltBytes = ivKeyData;                    
                        secret = Hex.toHexString(ivKeyData);
                        skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                        byte[] aadKeyData = skf.generateSecret(new PBEKeySpec(secret.toCharArray(), aadSaltBytes, 20000, 128)).getEncoded();
                        aadSaltBytes = aadKeyData;                        
                        String sharedKey = (String)map.get("sharedKey");
                        String sharedIV = (String)map.get("sharedIV");
                        String sharedAAD = (String)map.get("sharedAAD");
                        // Each shared value must be a non-blank string. The three are then
                        // Base64-decoded, and malformed text throws IllegalArgumentException,
                        // which ends in onError.
                        if(sharedKey == null || sharedKey.trim().isEmpty()) throw new RuntimeException("Shared key is: " + sharedKey);
                        if(sharedIV == null || sharedIV.trim().isEmpty()) throw new RuntimeException("Shared iv is: " + sharedIV);
                        if(sharedAAD == null || sharedAAD.trim().isEmpty()) throw new RuntimeException("Shared aad is: " + sharedAAD);
                        byte[] sharedKeyData = Base64.decode(sharedKey, Base64.NO_WRAP);
                        byte[] sharedIVData = Base64.decode(sharedIV, Base64.NO_WRAP);
                        byte[] sharedAADData = Base64.decode(sharedAAD, Base64.NO_WRAP);
                        // Certificates are collected in order: the optional localCertificate under
                        // the domain "master", then one entry for each movie, TV and music server
                        // in response order.
                        List<ServerCertificate> certificates = new ArrayList<>();
                        String masterCertificate = (String)map.get("localCertificate");
                        if(masterCertificate != null && !masterCertificate.trim().isEmpty()) {
                            ServerCertificate certificate = new ServerCertificate();
                            certificate.setCertificate(masterCertificate);
                            certificate.setDomain("master");
                            certificates.add(certificate);
                        }
                        RealmList<String> movieServers = null;
                        LinkedTreeMap info = (LinkedTreeMap) map.get("general-config");
                        // Each of movie-servers, tv-servers and music-servers must be a non-empty
                        // array, or setup fails. Each element's "server" text becomes both a list
                        // entry and the domain of a certificate carrying its "cert" text.
                        List<LinkedTreeMap> movieServerNodes = (List) map.get("movie-servers");
                        // Because a missing or empty array throws here, movieServers reaches the
                        // configuration step with at least one entry. The TV and music lists below
                        // follow the same rule.
                        if(movieServerNodes != null && movieServerNodes.size() != 0) {
                            movieServers = new RealmList<>();
                            for(LinkedTreeMap node : movieServerNodes) {
                                String serverAndPort = (String)node.get("server");
                                String certData = (String)node.get("cert");
                                ServerCertificate certificate = new ServerCertificate();
                                certificate.setCertificate(certData);
                                certificate.setDomain(serverAndPort);
                                movieServers.add(serverAndPort);
                                certificates.add(certificate);
                            }
                        } else throw new RuntimeException("Missing movie servers node in response");
                        // Same parsing as the movie servers. Each TV server adds a list entry and
                        // a certificate in the order the response gives them.
                        RealmList<String> tvServers = null;
                        List<LinkedTreeMap> tvServerNodes = (List) map.get("tv-servers");
                        if(tvServerNodes != null && tvServerNodes.size() != 0) {
                            tvServers = new RealmList<>();
                            for(LinkedTreeMap node : tvServerNodes) {
                                String serverAndPort = (String)node.get("server");
                                String certData = (String)node.get("cert");
                                ServerCertificate certificate = new ServerCertificate();
                                certificate.setCertificate(certData);
                                certificate.setDomain(serverAndPort);
                                tvServers.add(serverAndPort);
                                certificates.add(certificate);
                            }
                        } else throw new RuntimeException("Missing tv servers node in response");
                        // Same parsing again for music servers. Each host is also logged as it is
                        // read.
                        RealmList<String> musicServers = null;
                        List<LinkedTreeMap> musicServerNodes = (List) map.get("music-servers");
                        if(musicServerNodes != null && musicServerNodes.size() != 0) {
                            musicServers = new RealmList<>();
                            for(LinkedTreeMap node : musicServerNodes) {
                                String serverAndPort = (String)node.get("server");
                                LogUtil.d("Music Servers", serverAndPort);
                                String certData = (String)node.get("cert");
                                ServerCertificate certificate = new ServerCertificate();
                                certificate.setCertificate(certData);
                                certificate.setDomain(serverAndPort);
                                musicServers.add(serverAndPort);
                                certificates.add(certificate);
                            }
                        } else throw new RuntimeException("Missing music servers node in response");
                        ServerCertificateManager certificateManager = new ServerCertificateManager(ctx);
                        // Certificates are synchronized before general-config is read. A later
                        // failure in configuration parsing therefore still leaves the new
                        // certificates stored.
                        certificateManager.synchronizeServerCertificates(certificates);
                        
                        // These defaults mean "not supplied". The merge below only overwrites
                        // stored values that are non-empty strings or non-zero numbers.
                        String MUSIC_INFO_URL = "", TELEGRAM_URL = "", APP_DOWNLOAD_URL = "", BANNER_AD_URL = "", 
                        		INTERSTITIAL_AD_URL = "", FLOATING_AD_URL = "", VAST_AD_URL = "", SHARE_URL = "", HELP_URL = "";
                        int SIMILAR_VIDEOS_LIMIT = 0, 
                        		MAX_MOVIES = 0, MAX_SERIES = 0, SHUFFLE_PARTITION_SIZE = 0;
                        float INTERSTITIAL_AD_PROBABILITY = 0;
                        // general-config must be a non-empty object. Otherwise setup fails with
                        // "Missing general config node" after certificates have already been
                        // synchronized.
                        if (info != null && info.size() != 0) {
                           	MUSIC_INFO_URL = (String)info.get("MUSIC_INFO_URL");
                           	TELEGRAM_URL = (String)info.get("TELEGRAM_URL");
                           	APP_DOWNLOAD_URL = (String)info.get("APP_DOWNLOAD_URL");
                           	BANNER_AD_URL = (String)info.get("BANNER_AD_URL");
                           	INTERSTITIAL_AD_URL = (String)info.get("INTERSTITIAL_AD_URL");
                           	FLOATING_AD_URL = (String)info.get("FLOATING_AD_URL");
                           	VAST_AD_URL = (String)info.get("VAST_AD_URL");
                           	SHARE_URL = (String)info.get("SHARE_URL");
                           	HELP_URL = (String)info.get("HELP_URL");
                           	// Numeric settings must arrive as JSON strings, for example "20" gives
                           	// 20. A JSON number would be a Double and throw ClassCastException,
                           	// and a missing key makes Integer.parseInt(null) throw
                           	// NumberFormatException.
                           	SIMILAR_VIDEOS_LIMIT = Integer.parseInt((String)info.get("SIMILAR_VIDEOS_LIMIT"));
                           	MAX_MOVIES = Integer.parseInt((String)info.get("MAX_MOVIES"));
                           	MAX_SERIES = Integer.parseInt((String)info.get("MAX_SERIES"));
                           	SHUFFLE_PARTITION_SIZE = Integer.parseInt((String)info.get("SHUFFLE_PARTITION_SIZE"));
                           	// A missing probability makes Float.parseFloat(null) throw
                           	// NullPointerException, which fails the whole setup through the catch
                           	// block.
                           	INTERSTITIAL_AD_PROBABILITY = Float.parseFloat((String)info.get("INTERSTITIAL_AD_PROBABILITY"));
							// Starts from the stored configuration, or an empty one, so values
							// absent from this response keep their earlier settings.
							AppConfigurationManager manager = new AppConfigurationManager(ctx);
							AppConfiguration appConfiguration = manager.getAppConfiguration();
							if (appConfiguration == null)
								appConfiguration = new AppConfiguration();
							// New server lists replace the stored ones when non-empty. Otherwise
							// the stored lists are loaded into the local variables that the
							// session below uses.
							if(movieServers.size() <= 0)
								movieServers = appConfiguration.getMovieServers();
							else
								appConfiguration.setMovieServers(movieServers);
							if(tvServers.size() <= 0)
								tvServers = appConfiguration.getTvServers();
							else
								appConfiguration.setTvServers(tvServers);
							if(musicServers.size() <= 0) {
								musicServers = appConfiguration.getMusicServers();
								LogUtil.d("Music Domain","Fetched from local");
							} else {
								appConfiguration.setMusicServers(musicServers);
								LogUtil.d("Music Domain","Fetched from server");
							}
							// Each URL setting replaces the stored value only when the response
							// gives a non-null, non-empty string. An empty string leaves the
							// previous value in place.
							if (MUSIC_INFO_URL != null && !MUSIC_INFO_URL.isEmpty())
								appConfiguration.setMUSIC_INFO_URL(MUSIC_INFO_URL);
							else
								appConfiguration.getMUSIC_INFO_URL();

							if (TELEGRAM_URL != null && !TELEGRAM_URL.isEmpty())
								appConfiguration.setTELEGRAM_URL(TELEGRAM_URL);
							else
								appConfiguration.getTELEGRAM_URL();

							if (APP_DOWNLOAD_URL != null && !APP_DOWNLOAD_URL.isEmpty())
								appConfiguration.setAPP_DOWNLOAD_URL(APP_DOWNLOAD_URL);
							else
								appConfiguration.getAPP_DOWNLOAD_URL();

							if (BANNER_AD_URL != null && !BANNER_AD_URL.isEmpty())
								appConfiguration.setBANNER_AD_URL(BANNER_AD_URL);
							else
								appConfiguration.getBANNER_AD_URL();

							if (INTERSTITIAL_AD_URL != null && !INTERSTITIAL_AD_URL.isEmpty())
								appConfiguration.setINTERSTITIAL_AD_URL(INTERSTITIAL_AD_URL);
							else
								appConfiguration.getINTERSTITIAL_AD_URL();

							if (FLOATING_AD_URL != null && !FLOATING_AD_URL.isEmpty())
								appConfiguration.setFLOATING_AD_URL(FLOATING_AD_URL);
							else
								appConfiguration.getFLOATING_AD_URL();

							if (VAST_AD_URL != null && !VAST_AD_URL.isEmpty())
								appConfiguration.setVAST_AD_URL(VAST_AD_URL);
							else
								appConfiguration.getVAST_AD_URL();

							if (SHARE_URL != null && !SHARE_URL.isEmpty())
								appConfiguration.setSHARE_URL(SHARE_URL);
							else
								appConfiguration.getSHARE_URL();

							if (HELP_URL != null && !HELP_URL.isEmpty())
								appConfiguration.setHELP_URL(HELP_URL);
							else
								appConfiguration.getHELP_URL();

							// Zero means "not supplied" for numeric settings. For example,
							// SIMILAR_VIDEOS_LIMIT "0" keeps the stored limit, while "12" replaces
							// it with 12.
							if (SIMILAR_VIDEOS_LIMIT != 0)
								appConfiguration.setSIMILAR_VIDEOS_LIMIT(SIMILAR_VIDEOS_LIMIT);
							else
								appConfiguration.getSIMILAR_VIDEOS_LIMIT();

							if (SHUFFLE_PARTITION_SIZE != 0)
								appConfiguration.setSHUFFLE_PARTITION_SIZE(SHUFFLE_PARTITION_SIZE);
							else
								appConfiguration.getSHUFFLE_PARTITION_SIZE();

							// The float is compared with zero too, so a probability of exactly 0.0
							// cannot be stored from the response and the earlier value stays.
							if (INTERSTITIAL_AD_PROBABILITY != 0)
								appConfiguration.setINTERSTITIAL_AD_PROBABILITY(INTERSTITIAL_AD_PROBABILITY);
							else
								appConfiguration.getINTERSTITIAL_AD_PROBABILITY();
							if (MAX_MOVIES != 0)
								appConfiguration.setMAX_MOVIES(MAX_MOVIES);
							else
								appConfiguration.getMAX_MOVIES();
							if (MAX_SERIES != 0)
								appConfiguration.setMAX_SERIES(MAX_SERIES);
							else
								appConfiguration.getMAX_SERIES();
							// The configuration is saved before the session is built. The next
							// process start's static block then loads these server lists into the
							// default session.
							manager.saveAppConfiguration(appConfiguration);
						} else
							throw new RuntimeException("Missing general config node in response");
                        // The new session carries the derived local key, IV and AAD, the probed
                        // domain, the three server lists, the server's ID and the decoded shared
                        // material. Its isValidSession is therefore true.
                        AppSession session = new AppSession();
                        session.aad = aadSaltBytes;
                        session.ctx = ctx;
                        session.phpDomain = domain;
                        session.movieDomains = movieServers;
                        session.tvDomains = tvServers;
                        session.musicDomains=musicServers;
                        session.iv = ivKeyData;
                        session.key = sessionKey;
                        session.sessionID = id;
                        session.sharedKey = sharedKeyData;
                        session.sharedIV = sharedIVData;
                        session.sharedAAD = sharedAADData;
                        LogUtil.d("Movies.AppSession.Initializer.setupsession", "Initialized key exchange");
                        // Posted to the main thread. The method then returns, so the
                        // empty-response throw below runs only when the 200 body was blank.
                        handler.post(() -> listener.onSessionInitialized(session));
                        return;
                    }
                    throw new RuntimeException("Empty or null response");
                } else {
                    // Same error-stream handling as serviceCallProc: non-JSON text is used as the
                    // message, otherwise error.msg is used, or "Unspecified error".
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int count;
                    is = MovieUtility.getConnectionInputStream(con, con.getErrorStream());
                    while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                    is.close();
                    con.disconnect();
                    bytes = baos.toByteArray();
                    baos.close();
                    String resultText = new String(bytes);
                    if(!MovieUtility.isJSON(resultText)) throw new RuntimeException(resultText);
                    LinkedTreeMap map = new GsonBuilder().serializeNulls().create().fromJson(resultText, LinkedTreeMap.class);
                    if(map == null) throw new RuntimeException("Unspecified error");
                    map = (LinkedTreeMap)map.get("error");
                    if(map == null) throw new RuntimeException("Unspecified error");
                    String errorDescription = (String)map.get("msg");
                    if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                    throw new RuntimeException("Unspecified error");
                }
            } catch(Throwable ex) {
            	// Every failure is logged and sent to onError once. Nothing here retries or moves
            	// on to another domain.
            	LogUtil.d("Session Response Error", ex.toString());
                handler.post(() -> listener.onError(ex));
            } finally {
                try {
                    if(os != null) os.close();
                    if(is != null) is.close();
                    if(con != null) con.disconnect();
                } catch (IOException ex) {  }
            }
        }
        
        /**
         * Completes a key exchange from the raw reply fetched by getEncryptionKeyServerResponse.
         * The lists passed in become the session's movie and TV domains, server lists and
         * configuration are not parsed, and musicDomains stays null.
         */
        private void initializeEncryptionKey(final String domain, final List<String> movieDomains, final List<String> tvDomains)
        {
            try {
                // The returned map carries the reply text plus the private key, the three salts
                // and the Curve25519 instance that produced them. The agreement must use that same
                // key pair.
                HashMap<String, Object> data = getEncryptionKeyServerResponse(domain);
                String text = (String)data.get("response");
                byte[] privateKey = (byte[])data.get("privateKey");
                byte[] saltBytes = (byte[])data.get("saltBytes");
                byte[] ivSaltBytes = (byte[])data.get("ivSaltBytes");
                byte[] aadSaltBytes = (byte[])data.get("aadSaltBytes");
                Curve25519 api = (Curve25519)data.get("curve25519");
                // Any exception from the request itself propagates into this method's catch block
                // and reaches the listener through onError.
                if(text == null || text.trim().isEmpty()) throw new RuntimeException("Invalid response: " + text);
                Gson gson = new GsonBuilder().serializeNulls().create();
                LinkedTreeMap map = gson.fromJson(text, LinkedTreeMap.class);
                LinkedTreeMap error = (LinkedTreeMap)map.get("error");
                if(error != null) {
                    String errorDescription = (String)error.get("msg");
                    if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                    throw new RuntimeException("Unspecified error");
                }
                String status = (String)map.get("status");
                if(status == null || !status.trim().equalsIgnoreCase("OK")) throw new RuntimeException("Invalid status: " + status);
                if(!map.containsKey("session")) throw new RuntimeException("Missing session key in response");
                if(!map.containsKey("public")) throw new RuntimeException("Missing session key in response");
                if(!map.containsKey("sharedKey")) throw new RuntimeException("Missing sharedKey node in response");
                if(!map.containsKey("sharedIV")) throw new RuntimeException("Missing sharedIV node in response");
                if(!map.containsKey("sharedAAD")) throw new RuntimeException("Missing sharedAAD node in response");
                String key = (String)map.get("public");
                // The same Double-to-long rule as in setupsession applies, so the session ID must
                // be a JSON number.
                long sessionID = ((Double)map.get("session")).longValue();
                if(key == null || key.trim().isEmpty()) throw new RuntimeException("serverPublic node in null in response");
                byte[] sharedKeyBytes = api.calculateAgreement(Base64.decode(key, Base64.NO_WRAP), privateKey);                        
                String sharedKeyHex = Hex.toHexString(sharedKeyBytes);
                char[] passwDataChars = sharedKeyHex.toCharArray();
                PBEKeySpec passwSpec = new PBEKeySpec(passwDataChars, saltBytes, 20000, 256);
                SecretKeyFactory sf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                SecretKey sk = sf.generateSecret(passwSpec);
                byte[] sessionKey = sk.getEncoded();
                String secret = Hex.toHexString(sessionKey);
                SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                // The IV and AAD come from the same hex-chained PBKDF2 steps as in setupsession,
                // with 96-bit and 128-bit outputs giving 12 and 16 bytes.
                byte[] ivKeyData = skf.generateSecret(new PBEKeySpec(secret.toCharArray(), ivSaltBytes, 20000, 96)).getEncoded();             
                secret = Hex.toHexString(ivKeyData);
                skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                byte[] aadKeyData = skf.generateSecret(new PBEKeySpec(secret.toCharArray(), aadSaltBytes, 20000, 128)).getEncoded();
                String sharedKey = (String)map.get("sharedKey");
                String sharedIV = (String)map.get("sharedIV");
                String sharedAAD = (String)map.get("sharedAAD");
                if(sharedKey == null || sharedKey.trim().isEmpty()) throw new RuntimeException("Shared key is: " + sharedKey);
                if(sharedIV == null || sharedIV.trim().isEmpty()) throw new RuntimeException("Shared iv is: " + sharedIV);
                if(sharedAAD == null || sharedAAD.trim().isEmpty()) throw new RuntimeException("Shared aad is: " + sharedAAD);
                byte[] sharedKeyData = Base64.decode(sharedKey, Base64.NO_WRAP);
                byte[] sharedIVData = Base64.decode(sharedIV, Base64.NO_WRAP);
                byte[] sharedAADData = Base64.decode(sharedAAD, Base64.NO_WRAP);
                // The session is built like the one in setupsession, except that the domain lists
                // come from the arguments instead of the response.
                AppSession session = new AppSession();
                session.aad = aadKeyData;
                session.ctx = ctx;
                session.phpDomain = domain;
                session.movieDomains = movieDomains;
                session.tvDomains = tvDomains;
                session.iv = ivKeyData;
                session.key = sessionKey;
                session.sessionID = sessionID;
                session.sharedKey = sharedKeyData;
                session.sharedIV = sharedIVData;
                session.sharedAAD = sharedAADData;
                LogUtil.d("Movies.AppSession.Initializer.processEncryptionKeyResponse", "Initialized key exchange");
                handler.post(() -> listener.onSessionInitialized(session));
            } catch (Throwable ex) {
                // Any failure is posted once to onError on the main thread, and no session is
                // produced.
                handler.post(() -> listener.onError(ex));
            }
        }
        
        /**
         * Sends the same init-session request as setupsession but does not parse the reply. On 200
         * it returns the text together with the values needed to finish the agreement. Any other
         * status, or any exception, propagates to the caller after the finally block closes
         * resources.
         */
        private HashMap<String, Object> getEncryptionKeyServerResponse(final String domain) throws Throwable
        {
            OutputStream os = null; HttpsURLConnection con = null;
            InputStream is = null;
            try {
                // The key pair and salts are created here and have to travel back in the result
                // map. A new call would produce different values that no longer match the server's
                // reply.
                Curve25519 api = Curve25519.getInstance(Curve25519.BEST);
                Curve25519KeyPair pair = api.generateKeyPair();
                byte[] privateKey = pair.getPrivateKey();
                byte[] publicKey = pair.getPublicKey();
                byte[] saltBytes = new byte[16];
                byte[] ivSaltBytes = new byte[16];
                byte[] aadSaltBytes = new byte[16];
                SecureRandom random = new SecureRandom();
                random.setSeed(random.generateSeed(16));
                random.nextBytes(saltBytes);
                random.setSeed(random.generateSeed(16));
                random.nextBytes(ivSaltBytes);
                random.setSeed(random.generateSeed(16));
                random.nextBytes(aadSaltBytes);
                String a = Base64.encodeToString(publicKey, Base64.NO_WRAP);
                String b = Base64.encodeToString(saltBytes, Base64.NO_WRAP);
                String c = Base64.encodeToString(ivSaltBytes, Base64.NO_WRAP);
                String d = Base64.encodeToString(aadSaltBytes, Base64.NO_WRAP);
                String gcmKey = PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", "");
                
                int so=Build.VERSION.SDK_INT;
                String dBrand=Build.BRAND;
                String dManufacturer=Build.MANUFACTURER;
                String dModel=Build.MODEL;
                
                // The body fields are identical to setupsession's, including the stored gcm key
                // and the device facts.
                Map<String, String> body = new HashMap<>();
                body.put("action", SessionActionConstants.ACTION_INIT_SESSION);
                body.put("gcm", gcmKey);
                body.put("key", a);
                body.put("salt", b);
                body.put("ivSalt", c);
                body.put("aadSalt", d);
                
                body.put("os","ANDROID");
                body.put("osVersion",String.valueOf(so));
                body.put("deviceBrand",dBrand);
                body.put("deviceManufacturer",dManufacturer);
                body.put("deviceModel",dModel);
                
                if(!MovieUtility.isActiveConnectionAvailable(ctx)) throw new RuntimeException(ctx.getString(R.string.noInternetConnectionLabel));
                String phpURL = String.format(Locale.US, "https://%s/movies-api/index.php", domain);
                URL url = new URL(phpURL);
                con = (HttpsURLConnection)url.openConnection();
                MovieUtility.trustServerCertificate(con, ctx);
                con.setRequestMethod("POST"); con.setDoOutput(true);
                con.setUseCaches(false); con.setRequestProperty("User-Agent", "Movies-Android-Client");
                con.setRequestProperty("Content-Language", "en-US");
                con.setRequestProperty("Accept-Encoding", "gzip");
                con.setRequestProperty("Content-Type", "application/json");
                con.setConnectTimeout(30000);
                LogUtil.d("Movies.AppSession.Initializer.getEncryptionKeyServerResponse", "Opening url: " + phpURL);
                Gson gson = new GsonBuilder().serializeNulls().create();
                String json = gson.toJson(body);
                byte[] data = json.getBytes();
                con.setRequestProperty("Content-length", String.valueOf(data.length));
                con.setFixedLengthStreamingMode(data.length);
                LogUtil.d("Movies.AppSession.Initializer.getEncryptionKeyServerResponse", "Posting data: " + json);
                os = con.getOutputStream();
                os.write(data); os.flush(); os.close();
                int rc =  con.getResponseCode();
                LogUtil.d("Movies.AppSession.Initializer.rc", "rc code" + rc);
                // Only a 200 status returns a map. Other statuses throw, using the same error-body
                // rules as the other requests.
                if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    // parse response to convert it to string.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int count;
                    is = MovieUtility.getConnectionInputStream(con, con.getInputStream());
                    while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                    is.close();
                    con.disconnect();
                    bytes = baos.toByteArray();
                    baos.close();
                    String text = new String(bytes);
                    LogUtil.d("Movies.AppSession.getEncryptionKeyServerResponse", "Received response of length: " + text.length());
                    // The map's keys are the contract with initializeEncryptionKey: response,
                    // privateKey, saltBytes, ivSaltBytes, aadSaltBytes and curve25519, plus
                    // domain.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("domain", domain);
                    map.put("response", text);
                    map.put("privateKey", privateKey);
                    map.put("saltBytes", saltBytes);
                    map.put("ivSaltBytes", ivSaltBytes); 
                    map.put("aadSaltBytes", aadSaltBytes);
                    map.put("curve25519", api);
                    return map;
                } else {
                    // Error body handling matches the other requests. The resulting exception is
                    // not caught here, so it goes back to the caller.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int count;
                    is = MovieUtility.getConnectionInputStream(con, con.getErrorStream());
                    while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                    is.close();
                    con.disconnect();
                    bytes = baos.toByteArray();
                    baos.close();
                    String resultText = new String(bytes);
                    // Non-JSON error text becomes the exception message as it stands.
                    if(!MovieUtility.isJSON(resultText)) throw new RuntimeException(resultText);
                    LinkedTreeMap map = new GsonBuilder().serializeNulls().create().fromJson(resultText, LinkedTreeMap.class);
                    if(map == null) throw new RuntimeException("Unspecified error");
                    map = (LinkedTreeMap)map.get("error");
                    if(map == null) throw new RuntimeException("Unspecified error");
                    String errorDescription = (String)map.get("msg");
                    if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                    throw new RuntimeException("Unspecified error");
                }
            } finally {
                try {
                    if(os != null) os.close();
                    if(is != null) is.close();
                    if(con != null) con.disconnect();
                } catch (IOException ex) {  }
            }
        }
        
        /**
         * Posts a get-server request for the given type and returns the parsed host list. On any
         * failure it posts onError and returns null, so a caller must check for null.
         */
        private List<String> getServersList(final String domain, final String type)
        {
        	LogUtil.d("Movies.AppSession.Initializer.getServersList","Fetching movie servers list");
            OutputStream os = null; HttpsURLConnection con = null; InputStream is = null;
            try {
            	 // The connectivity check happens before any connection is opened. Failures fall
            	 // into the catch block below.
            	 if(!MovieUtility.isActiveConnectionAvailable(ctx)) throw new RuntimeException(ctx.getString(R.string.noInternetConnectionLabel));
                 String phpURL = String.format(Locale.US, "https://%s/movies-api/index.php", domain);
                 URL url = new URL(phpURL);
                 con = (HttpsURLConnection)url.openConnection();
                 MovieUtility.trustServerCertificate(con, ctx);
                 con.setRequestMethod("POST"); con.setDoOutput(true);
                 con.setUseCaches(false); con.setRequestProperty("User-Agent", "Movies-Android-Client");
                 con.setRequestProperty("Content-Language", "en-US");
                 con.setRequestProperty("Content-Type", "application/json");
                 con.setRequestProperty("Accept-Encoding", "gzip");
                 con.setConnectTimeout(30000);
                 LogUtil.d("Movies.AppSession.Initializer.getServersList", "Opening url: " + phpURL);
                 Map<String, Object> body = new HashMap<>();
                 // This request carries only the action and type, unencrypted, with no session ID.
                 body.put("action", SessionActionConstants.ACTION_GET_SERVER); body.put("type", type);
                 Gson gson = new GsonBuilder().serializeNulls().create();
                 String json = gson.toJson(body);
                 byte[] data = json.getBytes();
                 con.setRequestProperty("Content-length", String.valueOf(data.length));
                 con.setFixedLengthStreamingMode(data.length);
                 LogUtil.d("Movies.AppSession.Initializer.getServersList", "Posting data: " + json);
                 os = con.getOutputStream();
                 os.write(data); os.flush(); os.close();
                 // A 200 reply is passed to parseMoviesServersListResponse. Exceptions thrown
                 // during parsing are reported through the same catch block.
                 if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                     ByteArrayOutputStream baos = new ByteArrayOutputStream();
                     byte[] bytes = new byte[1024];
                     int count;
                     is = MovieUtility.getConnectionInputStream(con, con.getInputStream());
                     while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                     is.close();
                     con.disconnect();
                     bytes = baos.toByteArray();
                     baos.close(); String resultText = new String(bytes);
                     LogUtil.d("Movies.AppSession.initializeProc", "Received response: " + resultText);
                     // Returning from inside the try still runs the finally block, which closes
                     // the streams again and disconnects.
                     return parseMoviesServersListResponse(resultText);
                 } else {
                     // Non-200 replies become exceptions using the same error-body rules, then
                     // reach onError through the catch below.
                     ByteArrayOutputStream baos = new ByteArrayOutputStream();
                     byte[] bytes = new byte[1024];
                     int count;
                     is = MovieUtility.getConnectionInputStream(con, con.getErrorStream());
                     while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                     is.close();
                     con.disconnect();
                     bytes = baos.toByteArray();
                     baos.close();
                     String resultText = new String(bytes);
                     if(!MovieUtility.isJSON(resultText)) throw new RuntimeException(resultText);
                     Map map = new GsonBuilder().serializeNulls().create().fromJson(resultText, LinkedTreeMap.class);
                     if(map == null) throw new RuntimeException("Unspecified error");
                     map = (LinkedTreeMap)map.get("error");
                     if(map == null) throw new RuntimeException("Unspecified error");
                     String errorDescription = (String)map.get("msg");
                     if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                     throw new RuntimeException("Unspecified error");
                 }
            } catch(Throwable ex) {
                // The error is posted to the listener, and control then falls through to the final
                // return of null.
                handler.post(() -> this.listener.onError(ex));
            } finally {
                try {
                    if(os != null) os.close();
                    if(is != null) is.close();
                    if(con != null) con.disconnect();
                } catch (IOException ex) { }
            } return null;
        }
        
        /**
         * Checks the reply the same way as the other parsers, then requires a non-empty "servers"
         * array. Certificates are synchronized and the hosts returned in response order, for
         * example two entries give a two-item list.
         */
        private List<String> parseMoviesServersListResponse(final String text)
        {
            // Blank text throws at once, which getServersList reports through onError.
            if(text == null || text.trim().isEmpty()) throw new RuntimeException("Empty or null response");
            Gson gson = new GsonBuilder().serializeNulls().create();
            LinkedTreeMap map = gson.fromJson(text, LinkedTreeMap.class);
            LinkedTreeMap error = (LinkedTreeMap)map.get("error");
            if(error != null) {
                String errorDescription = (String)error.get("msg");
                if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                throw new RuntimeException("Unspecified error");
            }
            String status = (String)map.get("status");
            if(status == null || !status.trim().equalsIgnoreCase("OK")) throw new RuntimeException("Invalid status: " + status);
            List<ServerCertificate> certificates = new ArrayList<>();
            String masterCertificate = (String)map.get("localCertificate");
            if(masterCertificate != null && !masterCertificate.trim().isEmpty()) {
                ServerCertificate certificate = new ServerCertificate();
                certificate.setCertificate(masterCertificate);
                certificate.setDomain("master");
                certificates.add(certificate);
            }
            // A missing or empty "servers" array fails before any certificates are synchronized.
            List<LinkedTreeMap> serverNodes = (List) map.get("servers");
            if(serverNodes == null || serverNodes.size() == 0) throw new RuntimeException("Missing servers node in response");
            // The list is sized to the number of nodes, and a node without "server" adds a null
            // entry.
            List<String> servers = new ArrayList<>(serverNodes.size());
            for(LinkedTreeMap node : serverNodes) {
                String serverAndPort = (String)node.get("server");
                String certData = (String)node.get("cert");
                ServerCertificate certificate = new ServerCertificate();
                certificate.setCertificate(certData);
                certificate.setDomain(serverAndPort);
                servers.add(serverAndPort);
                certificates.add(certificate);
            }
            ServerCertificateManager certificateManager = new ServerCertificateManager(ctx);
            // Certificates are synchronized before the list is returned. The stored certificates
            // are therefore updated even if the caller never uses the result.
            certificateManager.synchronizeServerCertificates(certificates); return servers;
        }
       
        /**
         * Tries each configured domain in list order and returns the first that answers
         * check-connection with status OK. For example, if the first times out and the second
         * answers, the second is returned. If every domain fails, the result is null.
         */
        private String getActivePHPDomain()
        {
            String[] domains = MovieConstants.GeneralConstants.DEFAULT_PHP_DOMAIN_LIST;
            for(String domain : domains) {
                try {
                    // Any exception, whether network, HTTP status or parse failure, means
                    // "unreachable". The loop then logs it and moves to the next domain.
                    checkDomainURL(domain);
                    return domain;
                } catch (Throwable ex) {
                    LogUtil.e("Movies.Initializer.getActivePHPDomain", ex.getMessage(), ex);
                    LogUtil.e("Movies.Initializer.getActivePHPDomain", "URL " + domain + " failed. Trying next url for domain");
                }
            } return null;
        }
        
        /**
         * Returns normally only when the domain replies 200 with status OK. Every other outcome
         * throws to getActivePHPDomain.
         */
        private void checkDomainURL(final String domain) throws Throwable
        {
        	LogUtil.d("Movies.AppSession.Initializer.checkDomainURL","Fetching active domain from getActivePHPDomain");
            OutputStream os = null; HttpsURLConnection con = null; InputStream is = null;
            try {
                // A missing connection throws here, so every domain in the list fails in turn and
                // getActivePHPDomain returns null.
                if(!MovieUtility.isActiveConnectionAvailable(ctx)) throw new RuntimeException(ctx.getString(R.string.noInternetConnectionLabel));
                String phpURL = String.format(Locale.US, "https://%s/movies-api/index.php", domain);
                URL url = new URL(phpURL);
                con = (HttpsURLConnection)url.openConnection();
                MovieUtility.trustServerCertificate(con, ctx);
                con.setRequestMethod("POST"); con.setDoOutput(true);
                con.setUseCaches(false); con.setRequestProperty("User-Agent", "Movies-Android-Client");
                con.setRequestProperty("Content-Language", "en-US");
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept-Encoding", "gzip");
                con.setConnectTimeout(30000);
                LogUtil.d("Movies.AppSession.Initializer.checkDomainURL", "Opening url: " + phpURL);
                Map<String, Object> body = new HashMap<>();
                // ACTION_CHECK_CONNECTION is private to SessionActionConstants, yet readable here
                // because nested classes share private access within the enclosing top-level
                // class.
                body.put("action", SessionActionConstants.ACTION_CHECK_CONNECTION); 
                Gson gson = new GsonBuilder().serializeNulls().create();
                String json = gson.toJson(body);
                byte[] data = json.getBytes();
                con.setRequestProperty("Content-length", String.valueOf(data.length));
                con.setFixedLengthStreamingMode(data.length);
                LogUtil.d("Movies.AppSession.Initializer.checkDomainURL", "Posting data: " + json);
                os = con.getOutputStream();
                os.write(data); os.flush(); os.close();
                // A 200 status alone is not enough: the body must also pass
                // parseDomainActiveURLProcResponse.
                if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int count;
                    is = MovieUtility.getConnectionInputStream(con, con.getInputStream());
                    while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                    is.close();
                    con.disconnect();
                    bytes = baos.toByteArray();
                    baos.close(); String resultText = new String(bytes);
                    parseDomainActiveURLProcResponse(resultText);
                } else {
                    // A non-200 reply throws using the same error-body rules, which marks this
                    // domain as failed.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int count;
                    is = MovieUtility.getConnectionInputStream(con, con.getErrorStream());
                    while ((count = is.read(bytes)) != -1) baos.write(bytes, 0, count);
                    is.close();
                    con.disconnect();
                    bytes = baos.toByteArray();
                    baos.close();
                    String rawText = new String(bytes);
                    // Non-JSON error text, for example an HTML error page, becomes the exception
                    // message as it stands.
                    if(!MovieUtility.isJSON(rawText)) throw new RuntimeException(rawText);
                    Map map = new GsonBuilder().serializeNulls().create().fromJson(rawText, LinkedTreeMap.class);
                    if(map == null) throw new RuntimeException("Unspecified error");
                    map = (LinkedTreeMap)map.get("error");
                    if(map == null) throw new RuntimeException("Unspecified error");
                    String errorDescription = (String)map.get("msg");
                    if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                    throw new RuntimeException("Unspecified error");
                }
            } finally { 
                try {
                    if(os != null) os.close(); 
                    if(is != null) is.close(); 
                    if(con != null) con.disconnect(); 
                } catch(IOException ex) { } 
            }
        }
        
        /**
         * Returns nothing and exists only to throw. It fails on a blank body, on an error object
         * (using its msg, or "Unspecified error") and on a status other than OK after trimming and
         * ignoring case.
         */
        private void parseDomainActiveURLProcResponse(final String text)
        {
            if(text == null || text.trim().isEmpty()) throw new RuntimeException("Empty or null response");
            Gson gson = new GsonBuilder().serializeNulls().create();
            LinkedTreeMap map = gson.fromJson(text, LinkedTreeMap.class);
            LinkedTreeMap error = (LinkedTreeMap)map.get("error");
            if(error != null) {
                String errorDescription = (String)error.get("msg");
                if(errorDescription != null && !errorDescription.trim().isEmpty()) throw new RuntimeException(errorDescription);
                throw new RuntimeException("Unspecified error");
            }
            String status = (String)map.get("status");
            // For example, {"status":"ok"} passes, while {"status":"down"} throws "Invalid status:
            // down".
            if(status == null || !status.trim().equalsIgnoreCase("OK")) throw new RuntimeException("Invalid status: " + status);
        }
    }
    
    /*********************************** SessionActionConstants *********************************
    ********************************** SessionActionConstants *********************************/
    public static class SessionActionConstants
    {
        /**
         * Action names sent in the "action" field. The session-setup and server-list actions are
         * protected, and the check-connection action is private, so only this enclosing class uses
         * it.
         */
        protected static final String ACTION_INIT_SESSION = "init-session";
        protected static final String ACTION_GET_SERVER = "get-server";
        private static final String ACTION_CHECK_CONNECTION = "check-connection";
        /**
         * The public values are available to other classes as the targetAction of serviceCall,
         * which sends the string unchanged in the action field.
         */
        public static final String GET_THUMBNAIL = "get-thumbnail";
        public static final String ACTION_LOGIN = "login";
        public static final String ACTION_POPULAR_MOVIES = "popular-movies";
        public static final String ACTION_MOVIES_FOR_CATEGORY_AND_GENRE = "movies-for-category-and-genre";
        public static final String ACTION_POPULAR_SERIES = "popular-series";
        public static final String ACTION_SERIES_FOR_CATEGORY_AND_GENRE = "series-for-category-and-genre";
        public static final String ACTION_MOVIE_DETAILS = "movie-details";
        public static final String ACTION_SIMILAR_MOVIES = "similar-movies";
        public static final String ACTION_SERIES_DETAILS = "series-details";
        public static final String ACTION_SIMILAR_SERIES = "similar-series";
        public static final String ACTION_UPDATE_GCM_TOKEN = "update-gcm";
        public static final String ACTION_DELETE_DOWNLOADED_VIDEO = "delete-downloaded-video";
        public static final String ACTION_UPDATE_DOWNLOADED_VIDEO = "update-downloaded-video";
        public static final String ACTION_UPDATE_WATCH_LATER = "update-watch-later";
        public static final String ACTION_DELETE_WATCH_LATER = "delete-watch-later";
        public static final String ACTION_UPDATE_WATCHED_VIDEO = "update-watched-video";
        public static final String ACTION_DELETE_WATCHED_VIDEO = "delete-watched-video";
        public static final String ACTION_DELETE_VIDEO_LIKE = "delete-video-like";
        public static final String ACTION_UPDATE_VIDEO_LIKE = "update-video-like";
        public static final String ACTION_SYNC_PREFS = "sync-prefs";
        public static final String ACTION_GET_LATEST_VERSION = "get-latest-version";
        public static final String ACTION_DELETE_USER_RATING = "delete-user-rating";
        public static final String ACTION_SET_USER_RATING = "set-user-rating";
        public static final String ACTION_GET_VIDEO_STATS = "get-video-stats";
        public static final String ACTION_SEARCH_VIDEO = "search-video";
        public static final String ACTION_REGISTER_DEVICE = "register-device";
        public static final String NOTIFICATION_DETAILS = "notification-details";
        public static final String ACTION_DASHBOARD_DATA = "dashboard-data";
        public static final String ACTION_ALBUM_DETAILS = "album-details";
        public static final String ACTION_BAND_DETAILS = "band-details";
        public static final String ACTION_GET_ARTIST_DETAILS="artist-details";
        public static final String ACTION_GET_SONG_DETAILS="song-details";
        public static final String ACTION_GET_BAND_ALBUMS_LIST="get-band-albums-list";
        public static final String ACTION_SAVE_PLAYLIST="save-music-playlist";
        public static final String ACTION_DELETE_PLAYLIST="delete-music-playlist";
        public static final String ACTION_GET_MUSIC_THUMBNAIL="get-music-thumbnail";
        public static final String ACTION_GET_MUSIC_DASHBOARD_DATA="get-music-dashboard-data";
        
        /**
         * The private constructor stops instances from being created, so the class acts only as a
         * holder for the constants.
         */
        private SessionActionConstants() { }
    }
}
