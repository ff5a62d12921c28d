/*
 * Binder interface with one callback that hands a changed list to its listener.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface IListChangeCallback extends IInterface
{
    void onListChanged(List list);
}
