package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.belnonia.megadrum.features.create.UserKit;
import com.belnonia.megadrum.features.create.UserPad;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * One callable reference whose invoke() dispatches on mode. Each branch casts receiver to its own
 * type, so a receiver of the wrong type throws ClassCastException.
 */
public final class TaskRunnable extends FunctionReference implements ActionBlock {
	public final int mode;

	public TaskRunnable(int k, Object receiver, Class owner, String name, String signature, int constructorSignature, int mode) {
		super(k, constructorSignature, owner, receiver, name, signature);
		this.mode = mode;
	}
	@Override
	public final Object invoke() {
		int mode = this.mode;
		Unit n = Unit.INSTANCE;
		ContentCaptureHandle handle = null;
		Object receiver = this.receiver;
		switch (mode) {
			// Returns null below API 29 or when the view has no content capture session. On API 30
			// and up the view is prepared before the session is read.
			case 0: {
				View view = (View) receiver;

				if (Build.VERSION.SDK_INT >= 30) {
					ContentCaptureApi30.prepare(view);
				}
				if (Build.VERSION.SDK_INT >= 29) {
					ContentCaptureSession session = ContentCaptureApi29.getSession(view);
					if (session != null)
						handle = new ContentCaptureHandle(11, session, view, false);
				}
				return handle;
			}
			// True when the calling thread's name begins with the background-thread prefix; mode 2
			// checks the blocking-thread prefix the same way.
			case 1: {
				((FirebaseExecutors) receiver).getClass();
				String currentThreadName = Thread.currentThread().getName();
				currentThreadName.getClass();
				return StringUtil.startsWith(currentThreadName, "Firebase Background Thread #", false);
			}
			case 2: {
				((FirebaseExecutors) receiver).getClass();
				String currentThreadName = Thread.currentThread().getName();
				currentThreadName.getClass();
				return StringUtil.startsWith(currentThreadName, "Firebase Blocking Thread #", false);
			}
			case 3:
				return ((DeferredValue) receiver).resolve();
			// Delivers pending focus events, then empties both node sets and clears scheduled, so
			// each queued listener is notified at most once per run.
			case 4:

				FocusInvalidation focusEvent = (FocusInvalidation) receiver;

				NodeSet focusProperties = focusEvent.targetNodes;
				NodeSet focusEventType = focusEvent.eventNodes;
				FocusCoordinator focusModifier = focusEvent.owner;
				FocusTarget focusTargetNode = focusModifier.activeTarget();

				FocusStatus inactive = FocusStatus.Inactive;
				if (focusTargetNode == null) {
					// focused target state is set to inactive
					Object[] focusTargetList_k = focusEventType.elements;
					long[] metadata = focusEventType.metadata;
					int last = metadata.length - 2;
					if (last >= 0) {
						for (int i = 0; ; i++) {
							long j = metadata[i];
							// Enters the group unless every byte has its top bit set and the next
							// bit clear; other groups are checked slot by slot.
							if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
								// groupSize is 8 for every group before last and 7 for the last
								// one: when i == last, ~0 >>> 31 is 1.
								int groupSize = 8 - ((~(i - last)) >>> 31);
								for (int slot = 0; slot < groupSize; slot++) {
									if ((255 & j) < 128) {
										FocusEventListener listener = (FocusEventListener) focusTargetList_k[(i << 3) + slot];
										listener.onFocusEvent(inactive);
									}
									j >>= 8;
								}
								if (groupSize != 8) {
									break;
								}
							}
							if (i == last) {
								break;
							}
						}
					}
				} else if (focusTargetNode.attached) {
					if (focusProperties.contains(focusTargetNode)) {
						focusTargetNode.invalidateTarget();
					}
					FocusStatus targetState = focusTargetNode.focusState();

					if (!focusTargetNode.node.attached)
						StateChecks.fail("visitAncestors called on an unattached node");

					ModifierNode focusTargetNode_k = focusTargetNode.node;

					// targetCount counts nodes with kind bit 1024 met on the way up. Listeners
					// reached while it is 0 or 1 get the target's own state; those above a second
					// such node get ActiveParent.
					int targetCount = 0;

					// walk the ancestors and notify pending event nodes
					LayoutTreeNode focusTargetNode_k_k = CoroutineRunner.layoutNodeOf(focusTargetNode);
					while (focusTargetNode_k_k != null) {
						if ((((ModifierNode) focusTargetNode_k_k.chain.head).childKindSet & 5120) != 0) {
							while (focusTargetNode_k != null) {
								if ((focusTargetNode_k.kindSet & 5120) != 0) {
									if ((focusTargetNode_k.kindSet & 1024) != 0) {
										targetCount++;
									}
									if (focusTargetNode_k instanceof FocusEventListener && focusEventType.contains(focusTargetNode_k)) {
										if (targetCount <= 1) {
											((FocusEventListener) focusTargetNode_k).onFocusEvent(targetState);
										} else {
											((FocusEventListener) focusTargetNode_k).onFocusEvent(FocusStatus.ActiveParent);
										}
										// Removed once notified, so the Inactive pass below
										// reaches only listeners the ancestor walk did not visit.
										focusEventType.remove(focusTargetNode_k);
									}
								}
								focusTargetNode_k = focusTargetNode_k.parent;
							}
						}
						focusTargetNode_k_k = focusTargetNode_k_k.parentNode();

						// The walk continues from the parent layout node's chain tail; a missing
						// parent or chain ends it.
						if (focusTargetNode_k_k != null) {
							ModifierChain focusTargetNode_k_k_k = focusTargetNode_k_k.chain;
							if (focusTargetNode_k_k_k != null) {
								focusTargetNode_k = (TailNode) focusTargetNode_k_k_k.tail;
								continue;
							}
						}
						focusTargetNode_k = null;
					}

					Object[] focusTargetList_k = focusEventType.elements;
					long[] metadata = focusEventType.metadata;
					int last = metadata.length - 2;
					if (last >= 0) {
						for (int i = 0; ; i++) {
							long j = metadata[i];
							if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
								int groupSize = 8 - ((~(i - last)) >>> 31);
								for (int slot = 0; slot < groupSize; slot++) {
									if ((255 & j) < 128) {
										FocusEventListener listener = (FocusEventListener) focusTargetList_k[(i << 3) + slot];
										listener.onFocusEvent(inactive);
									}
									j >>= 8;
								}
								if (groupSize != 8) {
									break;
								}
							}
							if (i == last) {
								break;
							}
						}
					}
				}

