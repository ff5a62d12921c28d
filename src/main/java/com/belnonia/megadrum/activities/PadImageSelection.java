/*
 * Screen for choosing a pad image. It shows a progress view, then registers a GetContent picker
 * whose result goes to PadSelectionContract. The contract receives the list, the progress view,
 * the button, the destination and padName extras, and the value 0. The floating button opens that
 * picker. The screen also requests the pads index with Volley. A response goes through
 * RepoListener (code 20) to PadListCallback, which holds padName, the list and the progress view.
 * Errors go to ErrorListener with code 28.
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

public final class PadImageSelection extends ComponentActivity {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pad_image_selection);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.progressPadImageSelection);
        // 0 is View.VISIBLE, so the progress view shows while the index request is pending.
        linearLayout.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvPadImageSelection);
        recyclerView.setHasFixedSize(true);
        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fabUploadCustomImage);
        // Both extras are null when the starting intent lacks them, and they are passed on
        // unchanged.
        String destination = getIntent().getStringExtra("destination");
        String padName = getIntent().getStringExtra("padName");
        ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
        // Registration happens in onCreate because the Activity Result API only accepts it before
        // the activity is started.
        ActivityResultLauncher<String> launcher = registerForActivityResult(contract, new PadSelectionContract(linearLayout, floatingActionButton, recyclerView, this, destination, padName, 0));
        floatingActionButton.setOnClickListener(new LaunchClickListener(launcher, 1));
        PadListCallback padListCallback = new PadListCallback(padName, this, recyclerView, linearLayout);
        // The index URL is the pads folder (from the server setting, ending in "/") followed by
        // "index.json".
        String url = RequestQueues.padsRepoUrl() + "index.json";
        // The request runs only once it is added to the shared queue on the next line.
        StringRequest request = new StringRequest(url, new RepoListener(this, 20, padListCallback), new ErrorListener(28));
        RequestQueues.getQueue(this).add(request);
    }
}
