package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Kit files live under filesDir/kits/<id>. Each downloaded file has a sibling sidecar that records
 * the URL it came from.
 */
public abstract class KitFiles {
    public static final SoundMapper kitCache;
    /**
     * Finds a version marker in a URL: "v" plus digits, after the start, '-', '_' or '/', and
     * before '.', '-' or the end. "/v12/kick.wav" matches; "/video.wav" does not.
     */
    public static final VersionMatcher VERSION_PATTERN = new VersionMatcher("(?:^|[-_/])v\\d+(?:[.-]|$)", 0);

    static {
        ModelBuilder builder = new ModelBuilder();
        builder.register(CustomAttributeKeys.DEFAULT_KEY, new PluginConfigurer(10));
        ConfigBlock cache = builder.configBlock;
        cache.getClass();
        EngineSettings settings = new EngineSettings();
        settings.configure = EngineDefaults.DEFAULT_CONFIGURE;
        settings.postConfigure = EngineDefaults.DEFAULT_POST_CONFIGURE;
        cache.invoke(settings);
        Engine decoder = new Engine(settings);
        SoundMapper mapper = new SoundMapper(decoder, builder, true);
        ContextElement jobElement = mapper.context.get(SharedConstants.JOB_KEY);
        // Throws if the mapper's context has no job. When that job completes, the engine is
        // closed.
        jobElement.getClass();
        ((JobHandle) jobElement).onCompletion(new CloseEngineAction(21, decoder));
        kitCache = mapper;
    }

    /**
     * Builds the kit flow and moves it onto the IO context. A flow context must not hold a job, so
     * the context is checked first. An empty context returns the flow unchanged.
     */
    public static DataFlow createKitFlow(Context context, KitInfo impacts, List modelsFiles) {
        context.getClass();
        KitFlowBlock block = new KitFlowBlock(context, impacts, modelsFiles, null);
        OverflowPolicy policy = OverflowPolicy.SUSPEND;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        BlockFlow flow = new BlockFlow(block, emptyContext, -2, policy);
        DataFlow result = flow;
        DefaultDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        ExecutionContext ioContext = IoContext.IO;
        if (ioContext.get(SharedConstants.JOB_KEY) == null) {
            return ioContext != emptyContext ? FlowUtil.flowOn(flow, ioContext, 0, null, 6) : result;
        }
        Failures.illegalArgument("Flow context cannot contain job in it. Had ", ioContext);
        return null;
    }

    /**
     * Lists (file name, URL) pairs: background.png if set, then for each sound "<name>.wav", plus
     * "<name>.png" and "<name>_left_handed.png" when those URLs exist. For example, "kick" with an
     * image gives kick.wav and kick.png.
     */
    public static EntryList buildEntries(KitInfo impacts, List modelsFiles) {
        EntryList entries;

        entries = CollectionUtil.newList();
        String backgroundUrl = impacts.backgroundUrl;
        if (backgroundUrl != null) {
            entries.add(new ValuePair("background.png", backgroundUrl));
        }

        Iterator it = modelsFiles.iterator();
        for (; it.hasNext(); ) {
            KitSound modelsList = (KitSound) it.next();
            String baseName = modelsList.name;
            String urlWav = modelsList.soundUrl;
            entries.add(new ValuePair(String.valueOf(baseName + ".wav"), urlWav));

            String imageUrl = modelsList.imageUrl;
            if (imageUrl != null) {
                entries.add(new ValuePair(String.valueOf(baseName + ".png"), imageUrl));
            }

            String leftHandedUrl = modelsList.leftHandedImageUrl;
            if (leftHandedUrl != null) {
                entries.add(new ValuePair(String.valueOf(baseName + "_left_handed.png"), leftHandedUrl));
            }
        }

        return CollectionUtil.build(entries);
    }

    /**
     * True if the kit folder holds at least one .wav file. A missing or unreadable folder gives
     * false, because listFiles then returns null.
     */
    public static boolean hasWavFile(Context context, String modelName) {
        context.getClass();

        modelName.getClass();
        File impactsFolder = kitDirectory(context, modelName);

        File[] impactsList = impactsFolder.listFiles();
        if (impactsList != null) {
            for (File file : impactsList) {
                file.getClass();
                String extension = FileUtil.extension(file);
                if (extension.equals("wav")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A kit is current only when every expected file exists, has its sidecar, and any recorded URL
     * equals the expected one. An empty sound list never counts as current.
     */
    public static boolean isKitUpToDate(Context context, KitInfo modelName, List modelsFiles) {
        context.getClass();
        modelName.getClass();
        modelsFiles.getClass();


        if (modelsFiles.isEmpty()) {
            return false;
        }

        File directory = kitDirectory(context, modelName.id);

        EntryList entries = buildEntries(modelName, modelsFiles);
        if (entries != null && entries.isEmpty()) {
            return true;
        }

        ListIterator it = entries.listIterator(0);
        while (true) {
            ListCursor cursor = (ListCursor) it;
            if (!cursor.hasNext()) {
                return true;
            }
            ValuePair pair = (ValuePair) cursor.next();
            String type = (String) pair.first;
            String url = (String) pair.second;

            File diskFile = new File(directory, type);
            String sourceUrl = readSourceUrl(sourceUrlFile(diskFile));
            // A recorded URL that differs from the expected one means the file came from another
            // source.
            if (!diskFile.exists() || (sourceUrl != null && !sourceUrl.equals(url))) {
                return false;
            }
            // With no recorded URL, a URL carrying a version marker cannot be matched, so the file
            // counts as stale.
            if (sourceUrl == null) {
                VersionMatcher matcher = KitFiles.VERSION_PATTERN;
                matcher.getClass();

                url.getClass();
                if (matcher.pattern.matcher(url).find()) {
                    return false;
                }
            }

            // Every file also needs its sidecar to count as current.
            if (!sourceUrlFile(diskFile).exists()) {
                return false;
            }
        }
    }

    /**
     * The id is used as a path segment exactly as given.
     */
    public static File kitDirectory(Context context, String modelName) {
        context.getClass();
        modelName.getClass();
        return new File(context.getFilesDir(), "kits/" + modelName);
    }

    /**
     * The sidecar sits in the same folder as its target file.
     */
    public static File sourceUrlFile(File target) {
        return new File(target.getParentFile(), StringUtil.wrap(".", target.getName(), ".source-url"));
    }

    /**
     * Returns the sidecar's text, or null when it is missing or reading it throws. Every Throwable
     * is swallowed.
     */
    public static String readSourceUrl(File sourceUrlFile) {
        File readedUrl = sourceUrlFile.exists() ? sourceUrlFile : null;
        if (readedUrl == null) {
            return null;
        }
        Object result;
        try {
            result = FileUtil.readText(readedUrl);
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        Object obj;
        if (result instanceof FailureResult) {
            obj = null;
        } else {
            obj = result;
        }
        String url = (String) obj;

        if (url != null) {
            return url;
        }
        return null;
    }
}
