/*
 * Resumable frame for StoreRepository.fetchStoreItems: each resume stores the result, sets the
 * sign bit of label (e.g. 0 becomes 0x80000000), then calls fetchStoreItems again with this frame.
 */
package unnamed;

import com.belnonia.megadrum.features.lessons.StoreRepository;

public final class LessonContinuation extends CoroutineFrame
{

    public LessonContinuation(StoreRepository storerepository, CoroutineFrame continuation)
    {
        super(continuation);
        repository = storerepository;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return repository.fetchStoreItems(this);
    }

    public final StoreRepository repository;
}
