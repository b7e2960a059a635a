package proxy;

import java.util.concurrent.atomic.AtomicReference;

import component.ProvidedComponent;

/**
 * Stand-in for a proxy that receives its component later (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class ComponentProxy {
    public final AtomicReference<ProvidedComponent> delegate = new AtomicReference<>();
}
