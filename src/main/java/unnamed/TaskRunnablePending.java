package unnamed;

/**
 * Switch cases of TaskRunnable.invoke that are app code of screens and features not in the build
 * yet (kits, music, lessons, kit editor, recording, accompaniment, ads). Moved here out of the
 * build until their issue brings each case back into TaskRunnable.java.
 */
final class TaskRunnablePending {
    Object invoke() {
        switch (selector) {
			case 15: {
				KitViewModel kitViewModel = (KitViewModel) receiver;
				kitViewModel.getClass();
				CoroutineRunner.launch(ResultKt.scopeOf(kitViewModel), null, new KitViewModelTask(kitViewModel, null, 7), 3);
				return n;
			}
        }
    }
}
