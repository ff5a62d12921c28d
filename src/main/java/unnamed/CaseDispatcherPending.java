package unnamed;

/**
 * Switch cases of CaseDispatcher.invoke that are app code of screens and features not in the
 * build yet (kits, music, lessons, kit editor, recording, accompaniment, ads). Moved here out of
 * the build until their issue brings each case back into CaseDispatcher.java.
 */
final class CaseDispatcherPending {
    Object invoke() {
        switch (selector) {
            case 3: {
                final String padId = (String) p1;
                ((KitEditor) receiver).e.i(padId);
                return unit;
            }
            case 4: {
                final String newPadId = (String) p1;
                newPadId.getClass();
                final KitEditor kitEditor = (KitEditor) receiver;
                kitEditor.getClass();
                final lc5 kitState = kitEditor.c;
                final UserKit userKit = (UserKit) kitState.getValue();
                if (userKit != null) {
                    final String selectedPadId = (String) kitEditor.e.getValue();
                    if (selectedPadId != null) {
                        // Rekeys only when the new id differs from the selected one. With the same
                        // id, the kit is set back unchanged. Nothing happens without a kit or a
                        // selection.
                        kitState.j(null, !selectedPadId.equals(newPadId) ? KitUpdates.C(userKit, selectedPadId, new hz0(newPadId, 4)) : userKit);
                    }
                }
                return unit;
            }
            case 5: {
                final PadOption option = (PadOption) p1;
                option.getClass();
                final KitEditor kitEditor = (KitEditor) receiver;
                final String selectedPadId = (String) kitEditor.e.getValue();
                if (selectedPadId != null) {
                    // Cases 5 to 7 act only when a pad is selected.
                    kitEditor.f(selectedPadId, new z(13, option));
                }
                return unit;
            }
            case 6: {
                final float floatValue = ((Number) p1).floatValue();
                final KitEditor kitEditor = (KitEditor) receiver;
                final String selectedPadId = (String) kitEditor.e.getValue();
                if (selectedPadId != null) {
                    kitEditor.f(selectedPadId, new dt2(0, floatValue));
                }
                return unit;
            }
            case 7: {
                final float floatValue = ((Number) p1).floatValue();
                final KitEditor kitEditor = (KitEditor) receiver;
                final String selectedPadId = (String) kitEditor.e.getValue();
                if (selectedPadId != null) {
                    kitEditor.f(selectedPadId, new dt2(1, floatValue));
                }
                return unit;
            }
        }
    }
}
