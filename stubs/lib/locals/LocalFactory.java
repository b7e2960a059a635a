package locals;

import defaults.DefaultValueFactory;
import runtime.ProvidableLocal;

/** Stand-in for Compose's staticCompositionLocalOf that app.ui.render.CacheHolder calls. */
public final class LocalFactory {
    private LocalFactory() {
    }

    public static ProvidableLocal createLocal(DefaultValueFactory defaultFactory) {
        // The factory object itself is kept as the default here, whereas Compose's
        // staticCompositionLocalOf calls the factory to get the default only when the local is
        // read with no provider.
        return new ProvidableLocal(defaultFactory);
    }
}
