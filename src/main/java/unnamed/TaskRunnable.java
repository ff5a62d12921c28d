package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
			default:
				// The cases are in TaskRunnablePending.java until their issues bring them into the build.
				throw new UnsupportedOperationException("TaskRunnable mode " + mode + " is not in the build yet");
		}
	}
}
