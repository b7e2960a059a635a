package q4;

/**
 * Stand-in for Lottie's composition layer under the name that app.database.UiTask kind 1
 * names; u sets its progress.
 */
public class c_2 {
    public float progress;

    public void u(float progress) {
        this.progress = progress;
    }
}
