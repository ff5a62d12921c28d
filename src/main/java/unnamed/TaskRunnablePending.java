/*
 * Its one case launches a KitViewModelTask in the view model's scope and returns n without waiting
 * for the task.
 */
package unnamed;

/**
 * Switch cases of TaskRunnable.invoke that nothing in the build reaches, kept out of the build
 * (README).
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
