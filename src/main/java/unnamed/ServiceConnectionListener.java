/*
 * Service connection callback that keeps a client's service broker proxy in step with the binding
 * state and reports each change to the client's handler tagged with clientId. Broker updates
 * happen under the client's connection lock; the notifications are sent afterward as handler
 * messages, so they run on that handler's thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionListener implements ServiceConnection {
    public final GmsServiceClient client;
    public final int clientId;

    public ServiceConnectionListener(GmsServiceClient client, int clientId) {
        this.client = client;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        GmsServiceClient client = this.client;
        // A null binder is reported through notifyNullBinder, and then no broker is set and no
        // message is sent.
        if (iBinder == null) {
            client.notifyNullBinder();
            return;
        }
        synchronized (client.getConnectionLock()) {
            // queryLocalInterface returns a local object when the binder lives in the same
            // process; it is reused only if it is already a ServiceBrokerProxy, otherwise the
            // binder is wrapped in a new proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            client.setServiceBroker((localInterface == null || !(localInterface instanceof ServiceBrokerProxy)) ? new ServiceBrokerProxy(iBinder) : (ServiceBrokerProxy) localInterface);
        }
        GmsServiceClient connectedClient = this.client;
        int i = this.clientId;
        connectedClient.getClass();
        ConnectionNotifier connectionNotifier = new ConnectionNotifier(connectedClient, 0, null);
        Handler handler = connectedClient.handler;
        // Message what 7 carries clientId as arg1, -1 as arg2 and the notifier as obj.
        handler.sendMessage(handler.obtainMessage(7, i, -1, connectionNotifier));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        GmsServiceClient client = this.client;
        synchronized (client.getConnectionLock()) {
            // The broker is cleared under the same lock that guards setting it.
            client.setServiceBroker(null);
        }
        GmsServiceClient disconnectedClient = this.client;
        int i = this.clientId;
        Handler handler = disconnectedClient.handler;
        // Message what 6 carries clientId and 1, with no object.
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
