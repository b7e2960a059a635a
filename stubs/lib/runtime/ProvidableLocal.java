package runtime;

/** Stand-in for Compose's ProvidableCompositionLocal that app.ui.render.CacheHolder holds: a default value. */
public class ProvidableLocal {
    public final Object defaultValue;

    public ProvidableLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
