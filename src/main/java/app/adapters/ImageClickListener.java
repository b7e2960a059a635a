/*
 * Handles a click on the event button. It gathers the small-format image URL of every event in the
 * adapter's current differ list, in list order. It then starts ShowImageFullscreenActivity with
 * that list and the clicked row's position, and calls ActivityTransitions.applyTransition on the
 * same context. The adapter's context must already have been set by
 * EventsAdapter.onCreateViewHolder, otherwise the method ends by throwing.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selretix.mcrp.activities.ShowImageFullscreenActivity;

import java.util.ArrayList;

import transitions.ActivityTransitions;
import app.model.EventsResponse;
import id.j_2;
import kotlin.jvm.internal.Ref;

public final class ImageClickListener implements View.OnClickListener {
  public final EventsAdapter adapter;
  /**
   * Shared with EventsAdapter.onBindViewHolder. The loop below writes each URL into it, so after a
   * click it holds the URL of the last event in the list.
   */
  public final Ref.ObjectRef<String> imageRef;
  /**
   * Position captured at bind time and sent as the starting index into the images list, so for
   * example a click on the third row sends 2.
   */
  public final int position;

  public ImageClickListener(EventsAdapter eventsAdapter, Ref.ObjectRef<String> objectRef, int i) {
    this.adapter = eventsAdapter;
    this.imageRef = objectRef;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    j_2.f("this$0", this.adapter);
    j_2.f("$image", this.imageRef);
    ArrayList<String> arrayList = new ArrayList<>();
    // Every event is visited, not only the clicked one. If any event lacks attributes, image,
    // data, its attributes, formats or the small entry, dereferencing it raises an exception and
    // nothing is started.
    int length = this.adapter.getItemCount();
    for (int i = 0; i < length; i++) {
      EventsResponse.Event item = this.adapter.differ.getCurrentList().get(i);
      EventsResponse.Event.EventAttributes attributes1 = item != null ? item.getAttributes() : null;
      j_2.c(attributes1);
      EventsResponse.Event.EventAttributes.EventImage eventImg = attributes1.getEventImage();
      j_2.c(eventImg);
      EventsResponse.Event.EventAttributes.EventImage.EventImageData evntImgData = eventImg.getData();
      j_2.c(evntImgData);
      EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes evntImgAttrs = evntImgData.getAttributes();
      j_2.c(evntImgAttrs);
      EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes.EventImageFormats img = evntImgAttrs.getFormats();
      j_2.c(img);

      EventsResponse.Event.EventAttributes.EventImage.EventImageData.EventImageAttributes.EventImageFormats.EventImageFormat small = img.getSmall();
      j_2.c(small);
      String url= small.getUrl();
      this.imageRef.element = url;
      j_2.c(url);
      arrayList.add(url);
    }
    Context context = this.adapter.context;
    if (context != null) {
      // The fullscreen activity receives "position" as an int and "images" as a String ArrayList.
      Intent intent = new Intent(context, ShowImageFullscreenActivity.class);
      intent.putExtra("position", this.position);
      intent.putStringArrayListExtra("images", arrayList);
      Context context2 = this.adapter.context;
      if (context2 != null) {
        context2.startActivity(intent);
        Context context3 = this.adapter.context;
        if (context3 != null) {
          ActivityTransitions.applyTransition(context3);
          return;
        } else {
          j_2.l("context");
          throw null;
        }
      }
      j_2.l("context");
      throw null;
    }
    j_2.l("context");
    throw null;
  }
}
