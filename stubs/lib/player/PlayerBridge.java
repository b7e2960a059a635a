package player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

/**
 * Stand-in for the YouTube player's JavaScript bridge, whose owner is private in the library: the
 * owner that app.ui.render.ActionRunnable kinds 5 and 6 (library lambdas merged into the app's
 * runnable) notify.
 */
public class PlayerBridge {
    public Owner owner;

    /** The bridge's owner: the player and its listeners. */
    public interface Owner extends YouTubePlayerBridge.YouTubePlayerBridgeCallbacks {
    }
}
