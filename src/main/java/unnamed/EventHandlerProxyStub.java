/*
 * Binder stub that decodes incoming transactions for the event-handler interface named in its
 * constructor and dispatches them to onEvent or getCount.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerProxyStub extends BinderStub implements EventHandlerProxy {
    public EventHandlerProxyStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Code 1 unpacks origin, name, a Bundle and a timestamp in that order, checks that no data
        // remains, and calls onEvent; code 2 writes getCount's int after the no-exception header;
        // any other code returns false as unhandled.
        switch (code) {
            case 1:
                String origin = data.readString();
                String name = data.readString();
                Bundle params = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                long timestamp = data.readLong();
                ParcelUtils.enforceDataEnd(data);
                onEvent(origin, name, params, timestamp);
                reply.writeNoException();
                return true;

            case 2:
                int result = getCount();
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            default:
                return false;
        }
    }
}
