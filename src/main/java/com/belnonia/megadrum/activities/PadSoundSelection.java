/*
 * Screen for choosing a pad sound, built the same way as the image screen but with sound views. A
 * GetContent picker, opened from the floating button, reports to PadSelectionContract with the
 * value 1. The contract also receives the destination and padName extras, the list and the
 * progress view. Meanwhile the pads index is fetched with Volley. A response passes through
 * RepoListener (code 21) into PadListCallback. A failure reaches ErrorListener with code 29.
 */
package com.belnonia.megadrum.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.ComponentActivity;

import listeners.ErrorListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belnonia.megadrum.R;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.RepoListener;

import screens.LaunchClickListener;
import screens.PadListCallback;
import screens.PadSelectionContract;

import network.RequestQueues;

import com.android.volley.toolbox.StringRequest;

public final class PadSoundSelection extends ComponentActivity {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pad_sound_selection);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.progressPadSoundSelection);
        // View.VISIBLE (0), so loading feedback shows from the start.
        linearLayout.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvPadSoundSelection);
        recyclerView.setHasFixedSize(true);
        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fabUploadCustomSound);
        String destination = getIntent().getStringExtra("destination");
        String padName = getIntent().getStringExtra("padName");
        ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
        // Registration happens in onCreate because launchers must be registered before the
        // activity is started.
        ActivityResultLauncher<String> launcher = registerForActivityResult(contract, new PadSelectionContract(linearLayout, floatingActionButton, recyclerView, this, destination, padName, 1));
        floatingActionButton.setOnClickListener(new LaunchClickListener(launcher, 2));
        PadListCallback padListCallback = new PadListCallback(padName, this, recyclerView, linearLayout);
        // The index URL is the pads folder (from the server setting, ending in "/") followed by
        // "index.json".
        String url = RequestQueues.padsRepoUrl() + "index.json";
        // Only the listener codes, 21 and 29, differ from the image screen's request.
        StringRequest request = new StringRequest(url, new RepoListener(this, 21, padListCallback), new ErrorListener(29));
        RequestQueues.getQueue(this).add(request);
    }
}
