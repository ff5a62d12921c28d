/*
 * Copies kit files bundled as app assets into per-kit directories in internal storage and
 * describes them as file URIs. Callers first assign the static context. loadManifest then parses
 * the asset manifest once and caches it in a volatile field. listKits and findKit both run
 * extractKit before building descriptors, so extraction runs before each descriptor is made.
 * listKits returns an empty list and findKit returns null when context is unset or anything
 * throws, so parsing and extraction errors never reach their callers.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.belnonia.megadrum.features.kits.BundledKits.KitDef;
import com.belnonia.megadrum.features.kits.BundledKits.Manifest;
import com.belnonia.megadrum.features.kits.BundledKits.PieceDef;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Lazy extraction of bundled kits (shipped with the APK) to internal storage.
 *
 * A file is re-copied when it is missing or its size differs from the manifest value.
 */
public final class BundledKits {
    /**
     * Singleton used to reach the instance methods; the class has no per-instance fields.
     */
    public static final BundledKits INSTANCE = new BundledKits();

    private static final String MANIFEST_PATH = "kits/manifest.json";

    /**
     * Must be assigned before loadManifest is called; listKits and findKit treat null as having no
     * kits.
     */
    public static volatile Context context;
    /**
     * Parsed manifest, null until the first successful loadManifest; volatile so the unlocked read
     * in loadManifest sees a value fully assigned by another thread.
     */
    public static volatile Manifest manifest;

