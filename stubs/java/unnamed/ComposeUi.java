// Stands for Jetpack Compose's foundation and material widgets, as plain nodes of the stand-in:
// the shared pieces that the alias classes of the screens delegate to. No measuring, no drawing.
//   text(c, text, modifier)                       Text
//   icon(c, description, modifier)                Icon / Image
//   button(c, onClick, enabled, modifier, content) Button, TextButton, IconButton, Card(onClick)
//   toggle(c, kind, checked, onChange, enabled)   Switch, Checkbox, RadioButton, IconToggleButton
//   textField(c, value, onValueChange, label)     TextField / OutlinedTextField
//   slider(...)                                   see Slider
//   dialog(c, kind, onDismiss, content)           Dialog, AlertDialog ("Dialog"), ModalBottomSheet ("Sheet");
//                                                 back press calls the top one's onDismiss
//   items(c, count, key, content)                 LazyColumn / LazyRow / LazyVerticalGrid / pager: every item is composed
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeUi {
    public static ComposeNode text(Composer c, String text, Modifier modifier) {
        ComposeNode node = c.node("Text", modifier, null);
        node.text = text;
        return node;
    }

    public static ComposeNode icon(Composer c, String contentDescription, Modifier modifier) {
        ComposeNode node = c.node("Icon", modifier, null);
        node.contentDescription = contentDescription;
        return node;
    }

    public static ComposeNode button(Composer c, Function0 onClick, boolean enabled, Modifier modifier, Function0 content) {
        ComposeNode node = c.node("Button", Modifier.clickable(modifier, enabled, onClick), content);
        node.enabled = enabled;
        return node;
    }

    public static ComposeNode toggle(Composer c, String kind, boolean checked, Function1 onCheckedChange, boolean enabled, Modifier modifier) {
        return c.node(kind, (modifier == null ? Modifier.INSTANCE : modifier).then(new Modifier.Toggleable(checked, enabled, onCheckedChange)), null);
    }

    public static ComposeNode textField(Composer c, String value, Function1 onValueChange, String label, boolean enabled, Modifier modifier) {
        ComposeNode node = c.node("TextField", modifier, null);
        node.value = "\"" + value + "\"";
        node.contentDescription = label;
        node.onValueChange = onValueChange;
        node.enabled = enabled;
        return node;
    }

    public static ComposeNode dialog(Composer c, String kind, Function0 onDismissRequest, Function0 content) {
        // The dialog is a node in the screen's tree; Compose shows a Dialog in its own window.
        ComposeNode node = c.node(kind, Modifier.INSTANCE, content);
        node.onDismiss = onDismissRequest;
        c.view.dialogShown();
        return node;
    }

    /** Composes every item, each in its own group keyed by its key (or its index). */
    public static void items(Composer c, int count, Function1 key, Function1 content) {
        c.startReplaceGroup(-1700);
        for (int i = 0; i < count; i++) {
            Object k = key == null ? i : key.invoke(i);
            // Repeated keys are accepted here; Compose's lazy layouts throw on a key used twice.
            c.startGroup(k == null ? 0 : k.hashCode());
            content.invoke(i);
            c.endGroup();
        }
        c.endGroup(false);
    }

    private ComposeUi() {}
}
