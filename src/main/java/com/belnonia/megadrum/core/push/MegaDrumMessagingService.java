/*
 * Hands each incoming push message to PushNotifications.processMessage with the application
 * context. Any exception from that call or from the steps around it is logged and swallowed, so
 * this callback never throws. A new token is only checked for null and is not stored or sent
 * anywhere.
 */
package com.belnonia.megadrum.core.push;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import unnamed.PushNotifications;

public final class MegaDrumMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        try {
            Context context = getApplicationContext();
            Object result;
            try {
                PushNotifications.processMessage(context, message);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                // Errors from processing are held as a Kotlin failure result instead of being
                // rethrown, then unwrapped just below and logged under the PushNotifications tag.
                result = ResultKt.createFailure(th);
            }
            Throwable ex = result instanceof Failure ? ((Failure) result).exception : null;
            if (ex != null) {
                Log.e("PushNotifications", "Falha ao processar notificação (ignorada)", ex);
            }
        } catch (Throwable th) {
            Throwable ex = th;
            if (ex != null) {
                Log.e("MegaDrumMessaging", "onMessageReceived falhou (ignorado)", ex);
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        if (token == null) {
            throw new NullPointerException("token");
        }
    }
}