    /** Returns the manifest, parsing assets/kits/manifest.json once. */
    public final Manifest loadManifest() throws IOException {
        // Double-checked locking: the fast path returns without locking, and the field is read
        // again under the lock in case another thread parsed it meanwhile.
        Manifest cached = manifest;
        if (cached != null) return cached;
        synchronized (this) {
            cached = manifest;
            if (cached != null) return cached;
            Context context = BundledKits.context;
            // context must be set before the first call; otherwise this throws
            // IllegalArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("BundledKits.init deve ser chamado antes");
            }
            InputStream stream = context.getAssets().open(MANIFEST_PATH);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
            // On a read or decode failure, the reader is closed with the throwable attached and
            // the error is rethrown. The manifest field stays null, so the next call tries again.
            try {
                Json format = json;
                String text = TextStreamsKt.readText(reader);
                cached = (Manifest) format.decodeFromString((DeserializationStrategy) Manifest.Companion.serializer(), text);
            } catch (Throwable readThrowable) {
                try {
                    throw readThrowable;
                } finally {
                    CloseableKt.closeFinally(reader, readThrowable);
                }
            }
            // On success the reader is closed here, before the result is published to the field.
            reader.close();
            manifest = cached;
            return cached;
        }
    }

    /** Returns the kits that exist as bundled assets, extracting them if necessary. */
    public final List<KitDescriptor> listKits() {
        try {
            Context context = BundledKits.context;
            if (context == null) return CollectionsKt.emptyList();

            Manifest parsedManifest = loadManifest();
            Iterable kits = (Iterable) parsedManifest.kits;
            // Presizes the result to the kit count when kits is a collection, otherwise to 10.
            ArrayList kitDescriptors = new ArrayList(CollectionsKt.collectionSizeOrDefault(kits, 10));
            Iterator iterator = kits.iterator();
            while (iterator.hasNext()) {
                KitDef kit = (KitDef) iterator.next();
                // Runs for every kit on each call; files already present with the expected size
                // are skipped, so repeat calls mostly just compare file lengths.
                extractKit(context, kit);
                File kitDirectory = KitFiles.kitDirectory(context, kit.id);
                // Cover and background URIs point at fixed file names in the kit directory,
                // whether or not the manifest lists those files.
                kitDescriptors.add(new KitDescriptor(
                        kit.id,
                        kit.name,
                        Uri.fromFile(new File(kitDirectory, "cover.png")).toString(),
                        Uri.fromFile(new File(kitDirectory, "background.png")).toString(),
                        false,
                        true,
                        false,
                        kit.sortOrder,
                        null));
            }
            return kitDescriptors;
        } catch (Throwable ignored) {
            return CollectionsKt.emptyList();
        }
    }

    /** Extracts and builds the piece descriptors for a single bundled kit; null when unknown. */
    public final List<PieceDescriptor> findKit(String kitId) {
        try {
            Context context = BundledKits.context;
            if (context == null) return null;

            Manifest parsedManifest = loadManifest();
            Object kit = null;
            // The first kit whose id equals kitId wins; areEqual is null-safe, so a null kitId
            // matches only a kit with a null id.
            Iterator iterator = ((Iterable) parsedManifest.kits).iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (Intrinsics.areEqual(((KitDef) candidate).id, kitId)) {
                    kit = candidate;
                    break;
                }
            }
            KitDef kit2 = (KitDef) kit;
            if (kit2 == null) return null;

            extractKit(context, kit2);
            File kitDirectory = KitFiles.kitDirectory(context, kit2.id);
            Iterable pieces = (Iterable) kit2.pieces;
            ArrayList pieceDescriptors = new ArrayList(CollectionsKt.collectionSizeOrDefault(pieces, 10));
            Iterator iterator2 = pieces.iterator();
            while (iterator2.hasNext()) {
                // Each piece maps to files named after it. A piece named snare always yields
                // snare.wav. It yields snare.png only when hasImage is set, and
                // snare_left_handed.png only when hasLeftHanded is set; absent images stay null.
                PieceDef next = (PieceDef) iterator2.next();
                String name = next.name;
                String name2 = name + ".wav";
                String string = Uri.fromFile(new File(kitDirectory, name2)).toString();
                String string2 = null;
                String string3;
                if (next.hasImage) {
                    string3 = Uri.fromFile(new File(kitDirectory, name + ".png")).toString();
                } else {
                    string3 = null;
                }
                if (next.hasLeftHanded) {
                    String string4 = Uri.fromFile(new File(kitDirectory, name + "_left_handed.png")).toString();
                    string2 = string4;
                }
                pieceDescriptors.add(new PieceDescriptor(next.sortOrder, name, string, string3, string2));
            }
            return pieceDescriptors;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Copies a bundled kit to internal storage when any file is missing or has the wrong size. */
    public static void extractKit(Context context, KitDef kit) throws IOException {
        // Creates the kit directory up front; mkdirs has no effect when it already exists.
        File directory = KitFiles.kitDirectory(context, kit.id);
        directory.mkdirs();

        // kit.files maps each asset name, relative to kits/<id>/, to its expected size in bytes.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) kit.files.entrySet()) {
            String assetName = (String) entry.getKey();
            long assetSize = ((Number) entry.getValue()).longValue();
            String assetPath = "kits/" + kit.id + "/" + assetName;
            File destination = new File(directory, assetName);
            // Example: for kit id rock and entry kick.wav with size 4096, the asset
            // kits/rock/kick.wav is copied only when the destination is not a regular file or its
            // length is not 4096.
            if (destination.isFile() && destination.length() == assetSize) continue;

            // Asset names may contain subdirectories, so the parent of each file is created too.
            File parent = destination.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }

            // Copy into a ".part" file first and move it into place once complete.
            File temporary = new File(destination.getParentFile(), destination.getName() + ".part");
            InputStream input = context.getAssets().open(assetPath);
            // On failure, closeFinally closes the output and then the input with the throwable
            // attached before it propagates. On success both are closed in that order after the
            // copy.
            try {
                FileOutputStream output = new FileOutputStream(temporary);
                try {
                    ByteStreamsKt.copyTo(input, output, 8192);
                } catch (Throwable copyThrowable) {
                    try {
                        throw copyThrowable;
                    } finally {
                        CloseableKt.closeFinally(output, copyThrowable);
                    }
                }
                output.close();
            } catch (Throwable openThrowable) {
                try {
                    throw openThrowable;
                } finally {
                    CloseableKt.closeFinally(input, openThrowable);
                }
            }
            input.close();
            // A size mismatch after copying logs a warning and returns from the whole method. This
            // leaves the .part file in place and skips the kit's remaining entries on this call.
            if (temporary.length() != assetSize) {
                Log.w("BundledKits", "Asset com tamanho inesperado: " + assetPath);
                return;
            }
            // When renameTo fails, the temporary file is copied to the destination without
            // overwriting and then deleted.
            if (!temporary.renameTo(destination)) {
                FilesKt.copyTo(temporary, destination, false, 8192);
                temporary.delete();
            }
        }
    }

    /**
     * Shared decoder for the manifest; ignoring unknown keys lets the manifest carry fields that
     * Manifest does not declare. It is initialized after INSTANCE, and the constructor does not
     * read it.
     */
    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });
}
