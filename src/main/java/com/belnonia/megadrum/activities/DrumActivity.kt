/*
 * Runs a playable drum kit screen: it lays out pad views from a kit folder in the app assets or on
 * disk, loads each pad's image and WAV sound, and sends pad hits to a DrumPlayer by child index.
 * Kit choice and left-handed mode are kept in activity preferences. A kit picker result sets
 * drumKitChanged, so the next onResume rebuilds the layout and reloads the sounds. While
 * recording, each hit is added to a JSON array with its interval and saved when recording stops. A
 * song picker result plays a music file or a saved recording through a MediaPlayer.
 */
package com.belnonia.megadrum.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.view.children

import app.core.recording.tasks.saveRecordingFile
import app.core.ui.setup.ScreenSetup

import androidx.appcompat.app.AppCompatActivity

import com.squareup.picasso.Picasso

import com.belnonia.megadrum.R
import com.belnonia.megadrum.other.DrumPlayer
import com.belnonia.megadrum.views.Pad

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the listener of every pad it loads and as its own audio focus listener; the focus
 * callbacks only log.
 */
class DrumActivity : AppCompatActivity(), Pad.PadListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Holds a folder name under drum_kits in the assets for built-in kits, or a folder on disk for
     * user kits; "1" is the default until preferences say otherwise.
     */
    private var currentDrumKitPath: String = "1"
    private var isBuiltInKit = true
    /**
     * True before the first load and again after a new kit is picked, so onResume rebuilds the kit
     * only when needed.
     */
    private var drumKitChanged: Boolean = true
    /**
     * Chooses between first-time setup of the native stream and unloading and restarting the
     * existing one in loadDrumKit.
     */
    private var streamNotStarted: Boolean = true
    /**
     * Holds the view whose children are the pads; loadDrumKit must assign it before pad hits or
     * the left-handed toggle use it.
     */
    private lateinit var currentDrumKit: ViewGroup
    private var leftHandedMode: Boolean = false
    /**
     * Holds one JSON object per hit, with the sound name and the interval in milliseconds; it is
     * replaced by a new array each time recording starts.
     */
    private var recordedEvents: JSONArray = JSONArray()
    private var lastHitTime: Long = 0
    private var lastHitInterval: Long = 0
    private var isRecording: Boolean = false
    private var isSongPlaying: Boolean = false
    /**
     * A new instance is created for each song in playSong; ibPlaySongListener only uses it once
     * isSongPlaying is set, which happens in the prepared callback.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private var drumPlayer: DrumPlayer = DrumPlayer()
    /**
     * Child positions recorded in loadDrumKit: closeHiHatIndex holds the left-handed open hi-hat
     * pad and openHiHatIndex the other one.
     */
    private var openHiHatIndex = 0
    private var closeHiHatIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception below is printed and skips the remaining setup steps, so the kit path and
        // the mode stay at their defaults.
        try {
            // Get the screen measurements
            val displayMetrics = DisplayMetrics()
            // Stored in the companion so other classes can read the screen size without an
            // activity reference.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenHeight = displayMetrics.heightPixels
            screenWidth = displayMetrics.widthPixels

            val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            setContentView(R.layout.drum_activity)
            val mAdView = ScreenSetup(this)
            mAdView.setUp()

            // Add the Listener for the select drum kit button
            val selectDrumsButton: ImageButton = findViewById(R.id.selectDrums)
            selectDrumsButton.setImageResource(R.drawable.select_drum_icon)
            // Request code 100 marks the kit picker; onActivityResult handles its result.
            selectDrumsButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intent = Intent(view.context, DrumKitCenterActivity::class.java)
                    startActivityForResult(intent, 100)
                }
            })

            // Preferences scoped to this activity; leftHandedMode and onActivityResult write to
            // the same store.
            val sharedPref = getPreferences(Context.MODE_PRIVATE)

            leftHandedMode = sharedPref.getBoolean(getString(R.string.left_handed_mode_key), false)
            // Falls back to "1", a built-in kit folder name, when nothing is saved.
            currentDrumKitPath =
                sharedPref.getString(getString(R.string.current_drumkit_key), "1").toString()

            (getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The first resume and every resume after a kit pick rebuild the kit. If loadDrumKit
            // throws, the flag stays true and the next resume tries again.
            if (drumKitChanged) {
                loadDrumKit()
                drumKitChanged = false
            }
            // Applied again on resume because the system bars can come back while the activity is
            // hidden.
            this.hideSystemUi()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onPadHit(pad: Pad) {
        // The index is the pad's position among all children of the kit view, counted the same way
        // loadDrumKit counts for the hi-hat indexes.
        drumPlayer.trigger(currentDrumKit.children.indexOf(pad))
        // A closed hi-hat hit cuts off the open hi-hat of the current hand layout, using the
        // left-handed index in left-handed mode.
        if (pad.padName == "close_hh" && leftHandedMode) {
            drumPlayer.stopPad(closeHiHatIndex)
        } else if (pad.padName == "close_hh" && !leftHandedMode) {
            drumPlayer.stopPad(openHiHatIndex)
        }
        if (isRecording) {
            // The interval is the number of milliseconds since the previous recorded hit, and the
            // first hit gets 0. Example: hits at 1000 and 1250 ms give intervals 0 and 250.
            if (lastHitTime != 0.toLong()) {
                lastHitInterval = System.currentTimeMillis() - lastHitTime
            } else {
                lastHitInterval = 0
            }
            val eventMap = JSONObject()
            eventMap.put("sound", pad.padName)
            eventMap.put("interval", lastHitInterval)
            recordedEvents.put(eventMap)
            // The time is taken after the event is stored, so the next interval is measured from
            // this hit.
            lastHitTime = System.currentTimeMillis()
        }
    }

    override fun onPadRelease(pad: Pad) {
    }

    fun leftHandedMode(view: View) {
        val preferences = getPreferences(Context.MODE_PRIVATE) ?: return
        // Visibility is set for the mode being switched to. Example: if the saved value is false,
        // leftHanded 2 pads become visible and leftHanded 1 pads are hidden, then true is saved.
        val currentLeftHandedMode =
            preferences.getBoolean(getString(R.string.left_handed_mode_key), false)
        // leftHanded 2: pad only shown in left-handed mode, 1: pad only shown otherwise
        for (pad in currentDrumKit.children) {
            if (isPad(pad)) {
                pad as Pad
                if (pad.leftHanded == 2) {
                    pad.visibility = if (currentLeftHandedMode) View.GONE else View.VISIBLE
                } else if (pad.leftHanded == 1) {
                    pad.visibility = if (currentLeftHandedMode) View.VISIBLE else View.GONE
                }
            }
        }
        val newLeftHandedMode = !currentLeftHandedMode
        preferences.edit().apply {
            putBoolean(getString(R.string.left_handed_mode_key), !currentLeftHandedMode)
            apply()
        }
        // Keeps the field in step with the saved value, so onPadHit uses the new mode for the
        // hi-hat.
        leftHandedMode = newLeftHandedMode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For a kit picker result, the native stream is torn down and the sounds unloaded now;
        // onResume reloads the new kit because drumKitChanged is set.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //TODO: MAKE SURE TO HANDLE NULL DATA
            drumPlayer.teardownAudioStreamNative()
            drumPlayer.unloadWavAssetsNative()
            // A missing extra becomes the string "null", because toString is called on a nullable
            // value.
            currentDrumKitPath = data?.getStringExtra("drumKitPath").toString()
            val sharedPref = this?.getPreferences(Context.MODE_PRIVATE) ?: return
            sharedPref.edit().apply {
                putString(getString(R.string.current_drumkit_key), currentDrumKitPath)
                apply()
            }
            drumKitChanged = true
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // For a song picker result, "songFileTypeMusic" carries a URI string and "recording"
            // carries a file name in the app's private recordings folder; any other type is
            // ignored.
            val songType = data?.getStringExtra("songFileType").toString()
            when (songType) {
                "songFileTypeMusic" -> {
                    val musicURI =
                        Uri.parse(data?.getStringExtra("musicURI").toString())
                    playSong(musicURI)
                }
                "recording" -> {
                    val recordFileName =
                        data?.getStringExtra("recordFileName").toString()
                    val recordPath =
                        getDir("recordings", Context.MODE_PRIVATE).toString() + "/" + recordFileName
                    // The file is read from recordings/<name>/<name>, a folder and a file both
                    // named after recordFileName.
                    val recordMusicPath =
                        URLDecoder.decode(recordPath + "/" + recordFileName, "UTF-8")
                    val recordingURIFile = File(recordMusicPath)
                    val uri = Uri.fromFile(recordingURIFile)
                    playSong(uri)
                }
            }
        }
    }

    private fun playSong(uri: Uri) {
        val ibPlaySong = findViewById<ImageButton>(R.id.ibPlaySong)
        // A new player is made for each song. Preparation is asynchronous, so playback and the
        // stop icon only appear when the prepared callback runs.
        mediaPlayer = MediaPlayer()
        mediaPlayer.setDataSource(applicationContext, uri)
        mediaPlayer.setOnPreparedListener { mp ->
            mp.start()
            ibPlaySong.setImageResource(R.drawable.ic_baseline_stop_24)
            isSongPlaying = true
        }
        // When the song ends, the player releases itself and the button returns to the play icon.
        mediaPlayer.setOnCompletionListener { mp ->
            mp.release()
            Toast.makeText(this@DrumActivity, "Fim!", Toast.LENGTH_SHORT).show()
            ibPlaySong.setImageResource(R.drawable.ic_baseline_play_arrow_24)
            isSongPlaying = false
        }
        // The error listener returns true, which marks the error as handled, so MediaPlayer does
        // not go on to call the completion callback.
        mediaPlayer.setOnErrorListener(silentErrorListener)
        mediaPlayer.prepareAsync()
    }

    /**
     * Compares exact class names, so only views whose class is Pad itself count, not subclasses.
     */
    private fun isPad(view: View) = view.javaClass.name == Pad::class.java.name

    fun openMenu(view: View) {
        val intent = Intent(view.context, MenuActivity::class.java)
        startActivity(intent)
    }

    @SuppressLint("SimpleDateFormat")
    fun recordToggle(view: View) {
        var iconId: Int
        // Starting a recording clears the previous events and timing; stopping it saves the
        // collected events.
        isRecording = !isRecording
        if (isRecording) {
            iconId = R.drawable.ic_baseline_stop_24
            recordedEvents = JSONArray()
            lastHitTime = 0
            lastHitInterval = 0
        } else {
            iconId = R.drawable.ic_baseline_fiber_manual_record_24
            // The file name is "recording-" plus a yyyy-MM-dd-HH-mm-ss timestamp; the kit path and
            // the built-in flag are saved with the events.
            val timestampString = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date())
            val recordFileName = "recording-$timestampString"
            val recordingEventsList = recordedEvents.toString()
            saveRecordingFile(this, recordFileName, currentDrumKitPath, isBuiltInKit, recordingEventsList).execute()
        }

        val ibRecord: ImageButton = findViewById(R.id.ibRecordToggle)
        ibRecord.setImageResource(iconId)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Applied again each time the window regains focus.
        if (hasFocus) {
            this.hideSystemUi()
        }
    }

    private fun hideSystemUi() {
        val decorView = window.decorView
        // Immersive sticky mode: a swipe brings the bars in and they hide again by themselves. The
        // layout flags keep the content laid out as if the bars were absent.
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = uiOptions
    }

    private fun loadDrumKit() {
        val container: RelativeLayout = findViewById(R.id.drumContainer)
        // Inflating with a root attaches the layout and returns that root, so
        // drumKitPadDrawableView is the container and its first child is the kit layout that holds
        // the pads.
        container.removeAllViews()
        val drumKitPadDrawableView = layoutInflater.inflate(R.layout.drum, container)
        // Kits in the user folder are read from files, all others from the assets
        if (!currentDrumKitPath.contains("/app_drumkits_user/")) {
            isBuiltInKit = true
        } else {
            isBuiltInKit = false
        }

        val possibleExtensions = arrayOf("png", "jpg", "jpeg", "gif")
        val drumKitAssetsPath = "drum_kits/$currentDrumKitPath"

        if (isBuiltInKit) {
            val filenames =
                assets.list(drumKitAssetsPath)?.toList() ?: listOf()
            // Takes the first extension in array order that exists, so background.png wins over
            // background.jpg. If none exists, first throws and the rest of the load is skipped.
            possibleExtensions.first { extension ->
                "background.$extension" in filenames
            }.also { validExtension ->
                val ims = assets.open("$drumKitAssetsPath/background.$validExtension")
                val d = Drawable.createFromStream(ims, null)
                drumKitPadDrawableView.background = d
                ims.close()
            }
        } else {
            var imagePathForBackground = StringBuilder()
            imagePathForBackground.append(currentDrumKitPath)
            imagePathForBackground.append("/background")
            possibleExtensions.first { extension ->
                File("$imagePathForBackground" + "." + extension).exists() }.also { validExtension ->
                val d = Drawable.createFromPath("$currentDrumKitPath/background.$validExtension")
                drumKitPadDrawableView.background = d
            }
        }

        var currentIndex:Int = 0
        // The children of this view are the pads that are counted, wired up and given sounds
        // below.
        val currentDrumKitPadsView: ViewGroup = (drumKitPadDrawableView as ViewGroup).getChildAt(0) as ViewGroup
        for (pad in currentDrumKitPadsView.children) {
            if (isPad(pad)) {
                pad as Pad
                // Only pads without listeners are set up, so a pad is never registered twice.
                if (pad.mListeners.size == 0) {
                    // leftHanded 2: pad only shown in left-handed mode, 1: pad only shown otherwise
                    if (!leftHandedMode && pad.leftHanded == 2) {
                        pad.visibility = View.GONE
                    } else if (leftHandedMode && pad.leftHanded == 1) {
                        pad.visibility = View.GONE
                    }
                    // Left-handed-only pads use their own image: a pad named "snare" loads
                    // "snare_left_handed" with the first matching extension.
                    val imageName: String =
                        if (pad.leftHanded == 2) {
                            pad.padName + "_left_handed"
                        } else {
                            pad.padName
                        }

                    if (isBuiltInKit) {
                        val filenames =
                            assets.list(drumKitAssetsPath)?.toList() ?: listOf()
                        possibleExtensions.first { extension ->
                            "$imageName.$extension" in filenames
                        }.also { validExtension ->
                            val filePath = "file:///android_asset/$drumKitAssetsPath/$imageName.$validExtension"
                            val requestCreator = Picasso.get().load(filePath)
                            requestCreator.noFade()
                            requestCreator.purgeable()
                            requestCreator.into(pad, null)
                        }
                    } else {
                        var imagePathForPad = StringBuilder()
                        imagePathForPad.append(currentDrumKitPath)
                        imagePathForPad.append("/")
                        imagePathForPad.append(imageName)
                        possibleExtensions.first { extension ->
                            File("$imagePathForPad" + "." + extension).exists() }.also { validExtension ->
                            val requestCreator = Picasso.get().load(File("$imagePathForPad" + "." + validExtension))
                            requestCreator.noFade()
                            requestCreator.purgeable()
                            requestCreator.into(pad, null)
                        }
                    }

                    // Registers this activity so that onPadHit receives the pad's hits.
                    pad.mListeners.add(this)
                    // Only open_hh pads store an index. The leftHanded 1 pad goes to
                    // openHiHatIndex and the leftHanded 2 pad goes to closeHiHatIndex.
                    if (pad.leftHanded == 1) {
                        if (pad.padName == "close_hh") {

                        }
                        if (pad.padName == "open_hh") {
                            openHiHatIndex = currentIndex
                        }
                    } else if (pad.leftHanded == 2) {
                        if (pad.padName == "close_hh") {

                        }
                        if (pad.padName == "open_hh") {
                            closeHiHatIndex = currentIndex
                        }
                    }
                }
            }
            // Incremented for every child, pad or not, so it always equals the child's position.
            currentIndex++
        }
        currentDrumKit = currentDrumKitPadsView
        // A lazy sequence of pad names in child order; each name is the base name of the WAV file
        // loaded below.
        val padNames: Sequence<String> = currentDrumKit.children
            .filter { view -> isPad(view) }
            .map(PadNameMapper)
        // The first load creates the native stream with argument 2; later loads unload the
        // previous sounds and restart the stream further down.
        if (streamNotStarted) {
            drumPlayer.setupAudioStreamNative(2)
        } else {
            drumPlayer.unloadWavAssetsNative()
        }
        // Read-only local copies for use inside the mapping lambda.
        val currentDrumKitPath = currentDrumKitPath
        val isBuiltInKit = isBuiltInKit
        // Every sound is loaded, even after a failed one
        val hasAllFiles = padNames.map { soundName ->
            if (isBuiltInKit) {
                // Built-in sounds are read fully, using the descriptor's length. A missing asset
                // throws IOException, which is logged and counted as false.
                val assetPath = "drum_kits/$currentDrumKitPath/$soundName.wav"
                var loaded = false
                try {
                    val assetFD: AssetFileDescriptor = assets.openFd(assetPath)
                    val dataStream: FileInputStream = assetFD.createInputStream()
                    val dataLen = assetFD.length.toInt()
                    val dataBytes = ByteArray(dataLen)
                    dataStream.read(dataBytes, 0, dataLen)
                    loaded = drumPlayer.loadWavAssetNative(dataBytes, 0.0f, 1)
                    assetFD.close()
                } catch (ex: IOException) {
                    Log.i("DrumPlayer", "IOException$ex")
                }
                loaded
            } else {
                val assetPath = "$currentDrumKitPath/$soundName.wav"
                try {
                    // User kits read the whole file, and the native call's Boolean is the result;
                    // an IOException gives false.
                    drumPlayer.loadWavAssetNative(File(assetPath).readBytes(), 0.0f, 1)
                } catch (ex: IOException) {
                    Log.i("DrumPlayer", "IOException$ex")
                    false
                }
            }
        }.toList().all { it }
        // A single warning covers any number of failed sounds, and the kit stays usable with
        // whatever did load.
        if (!hasAllFiles) {
            Toast.makeText(
                this,
                "One or more audio assets has an incorrect format and may not play correctly",
                Toast.LENGTH_LONG
            ).show()
        }
        // The stream is started once per activity, and later kit loads restart it.
        if (streamNotStarted) {
            drumPlayer.startAudioStreamNative()
            streamNotStarted = false
        } else {
            drumPlayer.restartStream()
        }
    }

    /**
     * Focus changes are only logged; nothing is paused or ducked here.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.d("megadrum-logs", "AUDIOFOCUS_GAIN")
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d("megadrum-logs", "AUDIOFOCUS_LOSS")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.d("megadrum-logs", "AUDIOFOCUS_LOSS_TRANSIENT")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.d("megadrum-logs", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
            }
        }
    }

    /**
     * If a song is playing, stops and releases the player, but only when it reports that it is
     * playing. Otherwise opens the song picker with request code 200.
     */
    fun ibPlaySongListener(v: View) {
        val ibPlaySong = findViewById<ImageButton>(R.id.ibPlaySong)
        if (isSongPlaying) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.reset()
                mediaPlayer.release()
            }
            ibPlaySong.setImageResource(R.drawable.ic_baseline_play_arrow_24)
            isSongPlaying = false
        } else {
            val intent = Intent(v.context, SongsActivity::class.java)
            startActivityForResult(intent, 200)
        }
    }

    /**
     * Loads the native library when the activity instance is built, after the property
     * initializers above and before any DrumPlayer call in onResume.
     */
    init {
        System.loadLibrary("megadrum")
    }

    companion object {
        /**
         * Set from the display metrics in onCreate; any class can read it, but only this class can
         * write it.
         */
        var screenHeight: Int = 0
            private set

        var screenWidth: Int = 0
            private set
    }
}
