/*
 * Works as a switch on selector: each case casts receiver to the type that case expects and
 * returns either a value or n. Most cases are a single lookup. Case 4 flushes pending focus events
 * by walking up from the active target and then scanning the remaining listeners.
 */
package unnamed;

import android.view.contentcapture.ContentCaptureSession;

/**
 * Switch cases of TaskRunnable.invoke that are library internals (Compose, ads SDK, Firebase and
 * other library code that R8 merged into one class); no app code reaches them. Moved here out of
 * the build, kept for good.
 */
final class TaskRunnableLibrary {
    /**
     * A receiver whose type does not match the selector's case throws ClassCastException at the
     * cast.
     */
    Object invoke() {
        switch (selector) {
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
				// For example, a thread named "Firebase Background Thread #3" gives true, and one
				// named "main" gives false.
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
				// A null active target sends Inactive to every pending listener; an attached
				// target gets the ancestor walk first.
				FocusTarget focusTargetNode = focusModifier.activeTarget();

				FocusStatus inactive = FocusStatus.Inactive;
				if (focusTargetNode == null) {
					// focused target state is set to inactive
					Object[] focusTargetList_k = focusEventType.elements;
					long[] metadata = focusEventType.metadata;
					// With 3 metadata words, last is 1, so groups 0 and 1 are scanned and the
					// final word is never read; fewer than 2 words skip the scan entirely.
					int last = metadata.length - 2;
					if (last >= 0) {
						for (int i = 0; ; i++) {
							// j is the group's metadata word, with one byte per slot, consumed
							// from the low byte first.
							long j = metadata[i];
							// Enters the group unless every byte has its top bit set and the next
							// bit clear; other groups are checked slot by slot.
							if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
								// groupSize is 8 for every group before last and 7 for the last
								// one: when i == last, ~0 >>> 31 is 1.
								int groupSize = 8 - ((~(i - last)) >>> 31);
								for (int slot = 0; slot < groupSize; slot++) {
									// A slot is visited only when its low byte is below 128; its
									// element sits at i * 8 + slot, so group 1, slot 3 is element
									// 11.
									if ((255 & j) < 128) {
										FocusEventListener listener = (FocusEventListener) focusTargetList_k[(i << 3) + slot];
										listener.onFocusEvent(inactive);
									}
									// Shifts the next slot's byte into the low 8 bits.
									j >>= 8;
								}
								// Only the group at last is shorter than 8, so this break ends the
								// scan there.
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
					// Read after the optional invalidation above, so listeners see the state as it
					// stands after that invalidation.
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
						// A layout node whose chain head shows none of the 5120 bits among its
						// children is passed over without visiting its modifiers.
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
								// Moves up within the current layout node's modifier chain until
								// it runs out.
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

					// Same group scan as in the null-target branch, now over the listeners the
					// walk left behind.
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

				// Runs after all notifications and on every path through case 4, including an
				// unattached target.
				if (focusModifier.activeTarget() == null || focusModifier.root.focusState() == inactive) {
					focusModifier.resetFocus();
				}

				focusProperties.clear();
				focusEventType.clear();

				focusEvent.scheduled = false;

				return n;
			case 5:
				return FocusTarget.refresh(((FocusNodeOwner) receiver).target);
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
