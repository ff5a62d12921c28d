/*
 * Records tree-editing operations now and replays them later against an Applier. Each writer
 * method appends an integer opcode plus its integer operands to opCodes, and its object operands
 * to objects. execute walks both lists with separate cursors, so each opcode must consume exactly
 * the operands its writer stored. After a full replay both lists are emptied; if replay throws,
 * they are kept and handed to ApplyException, and the applier's end runs in both cases.
 */
package unnamed;

public final class OperationQueue implements OperationWriter {
    public final Object root;

    public OperationQueue(final Object root) {
        this.root = root;
    }

    /**
     * Flat opcode stream: updateValue(3, v) appends 5 and 3 here and v to objects, and execute
     * later reads 5, then slot 3, then v.
     */
    public final OpCodeList opCodes = new OpCodeList();
    public final ObjectList objects = new ObjectList();

    public final void execute(final Applier applier, final ApplyOptions options) {
        // These read positions advance at different rates: opcode 1 takes one object and no
        // integers, while opcode 3 takes three integers and no object.
        int opIndex = 0;
        int objectIndex = 0;
        final int maxOps = opCodes.size;

        // Collects the nodes removed during this replay, which are reported with the failure if a
        // later step throws.
        final ObjectList forgotten = new ObjectList();

        try {
            try {
                while (opIndex < maxOps) {
                    int op = opCodes.get(opIndex++);
                    switch (op) {
                        case 0:
                            applier.moveUp();
                            break;
                        case 1:
                            applier.insertObject(objects.get(objectIndex++));
                            break;
                        case 2:
                            applier.copyNode(opCodes.get(opIndex++), opCodes.get(opIndex++));
                            break;
                        case 3:
                            applier.moveNode(opCodes.get(opIndex++), opCodes.get(opIndex++), opCodes.get(opIndex++));
                            break;
                        case 4:
                            applier.moveDown();
                            break;
                        case 5:
                            int slot = opCodes.get(opIndex++);
                            applier.updateValue(slot, objects.get(objectIndex++));
                            break;
                        case 6:
                            // anchored values are only consumed here, the applier is not called
                            slot = opCodes.get(opIndex++);
                            SlotAnchor anchor = (SlotAnchor) objects.get(objectIndex++);
                            break;
                        case 7:
                            @SuppressWarnings("unchecked")
                            au1 insertFn = (au1) objects.get(objectIndex++);
                            Object value = objects.get(objectIndex++);
                            applier.insertAt(insertFn, value);
                            break;
                        case 8:
                            // Before removal, the current root is told it is forgotten only when
                            // it is a RememberObserver listed in the options' remember set; every
                            // removed node is recorded either way.
                            Object node = applier.root;
                            if (node instanceof RememberObserver) {
                                RememberObserver observer = (RememberObserver) node;
                                if (options.rememberSet.contains(observer)) {
                                    observer.onForgotten();
                                }
                            }
                            forgotten.add(node);
                            applier.removeNode();
                            break;
                    }
                }
                // Every stored object should have been consumed by now; a leftover count is
                // reported, but the lists are still cleared.
                if (objectIndex != objects.size) {
                    Diagnostics.report("Applier operation size mismatch");
                }
                objects.clear();
                // Resetting size to 0 empties the code list for the next round of recording.
                opCodes.size = 0;
            } catch (Exception exception) {
                // opIndex - 1 is the position of the last code read, which for an opcode with
                // operands is its last operand rather than the opcode itself.
                throw new ApplyException(objects, forgotten, opCodes, opIndex - 1, exception);
            }
        } finally {
            // Runs after both success and failure, so the applier always gets its end call.
            applier.end();
        }
    }

    @Override
    public final Object getRoot() {
        return root;
    }

    @Override
    public final void updateValue(int index, Object value) {
        opCodes.add(5);
        opCodes.add(index);
        objects.add(value);
    }

    @Override
    public final void insertObject(Object value) {
        opCodes.add(1);
        objects.add(value);
    }

    @Override
    public final void removeNode() {
        opCodes.add(8);
    }

    @Override
    public final void moveNode(int from, int to, int count) {
        opCodes.add(3);
        opCodes.add(from);
        opCodes.add(to);
        opCodes.add(count);
    }

    @Override
    public final void copyNode(int from, int count) {
        opCodes.add(2);
        opCodes.add(from);
        opCodes.add(count);
    }

    @Override
    public final void moveUp() {
        opCodes.add(0);
    }

    @Override
    public final void updateAnchoredValue(int index, Object value) {
        opCodes.add(6);
        opCodes.add(index);
        objects.add(value);
    }

    @Override
    public final void insertAt(au1 insertFn, Object value) {
        opCodes.add(7);
        objects.add(insertFn);
        objects.add(value);
    }
}
