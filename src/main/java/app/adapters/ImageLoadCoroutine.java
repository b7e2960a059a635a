/*
 * Coroutine body, launched by EventAdapter.onBindViewHolder, that starts a Picasso load of the
 * event's file path into the card's banner ImageView. create copies the item and binding into a
 * new instance for each start, and invoke builds one and runs invokeSuspend on it. The body never
 * suspends: it only sets up the request and returns Unit, while Picasso fetches the image and
 * fills the view later.
 */
package app.adapters;

import com.selretix.church.R;

import app.model.SocEventsResponse.EventItem;
import ui.binding.ItemEventBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventItem item;
    public final ItemEventBinding binding;

    public ImageLoadCoroutine(EventItem eventItem, ItemEventBinding itemEventBinding, Continuation continuation) {
        super(2, continuation);
        this.item = eventItem;
        this.binding = itemEventBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageLoadCoroutine(this.item, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads the event image into the banner, with a placeholder.
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any request is made.
        ResultKt.throwOnFailure(obj);
        RequestCreator request = Picasso.get().load(this.item.getFilePath());
        request.placeholder(R.drawable.ic_baseline_image_24);
        request.into(this.binding.eventBannerImg);
        return Unit.INSTANCE;
    }
}
