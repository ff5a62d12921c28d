// Stands for Jetpack Compose's ComposeView / AndroidComposeView with its Recomposer: a plain
// stand-in of the project. It composes its content at once and again from the root after any
// ComposeState write (posted to the main looper, one pass for many writes), keeps the node tree
// and answers the start host by name: dump() prints the tree, tap(text) clicks the node showing
// that text or content description, type(text) types into the focused or first text field.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public class ComposeView extends FrameLayout {
    private static final Set<ComposeView> live = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Handler main = new Handler(Looper.getMainLooper());

    private Function2<Object, Object, ?> content;
    private Composer.Group slots;
    private ComposeNode tree = new ComposeNode();
    private boolean pending;
    private boolean composing;
    private boolean disposed;
    /** The scope that LaunchedEffect and rememberCoroutineScope run on; cancelled on dispose. */
    public final CoroutineScope scope = ComposeEffects.newScope();
    /** Locals every pass starts with (LocalContext, the activity's owners). */
    public final Map<CompositionKey, Object> rootLocals = new HashMap<>();
    /** The text field typed into last (focused). */
    ComposeNode focused;

    public ComposeView(Context context) {
        super(context);
        rootLocals.put(AndroidCompositionLocals.LocalContext, context);
    }

    @SuppressWarnings("unchecked")
    public void setContent(Function2<?, ?, ?> content) {
        this.content = (Function2<Object, Object, ?>) content;
        synchronized (live) { live.add(this); }
        // Composes at once, even before the view is attached; Compose's ComposeView creates its
        // composition only once attached to a window.
        compose();
    }

    /** A state was written: every live root composes again on the main looper. */
    static void invalidateAll() {
        ArrayList<ComposeView> views;
        synchronized (live) { views = new ArrayList<>(live); }
        for (ComposeView v : views) v.invalidateComposition();
    }

    public void invalidateComposition() {
        if (pending || disposed) return;
        pending = true;
        // The pass waits only for a main-looper post, not for the next frame as Compose's
        // Recomposer does.
        main.post(() -> {
            pending = false;
            compose();
        });
    }

    /** One pass over the content from the root. */
    public void compose() {
        if (disposed || content == null || composing) return;
        composing = true;
        ComposeNode rootNode = new ComposeNode();
        rootNode.kind = "Root";
        Composer composer = new Composer(this, slots, rootNode, new HashMap<>(rootLocals));
        try {
            content.invoke(composer, 0);
        } finally {
            composing = false;
        }
        ArrayList<Object> gone = new ArrayList<>();
        Composer.forgotten(slots, composer.root, gone);
        slots = composer.root;
        tree = rootNode;
        for (Object o : gone) ((Composer.Effect) o).onForgotten();
        if (dialogBack != null) dialogBack.setEnabled(tree.topDialog() != null);
        for (Runnable r : new ArrayList<>(composer.afterPass)) r.run();
    }

    /** Ends the composition: effects are disposed and the scope cancelled. */
    public void dispose() {
        if (disposed) return;
        ArrayList<Object> gone = new ArrayList<>();
        Composer.forgotten(slots, new Composer.Group(0), gone);
        for (Object o : gone) ((Composer.Effect) o).onForgotten();
        disposed = true;
        ComposeEffects.cancel(scope);
        synchronized (live) { live.remove(this); }
    }

    public ComposeNode getTree() { return tree; }

    private androidx.activity.OnBackPressedCallback dialogBack;

    /**
     * A dialog or sheet is shown: a back press dismisses the top one, before the navigation's
     * back (a callback added later goes first).
     */
    void dialogShown() {
        // Compose's Dialog gets back presses in its own window; here one activity callback
        // dismisses the top dialog node instead.
        if (dialogBack != null || !(getContext() instanceof androidx.activity.ComponentActivity)) return;
        androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) getContext();
        dialogBack = new androidx.activity.OnBackPressedCallback(false) {
            @Override public void handleOnBackPressed() {
                ComposeNode top = tree.topDialog();
                if (top != null) top.onDismiss.invoke();
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(activity, dialogBack);
    }

    // ---- what the start host calls by name

    public String dump() {
        StringBuilder out = new StringBuilder();
        tree.dump(out, 0);
        return out.toString();
    }

    /**
     * Gives a gesture (a tap, or a drag by dx, dy pixels) to the node on top at a point: "@X,Y", or
     * the centre of the node that shows text; its pointer handlers get it, nearest the content first.
     */
    boolean pointer(String where, boolean drag, float dx, float dy) {
        float px, py;
        if (where.startsWith("@")) {
            String[] xy = where.substring(1).split(",");
            px = Float.parseFloat(xy[0].trim());
            py = Float.parseFloat(xy[1].trim());
        } else {
            ComposeNode shown = tree.find(where, true);
            if (shown == null) shown = tree.find(where, false);
            List<ComposeNode> path = new ArrayList<>();
            if (shown == null || !tree.pathTo(shown, path)) return false;
            px = 0;
            py = 0;
            for (ComposeNode n : path) if (n.x != null) { px += n.x; py += n.y; }
            if (shown.size != null) { px += shown.size / 2; py += shown.size / 2; }
        }
        float[] at = new float[2];
        ComposeNode hit = tree.hit(px, py, at);
        if (hit == null) return false;
        androidx.compose.ui.input.pointer.PointerInputScope scope =
                new androidx.compose.ui.input.pointer.PointerInputScope(drag, at[0], at[1], dx, dy, hit.size, hit.size);
        for (int i = hit.pointerHandlers.size() - 1; i >= 0; i--) hit.pointerHandlers.get(i).invoke(scope, null);
        return true;
    }

    /** Drags what shows text (or the point "@X,Y") by "DX,DY" pixels. */
    public boolean drag(String text, String by) {
        String[] d = by.split(",");
        return pointer(text, true, Float.parseFloat(d[0].trim()), Float.parseFloat(d[1].trim()));
    }

    /** Clicks the node that shows text (or the nearest clickable node around it); "@X,Y" taps the node on top there. */
    public boolean tap(String text) {
        if (text.startsWith("@")) return pointer(text, false, 0, 0);
        ComposeNode hit = tree.find(text, true);
        if (hit == null) hit = tree.find(text, false);
        if (hit == null) return false;
        List<ComposeNode> path = new ArrayList<>();
        tree.pathTo(hit, path);
        for (int i = path.size() - 1; i >= 0; i--) {
            ComposeNode n = path.get(i);
            if (n.onClick != null && n.enabled) {
                n.onClick.invoke();
                return true;
            }
            if (n.checked != null && n.onValueChange != null && n.enabled) {
                n.onValueChange.invoke(!n.checked);
                return true;
            }
        }
        return false;
    }

    /** Types text into the focused text field, else the first one. */
    public boolean type(String text) {
        ComposeNode field = focused != null ? focused : tree.firstOfKind("TextField");
        if (field == null || field.onValueChange == null) return false;
        focused = field;
        // The given text becomes the whole new value, replacing the field's content, while typing
        // into a real text field inserts it at the cursor.
        field.onValueChange.invoke(text);
        return true;
    }
}
