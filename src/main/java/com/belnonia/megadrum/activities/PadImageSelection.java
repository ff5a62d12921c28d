package com.belnonia.megadrum.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.r_2;

import listeners.ErrorListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belnonia.megadrum.R;

import e.g_2;

import f.f_2;

import callbacks.RepoListener;

import screens.LaunchClickListener;
import screens.PadListCallback;
import screens.PadSelectionContract;

import network.RequestQueues;

/**
 * Lists pad images from the repository's index.json. This screen passes 0 to PadSelectionContract,
 * where the sound screen passes 1.
 */
public final class PadImageSelection extends r_2 {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pad_image_selection);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.progressPadImageSelection);
        // 0 is View.VISIBLE. The progress layout shows while the index loads and is handed to
        // PadListCallback together with the list.
        linearLayout.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvPadImageSelection);
        recyclerView.setHasFixedSize(true);
        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fabUploadCustomImage);
        // Both extras are null if the starting intent left them out. They are passed on unchanged.
        String destination = getIntent().getStringExtra("destination");
        String padName = getIntent().getStringExtra("padName");
        f_2 contract = new f_2();
        g_2 launcher = s(new PadSelectionContract(linearLayout, floatingActionButton, recyclerView, this, destination, padName, 0), contract);
        floatingActionButton.setOnClickListener(new LaunchClickListener(launcher, 1));
        PadListCallback padListCallback = new PadListCallback(padName, this, recyclerView, linearLayout);
        // The index URL is the plain concatenation of pads_repo_url and "index.json". The resource
        // must therefore end with "/".
        String url = getString(R.string.pads_repo_url) + "index.json";
        z4.g_2 request = new z4.g_2(url, new RepoListener(this, 20, padListCallback), new ErrorListener(28));
        RequestQueues.getQueue(this).a(request);
    }
}
