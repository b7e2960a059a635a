package defaults;

/** Stand-in for the Compose default-value lambda (a merged kind) that app.ui.render.CacheHolder passes. */
public class DefaultValueFactory {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }
}
