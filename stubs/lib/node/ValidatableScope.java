package node;

/** Stand-in for the Compose node interface that app.ui.render.RenderTreeNode implements. */
public interface ValidatableScope {
    boolean containsSelf();
}
