/*
 * Lets a user log in either by typing a first name, last name and email, or by picking a Google
 * account, which fills those same fields and submits them automatically. onLoginClicked validates
 * the fields, adds the stored "gcm.key" value, local preferences and any pending watched,
 * watch-later, like and rating data, then sends a "login" service call with this activity as
 * listener. The session reports back through onCallInitialized, onResponse and onError. onResponse
 * hands the text to a worker thread, whose parseResponse stores the server's lists locally and
 * posts onLoginSuccess to the UI thread; that saves the user and plays a success animation, and
 * onAnimationEnd closes the screen with a success result. Network-change monitoring is registered
 * in onResume and removed in onPause.
 */
package com.pridetro.ui;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;
import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.MovieAppTheme;
import com.pridetro.entities.User;
import com.pridetro.entities.UserRating;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.UserManager;
import com.pridetro.managers.UserRatingManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.managers.WatchLaterEntryManager;
import com.pridetro.managers.WatchedVideoManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the click listener for each view it wires, the session listener for the login
 * call and the animator listener for the success animation. Those callbacks therefore share the
 * fields below and the views looked up by id.
 */
public class LoginScreen extends AppCompatActivity implements View.OnClickListener, AppSessionEventListener, Animator.AnimatorListener {

    /**
     * Request code passed to startActivityForResult for the Google sign-in intent;
     * onActivityResult ignores results that carry any other code.
     */
    private final int GOOGLE_SIGNIN_REQUEST = 10000;

