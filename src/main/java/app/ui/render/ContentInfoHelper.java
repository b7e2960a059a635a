/*
 * Static pass-through that sets extras on a ContentInfo.Builder; ViewApiHelper.setFlags sets the
 * flags on the same builder type.
 */
package app.ui.render;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper {
    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
