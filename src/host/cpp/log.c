/*
 * The host's part of Android's logging (liblog) for classes that the Robolectric host keeps out of
 * its sandbox and defines with the app class loader (the JNI classes of the app's native engine):
 * there android.util.Log is the framework's own class, whose native methods end here and write
 * each line to stderr as "P/tag: message".
 */
#include <jni.h>
#include <stdio.h>

static const char LEVELS[] = "??VDIWEA";

JNIEXPORT jint JNICALL Java_android_util_Log_logger_1entry_1max_1payload_1native(JNIEnv *env, jclass cls) {
    return 4068;
}

JNIEXPORT jboolean JNICALL Java_android_util_Log_isLoggable(JNIEnv *env, jclass cls, jstring tag, jint level) {
    return level >= 4; /* INFO and up, Android's default */
}

JNIEXPORT jint JNICALL Java_android_util_Log_println_1native(JNIEnv *env, jclass cls, jint buf, jint priority, jstring tag, jstring msg) {
    const char *t = tag ? (*env)->GetStringUTFChars(env, tag, NULL) : NULL;
    const char *m = msg ? (*env)->GetStringUTFChars(env, msg, NULL) : NULL;
    int n = fprintf(stderr, "%c/%s: %s\n", priority >= 2 && priority <= 7 ? LEVELS[priority] : '?', t ? t : "", m ? m : "");
    if (t) (*env)->ReleaseStringUTFChars(env, tag, t);
    if (m) (*env)->ReleaseStringUTFChars(env, msg, m);
    return n;
}
