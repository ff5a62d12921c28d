/*
 * Runs its stored actions in one of two orders picked by a flag fixed at construction, then
 * returns Unit.
 */
package unnamed;

public final class ConditionalAction implements ActionBlock {
    public final boolean condition;
    public final ActionBlock primaryAction;
    public final ActionBlock secondaryAction;
    public final Function1Like callback;
    public final RenderContext argument;

    public ConditionalAction(boolean condition, ActionBlock primaryAction, ActionBlock secondaryAction, Function1Like callback, RenderContext argument) {
        this.condition = condition;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        boolean condition = this.condition;
        ActionBlock primaryAction = this.primaryAction;

        // When condition is true, primaryAction runs and then secondaryAction; when false,
        // callback receives argument first and primaryAction runs after it, while secondaryAction
        // is skipped.
        if (condition) {
            primaryAction.invoke();
            this.secondaryAction.invoke();
        } else {
            this.callback.invoke(this.argument);
            primaryAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
