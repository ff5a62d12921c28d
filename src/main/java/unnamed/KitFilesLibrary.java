/*
 * Sets up the shared kit-download client once, in the static initializer, and builds the flow that
 * runs KitFlowBlock. The initializer configures an engine, combines it with the builder into a
 * SoundMapper stored as kitCache, and ties the engine's close to the mapper's job. createKitFlow
 * wraps a KitFlowBlock in a block flow and moves its work onto the IO context.
 */
package unnamed;

/**
 * Library code moved out of KitFiles.java (kept out of the build): the inlined construction of the
 * Ktor HttpClient kitCache, and the inlined body of channelFlow(...).flowOn(IO) in createKitFlow.
 */
abstract class KitFilesLibrary {
    static {
        ModelBuilder builder = new ModelBuilder();
        builder.register(CustomAttributeKeys.DEFAULT_KEY, new PluginConfigurer(10));
        ConfigBlock cache = builder.configBlock;
        // getClass on cache throws a NullPointerException if the builder has no config block.
        cache.getClass();
        EngineSettings settings = new EngineSettings();
        settings.configure = EngineDefaults.DEFAULT_CONFIGURE;
        settings.postConfigure = EngineDefaults.DEFAULT_POST_CONFIGURE;
        // The default configure hooks are set before the cache block runs, so the block sees them.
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

    static DataFlow createKitFlow(Context context, KitInfo impacts, List modelsFiles) {
        KitFlowBlock block = new KitFlowBlock(context, impacts, modelsFiles, null);
        OverflowPolicy policy = OverflowPolicy.SUSPEND;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        // The flow is built with the block, an empty context and the SUSPEND policy, and runs the
        // block only when it is collected.
        BlockFlow flow = new BlockFlow(block, emptyContext, -2, policy);
        DataFlow result = flow;
        DefaultDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        ExecutionContext ioContext = IoContext.IO;
        // A context that contains a Job is refused. The IO context has no Job and gets flowOn,
        // while an empty context would return the flow unchanged.
        if (ioContext.get(SharedConstants.JOB_KEY) == null) {
            return ioContext != emptyContext ? FlowUtil.flowOn(flow, ioContext, 0, null, 6) : result;
        }
        Failures.illegalArgument("Flow context cannot contain job in it. Had ", ioContext);
        return null;
    }
}