				if (focusModifier.activeTarget() == null || focusModifier.root.focusState() == inactive) {
					focusModifier.resetFocus();
				}

				focusProperties.clear();
				focusEventType.clear();

				focusEvent.scheduled = false;

				return n;
			case 5:
				return FocusTarget.refresh(((FocusNodeOwner) receiver).target);
			case 6: {
				ScreenViewModel screenViewModel = (ScreenViewModel) receiver;
				screenViewModel.getClass();
				CoroutineRunner.launch(ResultKt.scopeOf(screenViewModel), null, new ScreenStartTask(screenViewModel, null), 3);
				return Unit.INSTANCE;
			}
			// Appends a pad with a fresh random UUID and selects it. The kit is updated before the
			// selection, so the selected id already names a pad. Nothing happens while kit is
			// null.
			case 7: {
				KitEditorViewModel editor = (KitEditorViewModel) receiver;
				MutableStateFlow kitFlow = editor.kit;
				UserKit value = (UserKit) kitFlow.getValue();

				if (value != null) {
					LazyValue lazyValue = CacheDirs.value;

					String id = UUID.randomUUID().toString();
					id.getClass();

					float v = 50.0F;

					UserPad userPad = new UserPad(
						id, null,
						null,
						v, v,
						18.0F,
						null,
						1920
					);

					List newPads = CollectionsKt.plus((Collection) value.pads, userPad);

					// update kit with the new pad
					kitFlow.updateState(null, UserKit.copy(value, null, null, null, newPads, 0L, 0L, 495));

					// select the new pad
					MutableStateFlow selectedPadIdFlow = editor.selectedPadId;
					selectedPadIdFlow.getClass();
					selectedPadIdFlow.updateState(null, id);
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

						Iterator iterator = pads.iterator();
						Object next;
						while (true) {
							if (!iterator.hasNext()) {
								next = null;
								break;
							}
							next = iterator.next();
							UserPad userPad = (UserPad) next;
							if (Checks.areEqual(userPad.id, selectedPadId)) {
								break;
							}
						}
						UserPad pad = (UserPad) next;

						// Every pad with the selected id is dropped and only the first match is
						// appended, so duplicate ids collapse into one pad at the end. If none
						// matches, the kit is written back unchanged.
						if (pad != null) {
							ArrayList remaining = new ArrayList();
							Iterator remainingIterator = pads.iterator();
							while (remainingIterator.hasNext()) {
								next = remainingIterator.next();
								UserPad otherPad = (UserPad) next;
								if (!Checks.areEqual(otherPad.id, selectedPadId)) {
									remaining.add(next);
								}
							}
							value = UserKit.copy(value, null, null, null, CollectionsKt.plus(remaining, pad), 0L, 0L, 495);
						}

						kitFlow.updateState(null, value);
					}
				}
				return Unit.INSTANCE;
			}
			// Removes every pad with the selected id, unlinks it from the remaining pads and
			// clears the selection; does nothing when kit or selection is null.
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
						for (Object next : pads) {
							UserPad userPad = (UserPad) next;
							if (!Checks.areEqual(userPad.id, selectedPadId)) {
								remaining.add(next);
							}
						}
						UserKit update = UserKit.copy(value, null, null, null, remaining, 0L, 0L, 495);

						// drop links to the removed pad from the remaining pads
						Iterable remainingPads = (Iterable) update.pads;
						ArrayList updatedPads = new ArrayList(CollectionsKt2.sizeOrDefault(remainingPads, 10));
						for (Object item : remainingPads) {
							UserPad padItem = (UserPad) item;
							boolean contains = padItem.linkedPadIds.contains(selectedPadId);
							if (contains) {
								item = UserPad.copy(padItem, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, CollectionsKt.minus((List) (Iterable) padItem.linkedPadIds, selectedPadId), 1023);
							}
							updatedPads.add(item);
						}
						UserKit cleanedKit = UserKit.copy(update, null, null, null, updatedPads, 0L, 0L, 495);

						kitFlow.updateState(null, cleanedKit);

						selectedPadIdFlow.setValue(null);
					}
				}

				return n;
			}
			case 10: {
				LessonViewModel lessonViewModel = (LessonViewModel) receiver;
				if (lessonViewModel.paused) {
					CoroutineJob job = lessonViewModel.job;
					if (job != null) {
						job.cancel(null);
					}
					lessonViewModel.reset();
				}
				return n;
			}
			case 11:
				((LessonViewModel) receiver).loadLesson();
				return n;
			case 12: {
				SessionViewModel sessionViewModel = (SessionViewModel) receiver;
				sessionViewModel.getClass();
				CoroutineRunner.launch(ResultKt.scopeOf(sessionViewModel), null, new LambdaContinuation(sessionViewModel, null, 21), 3);
				return n;
			}
			// Stops backing if it plays, cancels the pending job and clears the selected
			// accompaniment; ProFlags.enabled (the metronome) is turned off.
			case 13: {
				KitViewModel kitViewModel = (KitViewModel) receiver;

				MutableStateFlow backingActiveFlow = kitViewModel.backingActive;
				if ((Boolean) backingActiveFlow.getValue())
					kitViewModel.audio.stopBacking();

				backingActiveFlow.updateState(null, Boolean.FALSE);

				kitViewModel.cancelPendingJob();

				MutableStateFlow selectedAccompaniment = AccompanimentState.selected;

				selectedAccompaniment.setValue(null);

				if ((Boolean) ProFlags.enabled.getValue()) {
					MutableStateFlow enabledFlow = ProFlags.enabled;

					enabledFlow.getClass();
					enabledFlow.updateState(null, Boolean.FALSE);
				}
				return n;
			}
			case 14: {
				// stop the backing track, or start it when idle
				KitViewModel kitViewModel = (KitViewModel) receiver;

				MutableStateFlow backingActiveFlow = kitViewModel.backingActive;

				if ((Boolean) backingActiveFlow.getValue()) {
					kitViewModel.audio.stopBacking();

					backingActiveFlow.updateState(null, Boolean.FALSE);
					kitViewModel.cancelPendingJob();
				} else {
					Accompaniment accompaniment = (Accompaniment) AccompanimentState.current.flow.getValue();
					// Playback starts only with an accompaniment chosen, audio started and no
					// recording in progress; otherwise the toggle does nothing.
					if (accompaniment != null && kitViewModel.audioStarted && !(Boolean) kitViewModel.recordingStateFlow.getValue()) {
						kitViewModel.playbackJob = CoroutineRunner.launch(ResultKt.scopeOf(kitViewModel), null, new AccompanimentLoader(kitViewModel, accompaniment, null), 3);
					}
				}
				return n;
			}
			case 15: {
				KitViewModel kitViewModel = (KitViewModel) receiver;
				kitViewModel.getClass();
				CoroutineRunner.launch(ResultKt.scopeOf(kitViewModel), null, new KitViewModelTask(kitViewModel, null, 7), 3);
				return n;
			}
			// Both flag reads default to false; any mode outside 0 to 16 reads the topics flag.
			case 16: {
				ads_mobile_sdk.ov flags = (ads_mobile_sdk.qr0) receiver;
				flags.getClass();

				return Boolean.valueOf(((Boolean) flags.a("gads:attribution_reporting:enabled", Boolean.FALSE, ads_mobile_sdk.fo.a)).booleanValue());
			}
			default: {
				ads_mobile_sdk.ov flags = (ads_mobile_sdk.qr0) receiver;
				flags.getClass();

				return Boolean.valueOf(((Boolean) flags.a("gads:topics_signal:enabled", Boolean.FALSE, ads_mobile_sdk.fo.a)).booleanValue());
			}
		}
	}
}
