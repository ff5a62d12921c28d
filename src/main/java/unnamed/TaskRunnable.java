package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

/**
 * One callable reference whose invoke() dispatches on mode. Each branch casts receiver to its own
 * type, so a receiver of the wrong type throws ClassCastException.
 */
public final class TaskRunnable extends FunctionReferenceImpl implements Function0 {
	public final int mode;

	public TaskRunnable(int k, Object receiver, Class owner, String name, String signature, int constructorSignature, int mode) {
		super(k, receiver, owner, name, signature, constructorSignature);
		this.mode = mode;
	}
	@Override
	public final Object invoke() {
		int mode = this.mode;
		switch (mode) {
			case 6: {
				KitsViewModel screenViewModel = (KitsViewModel) receiver;
				screenViewModel.getClass();
				BuildersKt.launch(ViewModelKt.getViewModelScope(screenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenStartTask(screenViewModel, null));
				return Unit.INSTANCE;
			}
			// Stops backing if it plays, cancels the pending job and clears the selected
			// accompaniment; ProFlags.enabled (the metronome) is turned off.
			case 13: {
				KitViewModel kitViewModel = (KitViewModel) receiver;

				MutableStateFlow backingActiveFlow = kitViewModel.backingStateFlow;
				if ((Boolean) backingActiveFlow.getValue())
					kitViewModel.drumEngine.stopBacking();

				backingActiveFlow.setValue(Boolean.FALSE);

				kitViewModel.cancelPendingJob();

				MutableStateFlow selectedAccompaniment = PlaybackEvents.events;

				selectedAccompaniment.setValue(null);

				if ((Boolean) ProFlags.enabled.getValue()) {
					MutableStateFlow enabledFlow = ProFlags.enabled;

					enabledFlow.getClass();
					enabledFlow.setValue(Boolean.FALSE);
				}
				return Unit.INSTANCE;
			}
			case 14: {
				// stop the backing track, or start it when idle
				KitViewModel kitViewModel = (KitViewModel) receiver;

				MutableStateFlow backingActiveFlow = kitViewModel.backingStateFlow;

				if ((Boolean) backingActiveFlow.getValue()) {
					kitViewModel.drumEngine.stopBacking();

					backingActiveFlow.setValue(Boolean.FALSE);
					kitViewModel.cancelPendingJob();
				} else {
					PlayRequest accompaniment = (PlayRequest) PlaybackEvents.events.getValue();
					// Playback starts only with an accompaniment chosen, audio started and no
					// recording in progress; otherwise the toggle does nothing.
					if (accompaniment != null && kitViewModel.audioStarted && !(Boolean) kitViewModel.recordingStateFlow.getValue()) {
						kitViewModel.recordingJobRef = kitViewModel.launchAccompaniment(accompaniment);
					}
				}
				return Unit.INSTANCE;
			}
			case 10: {
				LessonViewModel lessonViewModel = (LessonViewModel) receiver;
				if (lessonViewModel.paused) {
					Job job = lessonViewModel.job;
					if (job != null) {
						job.cancel(null);
					}
					lessonViewModel.reset();
				}
				return Unit.INSTANCE;
			}
			case 11:
				((LessonViewModel) receiver).loadLesson();
				return Unit.INSTANCE;
			case 12: {
				SessionViewModel sessionViewModel = (SessionViewModel) receiver;
				sessionViewModel.getClass();
				sessionViewModel.load();
				return Unit.INSTANCE;
			}
			default:
				// The cases are in TaskRunnablePending.java until their issues bring them into the build.
				throw new UnsupportedOperationException("TaskRunnable mode " + mode + " is not in the build yet");
		}
	}
}
