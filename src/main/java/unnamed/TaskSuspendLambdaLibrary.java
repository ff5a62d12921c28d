package unnamed;

import android.database.sqlite.SQLiteDatabase;
import androidx.webkit.Profile;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cases of TaskSuspendLambda that are library internals (navigation, flows, kotlinx.serialization
 * stream decoding, the ads SDK); no app code reaches them. Moved here out of the build, kept for
 * good.
 */
final class TaskSuspendLambdaLibrary {
    public TaskSuspendLambda(ads_mobile_sdk.it1 it1Var, ads_mobile_sdk.wt1 wt1Var, JsonObjectNode response, Continuation iq) {
        super(2, iq);
        taskIndex = 15;
        primary = wt1Var;
        secondary = response;
        tertiary = it1Var;
    }

    // the cases of Continuation create

            case 0:
                return new TaskSuspendLambda((ObservableState) primary, (SubNavigator) secondary, (EntryCollection) tertiary, iq, 0);
            case 1: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((CollectedItem) secondary, (Long) tertiary, iq, 1);
                lambda.primary = obj;
                return lambda;
            }
            case 2:
                return new TaskSuspendLambda((ByteSource) primary, (TypeRef) secondary, (JsonFormat) tertiary, iq, 2);
            case 5: {
                TaskSuspendLambda lambda = new TaskSuspendLambda((Pipeline) secondary, (Delivery) tertiary, iq, 5);
                lambda.primary = obj;
                return lambda;
            }
            case 7:
                return new TaskSuspendLambda((TaskQueue) primary, (TaskSource) secondary, (CoroutineScopeRef) tertiary, iq, 7);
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
    // the cases of Object invoke

            case 0:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TaskSuspendLambda) create((Continuation) obj2, (ValueCollector) obj)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 5:
                return ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
            case 7:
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
    // the cases of Object invokeSuspend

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
                case 7:
                    ResultKt.throwOnFailure(obj);
                    ((TaskQueue) primary).submit(new ScopedTask((TaskSource) secondary, (CoroutineScopeRef) tertiary));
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
}
