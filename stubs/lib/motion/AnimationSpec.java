package motion;

/** Stand-in for Compose's AnimationSpec that app.ui.render's RenderTreeNode holds. */
public interface AnimationSpec {
}
