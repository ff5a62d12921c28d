/*
 * Dispatches on the selector field and casts receiver and p1 to the types each case expects. It
 * returns unit for side-effect cases and a value otherwise. Case 0 either calls V0, or launches a
 * job for each task in the controller's job map plus one for its current task; it then calls a on
 * the map and clears E. Cases 1 through 16 forward to a lookup, a predicate, an error sink, a
 * callback registration or a coroutine launch, and case 9 maps an int field to its string name.
 * The default case turns a KeyEvent into typed text or an editing command and reports whether it
 * was consumed.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Switch cases of CaseDispatcher.invoke that are library internals (Compose, ads SDK, Firebase
 * and other library code that R8 merged into one class); no app code reaches them. Moved here out
 * of the build, kept for good.
 */
final class CaseDispatcherLibrary {
    /**
     * Any selector without its own case falls to the default key-event handling, for example 3
     * through 8, 13, 14 or anything above 16. Receiver and p1 must then be an rk5 and a wp2.
     */
    Object invoke() {
        switch (selector) {
            case 0: {
                // p1 is unboxed as a Boolean, so a null p1 throws NullPointerException before
                // either branch runs.
                final boolean enabled = (Boolean) p1;
                final PadController padController = (PadController) receiver;
                final JobMap jobs = padController.C;
                if (enabled) {
                    // When enabled, this case launches no jobs and does not reset E.
                    padController.V0();
                }
                else {
                    // Jobs are launched for each stored task and for the current task only when q
                    // is set. The call on jobs and the reset of E below run either way.
                    if (padController.q != null) {
                        final Object[] keys = jobs.c;
                        final long[] metadata = jobs.a;
                        // The last metadata word is never scanned as a group. For example, 5 words
                        // give lastGroup 3 and groups 0 to 3. Fewer than 2 words make lastGroup
                        // negative and skip the scan.
                        final int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                // Each long holds the metadata bytes of 8 slots, lowest byte
                                // first.
                                long word = metadata[group];
                                // each metadata byte below 0x80 marks an occupied slot
                                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // For every group before the last, ~(group - lastGroup) is
                                    // non-negative, so the shift yields 0 and all 8 slots are
                                    // scanned. On the last group the difference is 0, ~0 is -1,
                                    // and -1 >>> 31 is 1, so only 7 slots are scanned. For
                                    // example, with lastGroup 3, groups 0 to 2 scan 8 slots each
                                    // and group 3 scans 7.
                                    final int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; ++slot) {
                                        if ((word & 0xFFL) < 128L) {
                                            // Keys are stored 8 per group, so group 2, slot 5
                                            // reads keys[21].
                                            final PadTask padTask = (PadTask) keys[(group << 3) + slot];
                                            // Stored tasks get their lambda with 0 as the last
                                            // argument, while the current task below uses 1.
                                            CoroutineRunner.C(padController.B0(), null, new PadJobLambda(padController, padTask, null, 0), 3);
                                        }
                                        // Shifts the next slot's metadata byte into the low 8 bits
                                        // tested above.
                                        word >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // scan after it.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                // This exit is reached when the last group was skipped because
                                // none of its slots are occupied.
                                if (group == lastGroup) {
                                    break;
                                }
                                // Reached when a group had no occupied slot or held a full 8
                                // slots.
                                ++group;
                            }
                        }
                        // E is read before the reset below, so the current task still gets its job
                        // in this call.
                        final PadTask currentTask = padController.E;
                        if (currentTask != null) {
                            CoroutineRunner.C(padController.B0(), null, new PadJobLambda(padController, currentTask, null, 1), 3);
                        }
                    }
                    // Runs after the scan, which still reads keys and metadata from this same
                    // object.
                    jobs.a();
                    // E is cleared whether or not q was set.
                    padController.E = null;
                }
                return unit;
            }
            case 1: {
                // The receiver's answer is returned unchanged.
                return ((Resolver) receiver).a((String) p1);
            }
            case 2: {
                final Throwable error = (Throwable) p1;
                ((ErrorSink) receiver).s(error);
                // This case always returns unit after passing the error on. Nothing is rethrown
                // here.
                return unit;
            }
            case 9: {
                final dm3 serializer = (dm3) receiver;
                final xx5 field = serializer.a;
                final wn2 property = field.a.a;
                // p1 is passed to property.get, so the field's value is read from p1.
                final Object value = property.get(p1);
                // A missing field value is an error. A set value must map into b after subtracting
                // the offset field.b.
                if (value == null) {
                    throw new IllegalStateException("Field " + property.getName() + " is not set");
                }
                else {
                    // A non-Number value throws ClassCastException here. Only the int part of a
                    // wider number is used.
                    final int ordinal = ((Number) value).intValue();
                    // For example, value 5 with an offset of 3 reads index 2. When no name comes
                    // back for that index, the returned message names the value instead.
                    final String name = (String) kg0.G0(serializer.b, ordinal - field.b);
                    if (name == null) {
                        // The built message is returned as the result, in the place a found name
                        // would take, rather than thrown.
                        return SdkUtil.o(Checks2.n(ordinal, "The value ", " of "), field.d, " does not have a corresponding string representation");
                    }
                    else {
                        return name;
                    }
                }
            }
            case 10: {
                // Returns whatever a.get gives for p1, null included.
                return ((Holder) receiver).a.get(p1);
            }
            case 11: {
                // The test result is returned boxed as a Boolean.
                return ((p94) receiver).test(p1);
            }
            // The cast still throws when receiver is not a Marker, and getClass throws on a null
            // receiver, before TRUE is returned.
            case 12: {
                ((Marker) receiver).getClass();
                // Returns TRUE for any argument.
                return Boolean.TRUE;
            }
            case 15: {
                // p1 is cast to au3, and its long a is passed on as the offset. node.getClass
                // below throws if receiver is null.
                final long offset = ((au3) p1).a;
                final qj5 node = (qj5) receiver;
                node.getClass();
                final uj5 target = (uj5) r06.k(node, vj5.a);
                // Nothing is launched when no target is found.
                if (target != null) {
                    final pj5 callback = new pj5(node, offset);
                    // The same offset and target go into both the callback and the launched
                    // lambda.
                    CoroutineRunner.C(node.B0(), null, new u(node, offset, target, callback, null, 3), 3);
                }
                // Unit is returned at once, without waiting for the launched work.
                return unit;
            }
            case 16: {
                // The callback is handed to b.a on the receiver, and unit is returned.
                final Function1Like callback = (Function1Like) p1;
                ((jj5) receiver).b.a(callback);
                return unit;
            }
            default: {
                // Only the KeyEvent inside p1 is used. The rk5 receiver supplies the editing
                // state, the editable flag and f, which typing resets.
                final KeyEvent keyEvent = ((wp2) p1).a;
                final rk5 state = (rk5) receiver;
                final km5 preferredColumn = state.f;
                final boolean editable = state.d;
                // Stays null unless the event yields a character to insert. Control keys and
                // key-up events therefore go to the command path.
                oh0 commit;
                // Action 0 is KeyEvent.ACTION_DOWN. Only key-down events that produce a
                // non-control character are treated as typed text.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    final ly0 deadKeys = state.i;
                    deadKeys.getClass();
                    final int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // a set high bit marks a dead key that combines with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        deadKeys.a = unicodeChar & 0x7fffffff;
                        // A dead-key press inserts nothing itself. With commit null, it goes on to
                        // the command lookup below.
                        codePoint = null;
                    }
                    else {
                        final Integer pendingDeadChar = deadKeys.a;
                        if (pendingDeadChar != null) {
                            // A pending dead key applies to exactly one following character and is
                            // cleared here.
                            deadKeys.a = null;
                            // KeyCharacterMap.getDeadChar combines the stored accent with this
                            // character.
                            final int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            Integer combined = deadChar;
                            // getDeadChar returns 0 when the accent cannot combine with the
                            // character. The plain character is then used and the accent is
                            // dropped.
                            if (deadChar == 0) {
                                combined = null;
                            }
                            // When combined is null, the plain character is kept.
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        }
                        else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        final int intValue = codePoint;
                        // appendCodePoint writes a supplementary code point as two chars, so the
                        // string may be longer than one char.
                        commit = new oh0(new StringBuilder().appendCodePoint(intValue).toString(), 1);
                    }
                    else {
                        commit = null;
                    }
                }
                else {
                    commit = null;
                }
                boolean consumed;
                if (commit != null) {
                    // In a read-only state, typed text is not consumed and no command lookup is
                    // tried.
                    if (editable) {
                        // Typed text reaches state.a here, wrapped by m20.R.
                        state.a(m20.R(commit));
                        // Typing resets preferredColumn.a to null. Commands below pass
                        // preferredColumn into the selection unchanged.
                        preferredColumn.a = null;
                        consumed = true;
                    }
                    else {
                        consumed = false;
                    }
                }
                else if (xp2.D(keyEvent) == 2) {
                    state.j.getClass();
                    sp2 command;
                    // Shift with Alt is tested before Alt alone. Otherwise the Alt-only branch
                    // would also match and map the same keys to moves without selection.
                    if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
                        // ye6.a turns the key code into the long that rp2.a compares with each key
                        // constant.
                        final long key = ye6.a(keyEvent.getKeyCode());
                        if (rp2.a(key, rp2.f)) {
                            command = sp2.SELECT_LINE_LEFT;
                        }
                        else if (rp2.a(key, rp2.g)) {
                            command = sp2.SELECT_LINE_RIGHT;
                        }
                        else if (rp2.a(key, rp2.d)) {
                            command = sp2.SELECT_HOME;
                        }
                        else if (rp2.a(key, rp2.e)) {
                            command = sp2.SELECT_END;
                        }
                        else {
                            command = null;
                        }
                    }
                    else if (keyEvent.isAltPressed()) {
                        final long key = ye6.a(keyEvent.getKeyCode());
                        if (rp2.a(key, rp2.f)) {
                            command = sp2.LINE_LEFT;
                        }
                        else if (rp2.a(key, rp2.g)) {
                            command = sp2.LINE_RIGHT;
                        }
                        else if (rp2.a(key, rp2.d)) {
                            command = sp2.HOME;
                        }
                        else if (rp2.a(key, rp2.e)) {
                            command = sp2.END;
                        }
                        else {
                            command = null;
                        }
                    }
                    else {
                        // Without Alt, this first table yields nothing and the lookup goes on to
                        // the tables below.
                        command = null;
                    }
                    if (command == null) {
                        final ib3 mapping = eq2.a;
                        mapping.getClass();
                        final boolean shiftPressed = keyEvent.isShiftPressed();
                        final sp2 selectLineEnd = sp2.SELECT_LINE_END;
                        final sp2 selectLineStart = sp2.SELECT_LINE_START;
                        final sp2 deletePrevChar = sp2.DELETE_PREV_CHAR;
                        // Shift with Ctrl must come before Ctrl alone so that the selecting word
                        // and paragraph moves are reached.
                        if (shiftPressed && keyEvent.isCtrlPressed()) {
                            final long key = ye6.a(keyEvent.getKeyCode());
                            if (rp2.a(key, rp2.f)) {
                                command = sp2.SELECT_LEFT_WORD;
                            }
                            else if (rp2.a(key, rp2.g)) {
                                command = sp2.SELECT_RIGHT_WORD;
                            }
                            else if (rp2.a(key, rp2.d)) {
                                command = sp2.SELECT_PREV_PARAGRAPH;
                            }
                            else if (rp2.a(key, rp2.e)) {
                                command = sp2.SELECT_NEXT_PARAGRAPH;
                            }
                            else {
                                command = null;
                            }
                        }
                        else if (keyEvent.isCtrlPressed()) {
                            final long key = ye6.a(keyEvent.getKeyCode());
                            if (rp2.a(key, rp2.f)) {
                                command = sp2.LEFT_WORD;
                            }
                            else if (rp2.a(key, rp2.g)) {
                                command = sp2.RIGHT_WORD;
                            }
                            else if (rp2.a(key, rp2.d)) {
                                command = sp2.PREV_PARAGRAPH;
                            }
                            else if (rp2.a(key, rp2.e)) {
                                command = sp2.NEXT_PARAGRAPH;
                            }
                            else if (rp2.a(key, rp2.k)) {
                                // With Ctrl, rp2.k gives the same delete that rp2.s gives below
                                // with no modifier.
                                command = deletePrevChar;
                            }
                            else if (rp2.a(key, rp2.t)) {
                                command = sp2.DELETE_NEXT_WORD;
                            }
                            else if (rp2.a(key, rp2.s)) {
                                command = sp2.DELETE_PREV_WORD;
                            }
                            else if (rp2.a(key, rp2.B)) {
                                command = sp2.DESELECT;
                            }
                            else {
                                command = null;
                            }
                        }
                        else if (keyEvent.isShiftPressed()) {
                            final long key = ye6.a(keyEvent.getKeyCode());
                            if (rp2.a(key, rp2.v)) {
                                command = selectLineStart;
                            }
                            else if (rp2.a(key, rp2.w)) {
                                command = selectLineEnd;
                            }
                            else {
                                command = null;
                            }
                        }
                        else if (keyEvent.isAltPressed()) {
                            final long key = ye6.a(keyEvent.getKeyCode());
                            if (rp2.a(key, rp2.s)) {
                                command = sp2.DELETE_FROM_LINE_START;
                            }
                            else if (rp2.a(key, rp2.t)) {
                                command = sp2.DELETE_TO_LINE_END;
                            }
                            else {
                                command = null;
                            }
                        }
                        else {
                            command = null;
                        }
                        if (command == null) {
                            final Object fallbackMapping = mapping.b;
                            final int h = dq2.h;
                            final boolean ctrlPressed = keyEvent.isCtrlPressed();
                            final sp2 redo = sp2.REDO;
                            // Ctrl and Shift together skip this whole table. Only rp2.o then gives
                            // REDO, while rp2.o with Ctrl alone gives UNDO.
                            if (!ctrlPressed || !keyEvent.isShiftPressed()) {
                                final boolean ctrlOnly = keyEvent.isCtrlPressed();
                                // Starts as COPY. Branches below that match a copy key leave it
                                // unchanged rather than assigning it again.
                                command = sp2.COPY;
                                final sp2 cut = sp2.CUT;
                                final sp2 paste = sp2.PASTE;
                                // ctrlOnly is true here only without Shift, since Ctrl with Shift
                                // was sent to the else branch.
                                if (ctrlOnly) {
                                    final long shortcut = xp2.C(keyEvent);
                                    // Both rp2.j and rp2.x keep COPY with Ctrl. rp2.l gives paste.
                                    if (!rp2.a(shortcut, rp2.j) && !rp2.a(shortcut, rp2.x)) {
                                        if (!rp2.a(shortcut, rp2.l)) {
                                            if (rp2.a(shortcut, rp2.m)) {
                                                command = cut;
                                            }
                                            else if (rp2.a(shortcut, rp2.i)) {
                                                command = sp2.SELECT_ALL;
                                            }
                                            else if (rp2.a(shortcut, rp2.n)) {
                                                command = redo;
                                            }
                                            else if (rp2.a(shortcut, rp2.o)) {
                                                command = sp2.UNDO;
                                            }
                                            else {
                                                command = null;
                                            }
                                        }
                                        else {
                                            command = paste;
                                        }
                                    }
                                }
                                else if (keyEvent.isCtrlPressed()) {
                                    command = null;
                                }
                                else if (keyEvent.isShiftPressed()) {
                                    final long key = ye6.a(keyEvent.getKeyCode());
                                    if (rp2.a(key, rp2.f)) {
                                        command = sp2.SELECT_LEFT_CHAR;
                                    }
                                    else if (rp2.a(key, rp2.g)) {
                                        command = sp2.SELECT_RIGHT_CHAR;
                                    }
                                    else if (rp2.a(key, rp2.d)) {
                                        command = sp2.SELECT_UP;
                                    }
                                    else if (rp2.a(key, rp2.e)) {
                                        command = sp2.SELECT_DOWN;
                                    }
                                    else if (rp2.a(key, rp2.C)) {
                                        command = sp2.SELECT_PAGE_UP;
                                    }
                                    else if (rp2.a(key, rp2.D)) {
                                        command = sp2.SELECT_PAGE_DOWN;
                                    }
                                    else if (rp2.a(key, rp2.v)) {
                                        command = selectLineStart;
                                    }
                                    else if (rp2.a(key, rp2.w)) {
                                        command = selectLineEnd;
                                    }
                                    else if (!rp2.a(key, rp2.x)) {
                                        command = null;
                                    }
                                    else {
                                        command = paste;
                                    }
                                }
                                else {
                                    final long key = ye6.a(keyEvent.getKeyCode());
                                    if (rp2.a(key, rp2.f)) {
                                        command = sp2.LEFT_CHAR;
                                    }
                                    else if (rp2.a(key, rp2.g)) {
                                        command = sp2.RIGHT_CHAR;
                                    }
                                    else if (rp2.a(key, rp2.d)) {
                                        command = sp2.UP;
                                    }
                                    else if (rp2.a(key, rp2.e)) {
                                        command = sp2.DOWN;
                                    }
                                    else if (rp2.a(key, rp2.h)) {
                                        command = sp2.CENTER;
                                    }
                                    else if (rp2.a(key, rp2.C)) {
                                        command = sp2.PAGE_UP;
                                    }
                                    else if (rp2.a(key, rp2.D)) {
                                        command = sp2.PAGE_DOWN;
                                    }
                                    else if (rp2.a(key, rp2.v)) {
                                        command = sp2.LINE_START;
                                    }
                                    else if (rp2.a(key, rp2.w)) {
                                        command = sp2.LINE_END;
                                    }
                                    else if (rp2.a(key, rp2.r) || rp2.a(key, rp2.E)) {
                                        command = sp2.NEW_LINE;
                                    }
                                    else if (rp2.a(key, rp2.s)) {
                                        command = deletePrevChar;
                                    }
                                    else if (rp2.a(key, rp2.t)) {
                                        command = sp2.DELETE_NEXT_CHAR;
                                    }
                                    else if (!rp2.a(key, rp2.A)) {
                                        // rp2.A gives paste, rp2.y gives cut, and rp2.z falls
                                        // through with COPY still set.
                                        if (rp2.a(key, rp2.y)) {
                                            command = cut;
                                        }
                                        else if (!rp2.a(key, rp2.z)) {
                                            // TAB is the last plain key checked, so any other key
                                            // leaves command null.
                                            if (rp2.a(key, rp2.p)) {
                                                command = sp2.TAB;
                                            }
                                            else {
                                                command = null;
                                            }
                                        }
                                    }
                                    else {
                                        command = paste;
                                    }
                                }
                            }
                            else if (!rp2.a(ye6.a(keyEvent.getKeyCode()), rp2.o)) {
                                command = null;
                            }
                            else {
                                command = redo;
                            }
                        }
                    }
                    // Commands whose a flag is set run only when editable. Otherwise the key is
                    // not consumed.
                    if (command != null && (!command.a || editable)) {
                        // Starts true, so the key counts as consumed unless the action resets it.
                        final uk4 handled = new uk4(0);
                        handled.a = true;
                        // The action gets the command, the state and handled, and runs once on the
                        // selection built below.
                        final sj action = new sj(command, state, handled, 19);
                        final ql5 value = state.c;
                        final ju3 offsetMapping = state.g;
                        final fm5 layout = state.a.d();
                        // The selection starts from the current value, offset mapping, layout and
                        // preferred column, and the action edits it in place.
                        final uk5 selection = new uk5(value, offsetMapping, layout, preferredColumn);
                        action.invoke(selection);
                        // state.k is invoked only when the action changed the selection range or
                        // the text.
                        final boolean sameRange = lm5.b(selection.f, value.b);
                        final ol text = selection.g;
                        if (!sameRange || !Checks.m(text, value.a)) {
                            // The new value keeps the rest of the current one and takes the
                            // action's text and selection range.
                            state.k.invoke(ql5.a(value, text, selection.f, 4));
                        }
                        final dw5 tracker = state.h;
                        if (tracker != null) {
                            // The tracker flag is set for every command that ran, even when
                            // neither the text nor the range changed.
                            tracker.e = true;
                        }
                        // The action receives handled and may reset it, so the result is read
                        // after the action runs.
                        consumed = handled.a;
                    }
                    else {
                        consumed = false;
                    }
                }
                else {
                    consumed = false;
                }
                // Returned boxed, as the Object result of invoke.
                return consumed;
            }
        }
    }
}
