// Stands for Jetpack Compose (androidx.compose.runtime.Composer and its slot table): a plain
// stand-in of the project, written from the app's calls. No measuring, no drawing.
//
// The stand-in's model, in short:
// - ComposeView (the root that setContent installs) runs the whole content again from the root
//   whenever a ComposeState is written (recompose from the root); nothing is ever skipped
//   (shouldExecute is always true).
// - Groups (restart, replace, node, defaults) are matched to the previous pass by key and order;
//   remembered values (rememberedValue/updateRememberedValue, changed*) are the group's slots in
//   call order. A slot that the new pass no longer holds is forgotten: an Effect in it is disposed.
// - Nodes: startNode + createNode/useNode open a ComposeNode under the current one, endGroup(true)
//   closes it; ComposerUtils.set with NodeSetters.SetModifier gives the node its modifier, from
//   which it takes click, toggle, value-change and semantics (see Modifier).
// - Composition locals: CompositionKey, provided with Composer.provide(...), read with consume.
// - Effects: ComposeEffects.launchedEffect / disposableEffect / sideEffect / collectAsState.
// - Widgets as nodes (text, icon, button, toggle, text field, dialog and sheet, lazy items):
//   ComposeUi; navigation: Navigator (NavHostController) and NavHost; ComposableLambda.
// - The alias classes of the screens (Alignments, Icon, TextComposables, Slider, ...) delegate to
//   these; where one Compose API has several alias names, callers are renamed to one class.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Composer {
    /** Compose's Composer.Empty: what rememberedValue answers for a slot never written. */
    public static final Object EMPTY = new Object() {
        @Override public String toString() { return "Empty"; }
    };

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Group(int key) { this.key = key; }
    }

    private static final class Frame {
        final Group old;
        final Group cur;
        final boolean node;
        int childCursor;
        int slotCursor;
        long hashBefore;
        Frame(Group old, Group cur, boolean node) { this.old = old; this.cur = cur; this.node = node; }
    }

    public final ComposeView view;
    /**
     * Never set false here; in Compose it is true only while a group new to the composition is
     * being inserted.
     */
    public boolean inserting = true;
    public long compoundKeyHash;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<ComposeNode> nodes = new ArrayList<>();
    private Map<CompositionKey, Object> locals;
    final ArrayList<Runnable> afterPass = new ArrayList<>();
    final Group root;

    Composer(ComposeView view, Group previous, ComposeNode rootNode, Map<CompositionKey, Object> locals) {
        this.view = view;
        this.root = new Group(0);
        this.locals = locals;
        frames.add(new Frame(previous, root, false));
        nodes.add(rootNode);
    }

    // ---- groups

    private Frame top() { return frames.get(frames.size() - 1); }

    private void start(int key, boolean node) {
        Frame parent = top();
        Group old = null;
        if (parent.old != null) {
            List<Group> kids = parent.old.children;
            for (int i = parent.childCursor; i < kids.size(); i++) {
                if (kids.get(i).key == key) {
                    old = kids.get(i);
                    parent.childCursor = i + 1;
                    break;
                }
            }
        }
        Group g = new Group(key);
        parent.cur.children.add(g);
        Frame f = new Frame(old, g, node);
        f.hashBefore = compoundKeyHash;
        frames.add(f);
        T = compoundKey = currentCompositeKeyHash = compoundKeyHash = compoundKeyHash * 31 + key;
    }

    private void end() {
        Frame f = frames.remove(frames.size() - 1);
        if (f.node) nodes.remove(nodes.size() - 1);
        T = compoundKey = currentCompositeKeyHash = compoundKeyHash = f.hashBefore;
    }

    public Composer startRestartGroup(int key) { start(key, false); return this; }

    /**
     * Always a fresh RestartScope here; Compose answers null for a restart group that read no
     * state.
     */
    public RestartScope endRestartGroup() { end(); return new RestartScope(); }

    public void startReplaceGroup(int key) { start(key, false); }

    public void startGroup(int key) { start(key, false); }

    /** The older name of startReplaceGroup, as the kits, music and premium screens call it. */
    public void startReplaceableGroup(int key) { startReplaceGroup(key); }

    public void endReplaceableGroup(boolean isNode) { end(); }

    /** Closes the innermost group; isNode tells that it is a node's group (endNode). */
    public void endGroup(boolean isNode) { end(); }

    public void endGroup() { end(); }

    /** endGroup under the name that the kits, music and premium screens call it by. */
    public void end(boolean isNode) { endGroup(isNode); }

    public void startDefaults() { start(-127, false); }

    public void endDefaults() { end(); }

    public boolean isDefaultsInvalid() { return false; }

    public boolean getDefaultsInvalid() { return false; }

    /** getDefaultsInvalid under the name that the kits and music screens call. */
    public boolean defaultsInvalid() { return getDefaultsInvalid(); }

    /** Every body runs on every pass: nothing is skipped. */
    public boolean shouldExecute(int parametersChanged, boolean flags) { return true; }

    public boolean shouldExecute(boolean parametersChanged, int flags) { return true; }

    public boolean shouldRender(int parametersChanged, boolean flags) { return true; }

    public boolean shouldRender(boolean parametersChanged, int flags) { return true; }

    /**
     * Does nothing here; Compose's skipToGroupEnd keeps the group's previous slots and children
     * without running its body.
     */
    public void skipToGroupEnd() {}

    // ---- slots

    public Object rememberedValue() {
        Frame f = top();
        Object v = f.old != null && f.slotCursor < f.old.slots.size() ? f.old.slots.get(f.slotCursor) : EMPTY;
        f.slotCursor++;
        f.cur.slots.add(v);
        return v;
    }

    /**
     * Stores the value without calling onRemembered; Compose dispatches that for every
     * RememberObserver it stores, while here only remembered(e) queues it.
     */
    public void updateRememberedValue(Object value) {
        ArrayList<Object> slots = top().cur.slots;
        slots.set(slots.size() - 1, value);
    }

    /** remember { factory() } in one call. */
    public Object remember(kotlin.jvm.functions.Function0<?> factory) {
        Object v = rememberedValue();
        if (v == EMPTY) {
            v = factory.invoke();
            updateRememberedValue(v);
        }
        return v;
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && Objects.equals(old, value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != EMPTY && old == value) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(boolean value) { return changed((Object) value); }
    public boolean changed(int value) { return changed((Object) value); }
    public boolean changed(long value) { return changed((Object) value); }
    public boolean changed(float value) { return changed((Object) value); }
    public boolean changedBoolean(boolean value) { return changed((Object) value); }
    public boolean changedInt(int value) { return changed((Object) value); }
    public boolean changedLong(long value) { return changed((Object) value); }
    public boolean changedFloat(float value) { return changed((Object) value); }
    public boolean changedFlag(boolean value) { return changed((Object) value); }

    // ---- nodes

    public void startNode() { start(-125, true); }

    public void startReusableNode() { startNode(); }

    /**
     * The factory is never called; a plain ComposeNode is made instead of the node Compose's
     * factory would build.
     */
    public void createNode(Object factory) {
        ComposeNode node = new ComposeNode();
        nodes.get(nodes.size() - 1).children.add(node);
        nodes.add(node);
    }

    /**
     * Makes a new node each pass, while Compose's useNode reuses the node already in the tree.
     */
    public void useNode() { createNode(null); }

    /** The node that is open now (the root node outside any). */
    public ComposeNode currentNode() { return nodes.get(nodes.size() - 1); }

    /** Opens a node for a stand-in composable (Text, Button...), runs content in it, closes it. */
    public ComposeNode node(String kind, Modifier modifier, kotlin.jvm.functions.Function0<?> content) {
        startNode();
        createNode(null);
        ComposeNode node = currentNode();
        node.kind = kind;
        node.setModifier(modifier);
        if (content != null) content.invoke();
        end();
        return node;
    }

    // ---- composition locals

    public Object consume(CompositionKey key) {
        return locals.containsKey(key) ? locals.get(key) : key.defaultValue();
    }

    public LocalValues currentLocals() { return new LocalValues(locals); }

    public LocalValues currentLocalMap() { return currentLocals(); }

    /** CompositionLocalProvider: runs content with key bound to value. */
    public void provide(CompositionKey key, Object value, kotlin.jvm.functions.Function0<?> content) {
        Map<CompositionKey, Object> saved = locals;
        HashMap<CompositionKey, Object> next = new HashMap<>(saved);
        next.put(key, value);
        locals = next;
        startGroup(-201);
        try {
            content.invoke();
        } finally {
            end();
            locals = saved;
        }
    }

    // ---- after the pass

    /** Everything remembered in the previous pass that this pass no longer holds. */
    static void forgotten(Group old, Group cur, List<Object> out) {
        IdentityHashMap<Object, Boolean> kept = new IdentityHashMap<>();
        collect(cur, kept);
        IdentityHashMap<Object, Boolean> was = new IdentityHashMap<>();
        if (old != null) collect(old, was);
        for (Object o : was.keySet()) if (!kept.containsKey(o)) out.add(o);
    }

    private static void collect(Group g, IdentityHashMap<Object, Boolean> into) {
        for (Object o : g.slots) if (o instanceof Effect) into.put(o, Boolean.TRUE);
        for (Group c : g.children) collect(c, into);
    }

    // The same members under the short names that the lessons screen (LessonsUi) calls them by.
    /** compoundKeyHash */
    public long T;
    /** compoundKeyHash under the names that the settings and premium screens read. */
    public long compoundKey, currentCompositeKeyHash;
    /** inserting: the stand-in always inserts. */
    public final boolean S = true;
    public Composer X(int key) { return startRestartGroup(key); }
    public RestartScope r() { return endRestartGroup(); }
    public void W(int key) { startReplaceGroup(key); }
    public void p(boolean isNode) { endGroup(isNode); }
    public void T() { startDefaults(); }
    public void q() { endDefaults(); }
    public boolean y() { return getDefaultsInvalid(); }
    public boolean O(int parametersChanged, boolean flags) { return shouldExecute(parametersChanged, flags); }
    public Object L() { return rememberedValue(); }
    public void f0(Object value) { updateRememberedValue(value); }
    public boolean f(Object value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public boolean d(int value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
    public boolean e(long value) { return changed(value); }
    public void Z() { startNode(); }
    public void k(Object factory) { createNode(factory); }
    public void i0() { useNode(); }
    public Object j(CompositionKey key) { return consume(key); }
    public LocalValues l() { return currentLocals(); }

    /** A remembered value that lives while its slot does (RememberObserver). */
    public interface Effect {
        /** Called after the pass that first stored it. */
        void onRemembered();

        /** Called after the pass that dropped it, or when the root is disposed. */
        void onForgotten();
    }

    void remembered(Effect e) { afterPass.add(e::onRemembered); }
}
