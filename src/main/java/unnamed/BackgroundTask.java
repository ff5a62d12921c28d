package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.belnonia.megadrum.core.audio.DrumEngine;
import com.belnonia.megadrum.features.create.UserKit;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class serves many small actions. state selects the case, and first, second and third hold
 * that case's inputs, cast on each call. Inputs of the wrong type throw ClassCastException only
 * when invoke runs.
 */
public final class BackgroundTask implements Function0<Object> {

    public final int state;
    public final Object second;
    public final Object third;
    public final Object first;

    @Override
    public final Object invoke() {
        // Any Throwable, checked ones included, is rethrown unchanged through rethrow$.
        try {
            int state = this.state;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (state) {
                case 15:
                    {
                        Function1 onPick = (Function1) first;
                        FloatState picker = (FloatState) second;
                        ComposeState visible = (ComposeState) third;
                        // The picked value is passed as a long before the picker is hidden.
                        onPick.invoke((long) picker.floatValue());
                        visible.setValue(Boolean.FALSE);
                        return unit;
                    }
                case 18:
                    {
                        Context context = (Context) first;
                        String str4 = (String) second;
                        ((ComposeState) third).setValue(Boolean.FALSE);
                        AppUtils.openUrlOrToast(context, "https://wa.me/15550000000", str4);
                        return unit;
                    }
                default:
                    // The other cases are in BackgroundTaskPending.java until their issues bring them in.
                    throw new UnsupportedOperationException("BackgroundTask case " + state + " is not in the build yet");
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * i selects the case in invoke. Inputs are stored unchecked.
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.state = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The cast to T is erased, so any Throwable escapes without being declared. The return type
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
