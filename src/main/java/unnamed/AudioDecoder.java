/*
 * Decodes the first audio track of a file path or URI into 16-bit stereo interleaved PCM and hands
 * it to a PcmSink block by block. decodeFromSource opens a MediaExtractor for the source and owns
 * its release. decodeFirstAudioTrack picks the track, then creates and releases the codec.
 * decodeToPcm runs the synchronous feed-and-drain loop. The sink gets one onFormat call before the
 * first samples, then one onSamples call per decoded block, and either call can stop decoding by
 * returning false. Failures inside decodeFromSource are logged and returned as false rather than
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Iterator;

/** Decodifica o acompanhamento em PCM 16-bit estéreo intercalado, entregando em streaming. */
public abstract class AudioDecoder {
    /** Metade de min(maxMemory / 4, 192 MiB) em bytes, com no mínimo 1 MiB. */
    public static final int maxBufferSize;

    static {
        // Worked example: with a 512 MiB heap limit, a quarter is 128 MiB, which is under the 192
        // MiB cap, so maxBufferSize is 64 MiB. With a 4 MiB limit, half of a quarter is 512 KiB,
        // so the 1 MiB floor applies. The largest possible result, 96 MiB, fits in an int.
        long maxMemory = java.lang.Runtime.getRuntime().maxMemory();
        long limit = 201326592L;
        long maxMemory2 = maxMemory / 4;
        if (maxMemory2 <= limit) {
            limit = maxMemory2;
        }
        maxBufferSize = (int) Math.max(1048576L, limit / 2);
    }

