/*
 * Holds repeating jobs grouped in lists under int keys. The map's keys and values arrays are
 * indexed by slot, and a metadata array packs one byte per slot, eight to a long. onCleared reads
 * that metadata directly to visit every occupied slot. For each job in each list, it stops the job
 * and resets its trigger.
 */
package unnamed;

/**
 * Tracks active repeating jobs keyed by int and cancels them all when cleared.
 */
public final class JobRegistry extends ClearableModel {
    public final MutableIntMap jobs;

    public JobRegistry() {
        MutableIntMap emptyMap = IntMaps.EMPTY;
        this.jobs = new MutableIntMap();
    }

    @Override
    public final void onCleared() {
        IntMap tokens = this.jobs;
        int[] keys = tokens.keys;
        Object[] values = tokens.values;
        long[] controlBytes = tokens.metadata;
        // The final element of metadata is never read as a word; with fewer than two elements
        // nothing is visited.
        int lastControlWordIndex = controlBytes.length - 2;
        if (lastControlWordIndex >= 0) {
            int controlWordIndex = 0;
            // Walk the control bytes eight slots at a time, visiting every occupied slot.
            while (true) {
                long controlWord = controlBytes[controlWordIndex];
                // Only words that pass this test are scanned byte by byte; others are skipped
                // whole.
                if ((~(controlWord << 7) & controlWord & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for every word before the last and 7 for the last. Only at the last
                    // word does the index difference become zero, so its complement is negative.
                    // E.g. with lastControlWordIndex 3, word 2 gives ~(-1) = 0, so 8, and word 3
                    // gives ~0 = -1, so 7.
                    int bitsInWord = 8 - ((~(controlWordIndex - lastControlWordIndex)) >>> 31);
                    int shift = 0;
                    while (shift < bitsInWord) {
                        // A low byte below 128 marks an occupied slot, whose index is word times
                        // eight plus shift; e.g. word 2, shift 3 is slot 19.
                        if ((controlWord & 255) < 128) {
                            int index = (controlWordIndex << 3) + shift;
                            int key = keys[index];
                            ObjectList list = (ObjectList) values[index];
                            Object[] records = list.content;
                            int recordCount = list.size;
                            int index2 = 0;
                            while (index2 < recordCount) {
                                RepeatingJob repeatingJob = (RepeatingJob) records[index2];
                                Cancellable job = repeatingJob.job;
                                // For each entry: cancel the job if any, drop the reference, then
                                // mark the trigger pending and inactive before firing it.
                                if (job != null) {
                                    job.cancel();
                                }
                                repeatingJob.job = null;
                                Trigger repeatingTrigger = (Trigger) repeatingJob.holder.value;
                                repeatingTrigger.pending = true;
                                repeatingTrigger.active = false;
                                repeatingTrigger.fire();
                                index2++;
                            }
                        }
                        shift++;
                        controlWord >>= 8;
                    }
                    // A word shorter than 8 can only be the last, so the scan ends after it.
                    if (bitsInWord != 8) {
                        return;
                    }
                }
                if (controlWordIndex == lastControlWordIndex) {
                    return;
                } else {
                    controlWordIndex++;
                }
            }
        }
    }
}
