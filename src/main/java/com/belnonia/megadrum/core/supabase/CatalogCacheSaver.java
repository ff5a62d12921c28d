/*
 * Writes one catalog entry to its key's cache file as a suspending task, with the same create,
 * invoke and invokeSuspend sequence as the loader. The entry is encoded with CatalogStore's Json,
 * using a CatalogCache$Entry serializer built from the element serializer. The text goes to a
 * sibling temporary file, which is then moved over the target. A null cache file means nothing is
 * written, and the result is still Unit. Errors are logged with the key and returned inside a
 * CatalogWrapper instead of being thrown.
 */
package com.belnonia.megadrum.core.supabase;

import android.util.Log;

import java.io.File;

import kotlinx.serialization.KSerializer;

import unnamed.CatalogStore;
import unnamed.CatalogWrapper;
import unnamed.Continuation;
import unnamed.ContinuationImpl;
import unnamed.CoroutineScope;
import unnamed.FileOps;
import unnamed.Failure;
import unnamed.ResultKt;
import unnamed.SuspendFunction2;
import unnamed.Unit;

public final class CatalogCacheSaver extends ContinuationImpl implements SuspendFunction2 {

    public final String cacheKey;
    public final KSerializer serializer;
    public final CatalogCache$Entry entry;
    public Object scope;

    public CatalogCacheSaver(String key, KSerializer serializer, CatalogCache$Entry entry,
            Continuation completion) {
        super(2, completion);
        this.cacheKey = key;
        this.serializer = serializer;
        this.entry = entry;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        CatalogCacheSaver saver = new CatalogCacheSaver(cacheKey, serializer, entry, completion);
        saver.scope = scope;
        return saver;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((CatalogCacheSaver) create((Continuation) completion, coroutineScope))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ResultKt.throwOnFailure(result);
        String key = this.cacheKey;
        KSerializer serializer = this.serializer;
        CatalogCache$Entry entry = this.entry;
        Object wrapped;
        try {
            CatalogStore store = CatalogStore.instance;
            File file = CatalogStore.cacheFile(key);
            if (file != null) {
                // The full text is written to a separate file first, so a failed write cannot
                // replace the existing entry. For a cache file named catalog.json, the temporary
                // file is catalog.json.tmp in the same directory.
                File temp = new File(file.getParentFile(), file.getName() + ".tmp");
                KSerializer entrySerializer =
                        (KSerializer) CatalogCache$Entry.Companion.serializer(serializer);
                String text = CatalogStore.lazyHolder.encodeToString(entrySerializer, entry);
                FileOps.writeText(temp, text);
                // renameTo returns false on failure instead of throwing. In that case the
                // temporary file is copied over the target and then deleted.
                if (!temp.renameTo(file)) {
                    FileOps.copyTo(temp, file);
                    temp.delete();
                }
            }
            wrapped = Unit.INSTANCE;
        } catch (Throwable th) {
            wrapped = new Failure(th);
        }
        // Only failures are logged. The wrapper is returned in both cases so the caller can check
        // the outcome.
        Throwable error = CatalogWrapper.exceptionOrNull(wrapped);
        if (error != null) {
            Log.e("CatalogCache", "save(" + key + ") falhou", error);
        }
        return new CatalogWrapper(wrapped);
    }
}
