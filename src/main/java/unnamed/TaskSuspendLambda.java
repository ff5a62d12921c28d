package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.webkit.Profile;

import com.belnonia.megadrum.features.create.AssetRef$Local;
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
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import kotlinx.serialization.KSerializer;

/**
 * Runs one of twenty coroutine bodies chosen by taskIndex; primary, secondary and tertiary hold
 * that body's inputs, with types per index as the casts in create and invokeSuspend show. Any
 * index outside 0 to 18 takes the default branch, which create always rebuilds as 19.
 */
public final class TaskSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    public final int taskIndex;
    public Object primary;
    public final Object secondary;
    public final Object tertiary;

    public TaskSuspendLambda(ads_mobile_sdk.it1 it1Var, ads_mobile_sdk.wt1 wt1Var, JsonObjectNode response, Continuation iq) {
        super(2, iq);
        taskIndex = 15;
        primary = wt1Var;
        secondary = response;
        tertiary = it1Var;
    }

    /**
     * The boolean only tells this overload apart from the one below; it reverses the order, so obj
     * goes to tertiary and obj2 to secondary.
     */
    public TaskSuspendLambda(Object obj, Object obj2, Continuation iq, int i, boolean z) {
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
     * Here obj goes to secondary and obj2 to tertiary, the reverse of the overload above; primary
     * stays null until create sets it.
     */
    public TaskSuspendLambda(Object obj, Object obj2, Continuation iq, int i) {
        super(2, iq);
        taskIndex = i;
        secondary = obj;
        tertiary = obj2;
    }

    /**
     * Builds a fresh copy bound to the continuation. For indices 1, 5, 9, 11, 12, 13, 14, 17 and
     * 18 the receiver obj is stored in primary; the others copy primary over and ignore obj.
     */
    @Override
    public final Continuation create(Continuation iq, Object obj) {
        switch (taskIndex) {
            case 0:
                return new TaskSuspendLambda((ObservableState) primary, (SubNavigator) secondary, (EntryCollection) tertiary, iq, 0);
            case 1: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((CollectedItem) secondary, (Long) tertiary, iq, 1);
                lambda.primary = obj;
                return lambda;
            }
            case 2:
                return new TaskSuspendLambda((ByteSource) primary, (TypeRef) secondary, (JsonFormat) tertiary, iq, 2);
            case 3:
                return new TaskSuspendLambda((Application) primary, (UserKit) secondary, (Bitmap) tertiary, iq, 3);
            case 4:
                return new TaskSuspendLambda((Application) primary, (UserKit) secondary, (AssetRef$Local) tertiary, iq, 4);
            case 5: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((Pipeline) secondary, (Delivery) tertiary, iq, 5);
                lambda.primary = obj;
                return lambda;
            }
            case 6:
                return new TaskSuspendLambda((ObservableState) primary, (NativeAdConfig) secondary, (ObservableState) tertiary, iq, 6);
            case 7:
                return new TaskSuspendLambda((TaskQueue) primary, (TaskSource) secondary, (CoroutineScopeRef) tertiary, iq, 7);
            case 8:
                return new TaskSuspendLambda((Context) primary, (Uri) secondary, (String) tertiary, iq, 8);
            case 9: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((GalleryImage) secondary, (Context) tertiary, iq, 9);
                lambda.primary = obj;
                return lambda;
            }
            case 10:
                return new TaskSuspendLambda((PrefsHolder) primary, (String) secondary, (String) tertiary, iq, 10);
            case 11: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((String) secondary, (ads_mobile_sdk.tv0) tertiary, iq, 11);
                lambda.primary = obj;
                return lambda;
            }
            case 12: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((ads_mobile_sdk.jx1) tertiary, (JsonArrayNode) secondary, iq, 12, false);
                lambda.primary = obj;
                return lambda;
            }
            case 13: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((ads_mobile_sdk.j42) secondary, (String) tertiary, iq, 13);
                lambda.primary = obj;
                return lambda;
            }
            case 14: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((ads_mobile_sdk.o03) tertiary, (String) secondary, iq, 14, false);
                lambda.primary = obj;
                return lambda;
            }
            case 15:
                return new TaskSuspendLambda((ads_mobile_sdk.it1) tertiary, (ads_mobile_sdk.wt1) primary, (JsonObjectNode) secondary, iq);
            case 16:
                return new TaskSuspendLambda((Profile) primary, (String) secondary, (ads_mobile_sdk.yq3) tertiary, iq, 16);
            case 17: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((JsonArrayNode) secondary, (ads_mobile_sdk.w8) tertiary, iq, 17);
                lambda.primary = obj;
                return lambda;
            }
            case 18: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((String) secondary, (String) tertiary, iq, 18);
                lambda.primary = obj;
                return lambda;
            }
            default:
                return new TaskSuspendLambda((RenderTarget) primary, (ads_mobile_sdk.cd3) secondary, (PendingCallback) tertiary, iq, 19);
        }
    }

    /**
     * Indices 0, 1, 6, 7, 10, 13, 15, 16 and the default drop the body's result and return unit;
     * the others return what invokeSuspend produced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (taskIndex) {
            case 0:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TaskSuspendLambda) create((Continuation) obj2, (ValueCollector) obj)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 3:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 4:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 5:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 6:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
            case 7:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 9:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 10:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
            case 11:
                return ((TaskSuspendLambda) create((Continuation) obj2, (ads_mobile_sdk.af) obj)).invokeSuspend(unit);
            case 12:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 13:
                ((TaskSuspendLambda) create((Continuation) obj2, (SQLiteDatabase) obj)).invokeSuspend(unit);
                return unit;
            case 14:
                return ((TaskSuspendLambda) create((Continuation) obj2, (ads_mobile_sdk.i03) obj)).invokeSuspend(unit);
            case 15:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
            case 16:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
            case 17:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 18:
                return ((TaskSuspendLambda) create((Continuation) obj2, (ads_mobile_sdk.jq0) obj)).invokeSuspend(unit);
            default:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * No branch suspends, so each body runs to completion on its first call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Exceptions leave unchanged; the catch exists only so checked I/O exceptions, such as
        // those from RandomAccessFile in case 8, need no throws clause.
        try {
            UnitValue unit = UnitValue.INSTANCE;
            switch (taskIndex) {
                case 0: {
                    // throwOnFailure rethrows when the coroutine was resumed with a failure, so
                    // the body never runs after a failed start.
                    ResultKt.throwOnFailure(obj);
                    Iterable iter = (Iterable) (Set) ((ObservableState) primary).getValue();
                    NavigatorBase navigator = (SubNavigator) secondary;
                    EntryCollection pending = (EntryCollection) tertiary;
                    for (BackStackEntry model : (Iterable<BackStackEntry>) iter) {
                        // An entry is marked complete only when it is neither on the back stack
                        // nor in pending.
                        if (!((List) navigator.getState().backStack.stateFlow.getValue()).contains(model) && !pending.contains(model)) {
                            navigator.getState().markComplete(model);
                        }
                    }
                    return unit;
                }
                case 1:
                    ResultKt.throwOnFailure(obj);
                    ((ValueCollector) primary).collect((CollectedItem) secondary, (Long) tertiary);
                    return unit;
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    ByteSource own = (ByteSource) primary;
                    DispatcherRef dispatcher = IoDispatchers.io;
                    own.getClass();
                    SourceInputStream flow = new SourceInputStream(null, own);
                    TypeRef type = TypeRefs.resolve((TypeRef) secondary);
                    JsonFormat json = (JsonFormat) tertiary;
                    KSerializer serializer = (KSerializer) LessonsUi.serializerForProperty(json.module, type);
                    ReaderAdapter source = new ReaderAdapter(flow);
                    StreamJsonLexer decoder = new StreamJsonLexer(source, new char[16384]);
                    DecodeMode b;
                    // An opening bracket means the values are wrapped in a JSON array
                    if (decoder.peekToken() == 8) {
                        // Consuming the bracket here lets the array iterator start at the first
                        // element; in whitespace-separated mode nothing is consumed.
                        decoder.consumeToken((byte) 8);
                        b = DecodeMode.ARRAY_WRAPPED;
                    } else {
                        b = DecodeMode.WHITESPACE_SEPARATED;
                    }
                    int ordinal = b.ordinal();
                    Iterator iterator;
                    if (ordinal == 0) {
                        iterator = new SeparatedValuesIterator(json, decoder, serializer);
                    } else if (ordinal == 1) {
                        iterator = new ArrayWrappedIterator(json, decoder, serializer);
                    } else if (ordinal == 2) {
                        Logger.illegalState("AbstractJsonLexer.determineFormat must be called beforehand.");
                        return null;
                    } else {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    IteratorSequence itr = new IteratorSequence(iterator, 0);
                    return new SequenceFlow(itr);
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    JsonBase jsonBase = CacheDirs.json;
                    Application app = (Application) primary;
                    String str = ((UserKit) secondary).id;
                    Bitmap bmp = (Bitmap) tertiary;
                    app.getClass();
                    str.getClass();
                    bmp.getClass();
                    File dst = CacheDirs.kitDir(app, str);
                    // The random UUID gives each saved cover a new file, so an earlier cover file
                    // is never overwritten.
                    File dst2 = new File(dst, "cover_" + UUID.randomUUID() + ".png");
                    // Encoding goes to a .tmp sibling and is renamed only after the stream is
                    // closed, so a failed or partial encode never leaves a file under the final
                    // name.
                    File tmp = new File(dst, dst2.getName() + ".tmp");
                    try {
                        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(tmp), 8192);
                        try {
                            // PNG is lossless, so the quality value 100 does not change the
                            // output; a false return from compress becomes an exception.
                            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                                throw new IllegalStateException("Não foi possível codificar a capa do kit");
                            }
                        } catch (Throwable th) {
                            Closeables.closeFinally(fos, th);
                            throw th;
                        }
                        fos.close();
                        // renameTo reports failure by returning false, not by throwing, hence the
                        // explicit check; the catch below then deletes the .tmp file.
                        if (!tmp.renameTo(dst2)) {
                            throw new IllegalStateException("Não foi possível salvar a capa do kit");
                        }
                    } catch (Throwable th2) {
                        if (tmp.exists()) {
                            tmp.delete();
                        }
                        throw th2;
                    }
                    // After a successful rename tmp normally no longer exists; this only clears a
                    // leftover.
                    if (tmp.exists()) {
                        tmp.delete();
                    }
                    return new AssetRef$Local(Objects.requireNonNull(dst2.getAbsolutePath()));
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    JsonBase jsonBase = CacheDirs.json;
                    Application app2 = (Application) primary;
                    UserKit kitAtual = (UserKit) secondary;
                    AssetReference assetRef = (AssetRef$Local) tertiary;
                    // The cover is replaced only when assetRef is given; null keeps the kit's
                    // current cover.
                    UserKit kitTemp = UserKit.copy(kitAtual, null, assetRef == null ? kitAtual.cover : assetRef, null, null, 0L, 0L, 251);
                    app2.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = kitTemp.createdAt;
                    // createdAt keeps its value on later saves and is set to now only while it is
                    // still 0; the next argument to copy always gets the current time.
                    if (j == 0L) {
                        j = currentTimeMillis;
                    }
                    UserKit userKit = UserKit.copy(kitTemp, null, null, null, null, j, currentTimeMillis, 319);
                    String kitId = userKit.id;
                    File arquivo = new File(CacheDirs.kitsDir(app2), kitId + ".json");
                    JsonFormat json = CacheDirs.json;
                    json.getClass();
                    String jsonString = json.encode((KSerializer) UserKit.Companion.serializer(), userKit);
                    File destino = arquivo;
                    // The kit JSON is written before the orphan sweep, so files are deleted only
                    // once the saved kit names its current cover.
                    FileTexts.writeText(destino, jsonString);
                    AssetReference cover = userKit.cover;
                    AssetRef$Local localCover = null;
                    if (cover instanceof AssetRef$Local) {
                        localCover = (AssetRef$Local) cover;
                    }
                    String path = localCover != null ? localCover.path : null;
                    File dir = CacheDirs.kitDir(app2, kitId);
                    // Removes files of the kit that are no longer its cover
                    OrphanFileFilter filter = new OrphanFileFilter(path);
                    // listFiles returns null when the directory is missing or cannot be read; then
                    // nothing is deleted.
                    File[] orphans = dir.listFiles(filter);
                    if (orphans != null) {
                        for (File orphan : orphans) {
                            orphan.delete();
                        }
                    }
                    return userKit;
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) primary;
                    Pipeline pipeline = (Pipeline) secondary;
                    Delivery delivery = (Delivery) tertiary;
                    // Both pipeline tasks are launched in the same scope and run side by side;
                    // only the second job is returned.
                    CoroutineBuilders.launch(coroutineScopeRef, null, new PipelineTask(pipeline, delivery, null, 1), 1);
                    return CoroutineBuilders.launch(coroutineScopeRef, null, new PipelineTask(pipeline, delivery, null, 2), 1);
                }
                case 6:
                    ResultKt.throwOnFailure(obj);
                    AppUiUtils.loadNativeAd((ObservableState) primary, (NativeAdConfig) secondary, (ObservableState) tertiary);
                    return unit;
                case 7:
                    ResultKt.throwOnFailure(obj);
                    ((TaskQueue) primary).submit(new ScopedTask((TaskSource) secondary, (CoroutineScopeRef) tertiary));
                    return unit;
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    int mode = AudioDecoder.mode;
                    Context context = (Context) primary;
                    UriSource uriSource = new UriSource((Uri) secondary);
                    context.getClass();
                    PcmBuffer sinkPcm = new PcmBuffer(0);
                    // These are only starting values for the sink; the length and sampleRate it
                    // holds after decode are what the code uses.
                    sinkPcm.samples = new short[65536];
                    sinkPcm.sampleRate = 44100;
                    StereoPcm stereo;
                    short[] pcm;
                    // A false return from decode is still accepted when some samples were written;
                    // only an empty result gives stereo = null and a null return.
                    if ((AudioDecoder.decode(context, uriSource, sinkPcm) || sinkPcm.length != 0)
                            && (pcm = Arrays.copyOf((short[]) sinkPcm.samples, sinkPcm.length)).length != 0) {
                        // Samples are taken as interleaved stereo, so there are half as many
                        // frames as samples; with an odd count the last sample is dropped, e.g. 9
                        // samples give 4 frames.
                        stereo = new StereoPcm(pcm, pcm.length / 2, sinkPcm.sampleRate);
                    } else {
                        stereo = null;
                    }
                    AssetRef$Local result = null;
                    if (stereo != null) {
                        short[] interleaved = stereo.samples;
                        int frames = stereo.frameCount;
                        // Downmix the two channels into one
                        short[] mono = new short[frames];
                        for (int frame = 0; frame < frames; frame++) {
                            int index = frame * 2;
                            // The sum is computed in int, so it cannot overflow before halving,
                            // and the division truncates toward zero; e.g. (32767 + 32767) / 2 =
                            // 32767 and (-3 + 0) / 2 = -1.
                            mono[frame] = (short) ((interleaved[index] + interleaved[index + 1]) / 2);
                        }
                        JsonBase jsonBase = CacheDirs.json;
                        File wavFile = new File(CacheDirs.kitDir(context, (String) tertiary), "snd_" + UUID.randomUUID() + ".wav");
                        int sampleRate = stereo.sampleRate;
                        // Two bytes per mono 16-bit frame, e.g. 1000 frames give 2000 data bytes.
                        int dataSize = frames * 2;
                        RandomAccessFile out = new RandomAccessFile(wavFile, "rw");
                        // Truncates the file so no stale bytes can follow the new data.
                        out.setLength(0L);
                        // 16-bit mono PCM WAV header
                        out.writeBytes("RIFF");
                        // The RIFF size counts everything after this field: "WAVE" (4 bytes), the
                        // 24-byte fmt chunk and the 8-byte data header make 36, plus the data;
                        // 2000 data bytes give 2036.
                        WavWriter.writeIntLE(out, dataSize + 36);
                        out.writeBytes("WAVE");
                        out.writeBytes("fmt ");
                        // fmt chunk size 16, then audio format 1 for PCM and 1 channel.
                        WavWriter.writeIntLE(out, 16);
                        WavWriter.writeShortLE(out, 1);
                        WavWriter.writeShortLE(out, 1);
                        WavWriter.writeIntLE(out, sampleRate);
                        // Byte rate is sampleRate × 2 bytes per frame, e.g. 44100 Hz gives 88200;
                        // block align 2 and 16 bits per sample follow.
                        WavWriter.writeIntLE(out, sampleRate * 2);
                        WavWriter.writeShortLE(out, 2);
                        WavWriter.writeShortLE(out, 16);
                        out.writeBytes("data");
                        WavWriter.writeIntLE(out, dataSize);
                        // WAV stores samples little-endian while RandomAccessFile writes
                        // big-endian, hence the little-endian ByteBuffer and the
                        // writeIntLE/writeShortLE helpers.
                        ByteBuffer data = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN);
                        for (int frame = 0; frame < frames; frame++) {
                            data.putShort(mono[frame]);
                        }
                        out.write(data.array());
                        out.close();
                        result = new AssetRef$Local(Objects.requireNonNull(wavFile.getAbsolutePath()));
                    }
                    return result;
                }
                case 9: {
                    CoroutineScopeRef scope = (CoroutineScopeRef) primary;
                    ResultKt.throwOnFailure(obj);
                    GalleryImage c = (GalleryImage) secondary;
                    Context context2 = (Context) tertiary;
                    Object outcome;
                    try {
                        // The whole body runs inside a catch-all: any failure, whether network,
                        // the HttpURLConnection cast or MediaStore, ends as FALSE instead of an
                        // exception.
                        URLConnection openConnection = new URL(c.imageUrl).openConnection();
                        openConnection.getClass();
                        HttpURLConnection httpConn = (HttpURLConnection) openConnection;
                        httpConn.setInstanceFollowRedirects(true);
                        // Connect waits up to 15 s and each read up to 20 s; the whole image is
                        // held in memory before it is stored.
                        httpConn.setConnectTimeout(15000);
                        httpConn.setReadTimeout(20000);
                        InputStream inputStream = httpConn.getInputStream();
                        byte[] bytes;
                        try {
                            inputStream.getClass();
                            bytes = StreamUtils.readBytes(inputStream);
                        } catch (Throwable th) {
                            Closeables.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                        String title = c.title;
                        // Each run of characters outside ASCII letters and digits becomes one
                        // underscore, and the loop below trims underscores from both ends; e.g.
                        // "Rock & Roll!" becomes "Rock_Roll_" and then "Rock_Roll".
                        Pattern compile = Pattern.compile("[^A-Za-z0-9]+");
                        compile.getClass();
                        title.getClass();
                        String sanitized = compile.matcher(title).replaceAll("_");
                        sanitized.getClass();
                        // Trim '_' from both ends of the sanitized title
                        char[] chars = {'_'};
                        // start first moves right past leading underscores; once a non-underscore
                        // is found, end moves left past trailing ones. An empty or all-underscore
                        // string ends with start > end and gives an empty title part.
                        int end = sanitized.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            char ch = sanitized.charAt(!startFound ? start : end);
                            int matchIndex = 0;
                            while (true) {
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
                        // The display name is a fixed prefix, the trimmed title and the current
                        // time in milliseconds, so saves of the same title get different names
                        // unless they fall in the same millisecond.
                        String invName = "MegaDrum_" + sanitized.subSequence(start, end + 1).toString() + "_" + System.currentTimeMillis() + ".jpg";
                        ContentResolver resolver = context2.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, invName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        int sdk = Build.VERSION.SDK_INT;
                        // From API 29 on, the row is filed under a Pictures subfolder and marked
                        // pending while bytes are written; older versions set neither column.
                        if (sdk >= 29) {
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MegaDrum");
                            values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(1));
                        }
                        boolean saved = false;
                        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // A null insert URI or a null output stream ends with false and no
                        // exception.
                        if (insert != null) {
                            OutputStream openOutputStream = resolver.openOutputStream(insert);
                            if (openOutputStream != null) {
                                try {
                                    openOutputStream.write(bytes);
                                } catch (Throwable th) {
                                    Closeables.closeFinally(openOutputStream, th);
                                    throw th;
                                }
                                openOutputStream.close();
                                // IS_PENDING is cleared only after the stream closed without
                                // error.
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
                        // The failure is folded into the result, and the next line maps it to
                        // FALSE, so callers only ever see true or false.
                        outcome = new FailureResult(th3);
                    }
                    return outcome instanceof FailureResult ? Boolean.FALSE : outcome;
                }
                case 10:
                    ResultKt.throwOnFailure(obj);
                    ((KeyValueStore) ((PrefsHolder) primary).store).put((String) secondary, (String) tertiary);
                    return unit;
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ku0 message = (ads_mobile_sdk.af) primary;
                    String str3 = (String) secondary;
                    ads_mobile_sdk.tv0 value = (ads_mobile_sdk.tv0) tertiary;
                    ads_mobile_sdk.iu0 iu0 = (ValueMapBuilder) message.n();
                    java.util.Map map = Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.af.c((ads_mobile_sdk.af) iu0.b)));
                    map.getClass();
                    iu0.b$1();
                    ads_mobile_sdk.af af = (ads_mobile_sdk.af) iu0.b;
                    ads_mobile_sdk.gn1 mapField = ads_mobile_sdk.af.c(af);
                    if (!mapField.a) {
                        ads_mobile_sdk.af.d(af, mapField.b());
                    }
                    ads_mobile_sdk.af.c(af).put(str3, value);
                    return (ads_mobile_sdk.af) iu0.a();
                }
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScopeRef coroutineScopeRef2 = (CoroutineScopeRef) primary;
                    JsonArrayNode items = (JsonArrayNode) secondary;
                    ads_mobile_sdk.jx1 handler = (ads_mobile_sdk.jx1) tertiary;
                    // Capacity comes from the array size, or 10 when it is unknown; one async job
                    // per element is started and the deferreds are returned without being awaited.
                    ArrayList jobs = new ArrayList<>(CollectionsKt2.collectionSizeOrDefault(items, 10));
                    for (JsonNode node : (ArrayList<JsonNode>) items.elements) {
                        jobs.add(CoroutineBuilders.async(coroutineScopeRef2, null, new ParseTask(handler, node, null, 25), 3));
                    }
                    return jobs;
                }
                case 13: {
                    ResultKt.throwOnFailure(obj);
                    SQLiteDatabase db = (SQLiteDatabase) primary;
                    ads_mobile_sdk.j42 j42 = (ads_mobile_sdk.j42) secondary;
                    // The id is bound to the placeholder as a selection argument, not spliced into
                    // the SQL text.
                    String[] args = {(String) tertiary};
                    String tag = ads_mobile_sdk.j42.f;
                    j42.getClass();
                    ContentValues values = new ContentValues();
                    values.put("event_state", Integer.valueOf(1));
                    // The update runs before j42.a is called with the same database.
                    db.update("offline_buffered_pings", values, "gws_query_id = ?", args);
                    ads_mobile_sdk.j42.a(j42, db);
                    return unit;
                }
                case 14: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ku0 message = (ads_mobile_sdk.i03) primary;
                    String str2 = (String) secondary;
                    ads_mobile_sdk.o03 o03 = (ads_mobile_sdk.o03) tertiary;
                    ads_mobile_sdk.iu0 iu0b = (EntryMessageBuilder) message.n();
                    str2.getClass();
                    iu0b.b$1();
                    ((ads_mobile_sdk.i03) iu0b.b).b(str2);
                    o03.c.getClass();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    iu0b.b$1();
                    ads_mobile_sdk.i03 entry = (ads_mobile_sdk.i03) iu0b.b;
                    ads_mobile_sdk.i03.d(entry, ads_mobile_sdk.i03.c(entry) | 2);
                    ads_mobile_sdk.i03.f(entry, currentTimeMillis2);
                    return (ads_mobile_sdk.i03) iu0b.a();
                }
                case 15: {
                    ads_mobile_sdk.it1 target = (ads_mobile_sdk.it1) tertiary;
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.w8 adConfig = ((ads_mobile_sdk.wt1) primary).d;
                    JsonObjectNode response = (JsonObjectNode) secondary;
                    adConfig.getClass();
                    response.getClass();
                    JsonObjectNode muteData = null;
                    try {
                        // Any exception from the lookup is swallowed, leaving muteData null and
                        // the reason list empty.
                        muteData = response.getObject("mute");
                    } catch (Exception exception) {
                    }
                    JsonArrayNode reasonArray;
                    List muteReasons;
                    if (muteData != null && (reasonArray = ads_mobile_sdk.fl1.e(muteData, "reasons")) != null) {
                        ArrayList collected = new ArrayList<>();
                        muteReasons = collected;
                        for (JsonNode item : (ArrayList<JsonNode>) reasonArray.elements) {
                            ads_mobile_sdk.wf1 wf1 = null;
                            try {
                                JsonObjectNode reasonObj = item.asObject();
                                String reason = ads_mobile_sdk.fl1.a(reasonObj, "reason", "");
                                String pingUrl = ads_mobile_sdk.fl1.a(reasonObj, "ping_url", "");
                                // Items with a blank reason or blank ping_url, and items whose
                                // parsing throws, are dropped without stopping the loop.
                                if (!StringUtil.isBlank(reason) && !StringUtil.isBlank(pingUrl)) {
                                    wf1 = new ads_mobile_sdk.wf1(reason, pingUrl);
                                }
                            } catch (Exception exception) {
                            }
                            if (wf1 != null) {
                                collected.add(wf1);
                            }
                        }
                    } else {
                        muteReasons = EmptyList.INSTANCE;
                    }
                    for (ads_mobile_sdk.wf1 muteReason : (List<ads_mobile_sdk.wf1>) muteReasons) {
                        target.p.add(muteReason);
                    }
                    adConfig.getClass();
                    ads_mobile_sdk.wf1 defaultMuteReason = null;
                    // "mute" is looked up again for the default reason, with errors swallowed the
                    // same way.
                    muteData = null;
                    try {
                        muteData = response.getObject("mute");
                    } catch (Exception exception2) {
                    }
                    if (muteData != null) {
                        JsonObjectNode defaultReason = null;
                        try {
                            defaultReason = muteData.getObject("default_reason");
                        } catch (Exception exception) {
                        }
                        if (defaultReason != null) {
                            String reason = ads_mobile_sdk.fl1.a(defaultReason, "reason", "");
                            String pingUrl = ads_mobile_sdk.fl1.a(defaultReason, "ping_url", "");
                            if (!StringUtil.isBlank(reason) && !StringUtil.isBlank(pingUrl)) {
                                defaultMuteReason = new ads_mobile_sdk.wf1(reason, pingUrl);
                            }
                        }
                    }
                    // Assigned even when null, so a response without a usable default_reason
                    // clears any earlier value in target.q.
                    target.q = defaultMuteReason;
                    return unit;
                }
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    AtomicBoolean flag = ads_mobile_sdk.ho3.a;
                    Profile range = (Profile) primary;
                    String url = (String) secondary;
                    CallbackExecutor consumer = ((ads_mobile_sdk.yq3) tertiary).g.d;
                    range.getClass();
                    url.getClass();
                    consumer.getClass();
                    // Once a prefetch throws, the flag is cleared and this case skips prefetching
                    // while it stays false; the throwable is not rethrown.
                    if (ads_mobile_sdk.ho3.d.get()) {
                        try {
                            range.prefetchUrlAsync(url, null, consumer, new IndexedCallback(26));
                        } catch (Throwable th4) {
                            ads_mobile_sdk.ho3.d.set(false);
                        }
                    }
                    return unit;
                }
                case 17: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScopeRef coroutineScopeRef3 = (CoroutineScopeRef) primary;
                    JsonArrayNode dtbInfo = (JsonArrayNode) secondary;
                    ads_mobile_sdk.w8 adConfig = (ads_mobile_sdk.w8) tertiary;
                    ArrayList list2 = new ArrayList<>(CollectionsKt2.collectionSizeOrDefault(dtbInfo, 10));
                    for (JsonNode dtbJson : (ArrayList<JsonNode>) dtbInfo.elements) {
                        list2.add(CoroutineBuilders.async(coroutineScopeRef3, null, new ads_mobile_sdk.l5(dtbJson, adConfig, null, 16), 3));
                    }
                    return list2;
                }
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    ads_mobile_sdk.ku0 message = (ads_mobile_sdk.jq0) primary;
                    String str4 = (String) secondary;
                    String str5 = (String) tertiary;
                    ads_mobile_sdk.iu0 iu06 = (StringMapBuilder) message.n();
                    // A null or empty value removes the key instead of storing an empty string.
                    if (str4 == null || str4.length() == 0) {
                        java.util.Map map2 = Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.jq0.f((ads_mobile_sdk.jq0) iu06.b)));
                        map2.getClass();
                        // A null key throws NullPointerException here, before the builder is
                        // changed.
                        str5.getClass();
                        iu06.b$1();
                        ads_mobile_sdk.jq0 params = (ads_mobile_sdk.jq0) iu06.b;
                        ads_mobile_sdk.gn1 mapField = ads_mobile_sdk.jq0.f(params);
                        if (!mapField.a) {
                            ads_mobile_sdk.jq0.m(params, mapField.b());
                        }
                        ads_mobile_sdk.jq0.f(params).remove(str5);
                    } else {
                        java.util.Map map2 = Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.jq0.f((ads_mobile_sdk.jq0) iu06.b)));
                        map2.getClass();
                        str5.getClass();
                        iu06.b$1();
                        ads_mobile_sdk.jq0 params = (ads_mobile_sdk.jq0) iu06.b;
                        ads_mobile_sdk.gn1 mapField = ads_mobile_sdk.jq0.f(params);
                        if (!mapField.a) {
                            ads_mobile_sdk.jq0.m(params, mapField.b());
                        }
                        ads_mobile_sdk.jq0.f(params).put(str5, str4);
                    }
                    return (ads_mobile_sdk.jq0) iu06.a();
                }
                default: {
                    RenderTarget rendercontroller = (RenderTarget) primary;
                    PendingCallback bridgecallback = (PendingCallback) tertiary;
                    ads_mobile_sdk.cd3 whatcontroller = (ads_mobile_sdk.cd3) secondary;
                    ads_mobile_sdk.a2 transactionid = whatcontroller.f;
                    ads_mobile_sdk.n13 buffer = whatcontroller.h;
                    ResultKt.throwOnFailure(obj);
                    // flag2 is handed to every o01 wrapper and checked again in the catch, so the
                    // catch resumes bridgecallback only if the flag was not set already.
                    AtomicBoolean flag2 = new AtomicBoolean(false);
                    try {
                        // A renderer of none of the three types does nothing here, and
                        // bridgecallback is not resumed.
                        if (rendercontroller instanceof ads_mobile_sdk.ko1) {
                            whatcontroller.l.a(buffer, transactionid, rendercontroller, new ads_mobile_sdk.o01(flag2, bridgecallback));
                        } else if (rendercontroller instanceof ads_mobile_sdk.ly2) {
                            whatcontroller.m.a(buffer, transactionid, rendercontroller, new ads_mobile_sdk.o01(flag2, bridgecallback));
                        } else if (rendercontroller instanceof ads_mobile_sdk.z42) {
                            ((RenderHandler) whatcontroller.n.get()).render(buffer, transactionid, rendercontroller, new ads_mobile_sdk.o01(flag2, bridgecallback));
                        }
                    } catch (Throwable th) {
                        boolean flag3 = flag2.getAndSet(true);
                        if (!flag3) {
                            String adm = th.getMessage();
                            // getMessage may be null, in which case the exception's toString
                            // becomes the error text.
                            String str6 = adm == null ? th.toString() : adm;
                            LoadError loadError = new LoadError(SdkUtil.forCode(1).value, str6, "com.google.android.libraries.ads.mobile.sdk");
                            bridgecallback.resumeWith(new ads_mobile_sdk.dv0(loadError));
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
