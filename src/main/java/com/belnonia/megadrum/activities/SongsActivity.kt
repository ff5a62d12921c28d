/*
 * Hosts one of three fragments in the songsContent container, swapping them when a menu item is
 * tapped and highlighting that item. When a picked file comes back with RESULT_OK, it first
 * deletes earlier background-music copies from the recordings folder. It then works out the file's
 * extension and copies the content into a new timestamped file. Finally it returns the URI to its
 * caller via setResult and finishes. onCreate shows the first fragment, styles the status bar and
 * wires the back button, and shows the ad banner and the purchase card only when the premium_user
 * flag is false.
 */
package com.belnonia.megadrum.activities

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.belnonia.megadrum.R

import ads.AdBannerLoader

import java.io.File
import java.io.IOException

import fragments.MetronomeFragment
import fragments.MusicLibraryFragment
import fragments.RecordingsFragment

class SongsActivity : FragmentActivity() {

	companion object {
		private const val ZERO: Int = 0
	}

	private val fragmentManager = supportFragmentManager

	/**
	 * Colours a menu item's background, icon (child 0) and label (child 1); the view must be a
	 * ViewGroup with an ImageView then a TextView, or the casts throw.
	 */
	private fun setMenuItemSelected(it: View, status: Boolean) {

		if (status) {

			it.setBackgroundColor(
				resources.getColor(
					R.color.colorPrimary
				)
			)

		} else {

			// Zero is a fully transparent colour, so an unselected item shows what lies behind it.
			it.setBackgroundColor(
				ZERO
			)
		}

		val textColor = if (status) {

			R.color.white
		} else {

			R.color.default_text
		}

		(it as ViewGroup).let {

			(it.getChildAt(0) as ImageView).setColorFilter(
				ContextCompat.getColor(this, textColor),
				PorterDuff.Mode.MULTIPLY
			)

			(it.getChildAt(1) as TextView).setTextColor(
				resources.getColor(
					textColor
				)
			)
		}
	}

	fun goInstrument(view: View) {

		finish()
	}

