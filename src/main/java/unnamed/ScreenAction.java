package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScreenAction implements Function0<Object> {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public ScreenAction(final Object obj, final Object obj2, final Object obj3, final Object obj4, final int i) {
    this.kind = i;
    this.first = obj;
    this.third = obj2;
    this.second = obj3;
    this.fourth = obj4;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      default:
        // The cases are in ScreenActionPending.java until their issues bring them into the build.
        throw new UnsupportedOperationException("ScreenAction case " + this.kind + " is not in the build yet");
    }
  }


}
