package app.holders;

/** Holds the object a task acts on. */
public class TargetHolder {
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
