/*
 * Restarts a launched job when either of two Float inputs changes: the kind-0 branch of invoke
 * compares the stored floats with the pair last recorded on the screen state.
 */
package unnamed;

/**
 * Switch cases of ScreenAction.invoke that are library internals (Compose, ads SDK, Firebase and
 * other library code that R8 merged into one class); no app code reaches them. Moved here out of
 * the build, kept for good.
 */
final class ScreenActionLibrary {
  public ScreenAction(final Float str, final ScreenState str2, final Float str3, final ScreenParams musicScreenKt) {
    this.kind = 0;
    this.first = str;
    this.second = str2;
    this.third = str3;
    this.fourth = musicScreenKt;
  }
    Object invoke() {
        switch (selector) {
      case 0:
        Float f = (Float) this.first;
        ScreenState screenState = (ScreenState) this.second;
        Float f2 = (Float) this.third;
        ScreenParams screenParams = (ScreenParams) this.fourth;
        // Float.equals compares values: lastFirst 1.0 with f 1.0, but lastThird 3.0 with f2 2.0,
        // still counts as a change, and a null last value never matches.
        if (!f.equals(screenState.lastFirst) || !f2.equals(screenState.lastThird)) {
          screenState.lastFirst = f;
          screenState.lastThird = f2;
          screenState.job = new LaunchedJob(screenParams, e35.n, f, f2, null);
          screenState.holder.state.setValue(Boolean.TRUE);
          screenState.loading = false;
          screenState.pending = true;
        }
        return jw5.a;
        }
    }
}
