package unnamed;

/**
 * Switch cases of TaskRunnable.invoke that are app code of screens and features not in the build
 * yet (kits, music, lessons, kit editor, recording, accompaniment, ads). Moved here out of the
 * build until their issue brings each case back into TaskRunnable.java.
 */
final class TaskRunnablePending {
    Object invoke() {
        switch (selector) {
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
			case 15: {
				KitViewModel kitViewModel = (KitViewModel) receiver;
				kitViewModel.getClass();
				CoroutineRunner.launch(ResultKt.scopeOf(kitViewModel), null, new KitViewModelTask(kitViewModel, null, 7), 3);
				return n;
			}
        }
    }
}
