/*
 * Reads the cached catalog entry for one key from disk as a suspending task. create copies the key
 * and element serializer into a new instance bound to a coroutine scope, and invoke starts that
 * instance with Unit. invokeSuspend then does all the work without suspending. It asks
 * CatalogStore for the key's file and, if that file exists, decodes its text with CatalogStore's
 * Json as a CatalogCache$Entry built around the given serializer. A null file, a missing file and
 * any read or decode error all give a null result.
 */
package com.belnonia.megadrum.core.supabase;

import java.io.File;

import kotlinx.serialization.KSerializer;

import unnamed.CatalogStore;
import unnamed.Continuation;
import unnamed.ContinuationImpl;
import unnamed.CoroutineScope;
import unnamed.FileOps;
import unnamed.Failure;
import unnamed.Json;
import unnamed.ResultKt;
import unnamed.SuspendFunction2;
import unnamed.Unit;

public final class CatalogCacheLoader extends ContinuationImpl implements SuspendFunction2 {

    public final String cacheKey;
    public final KSerializer serializer;
    public Object scope;

    public CatalogCacheLoader(String key, KSerializer serializer, Continuation completion) {
        super(2, completion);
        this.cacheKey = key;
        this.serializer = serializer;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        CatalogCacheLoader loader = new CatalogCacheLoader(cacheKey, serializer, completion);
        loader.scope = scope;
        return loader;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((CatalogCacheLoader) create((Continuation) completion, coroutineScope))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows only if the task was resumed with a failure. The body has no suspension point,
        // so this checks just the start value.
        ResultKt.throwOnFailure(result);
        String key = this.cacheKey;
        KSerializer serializer = this.serializer;
        Object loaded = null;
        Object entry;
        try {
            CatalogStore store = CatalogStore.instance;
            File file = CatalogStore.cacheFile(key);
            if (file != null) {
                File existing = file.exists() ? file : null;
                if (existing != null) {
                    Json json = CatalogStore.lazyHolder;
                    KSerializer entrySerializer = CatalogCache$Entry.Companion.serializer(serializer);
                    String text = FileOps.readText(existing);
                    entry = (CatalogCache$Entry) json.decodeFromString(text, entrySerializer);
                } else {
                    entry = null;
                }
            } else {
                entry = null;
            }
        } catch (Throwable th) {
            // The error is wrapped as a Failure so that the check below turns it into null.
            // Callers therefore see a corrupt file the same way as an absent one.
            entry = new Failure(th);
        }
        if (!(entry instanceof Failure)) {
            loaded = entry;
        }
        return loaded;
    }
}