	/**
	 * The view's tag picks the fragment, and any unknown tag falls back to RecordingsFragment. The
	 * first three menu children are cleared before the tapped view is highlighted.
	 */
	fun handleMenuClickSongs(view: View) {

		fragmentManager.beginTransaction().let {

			it.replace(
				R.id.songsContent, when (view.tag) {

					"recordings" -> {

						RecordingsFragment()
					}
					"music_library" -> {

						MusicLibraryFragment()
					}
					"metronome" -> {

						MetronomeFragment()
					}
					else -> {

						RecordingsFragment()
					}
				}
			)

			// This replace is not put on the back stack, unlike the first fragment added in
			// onCreate.
			it.commit()

		}

		(findViewById(
			R.id.llSongsMenuContainer
		) as LinearLayout).let {

			setMenuItemSelected(
				it.getChildAt(ZERO),
				false
			)

			setMenuItemSelected(
				it.getChildAt(1),
				false
			)

			setMenuItemSelected(
				it.getChildAt(2),
				false
			)
		}

		setMenuItemSelected(
			view,
			true
		)
	}

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {

		Log.d("belnonia-logs", "onActivityResult")

		// Any other result code skips straight to super and leaves this screen open.
		if (resultCode == RESULT_OK) {

			val uri = data?.getData()

			File("${filesDir}/recordings").apply {

				// The copy below goes into this folder, which may not exist yet.
				mkdirs()

				val playbackFiles = mutableListOf<File>()

				listFiles()?.apply {

					forEach {

						// Only files with this prefix are removed, which are the copies made
						// further down, so other recordings in the folder stay.
						if (it.isFile && it.name.startsWith("bg-music-recording-")) {

							playbackFiles.add(it)
						}
					}

					val playbackFilesIterator = playbackFiles.listIterator()

					playbackFilesIterator.forEach {

						//Delete audio playback files
						it.delete()

						//Delete audio playback files when app exit
						it.deleteOnExit()
					}
				}
			}

			//Retrieve file extension
			var result: String? = null

			// Only content URIs are queried for a display name; other schemes go straight to the
			// last-path-segment fallback.
			if (uri != null && uri.scheme == "content") {

				contentResolver.query(
					uri, null, null, null, null
				)?.use { cursor ->

					if (cursor.moveToFirst()) {

						val columIndex: Int = cursor.getColumnIndexOrThrow(
							OpenableColumns.DISPLAY_NAME
						)

						if (columIndex != -1) {

							result = cursor.getString(
								columIndex
							)
						}
					}
				}
			}

			if (result.isNullOrEmpty()) {

				//If ContentResolver fails, use current file name
				result = uri?.lastPathSegment
			}

			//The work to resolve the file name failed
			if (result == null) throw Exception("Erro ao recuperar extensão de arquivo")

			// For example, "song.mp3" gives "mp3". A name with no dot, such as "song", gives the
			// whole name, and "song." gives an empty string, which skips the copy.
			val fileExtension = result.split(".").last()

			if (fileExtension.isNotEmpty()) {

				if (uri != null) {

					try {

						//Copy the file into the app's recordings folder
						val newPlayBackLocation = File(
							"${filesDir}/recordings",
							"bg-music-recording-${System.currentTimeMillis()}.${fileExtension}"
						)

						// If the stream is null, no copy is made; an IOException is only printed,
						// and the result is still returned below.
						contentResolver.openInputStream(uri)?.use { input ->

							newPlayBackLocation.outputStream().use { output ->

								input.copyTo(
									output,
									DEFAULT_BUFFER_SIZE
								)
							}
						}
					} catch (e: IOException) {

						e.printStackTrace()
					}
				}
			}

			// The returned intent carries the picked URI as a string, not the path of the copied
			// file.
			val instrumentActivityIntent = Intent(
				this,
				Class.forName(
					applicationContext.packageName + ".activities.DrumActivity"
				)
			)

			instrumentActivityIntent.putExtra(
				"musicURI", uri.toString()
			)

			Log.d(
				"belnonia-logs", "Extras > Extras.MUSIC_URI -> ${uri}"
			)

			instrumentActivityIntent.putExtra(
				"songFileType", "songFileTypeMusic"
			)

			// The result must be set before finish so that the caller receives the URI and the
			// song type.
			setResult(RESULT_OK, instrumentActivityIntent)
			finish()
		}

		super.onActivityResult(
			requestCode,
			resultCode,
			data
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {

		super.onCreate(
			savedInstanceState
		)

		setContentView(
			R.layout.activity_songs
		)

		// This runs only on a fresh start; after recreation, the fragment manager restores the
		// shown fragment.
		if (savedInstanceState == null) {

			if (fragmentManager.findFragmentById(
					R.id.songsContent
				) == null) {

				fragmentManager.beginTransaction().apply {

					add(
						R.id.songsContent,
						RecordingsFragment()
					)

					// Because this add is on the back stack, a back press pops it before it
					// reaches the activity.
					addToBackStack(
						null
					)

					commit()
				}

				// Marks the first menu item so that it matches the RecordingsFragment shown on
				// start.
				setMenuItemSelected(
					(findViewById(
						R.id.llSongsMenuContainer
					) as LinearLayout).getChildAt(
						ZERO
					),
					true
				)
			}
		}

		window.apply {

			clearFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
			)

			addFlags(
				WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
			)

			statusBarColor = ContextCompat.getColor(
				this@SongsActivity,
				R.color.colorPrimaryDark
			)

			clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN
			)
		}

		findViewById<View>(
			R.id.fakeToolbarTitle
		).let {

			(it as TextView).text = title
		}

		findViewById<View>(
			R.id.fakeToolbarBack
		).let {

			(it as ImageButton).setOnClickListener {

				goInstrument(
					it
				)
			}
		}

		//Ad
		val sharedPrefs = getSharedPreferences(
			"global_preferences_key",
			Context.MODE_PRIVATE
		)

		// The same premium_user flag also hides the purchase card below.
		if (!sharedPrefs.getBoolean(
			"premium_user",
			false
		)) {

			runOnUiThread(
				AdBannerLoader(
					R.id.fakeToolbarAdviewContainer,
					R.string.admob_banner_songs_activity,
					this@SongsActivity
				)
			)
		}

		(findViewById(
			R.id.cvBuyPremiumSongsMenu
		) as CardView).let {

			it.setOnClickListener {

				// buyMenuButton returns a function, and that function is invoked at once on each
				// click.
				PremiumPurchase.buyMenuButton(
					this@SongsActivity
				)()
			}

			if (sharedPrefs.getBoolean(
				"premium_user",
				false
			)) {

				it.visibility = View.GONE
			}
		}
	}

	override fun onResume() {

		super.onResume()
		// A fresh ImmersiveModeAction is built and invoked on every resume, so the mode is
		// reapplied after returning to this screen.
		ImmersiveModeAction(
			2,
			this
		)()
	}
}
