/*
 * Binder client for the remote event-handler interface named in the constructor. Each method fills
 * a parcel obtained from the base proxy and sends it under a transaction code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy2 extends BaseProxy implements EventHandlerProxy {
   public EventHandlerProxy2(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 5);
   }

   @Override
   public final int getEventCount() {
      // Code 2 is a two-way call; the reply parcel is recycled once its int has been read.
      Parcel reply = this.transact(this.obtainParcel(), 2);
      int count = reply.readInt();
      reply.recycle();
      return count;
   }

   @Override
   public final void onEvent(String origin, String eventName, Bundle params, long timestamp) {
      // The write order of origin, name, bundle and timestamp must match the remote reader. Code 1
      // goes one-way, so no reply is read.
      Parcel data = this.obtainParcel();
      data.writeString(origin);
      data.writeString(eventName);
      ParcelUtils.writeBundle(data, params);
      data.writeLong(timestamp);
      this.transactOneWay(data, 1);
   }
}