    /**
     * Decodifica o acompanhamento em streaming, chamando {@code sink} a cada bloco de amostras.
     */
    public static boolean decodeFromSource(Context context, AudioSource source, PcmSink sink) {
        // Empty extra-data map passed to the reporting helper with each caught failure.
        java.util.Map<String, ?> reporter = java.util.Collections.emptyMap();
        String str = "Falha ao decodificar acompanhamento";
        String str2 = "AudioDecoder";

        MediaExtractor extractor = new MediaExtractor();
        try {
            // Only PathSource and UriSource are handled; any other source type throws, and the
            // catch below turns that into false.
            if (source instanceof PathSource) {
                extractor.setDataSource(((PathSource) source).path);
            } else if (source instanceof UriSource) {
                extractor.setDataSource(context, ((UriSource) source).uri, null);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return decodeFirstAudioTrack(extractor, sink);
        } catch (OutOfMemoryError e) {
            Log.e(str2, "Sem mem\u00f3ria ao decodificar acompanhamento", e);
            ReflectionTypeHelper.reportToCrashlytics(e, "OOM ao decodificar acompanhamento", reporter);
            return false;
        } catch (Exception e2) {
            Log.e(str2, str, e2);
            ReflectionTypeHelper.reportToCrashlytics(e2, str, reporter);
            return false;
        } finally {
            try {
                extractor.release();
            } catch (Throwable unused) {
            }
        }
    }

    /** Decodifica a primeira trilha de áudio encontrada no extractor, entregando em streaming. */
    public static boolean decodeFirstAudioTrack(MediaExtractor extractor, PcmSink sink) throws IOException {
        // Tracks are scanned in index order, and the first whose MIME type starts with audio/
        // (case-sensitive) wins; later audio tracks are ignored.
        int trackCount = extractor.getTrackCount();
        Integer flatMap = null;

        Iterator elementactual = kotlin.ranges.RangesKt.until(0, trackCount).iterator();
        while (true) {
            if (!elementactual.hasNext()) {
                break;
            }

            Object element = elementactual.next();
            int trackIndex = ((Number) element).intValue();

            MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
            String string = trackFormat.getString("mime");
            if (string != null && kotlin.text.StringsKt.startsWith(string, "audio/", false)) {
                flatMap = (Integer) element;
                break;
            }
        }

        // Selecting the track makes readSampleData return samples of this track only; a source
        // with no audio track returns false before any codec is created.
        if (flatMap != null) {
            extractor.selectTrack(flatMap.intValue());
        } else {
            return false;
        }
        int trackIndex2 = flatMap.intValue();

        MediaFormat trackFormat2 = extractor.getTrackFormat(trackIndex2);
        String mime2 = trackFormat2.getString("mime");

        // Creation may throw, and decodeFromSource's catch turns that into false.
        MediaCodec mediaCodec = MediaCodec.createDecoderByType(mime2);

        MediaCodec createDecoderByType = mediaCodec;
        try {
            return decodeToPcm(createDecoderByType, extractor, trackFormat2, sink);
        } finally {
            // stop and release each sit in their own try so that release still runs when stop
            // throws.
            try {
                createDecoderByType.stop();
            } catch (Throwable unused) {
            }
            try {
                createDecoderByType.release();
            } catch (Throwable unused2) {
            }
        }
    }

    /**
     * Loop síncrono do MediaCodec: alimenta o decoder com samples do extractor, extrai PCM e o
     * entrega a {@code sink} em streaming.
     */
    public static boolean decodeToPcm(MediaCodec mediaCodec, MediaExtractor extractor, MediaFormat mediaFormat, PcmSink sink) {
        // These start from the track format and are replaced if the codec reports an output format
        // change.
        int sampleRate = mediaFormat.getInteger("sample-rate");
        int channelCount = mediaFormat.getInteger("channel-count");

        // A missing duration reaches the sink as 0.
        long durationUs;
        String durationUsStr = "durationUs";
        if (mediaFormat.containsKey(durationUsStr)) {
             durationUs = mediaFormat.getLong(durationUsStr);
        } else {
            durationUs = 0;
        }
        
        mediaCodec.configure(mediaFormat, null, null, 0);
        mediaCodec.start();

        // Reusable array of interleaved left/right shorts. It grows when a block needs more room
        // and never shrinks, and the sink receives the same array every time, so its contents are
        // overwritten by the next block.
        short[] samples = new short[8192];
        
        boolean sinkAborted = false;
        boolean formatDelivered = false;
        boolean isEof = false;
        boolean inputDone = false;
        
        // Treated as 16-bit until the output format says otherwise; only the value 4
        // (AudioFormat.ENCODING_PCM_FLOAT) selects the float path below.
        int pcmEncoding = AudioFormat.ENCODING_PCM_16BIT;

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        // Each pass offers at most one input sample and drains at most one output buffer, each
        // wait bounded by 10,000 microseconds. The loop ends at the output end-of-stream flag or
        // as soon as the sink declines, without draining further.
        while (!isEof && !sinkAborted) {
            int bytesPerSample;
            if (!inputDone) {
                int inputBufIndex = mediaCodec.dequeueInputBuffer(10_000L);
                if (inputBufIndex >= 0) {
                    ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufIndex);

                    int sampleSize = extractor.readSampleData(inputBuffer, 0);
                    // A negative size means the extractor has no more samples, so one empty buffer
                    // with the end-of-stream flag (4) is queued and feeding stops.
                    if (sampleSize < 0) {
                        mediaCodec.queueInputBuffer(inputBufIndex, 0, 0, 0L, 4);
                        inputDone = true;
                    } else {
                        long presentationTimeUs = extractor.getSampleTime();
                        mediaCodec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, 0);
                        extractor.advance();
                    }
                }
            }
            
            int outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 10_000L);
            
