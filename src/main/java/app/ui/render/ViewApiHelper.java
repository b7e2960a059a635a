/*
 * Static pass-throughs to View-related platform calls: reading a translated text value, starting a
 * translation request builder, setting ContentInfo flags and clearing a View's render effect.
 */
package app.ui.render;

import android.view.ContentInfo;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public final class ViewApiHelper {
    public static TranslationResponseValue getTranslationText(ViewTranslationResponse viewTranslationResponse) {
        // Looks up the value under the platform's text key, ViewTranslationRequest.ID_TEXT, in the
        // translation response.
        return viewTranslationResponse.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId forAutofillId, long forVirtualId) {
        return new ViewTranslationRequest.Builder(forAutofillId, forVirtualId);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void clearRenderEffect(View view) {
        // Passing null removes any render effect set earlier on the view.
        view.setRenderEffect(null);
    }
}
