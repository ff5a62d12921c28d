/*
 * Runs one of several view-model actions chosen by mode, with the function reference's receiver
 * cast to the view model that mode expects. Modes launch a start task, stop or toggle the backing
 * track, reset a paused lesson, load a lesson or session, and add, move or delete pads in the kit
 * editor. The pad cases read the kit and selected-pad flows and write back new UserKit copies. The
 * backing cases share PlaybackEvents.events. Every handled mode returns Unit, and any other mode
 * throws UnsupportedOperationException.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.belnonia.megadrum.features.create.UserKit;
import com.belnonia.megadrum.features.create.UserPad;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

public final class TaskRunnable extends FunctionReferenceImpl implements Function0 {
	public final int mode;

	/**
	 * The first six arguments go unchanged to FunctionReferenceImpl, and mode alone picks the
	 * branch, so the receiver must be the type that mode casts to or invoke throws
	 * ClassCastException.
	 */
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
				// The task runs in viewModelScope with the default start, so invoke returns at
				// once and the task is cancelled when the view model is cleared.
				BuildersKt.launch(ViewModelKt.getViewModelScope(screenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenStartTask(screenViewModel, null));
				return Unit.INSTANCE;
			}
			// Stops backing if it plays, cancels the pending job and clears the selected
			// accompaniment; ProFlags.enabled (the metronome) is turned off.
			case 13: {
				KitViewModel kitViewModel = (KitViewModel) receiver;

				MutableStateFlow backingActiveFlow = kitViewModel.backingStateFlow;
				// The engine is stopped only when the flow says backing is on, but the flow is
				// forced to false either way.
				if ((Boolean) backingActiveFlow.getValue())
					kitViewModel.drumEngine.stopBacking();

				backingActiveFlow.setValue(Boolean.FALSE);

				kitViewModel.cancelPendingJob();

				MutableStateFlow selectedAccompaniment = PlaybackEvents.events;

				// Clearing the shared selection means a later mode 14 finds null and does not
				// start backing.
				selectedAccompaniment.setValue(null);

				// The flag is checked first, so it is written only when it is currently true.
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

				// This stop path matches mode 13 but keeps the selected accompaniment and the
				// flag.
				if ((Boolean) backingActiveFlow.getValue()) {
					kitViewModel.drumEngine.stopBacking();

					backingActiveFlow.setValue(Boolean.FALSE);
					kitViewModel.cancelPendingJob();
				} else {
					PlayRequest accompaniment = (PlayRequest) PlaybackEvents.events.getValue();
					// Starting needs a selected accompaniment, started audio and no recording in
					// progress; otherwise nothing changes.
					if (accompaniment != null && kitViewModel.audioStarted && !(Boolean) kitViewModel.recordingStateFlow.getValue()) {
						// The job from launchAccompaniment is kept in recordingJobRef.
						kitViewModel.recordingJobRef = kitViewModel.launchAccompaniment(accompaniment);
					}
				}
				return Unit.INSTANCE;
			}
			case 10: {
				LessonViewModel lessonViewModel = (LessonViewModel) receiver;
				// Nothing happens unless the lesson is paused; the running job, if any, is
				// cancelled before reset() runs.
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
			case 7: {
				KitEditorViewModel editor = (KitEditorViewModel) receiver;
				MutableStateFlow kitFlow = editor.kit;
				UserKit value = (UserKit) kitFlow.getValue();

				// Nothing is done when no kit is loaded.
				if (value != null) {
					// A random UUID gives the new pad its id, which is then used to select it.
					String id = UUID.randomUUID().toString();
					id.getClass();

					float v = 50.0F;

					UserPad userPad = new UserPad(
						id, null,
						null,
						v, v,
						18.0F
					);

					// plus returns a new list with the pad appended last, so the current kit's
					// list is left as it is.
					List newPads = CollectionsKt.plus((Collection) value.pads, userPad);

					// update kit with the new pad
					kitFlow.setValue(UserKit.copy(value, null, null, null, newPads, 0L, 0L, 495));

					// select the new pad
					MutableStateFlow selectedPadIdFlow = editor.selectedPadId;
					selectedPadIdFlow.getClass();
					// The id is selected only after the kit holds the new pad, so the selection
					// names a pad already in the kit.
					selectedPadIdFlow.setValue(id);
				}

				return Unit.INSTANCE;
			}
			case 8: {
				// move the selected pad to the end of the pad list
				KitEditorViewModel editor = (KitEditorViewModel) receiver;
				MutableStateFlow kitFlow = editor.kit;
				UserKit value = (UserKit) kitFlow.getValue();
				if (value != null) {
					String selectedPadId = (String) editor.selectedPadId.getValue();
					if (selectedPadId != null) {
						Iterable pads = (Iterable) value.pads;

						// This is a linear search for the first pad with the selected id; next
						// ends as null when none matches.
						Iterator iterator = pads.iterator();
						Object next;
						while (true) {
							if (!iterator.hasNext()) {
								next = null;
								break;
							}
							next = iterator.next();
							UserPad userPad = (UserPad) next;
							if (Intrinsics.areEqual(userPad.id, selectedPadId)) {
								break;
							}
						}
						UserPad pad = (UserPad) next;

						// Example: pads [A, B, C] with B selected become [A, C] plus B, giving [A,
						// C, B]. If the id is not found, the same kit is written back unchanged.
						if (pad != null) {
							ArrayList remaining = new ArrayList();
							Iterator remainingIterator = pads.iterator();
							while (remainingIterator.hasNext()) {
								next = remainingIterator.next();
								UserPad otherPad = (UserPad) next;
								// Every pad with that id is filtered out, but only the first match
								// is appended again.
								if (!Intrinsics.areEqual(otherPad.id, selectedPadId)) {
									remaining.add(next);
								}
							}
							value = UserKit.copy(value, null, null, null, CollectionsKt.plus(remaining, pad), 0L, 0L, 495);
						}

						kitFlow.setValue(value);
					}
				}
				return Unit.INSTANCE;
			}
			case 9: {
				KitEditorViewModel editor = (KitEditorViewModel) receiver;
				MutableStateFlow selectedPadIdFlow = editor.selectedPadId;
				MutableStateFlow kitFlow = editor.kit;

				UserKit value = (UserKit) kitFlow.getValue();

				if (value != null) {
					String selectedPadId = (String) selectedPadIdFlow.getValue();
					if (selectedPadId != null) {
						Iterable pads = (Iterable) value.pads;
						ArrayList remaining = new ArrayList();
						// All pads whose id equals the selected id are dropped.
						for (Object next : pads) {
							UserPad userPad = (UserPad) next;
							if (!Intrinsics.areEqual(userPad.id, selectedPadId)) {
								remaining.add(next);
							}
						}
						UserKit update = UserKit.copy(value, null, null, null, remaining, 0L, 0L, 495);

						// drop links to the removed pad from the remaining pads
						Iterable remainingPads = (Iterable) update.pads;
						// The capacity is the list size when it is a Collection, else 10.
						ArrayList updatedPads = new ArrayList(CollectionsKt.collectionSizeOrDefault(remainingPads, 10));
						for (Object item : remainingPads) {
							UserPad padItem = (UserPad) item;
							// Pads that choke the deleted id are rebuilt with every other field
							// copied. minus drops only the first occurrence, so chokes [B, C]
							// become [C].
							boolean contains = padItem.chokes.contains(selectedPadId);
							if (contains) {
								item = new UserPad(padItem.id, padItem.image, padItem.sound, padItem.xPercent, padItem.yPercent, padItem.widthPercent, padItem.rotation, padItem.volume, padItem.pan, padItem.animation, CollectionsKt.minus((List) (Iterable) padItem.chokes, selectedPadId));
							}
							updatedPads.add(item);
						}
						UserKit cleanedKit = UserKit.copy(update, null, null, null, updatedPads, 0L, 0L, 495);

						kitFlow.setValue(cleanedKit);

						// The selection is cleared after the kit is written, because the selected
						// pad no longer exists.
						selectedPadIdFlow.setValue(null);
					}
				}

				return Unit.INSTANCE;
			}
			default:
				// The other cases are in TaskRunnablePending.java, kept out of the build (README).
				throw new UnsupportedOperationException("TaskRunnable mode " + mode + " is not in the build");
		}
	}
}
