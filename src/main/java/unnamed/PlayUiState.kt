package unnamed

/** What the play screen shows, from KitViewModel.uiState. */
sealed interface UiState

/** The kit is being loaded. */
object LoadingState : UiState

/** No kit could be found to load. */
object EmptyState : UiState

/** The kit failed to load, with the message shown. */
class ErrorState(@JvmField val message: String) : UiState

/** The kit's files are being downloaded: done of total, or a fraction when only that is known. */
class RetryState(@JvmField val progress: Any) : UiState

/** The kit is loaded and its pads are laid out. */
class ReadyState(@JvmField val padLayout: PadLayout) : UiState

/** The loaded kit's pads as the play surface places them (DrumPadLayout's visible pads). */
class PadLayout(@JvmField val kitName: String, @JvmField val pads: List<PadSpec>, @JvmField val padIndex: Map<String, Int>)

/** The backing track the play screen plays along with. */
class PlaybackState(@JvmField val title: String)

/** A tap on a pad: its index in the loaded kit's files. */
class PadHit(@JvmField val index: Int, @JvmField val name: String)
