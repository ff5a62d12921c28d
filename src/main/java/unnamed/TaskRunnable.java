package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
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