    /**
     * Created on each Google sign-in click and kept so handleSignIn can sign the account out of
     * the client once its details are copied; it stays null for manual logins.
     */
    private GoogleSignInClient googleSignInClient = null;
    /**
     * Non-null exactly while a receiver is registered; onResume and onPause rely on that to avoid
     * registering twice or unregistering a receiver that was never registered.
     */
    private BroadcastReceiver networkStateReceiver = null;
    /**
     * Set on the worker thread from the response's "accountCreated" value and read in
     * onAnimationEnd to decide whether AccountCreatedScreen opens before this screen finishes.
     * Only a JSON true sets it; a missing key or any other value leaves it false.
     */
    private boolean accountCreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the layout is inflated with the
        // dark-theme attributes; views created earlier would keep the old styling.
        if(MovieUtility.isDarkThemeEnabled(this))
            setTheme(R.style.DarkAppTheme);
        setContentView(R.layout.login_screen);
        initialize();
    }

    /**
     * Logs the screen view when analytics is allowed, sets up the toolbar with an up arrow, and
     * wires the login-screen clicks only when a connection is available.
     */
    private void initialize(){
        if(MovieUtility.logAnalytics(this)) {
            AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logScreenView("LoginScreen");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.loginLabel);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When offline, checkNetwork has already swapped in the offline layer, so the terms,
        // privacy and Google views get no listeners; this check runs only during creation.
        if(!checkNetwork()){
            return;
        }
        findViewById(R.id.tncLabel).setOnClickListener(this);
        findViewById(R.id.privacyLabel).setOnClickListener(this);
        findViewById(R.id.googleSigninButton).setOnClickListener(this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The null check stops a second registration if onResume runs again before onPause has
        // cleared the field.
        if(this.networkStateReceiver == null) {
            // MovieUtility builds the receiver for this activity; it is registered for the
            // connectivity-change broadcast named by the filter below.
            this.networkStateReceiver = MovieUtility.createOfflineDetectionReceiver(LoginScreen.this);
            IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver(this.networkStateReceiver, networkFilter);
        }
    }

    /**
     * Returns whether MovieUtility reports an active connection. On false it shows the offline
     * layer in place of the main one and wires only the downloaded-videos button, so the caller
     * can stop before wiring anything else.
     */
    private boolean checkNetwork(){
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);
        boolean active = MovieUtility.isActiveConnectionAvailable(this);
        if(!active){
            offlineModeLayer.setVisibility(View.VISIBLE);
            mainLayer.setVisibility(View.GONE);
            View viewDownloadsButton = findViewById(R.id.viewDownloadedVideosButton);
            viewDownloadsButton.setOnClickListener(this);
            return false;
        }
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Zero resource ids request no enter or exit animation for this close; returning true
        // tells the framework that up navigation was handled.
        overridePendingTransition(0, 0);
        LoginScreen.this.finish();
        return true;
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Unregistering here pairs with the registration in onResume, and clearing the field lets
        // the next onResume register a fresh receiver.
        if(this.networkStateReceiver != null){
            unregisterReceiver(this.networkStateReceiver);
            this.networkStateReceiver = null;
        }
    }

    @Override
    public void onClick(View view){
        // Dispatches by view id. The login button id reaches here only after handleSignIn has set
        // this listener on it, and the downloads id only after checkNetwork found no connection.
        int id = view.getId();
        if(id == R.id.tncLabel)
            onTNCClicked();
        else if(id == R.id.privacyLabel)
            onPrivacyClicked();
        else if(id == R.id.googleSigninButton)
            onGoogleSigninClicked();
        else if(id == R.id.loginButton)
            onLoginClicked();
        else if(id == R.id.viewDownloadedVideosButton)
            onViewDownloadedVideos();
    }

    /**
     * Opens DownloadedScreen without a transition; this activity is not finished and stays
     * underneath.
     */
    private void onViewDownloadedVideos(){
        Intent myIntent = new Intent(this, DownloadedScreen.class);
        overridePendingTransition(0, 0);
        startActivity(myIntent);
        overridePendingTransition(0, 0);
    }

    /**
     * Validates the three fields in order and stops at the first blank one, marking its holder
     * with an error and focusing its field; for example, a filled first name with a blank last
     * name sets only the last-name error. Errors from an earlier attempt are cleared first so only
     * the current problem shows. Values are sent untrimmed, since trim is used only for the blank
     * test.
     */
    private void onLoginClicked(){
        TextInputLayout firstNameHolder = findViewById(R.id.firstNameHolder);
        firstNameHolder.setError(null);

        TextInputLayout lastNameHolder = findViewById(R.id.lastNameHolder);
        lastNameHolder.setError(null);

        TextInputLayout emailFieldHolder = findViewById(R.id.emailFieldHolder);
        emailFieldHolder.setError(null);

        TextInputEditText firstNameField = findViewById(R.id.firstNameField);

        String val = firstNameField.getText().toString();
        if(val == null || val.trim().isEmpty()){
            firstNameHolder.setError(getString(R.string.firstNameErrorLabel));
            firstNameField.requestFocus();
            return;
        }
        String firstName = val;
        TextInputEditText lastNameField = findViewById(R.id.lastNameField);
        val = lastNameField.getText().toString();
        if(val == null || val.trim().isEmpty()){
            lastNameHolder.setError(getString(R.string.lastNameErrorLabel));
            lastNameField.requestFocus();
            return;
        }
        String lastName = val;

        TextInputEditText emailField = findViewById(R.id.emailField);
        val = emailField.getText().toString();
        if(val == null || val.trim().isEmpty()){
            emailFieldHolder.setError(getString(R.string.emailAddressErrorLabel));
            emailField.requestFocus();
            return;
        }
        String email = val;
        // The stored "gcm.key" value goes out as the "gcm" parameter on every login, alongside the
        // three field values.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = sp.getString("gcm.key", "");
        ApiParameters params = new ApiParameters("gcm", gcmKey).
                put("firstName", firstName).put("lastName", lastName).put("email", email);

        // After the first run, the locally chosen preferences are sent with the login; on a first
        // run nothing is sent here, and parseResponse instead copies the server's preferences into
        // local storage. Booleans are sent as 1 or 0, so mailing on and analytics off send 1 and
        // 0.
        boolean firstRun = sp.getBoolean("first.run", true);
        if(!firstRun) {
            String appTheme = sp.getString("app.theme", MovieAppTheme.NORMAL.name());
            String language = sp.getString("preferred.language", "en");
            boolean flag = sp.getBoolean("mailing.prefs", true);
            int mailingPrefs = flag? 1 : 0;
            flag = sp.getBoolean("analytics.optin", true);
            int analyticsOptIn = flag? 1 : 0;
            Map<String, Object> appPrefs = new HashMap();
            appPrefs.put("appTheme", appTheme);
            appPrefs.put("language", language);
            appPrefs.put("mailingPreferences", mailingPrefs);
            appPrefs.put("analyticsOptIn", analyticsOptIn);
            params = params.put("appPreferences", appPrefs);
        }

        // Each manager supplies a sync string of its pending local data. A null or blank string
        // adds nothing, so that parameter key is left out rather than sent empty.
        WatchedVideoManager watchedVideoManager = new WatchedVideoManager(this);
        val = watchedVideoManager.getWatchedVideosForSync();
        if(val != null && !val.trim().isEmpty())
            params = params.put("watchedVideos", val);
        WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);
        val = watchLaterEntryManager.getWatchLaterEntriesForSync();
        if(val != null && !val.trim().isEmpty())
            params = params.put("watchLaterEntries", val);
        VideoLikeManager videoLikeManager = new VideoLikeManager(this);
        val = videoLikeManager.getVideoLikesForSync();
        if(val != null && !val.trim().isEmpty())
            params = params.put("videoLikes", val);
        UserRatingManager userRatingManager = new UserRatingManager(this);
        val = userRatingManager.userRatingsForSync();
        if(val != null && !val.trim().isEmpty())
            params = params.put("userRatings", val);

        // The session gets this activity as listener, so progress and results arrive through
        // onCallInitialized, onResponse and onError below.
        MoviesApplication application = (MoviesApplication) getApplication();
        application.getAppSession().serviceCall("login", params, this);
    }

    /**
     * Requests email and profile on top of the default sign-in so handleSignIn can read the given
     * name, family name and email; the client is kept in the field for the later sign-out.
     */
    private void onGoogleSigninClicked(){
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                requestEmail().requestProfile().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent si = googleSignInClient.getSignInIntent();
        startActivityForResult(si, GOOGLE_SIGNIN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is handled; a failed or cancelled sign-in, or a null
        // account, leaves the screen unchanged with no message.
        if(requestCode == GOOGLE_SIGNIN_REQUEST){
            Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            if(signInTask.isSuccessful()){
                GoogleSignInAccount account = signInTask.getResult();
                if(account != null){
                    handleSignIn(account);
                }
            }
        }
    }

    /**
     * Switches to the account layer, copies the Google account's names and email into the same
     * fields a manual login uses, and hides them along with the login button. It then clicks that
     * button itself, so onClick runs onLoginClicked with these values. If the account lacks any of
     * the three values, onLoginClicked's blank checks stop before any call is made. Setting the
     * listener here is what makes the hidden button respond.
     */
    private void handleSignIn(GoogleSignInAccount account){
        LinearLayout accountLayer = findViewById(R.id.accountLayer);
        LinearLayout initialLayer = findViewById(R.id.initialLayer);

        accountLayer.setVisibility(View.VISIBLE);
        initialLayer.setVisibility(View.GONE);

        String firstName = account.getGivenName();
        String lastName = account.getFamilyName();
        String emailID = account.getEmail();

        TextInputLayout firstNameHolder = findViewById(R.id.firstNameHolder);
        firstNameHolder.setError(null);
        firstNameHolder.setVisibility(View.GONE);

        TextInputLayout lastNameHolder = findViewById(R.id.lastNameHolder);
        lastNameHolder.setError(null);
        lastNameHolder.setVisibility(View.GONE);

        TextInputLayout emailFieldHolder = findViewById(R.id.emailFieldHolder);
        emailFieldHolder.setError(null);
        emailFieldHolder.setVisibility(View.GONE);

        TextInputEditText firstNameField = findViewById(R.id.firstNameField);
        firstNameField.setText(firstName);

        TextInputEditText lastNameField = findViewById(R.id.lastNameField);
        lastNameField.setText(lastName);

        TextInputEditText emailField = findViewById(R.id.emailField);
        emailField.setText(emailID);
        // TYPE_NULL removes keyboard input from the email field so the Google address stays as
        // filled.
        emailField.setInputType(InputType.TYPE_NULL);

        MaterialButton loginButton = findViewById(R.id.loginButton);
        loginButton.setOnClickListener(this);
        loginButton.setVisibility(View.GONE);
        // The account details are already copied into the fields, so signing out of the client
        // here does not affect the login that follows.
        if(googleSignInClient != null){
            googleSignInClient.signOut();
        }
        // performClick dispatches synchronously to onClick, so the service call is started before
        // this method returns.
        loginButton.performClick();
    }

    /**
     * Opens the terms page in whatever app handles the view intent; if none is installed,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void onTNCClicked(){
        try {
            Intent tncIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://policies.google.com/terms?hl=en-US"));
            startActivity(tncIntent);
        }catch(ActivityNotFoundException anf){
            Toast.makeText(this, "Unable to launch terms of service url", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Follows the same pattern as onTNCClicked, for the privacy page.
     */
    private void onPrivacyClicked(){
        try {
            Intent tncIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://policies.google.com/privacy?hl=en-US"));
            startActivity(tncIntent);
        }catch(ActivityNotFoundException anf){
            Toast.makeText(this, "Unable to launch privacy policy url", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rejects a null, zero-length or whitespace-only body by passing an exception to onError on
     * the calling thread. Otherwise parsing moves to a new worker thread, so JSON decoding and
     * list building stay off the caller's thread. The bytes are decoded with the platform default
     * charset.
     */
    @Override
    public void onResponse(byte[] bytes){
        try {
            if(bytes == null || bytes.length == 0)
                throw new RuntimeException("Missing response");
            String response = new String(bytes).trim();
            if(response.isEmpty())
                throw new RuntimeException("Missing response");
            Thread t = new Thread(() -> {
                parseResponse(response);
            });
            t.start();
        }catch(Throwable t){
            onError(t);
        }
    }

    /**
     * Runs on the worker thread. An "error" object becomes an exception carrying its "msg", and a
     * status other than "OK" (trimmed, case-insensitive) or a missing "userID" also throws; every
     * exception is posted to onError on the UI thread. Gson reads JSON numbers into a
     * LinkedTreeMap as Double, hence the casts: "userID": 42 arrives as 42.0, and intValue gives
     * 42.
     */
    private void parseResponse(String response){
        try{
            LogUtil.d("Movies.LoginScreen.parseResponse", "Got response: "+response);
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.serializeNulls().create();
            LinkedTreeMap map = gson.fromJson(response, LinkedTreeMap.class);
            LinkedTreeMap errorNode = (LinkedTreeMap) map.get("error");
            if(errorNode != null){
                String val = (String) errorNode.get("msg");
                if(val == null || val.trim().isEmpty())
                    throw new RuntimeException("Unspecified error");

                throw new RuntimeException(val);
            }
            String status = (String) map.get("status");
            if(status == null || !status.trim().equalsIgnoreCase("OK")){
                throw new RuntimeException("Invalid status: "+status);
            }
            if(!map.containsKey("userID")){
                throw new RuntimeException("Missing user id node in response");
            }
            Double d = (Double) map.get("userID");
            int userID = d.intValue();
            accountCreated = Boolean.TRUE.equals(map.get("accountCreated"));

            // Each server list is turned into entities here on the worker thread, then saved by
            // its manager inside runOnUiThread. Those runnables are queued in order on the main
            // thread ahead of the final onLoginSuccess post, so the saves run before the user is
            // recorded. A missing or empty list is skipped.
            List<LinkedTreeMap> list = (List<LinkedTreeMap>) map.get("watchedVideos");
            if(list != null && list.size() > 0){
                List savedVideos = new ArrayList(list.size());
                for(LinkedTreeMap m : list){
                    savedVideos.add(WatchedVideoManager.createWatchedVideoFromJSONNode(m));
                }
                runOnUiThread(()->{
                    WatchedVideoManager mgr = new WatchedVideoManager(LoginScreen.this);
                    mgr.saveWatchedVideoRecord(savedVideos);
                });
            }
            list = (List<LinkedTreeMap>) map.get("watchLaterVideos");
            if(list != null && list.size() > 0){
                List savedVideos = new ArrayList(list.size());
                for(LinkedTreeMap m : list){
                    savedVideos.add(WatchLaterEntryManager.createWatchLaterEntryFromJSONNode(m));
                }
                runOnUiThread(()->{
                    WatchLaterEntryManager mgr = new WatchLaterEntryManager(LoginScreen.this);
                    mgr.addWatchLaterEntries(savedVideos);
                });
            }
            list = (List<LinkedTreeMap>) map.get("videoLikes");
            if(list != null && list.size() > 0){
                List savedVideos = new ArrayList(list.size());
                for(LinkedTreeMap m : list){
                    savedVideos.add(VideoLikeManager.createVideoLikeFromJSONNode(m));
                }
                runOnUiThread(()->{
                    VideoLikeManager mgr = new VideoLikeManager(LoginScreen.this);
                    mgr.saveVideoLikes(savedVideos);
                });
            }
            // Unlike the other lists, ratings are synced by the manager directly on this worker
            // thread instead of being posted to the UI thread.
            list = (List<LinkedTreeMap>) map.get("userRatings");
            if(list != null && list.size() > 0){
                List<UserRating> ratings = new ArrayList();
                for(LinkedTreeMap m : list){
                    UserRating ur = UserRatingManager.createUserRatingFromJSONNode(m);
                    ratings.add(ur);
                }
                UserRatingManager userRatingManager = new UserRatingManager(this);
                userRatingManager.syncUserRatings(ratings);
            }
            list = (List<LinkedTreeMap>) map.get("movies");
            if(list != null && list.size() > 0){
                List savedMovies = new ArrayList(list.size());
                for(LinkedTreeMap m : list){
                    savedMovies.add(MovieManager.createMovieFromJSONNode(m));
                }
                runOnUiThread(()->{
                    MovieManager movieManager = new MovieManager(LoginScreen.this);
                    movieManager.saveMovieList(savedMovies);
                });
            }
            list = (List<LinkedTreeMap>) map.get("series");
            if(list != null && list.size() > 0){
                List savedSeries = new ArrayList(list.size());
                for(LinkedTreeMap m : list){
                    savedSeries.add(SeriesManager.createSeriesFromJSONNode(m));
                }
                runOnUiThread(()->{
                    SeriesManager seriesManager = new SeriesManager(LoginScreen.this);
                    seriesManager.saveSeriesList(savedSeries);
                });
            }
            // Mirrors the check in onLoginClicked: the server's preferences are written locally
            // only on a first run. The numeric flags map 1 to true and anything else to false, so
            // 1.0 for mailing and 0.0 for analytics store true and false. apply writes
            // asynchronously, and "first.run" itself is not changed here.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            boolean flag = sp.getBoolean("first.run", true);
            if(flag) {
                LinkedTreeMap prefs = (LinkedTreeMap) map.get("appPreferences");
                if(prefs != null) {
                    String language = (String) prefs.get("language");
                    String appTheme = (String) prefs.get("appTheme");
                    Double d2 = (Double) prefs.get("mailingPreferences");
                    int mailingPrefs = d2.intValue();
                    d2 = (Double) prefs.get("analyticsOptIn");
                    int analytics = d2.intValue();
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("preferred.language", language);
                    editor.putString("app.theme", appTheme);
                    editor.putBoolean("mailing.prefs", (mailingPrefs == 1));
                    editor.putBoolean("analytics.optin", (analytics == 1));
                    editor.apply();
                }
            }
            runOnUiThread(() -> {
                onLoginSuccess(userID);
            });
        }catch(Throwable t){
            runOnUiThread(() -> {
                onError(t);
            });
        }
    }

    /**
     * Runs on the UI thread after the queued saves. Builds the user from the current field text,
     * which for a Google login is the account data handleSignIn filled in, adds the server's id,
     * and saves it. It then hides the progress bar and error label and plays the success
     * animation, whose end is handled by onAnimationEnd.
     */
    private void onLoginSuccess(int userID){
        try{
            TextInputEditText firstNameField = findViewById(R.id.firstNameField);
            TextInputEditText lastNameField = findViewById(R.id.lastNameField);
            TextInputEditText emailField = findViewById(R.id.emailField);

            String firstName = firstNameField.getText().toString();
            String lastName = lastNameField.getText().toString();
            String emailAddress = emailField.getText().toString();

            User user = new User();
            user.setEmail(emailAddress);
            user.setFirstName(firstName);
            user.setLastName(lastName);
            user.setUserID(userID);

            UserManager userManager = new UserManager(this);
            userManager.saveUser(user);

            ProgressBar progressBar = findViewById(R.id.loginProgress);
            progressBar.setVisibility(View.GONE);

            MaterialTextView errorLabel = findViewById(R.id.errorLabel);
            errorLabel.setVisibility(View.GONE);

            LottieAnimationView lottieView = findViewById(R.id.loginSuccess);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setAnimation(R.raw.login_success);
            // A repeat count of 0 plays the animation a single time, so onAnimationEnd fires once.
            lottieView.setRepeatCount(0);
            lottieView.addAnimatorListener(this);
            lottieView.playAnimation();
            AnalyticsUtility.getInstance(this).logUserLogin();
        }catch(Throwable t){
            onError(t);
        }
    }

    @Override
    public void onError(Throwable t){
        if(MovieUtility.logAnalytics(this)) {
            AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logError(t);
        }
        LogUtil.e("Movies.LoginScreen,onError", t.getMessage(), t);
        TextInputEditText firstNameField = findViewById(R.id.firstNameField);
        firstNameField.setEnabled(true);

        TextInputEditText lastNameField = findViewById(R.id.lastNameField);
        lastNameField.setEnabled(true);

        MaterialButton submitButton = findViewById(R.id.loginButton);
        submitButton.setEnabled(true);

        TextInputEditText emailField = findViewById(R.id.emailField);
        emailField.setEnabled(true);

        ProgressBar progressBar = findViewById(R.id.loginProgress);
        progressBar.setVisibility(View.GONE);

        MaterialTextView errorLabel = findViewById(R.id.errorLabel);
        errorLabel.setVisibility(View.VISIBLE);

        LottieAnimationView lottieView = findViewById(R.id.loginSuccess);
        lottieView.setVisibility(View.VISIBLE);

        String error = t.getMessage();
        if(error == null || error.trim().isEmpty())
            error = t.toString();
        errorLabel.setText(getString(R.string.genericErrorLabel));
    }

    @Override
    public void onCallInitialized(){
        TextInputEditText firstNameField = findViewById(R.id.firstNameField);
        firstNameField.setEnabled(false);

        TextInputEditText lastNameField = findViewById(R.id.lastNameField);
        lastNameField.setEnabled(false);

        TextInputEditText emailField = findViewById(R.id.emailField);
        emailField.setEnabled(false);

        MaterialButton submitButton = findViewById(R.id.loginButton);
        submitButton.setEnabled(false);

        ProgressBar progressBar = findViewById(R.id.loginProgress);
        progressBar.setVisibility(View.VISIBLE);

        MaterialTextView errorLabel = findViewById(R.id.errorLabel);
        errorLabel.setVisibility(View.GONE);

        LottieAnimationView lottieView = findViewById(R.id.loginSuccess);
        lottieView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation){}

    @Override
    public void onAnimationEnd(Animator animation){
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable r = () -> {
            overridePendingTransition(0, 0);
            if(accountCreated)
                startActivity(new Intent(LoginScreen.this, AccountCreatedScreen.class));
            setResult(-1);
            finish();
            overridePendingTransition(0, 0);
        };
        handler.postDelayed(r, 500);
    }

    @Override
    public void onAnimationRepeat(Animator animation){}

    @Override
    public void onAnimationStart(Animator animation){}
}
