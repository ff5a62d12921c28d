/*
 * Songs and loops screen. onCreate makes the window immersive and selects the songs item in the
 * bottom navigation. It then switches the status bar to the primary dark colour, fills a
 * toolbar-like title and back button, and loads a banner ad for users without premium. When a
 * picked file comes back with an OK result and a URI, onActivityResult copies it through
 * PickedMusicCopier. It then returns an intent with the URI as musicURI and the music song type,
 * and the screen finishes.
 */
package com.belnonia.megadrum.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belnonia.megadrum.R;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import common.BackClickListener;

import com.google.android.gms.ads.MobileAds;

import navigation.NavItemSelectedListener;

import ads.AdBannerLoader;

public final class SongsActivityV2 extends AppCompatActivity {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("sampleco-logs", "onActivityResult");
        // Any result other than RESULT_OK skips the copy and the reply and only reaches super.
        if (resultCode == RESULT_OK) {
            Uri uri = data == null ? null : data.getData();
            // A reply with no URI forwards nothing, and this screen stays open.
            if (uri == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            PickedMusicCopier uriHandler = new PickedMusicCopier(this, 3);
            // Called before copy, so the copy made on the next line is not removed by this call.
            uriHandler.deleteCopies();
            uriHandler.copy(uri);
            // Used only as result data for the caller. Its DrumActivity component is not started
            // from here.
            Intent resultIntent = new Intent(this, DrumActivity.class);
            resultIntent.putExtra("musicURI", uri.toString());
            Log.d("sampleco-logs", "Extras > Extras.MUSIC_URI -> " + uri);
            resultIntent.putExtra("songFileType", "songFileTypeMusic");
            setResult(RESULT_OK, resultIntent);
            finish();
        }
        // Also runs after finish() on the success path, because finish() does not leave the
        // method.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_songs_v2);
        Window window = getWindow();
        // immersive sticky fullscreen: hide status and navigation bars
        window.getDecorView().setSystemUiVisibility(5894);
        // Initialised before the banner loader is posted at the end of onCreate.
        MobileAds.initialize(this);
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationSongs);
        bottomNavigationView.setOnItemSelectedListener(new NavItemSelectedListener(3, this));
        bottomNavigationView.setSelectedItemId(R.id.nav_songs_loops);
        Window statusBarWindow = getWindow();
        // drop translucent status, draw the system bar background in the primary dark color
        statusBarWindow.clearFlags(67108864);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs
        // before it has any effect.
        statusBarWindow.addFlags(Integer.MIN_VALUE);
        statusBarWindow.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // 1024 is FLAG_FULLSCREEN. Clearing it keeps the window from requesting a fullscreen
        // layout through that flag.
        getWindow().clearFlags(1024);
        ((TextView) findViewById(R.id.fakeToolbarTitle)).setText(getTitle());
        ((ImageButton) findViewById(R.id.fakeToolbarBack)).setOnClickListener(new BackClickListener(6, this));
        // Mode 0 is MODE_PRIVATE. A missing premium_user key counts as false, so the ad is loaded
        // by default.
        if (getSharedPreferences("global_preferences_key", 0).getBoolean("premium_user", false)) {
            return;
        }
        runOnUiThread(new AdBannerLoader(R.id.fakeToolbarAdviewContainer, R.string.admob_banner_songs_activity, this));
    }
}
