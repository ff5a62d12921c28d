/*
 * Runs four background jobs on a kit as coroutine bodies, each picked by an integer index. The
 * jobs are: saving a cover bitmap as a PNG, writing the kit's JSON record and pruning stale files
 * from its folder, turning an audio URI into a mono WAV in the kit's folder, and downloading an
 * image into the shared picture collection. The coroutine machinery calls invoke, which uses
 * create to build a fresh instance holding the same three inputs and then runs invokeSuspend on
 * it. Each body returns its result directly without suspending, and any throwable leaves through
 * sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;


import com.belnonia.megadrum.features.create.AssetRef;
import com.belnonia.megadrum.features.create.UserKit;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * Runs one of the coroutine bodies chosen by taskIndex; primary, secondary and tertiary hold
 * that body's inputs, with types per index as the casts in create and invokeSuspend show. The app's
 * bodies are here (3 kit cover, 4 kit JSON, 8 sound import, 9 image to the gallery); the others are
 * in TaskSuspendLambdaLibrary.java and TaskSuspendLambdaPending.java.
 */
public final class TaskSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects which body create, invoke and invokeSuspend run; only 3, 4, 8 and 9 are handled
     * here, and any other value throws UnsupportedOperationException in all three methods.
     */
    public final int taskIndex;
    /**
     * Not final because body 9 fills it after construction with the receiver passed to create.
     */
    public Object primary;
    public final Object secondary;
    public final Object tertiary;


    /**
     * Stores its first argument in tertiary and its second in secondary, the reverse of the other
     * constructors; the boolean is not read and primary stays null.
     */
    public TaskSuspendLambda(Object obj, Object obj2, Continuation iq, int i, boolean z) {
        // Arity 2 matches the receiver and continuation that invoke passes in.
        super(2, iq);
        taskIndex = i;
        secondary = obj2;
        tertiary = obj;
    }

    public TaskSuspendLambda(Object obj, Object obj2, Object obj3, Continuation iq, int i) {
        super(2, iq);
        taskIndex = i;
        primary = obj;
        secondary = obj2;
        tertiary = obj3;
    }

    /**
     * Leaves primary null; body 9 sets it afterwards from create's receiver.
     */
    public TaskSuspendLambda(Object obj, Object obj2, Continuation iq, int i) {
        super(2, iq);
        taskIndex = i;
        secondary = obj;
        tertiary = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation iq) {
        switch (taskIndex) {
            case 3:
                return new TaskSuspendLambda((Application) primary, (UserKit) secondary, (Bitmap) tertiary, iq, 3);
            case 4:
                return new TaskSuspendLambda((Application) primary, (UserKit) secondary, (AssetRef.Local) tertiary, iq, 4);
            case 8:
                return new TaskSuspendLambda((Context) primary, (Uri) secondary, (String) tertiary, iq, 8);
            case 9: {
                // obj is the coroutine receiver, read back at the start of body 9 as a
                // CoroutineScope.
                TaskSuspendLambda lambda = new TaskSuspendLambda((StoreItem) secondary, (Context) tertiary, iq, 9);
                lambda.primary = obj;
                return lambda;
            }
            default:
                // The other cases are in TaskSuspendLambdaLibrary.java (library code) and TaskSuspendLambdaPending.java.
                throw new UnsupportedOperationException("TaskSuspendLambda case " + taskIndex);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each case builds a new instance and starts it with Unit as the resume value, so the
        // instance holding the inputs is never run itself and repeated calls share no run state.
        switch (taskIndex) {
            case 3:
                return ((TaskSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((TaskSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                return ((TaskSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            case 9:
                return ((TaskSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                throw new UnsupportedOperationException("TaskSuspendLambda case " + taskIndex);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (taskIndex) {
                case 3: {
                    ResultKt.throwOnFailure(obj);
                                        Application app = (Application) primary;
                    String str = ((UserKit) secondary).id;
                    Bitmap bmp = (Bitmap) tertiary;
                    // These getClass calls only force a NullPointerException if the application,
                    // kit id or bitmap is null.
                    app.getClass();
                    str.getClass();
                    bmp.getClass();
                    File dst = CacheDirs.kitDir(app, str);
                    // A random UUID gives each cover a new file name, so an earlier cover is not
                    // overwritten; the PNG goes to a sibling .tmp file first and is renamed into
                    // place only once fully encoded and closed.
                    File dst2 = new File(dst, "cover_" + UUID.randomUUID() + ".png");
                    File tmp = new File(dst, dst2.getName() + ".tmp");
                    try {
                        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(tmp), 8192);
                        try {
                            // compress returns false when encoding fails; turning that into an
                            // exception sends it to the catch below, which removes the partial
                            // temp file.
                            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                                throw new IllegalStateException("Não foi possível codificar a capa do kit");
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(fos, th);
                            throw th;
                        }
                        fos.close();
                        if (!tmp.renameTo(dst2)) {
                            throw new IllegalStateException("Não foi possível salvar a capa do kit");
                        }
                    } catch (Throwable th2) {
                        if (tmp.exists()) {
                            tmp.delete();
                        }
                        throw th2;
                    }
                    // After a successful rename the temp name normally no longer exists; this only
                    // clears a leftover.
                    if (tmp.exists()) {
                        tmp.delete();
                    }
                    // The returned reference holds the final absolute path, of the form <kit
                    // dir>/cover_<uuid>.png.
                    return new AssetRef.Local(Objects.requireNonNull(dst2.getAbsolutePath()));
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                                        Application app2 = (Application) primary;
                    UserKit kitAtual = (UserKit) secondary;
                    AssetRef assetRef = (AssetRef.Local) tertiary;
                    // Starts from the kit with its cover replaced by the given local reference, or
                    // keeps the existing cover when that reference is null.
                    UserKit kitTemp = UserKit.copy(kitAtual, null, assetRef == null ? kitAtual.cover : assetRef, null, null, 0L, 0L, 251);
                    app2.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = kitTemp.createdAt;
                    // A createdAt of 0 is replaced by the current time and a nonzero value is
                    // kept, while currentTimeMillis is passed as the second timestamp on every
                    // save.
                    if (j == 0L) {
                        j = currentTimeMillis;
                    }
                    UserKit userKit = UserKit.copy(kitTemp, null, null, null, null, j, currentTimeMillis, 319);
                    String kitId = userKit.id;
                    // The record lives at <kits dir>/<id>.json, so saving the same id again
                    // replaces the previous file in full.
                    File arquivo = new File(CacheDirs.kitsDir(app2), kitId + ".json");
                    Json json = CacheDirs.json;
                    json.getClass();
                    String jsonString = json.encodeToString((KSerializer) UserKit.Companion.serializer(), userKit);
                    File destino = arquivo;
                    FilesKt.writeText(destino, jsonString, Charsets.UTF_8);
                    AssetRef cover = userKit.cover;
                    AssetRef.Local localCover = null;
                    if (cover instanceof AssetRef.Local) {
                        localCover = (AssetRef.Local) cover;
                    }
                    // path is null when the cover is not a local file, and that null is what the
                    // filter receives.
                    String path = localCover != null ? localCover.path : null;
                    File dir = CacheDirs.kitDir(app2, kitId);
                    // Removes files of the kit that are no longer its cover
                    OrphanFileFilter filter = new OrphanFileFilter(path);
                    // listFiles returns null when the folder cannot be listed, and then nothing is
                    // deleted; results of delete are not checked.
                    File[] orphans = dir.listFiles(filter);
                    if (orphans != null) {
                        for (File orphan : orphans) {
                            orphan.delete();
                        }
                    }
                    return userKit;
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    Context context = (Context) primary;
                    UriSource uriSource = new UriSource((Uri) secondary);
                    context.getClass();
                    // Starts with room for 65536 samples at 44100 Hz; the decoder fills this
                    // buffer and sets its length and sampleRate.
                    PcmBuffer sinkPcm = new PcmBuffer(0);
                    sinkPcm.samples = new short[65536];
                    sinkPcm.sampleRate = 44100;
                    StereoPcm stereo;
                    short[] pcm;
                    // Decoding counts as usable if the decoder reports success or left any
                    // samples; the buffer is cut to length, and an empty copy yields null. Samples
                    // are taken as interleaved stereo, so frames is length / 2 and an odd last
                    // sample is ignored.
                    if ((AudioDecoder.decodeFromSource(context, uriSource, sinkPcm) || sinkPcm.length != 0)
                            && (pcm = Arrays.copyOf((short[]) sinkPcm.samples, sinkPcm.length)).length != 0) {
                        stereo = new StereoPcm(pcm, pcm.length / 2, sinkPcm.sampleRate);
                    } else {
                        stereo = null;
                    }
                    AssetRef.Local result = null;
                    if (stereo != null) {
                        short[] interleaved = stereo.samples;
                        int frames = stereo.frameCount;
                        // Downmix the two channels into one
                        short[] mono = new short[frames];
                        for (int frame = 0; frame < frames; frame++) {
                            int index = frame * 2;
                            // The sum is computed as int, so it cannot overflow a short: 30000 and
                            // 30000 give 60000 / 2 = 30000. Division truncates toward zero, so -3
                            // and 0 give -1.
                            mono[frame] = (short) ((interleaved[index] + interleaved[index + 1]) / 2);
                        }
                                                // tertiary is the kit id, so the WAV goes into that
                                                // kit's folder under a random name.
                                                File wavFile = new File(CacheDirs.kitDir(context, (String) tertiary), "snd_" + UUID.randomUUID() + ".wav");
                        int sampleRate = stereo.sampleRate;
                        // Two bytes per mono 16-bit frame, so 44100 frames give 88200 data bytes.
                        int dataSize = frames * 2;
                        RandomAccessFile out = new RandomAccessFile(wavFile, "rw");
                        // Truncates, so no old bytes remain past the new data if the file already
                        // existed.
                        out.setLength(0L);
                        // 16-bit mono PCM WAV header
                        out.writeBytes("RIFF");
                        // The RIFF size counts everything after these first 8 bytes, the 36
                        // remaining header bytes plus the data, e.g. 88200 + 36 = 88236.
                        WavWriter.writeIntLE(out, dataSize + 36);
                        out.writeBytes("WAVE");
                        out.writeBytes("fmt ");
                        // A 16-byte fmt chunk follows, with format 1 (integer PCM) and 1 channel.
                        WavWriter.writeIntLE(out, 16);
                        WavWriter.writeShortLE(out, 1);
                        WavWriter.writeShortLE(out, 1);
                        WavWriter.writeIntLE(out, sampleRate);
                        // Byte rate is sampleRate * 2 for one 16-bit channel, e.g. 88200 at 44100
                        // Hz; block align is 2 bytes and there are 16 bits per sample.
                        WavWriter.writeIntLE(out, sampleRate * 2);
                        WavWriter.writeShortLE(out, 2);
                        WavWriter.writeShortLE(out, 16);
                        out.writeBytes("data");
                        WavWriter.writeIntLE(out, dataSize);
                        // Samples are packed little-endian, as WAV requires, and written in a
                        // single call.
                        ByteBuffer data = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN);
                        for (int frame = 0; frame < frames; frame++) {
                            data.putShort(mono[frame]);
                        }
                        out.write(data.array());
                        out.close();
                        result = new AssetRef.Local(Objects.requireNonNull(wavFile.getAbsolutePath()));
                    }
                    // Stays null when nothing could be decoded.
                    return result;
                }
                case 9: {
                    CoroutineScope scope = (CoroutineScope) primary;
                    ResultKt.throwOnFailure(obj);
                    StoreItem c = (StoreItem) secondary;
                    Context context2 = (Context) tertiary;
                    Object outcome;
                    // Every failure inside, whether from the network, the streams or the media
                    // store, is caught here and ends as a false result instead of propagating.
                    try {
                        URLConnection openConnection = new URL(c.fileUrl).openConnection();
                        openConnection.getClass();
                        HttpURLConnection httpConn = (HttpURLConnection) openConnection;
                        // Follows redirects; connecting may take up to 15 s and each read up to 20
                        // s.
                        httpConn.setInstanceFollowRedirects(true);
                        httpConn.setConnectTimeout(15000);
                        httpConn.setReadTimeout(20000);
                        InputStream inputStream = httpConn.getInputStream();
                        byte[] bytes;
                        try {
                            inputStream.getClass();
                            // The whole response body is read into memory before anything is
                            // written to the media store.
                            bytes = ByteStreamsKt.readBytes(inputStream);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                        String title = c.title;
                        Pattern compile = Pattern.compile("[^A-Za-z0-9]+");
                        compile.getClass();
                        title.getClass();
                        // Each run of characters outside A-Z, a-z and 0-9 becomes one '_', so "
                        // Rock Kit! " gives "_Rock_Kit_".
                        String sanitized = compile.matcher(title).replaceAll("_");
                        sanitized.getClass();
                        // Trim '_' from both ends of the sanitized title
                        char[] chars = {'_'};
                        int end = sanitized.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        // First moves start past leading '_', then, once a non-'_' is found, moves
                        // end back past trailing '_'; "_Rock_Kit_" becomes "Rock_Kit". A title
                        // made only of separators leaves start past end, giving an empty middle
                        // part.
                        while (start <= end) {
                            char ch = sanitized.charAt(!startFound ? start : end);
                            int matchIndex = 0;
                            while (true) {
                                // With a one-character set, matchIndex ends at 0 for '_' and at -1
                                // for any other character.
                                if (matchIndex >= 1) {
                                    matchIndex = -1;
                                    break;
                                }
                                if (ch == chars[matchIndex]) {
                                    break;
                                }
                                matchIndex++;
                            }
                            boolean isSep = matchIndex >= 0;
                            if (!startFound) {
                                if (!isSep) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isSep) {
                                break;
                            }
                            end--;
                        }
                        // The current time in the name keeps repeated saves of the same title from
                        // sharing a display name.
                        String invName = "MegaDrum_" + sanitized.subSequence(start, end + 1).toString() + "_" + System.currentTimeMillis() + ".jpg";
                        ContentResolver resolver = context2.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, invName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        int sdk = Build.VERSION.SDK_INT;
                        // From API 29 the entry is placed in a subfolder of Pictures and marked
                        // pending, which hides it from other apps until its bytes are written.
                        if (sdk >= 29) {
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MegaDrum");
                            values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(1));
                        }
                        boolean saved = false;
                        // If insert or openOutputStream returns null, saved stays false without
                        // any exception.
                        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (insert != null) {
                            OutputStream openOutputStream = resolver.openOutputStream(insert);
                            if (openOutputStream != null) {
                                try {
                                    openOutputStream.write(bytes);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(openOutputStream, th);
                                    throw th;
                                }
                                openOutputStream.close();
                                // Clearing IS_PENDING publishes the finished image.
                                if (sdk >= 29) {
                                    values.clear();
                                    values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(0));
                                    resolver.update(insert, values, null, null);
                                }
                                saved = true;
                            }
                        }
                        outcome = saved;
                    } catch (Throwable th3) {
                        outcome = ResultKt.createFailure(th3);
                    }
                    // A captured failure becomes FALSE; otherwise the Boolean saved flag is
                    // returned.
                    return outcome instanceof Result.Failure ? Boolean.FALSE : outcome;
                }
                default:
                    throw new UnsupportedOperationException("TaskSuspendLambda case " + taskIndex);
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so checked exceptions such as IOException from the
            // file writes reach the caller even though invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original throwable is thrown as it
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