            if (outputBufIndex >= 0) {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputBufIndex);
                if (bufferInfo.size > 0 && outputBuffer != null) {
                    // onFormat is sent once, just before the first non-empty output buffer, with
                    // the sample rate current at that moment; if it returns false, no samples are
                    // delivered.
                    if (!formatDelivered) {
                        if (!sink.onFormat(sampleRate, durationUs)) {
                            sinkAborted = true;
                        }
                        formatDelivered = true;
                    }
                    // The position and limit set next make the views created below start at
                    // bufferInfo.offset and cover only the valid bytes.
                    if (!sinkAborted) {
                        ((Buffer) outputBuffer).position(bufferInfo.offset);
                        ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                        
                        bytesPerSample = pcmEncoding == 4 ? 4 : 2;
                            int rawChannelCount = channelCount;
                            // A channel count below 1 is treated as 1, so the frame division
                            // cannot divide by zero.
                            if (rawChannelCount < 1) {
                                rawChannelCount = 1;
                            }
             
                        // Example: 4096 bytes of 16-bit stereo give 4096 / (2 * 2) = 1024 frames,
                        // filling 2048 shorts; any bytes of a trailing partial frame are dropped.
                        int frameCount = bufferInfo.size / (bytesPerSample * rawChannelCount);
                        if (frameCount > 0) {
                        
                            // Two shorts are written per frame whatever the source channel count,
                            // hence the factor of 2.
                            if (samples.length < frameCount * 2) {
                                samples = new short[frameCount * 2];
                            }

                            int channels = channelCount < 1 ? 1 : channelCount;

                            // Byte order is set before the views are made because asFloatBuffer
                            // and asShortBuffer take the order in effect when they are created.
                            outputBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            if (pcmEncoding == 4) {
                                FloatBuffer floatBuffer = outputBuffer.asFloatBuffer();
                                for (int i = 0; i < frameCount; i++) {
                                    int i2 = i * channels;

                                    float f2 = floatBuffer.get(i2);
                                    float f3;
                                    // Mono is copied to both sides; with more than two channels,
                                    // only the first two are kept.
                                    if (channels >= 2) {
                                        i2++;
                                        f3 = floatBuffer.get(i2);
                                    } else {
                                        f3 = f2;
                                    }
                                    int index18 = i * 2;
                                    // Scaled by 32767 and clamped to the 16-bit range: 1.2 gives
                                    // 39320, clamped to 32767, while -0.5 gives -16383 because the
                                    // int cast truncates toward zero.
                                    int floatToRawIntBits = (int) (f2 * 32767);
                                    if (floatToRawIntBits > 32767) {
                                        floatToRawIntBits = 32767;
                                    } else if (floatToRawIntBits < -32768) {
                                        floatToRawIntBits = -32768;
                                    }
                                    samples[index18] = (short) floatToRawIntBits;
                                    int index20 = index18 + 1;
                                    int i3 = 32767;
                                    int floatToRawIntBits2 = (int) (f3 * 32767);
                                    if (floatToRawIntBits2 <= 32767) {
                                        i3 = floatToRawIntBits2 < -32768 ? -32768 : floatToRawIntBits2;
                                    }
                                    samples[index20] = (short) i3;
                                }
                            } else {
                              
                                ShortBuffer asShortBuffer = outputBuffer.asShortBuffer();

                                if (channels == 2) {
                                    // Já intercalado em estéreo: cópia direta
                                    int pruebaEntero = frameCount * 2;
                                    asShortBuffer.get(samples, 0, pruebaEntero);
                                } else {
                                    // Other channel counts use the same mapping as the float path:
                                    // mono is duplicated, and channels beyond the first two are
                                    // skipped.
                                    for (int k = 0; k < frameCount; k++) {
                                        int totalKxC = k * channels;
                                        short s = asShortBuffer.get(totalKxC);

                                        short maybeChannel = (short) asShortBuffer.get(channels >= 2 ? totalKxC + 1 : totalKxC);
                                        int k2 = k * 2;
                                        samples[k2] = s;
                                        samples[k2+1] = maybeChannel;
                                    }
                                }
                            
                            }
                            // The sink is told frameCount frames, that is 2 × frameCount shorts,
                            // which may be fewer than the array length.
                            if (!sink.onSamples(samples, frameCount)) {
                                sinkAborted = true;
                            }
                        }
                    }
                }
                // Every dequeued output buffer goes back to the codec, including empty ones and
                // ones skipped after an abort, so the codec can reuse it.
                mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                // The end-of-stream flag (4) can arrive on a buffer that also carries data, so it
                // is checked only after that data has been handled.
                if ((bufferInfo.flags & 4) != 0) {
                    isEof = true;
                }
            } else if (outputBufIndex == -2) {
                MediaFormat outputFormat = mediaCodec.getOutputFormat();
                
                sampleRate = outputFormat.getInteger("sample-rate");
                channelCount = outputFormat.getInteger("channel-count");
                if (outputFormat.containsKey("pcm-encoding")) {
                    pcmEncoding = outputFormat.getInteger("pcm-encoding");
                }
            }
        }
        // True only if the sink got its format and never declined, so a stream that produced no
        // non-empty output returns false.
        return formatDelivered && !sinkAborted;
    }
}
