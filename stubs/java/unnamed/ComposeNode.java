// Stands for Jetpack Compose's LayoutNode with its semantics: a plain stand-in of the project.
// A node keeps what the screen shows and answers: kind, text, content description, the click,
// toggle and value-change handlers, enabled and checked state, a value, and its children.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeNode {
    /** ComposeUiNode.Constructor */
    public static final NodeFactory Constructor = NodeSetters.Constructor;

    public String kind = "";
    public String text;
    public String contentDescription;
    public Function0<?> onClick;
    public Function1<Object, ?> onValueChange;
    public Boolean checked;
    public boolean enabled = true;
    public Object value;
    /** What a dialog or sheet does on a back press or an outside tap. */
    public Function0<?> onDismiss;
    /** A canvas's onDraw: kept, never called (nothing is drawn). */
    public Function1<?, ?> onDraw;
    public Modifier modifier = Modifier.INSTANCE;
    public final List<ComposeNode> children = new ArrayList<>();
    /** Modifier.pointerInput handlers, outermost first. */
    public final List<androidx.compose.ui.input.pointer.PointerInputEventHandler> pointerHandlers = new ArrayList<>();
    /** Place (Modifier.offset) in its parent and size (Modifier.size), when the modifier gives them. */
    public Float x, y, size;

    /** Takes the modifier and what its elements carry (click, toggle, semantics). */
    @SuppressWarnings("unchecked")
    public void setModifier(Modifier m) {
        if (m == null) return;
        modifier = m;
        for (Modifier e : m.elements()) {
            if (e instanceof Modifier.Clickable) {
                Modifier.Clickable c = (Modifier.Clickable) e;
                onClick = c.onClick;
                enabled = enabled && c.enabled;
            } else if (e instanceof Modifier.Semantics) {
                Modifier.Semantics s = (Modifier.Semantics) e;
                if (s.contentDescription != null) contentDescription = s.contentDescription;
                if (s.text != null) text = s.text;
            } else if (e instanceof PointerInputElement) {
                pointerHandlers.add(((PointerInputElement) e).handler);
            } else if (e instanceof Offsets.Offset) {
                // A later offset replaces an earlier one; Compose's offsets add up along the
                // chain.
                x = ((Offsets.Offset) e).x;
                y = ((Offsets.Offset) e).y;
            } else if (e instanceof Modifiers.Size) {
                // The last size wins here; in Compose the outermost size fixes the constraints, so
                // the first one wins.
                size = ((Modifiers.Size) e).size;
            } else if (e instanceof Modifier.Toggleable) {
                Modifier.Toggleable t = (Modifier.Toggleable) e;
                checked = t.checked;
                enabled = enabled && t.enabled;
                onValueChange = (Function1<Object, ?>) t.onValueChange;
            }
        }
    }

    /** Whether the dump prints a line for this node (layout-only nodes are left out). */
    boolean shows() {
        return text != null || contentDescription != null || onClick != null || onValueChange != null
                || checked != null || value != null || x != null || ("Dialog".equals(kind) || "Sheet".equals(kind) || "Route".equals(kind));
    }

    void dump(StringBuilder out, int depth) {
        int next = depth;
        // A clickable node with no label of its own shows its children's (merged semantics, as
        // Compose's clickable does), and those children are not printed again.
        boolean merge = onClick != null && text == null && contentDescription == null;
        if (shows()) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(kind.isEmpty() ? (onClick != null ? "Button" : "Node") : kind);
            String shownText = text;
            String shownDescription = contentDescription;
            if (merge) {
                ArrayList<String> texts = new ArrayList<>();
                ArrayList<String> descriptions = new ArrayList<>();
                for (ComposeNode c : children) c.labels(texts, descriptions);
                if (!texts.isEmpty()) shownText = String.join(" ", texts);
                if (!descriptions.isEmpty()) shownDescription = String.join(" ", descriptions);
            }
            if (shownText != null) out.append(" \"").append(shownText).append('"');
            if (shownDescription != null && !shownDescription.equals(shownText)) {
                out.append(" [").append(shownDescription).append(']');
            }
            if (value != null) out.append(" value=").append(value);
            if (x != null) out.append(" @").append(Math.round(x)).append(',').append(Math.round(y)).append(" width ").append(size == null ? 0 : Math.round(size));
            if (checked != null) out.append(checked ? " (checked)" : " (unchecked)");
            if (onClick != null || onValueChange != null) out.append(enabled ? " (enabled)" : " (disabled)");
            out.append('\n');
            next = depth + 1;
        }
        for (ComposeNode c : children) {
            if (merge && !c.hasHandlers()) continue;
            c.dump(out, next);
        }
    }

    private boolean hasHandlers() {
        if (onClick != null || onValueChange != null) return true;
        for (ComposeNode c : children) if (c.hasHandlers()) return true;
        return false;
    }

    private void labels(List<String> texts, List<String> descriptions) {
        if (text != null) texts.add(text);
        if (contentDescription != null) descriptions.add(contentDescription);
        for (ComposeNode c : children) c.labels(texts, descriptions);
    }

    /** The first node, in tree order, that shows text (exactly, else as a part). */
    ComposeNode find(String wanted, boolean exact) {
        if (matches(text, wanted, exact) || matches(contentDescription, wanted, exact)) return this;
        for (ComposeNode c : children) {
            ComposeNode hit = c.find(wanted, exact);
            if (hit != null) return hit;
        }
        return null;
    }

    private static boolean matches(String s, String wanted, boolean exact) {
        return s != null && (exact ? s.equals(wanted) : s.contains(wanted));
    }

    /** The path of nodes from this one down to target, or null. */
    boolean pathTo(ComposeNode target, List<ComposeNode> path) {
        path.add(this);
        if (this == target) return true;
        for (ComposeNode c : children) if (c.pathTo(target, path)) return true;
        path.remove(path.size() - 1);
        return false;
    }

    /** The last node in tree order with pointer handlers whose box holds the point (the one on top); px, py from this node's origin. */
    ComposeNode hit(float px, float py, float[] at) {
        float ox = x == null ? 0 : x, oy = y == null ? 0 : y;
        ComposeNode top = null;
        // The box is a square of side size at the offset; Compose hit-tests each node's measured
        // width and height.
        if (!pointerHandlers.isEmpty() && size != null && px >= ox && py >= oy && px <= ox + size && py <= oy + size) {
            top = this;
            at[0] = px - ox;
            at[1] = py - oy;
        }
        for (ComposeNode c : children) {
            ComposeNode h = c.hit(px - ox, py - oy, at);
            if (h != null) top = h;
        }
        return top;
    }

    /** The last dialog or sheet in tree order (the one on top). */
    ComposeNode topDialog() {
        ComposeNode top = onDismiss != null ? this : null;
        for (ComposeNode c : children) {
            ComposeNode hit = c.topDialog();
            if (hit != null) top = hit;
        }
        return top;
    }

    ComposeNode firstOfKind(String k) {
        if (k.equals(kind)) return this;
        for (ComposeNode c : children) {
            ComposeNode hit = c.firstOfKind(k);
            if (hit != null) return hit;
        }
        return null;
    }
}
