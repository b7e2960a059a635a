/*
 * Exposes one shared ProvidableLocal, created from a DefaultValueFactory built with 0.
 */
package app.ui.render;

import defaults.DefaultValueFactory;
import locals.LocalFactory;
import runtime.ProvidableLocal;

public final class CacheHolder implements CacheProvider {
    public static final ProvidableLocal cache = LocalFactory.createLocal(new DefaultValueFactory(0));
}
