/*
 * Mutable state for a source-to-target transition. It is created enabled and unpaused, with
 * progress 0, start time 0 and scale 1, plus two channels named from one prefix and four frame
 * markers.
 */
package unnamed;

public final class TransitionState {
  public final BoolState enabled;
  public final BoolState paused;
  public final a24 progress;
  public final c24 startTime;
  public final a24 scale;
  public final NamedChannel source;
  public final NamedChannel target;
  public long firstSourceFrame, firstTargetFrame, lastSourceFrame, lastTargetFrame;

  public TransitionState(String labelPrefix) {
    this.enabled = StateFactory.create(Boolean.TRUE);
    this.paused = StateFactory.create(Boolean.FALSE);
    this.progress = new a24(0f);
    this.startTime = new c24(0L);
    this.scale = new a24(1f);
    // A prefix "fade" gives channels named "fade source" and "fade target"; a null prefix throws
    // NullPointerException.
    this.source = new NamedChannel(labelPrefix.concat(" source"));
    this.target = new NamedChannel(labelPrefix.concat(" target"));
    // All four frame markers start at -1 rather than 0.
    firstSourceFrame = firstTargetFrame = lastSourceFrame = lastTargetFrame = -1L;
  }
}
