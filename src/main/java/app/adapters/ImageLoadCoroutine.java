package app.adapters;

import com.selretix.church.R;

import app.model.SocEventsResponse.EventItem;
import ui.binding.ItemEventBinding;

@zc.e_2(c = "com.selretix.mcrp.adapters.SocEvtAdapter$onBindViewHolder$1$1$1$1", f = "SocEvtAdapter.kt", l = {}, m = "invokeSuspend")
public final class ImageLoadCoroutine extends zc.i_2 implements hd.p_2 {
    public final EventItem item;
    public final ItemEventBinding binding;

    public ImageLoadCoroutine(EventItem eventItem, ItemEventBinding itemEventBinding, xc.d_2 continuation) {
        super(2, continuation);
        this.item = eventItem;
        this.binding = itemEventBinding;
    }

    @Override
    public final xc.d_2 f(Object obj, xc.d_2 continuation) {
        // Each call makes a fresh copy bound to the given continuation.
        return new ImageLoadCoroutine(this.item, this.binding, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ImageLoadCoroutine) f((rd.b0_2) obj, (xc.d_2) obj2)).s(tc.k_2.a);
    }

    // Loads the event image into the banner, with a placeholder.
    @Override
    public final Object s(Object obj) {
        yc.a_2 coroutineSuspended = yc.a_2.COROUTINE_SUSPENDED;
        tc.h_2.b(obj);
        mc.v_2 request = mc.r_2.d().e(this.item.getFilePath());
        request.b(R.drawable.ic_baseline_image_24);
        // The placeholder is set on the request before the request is sent to the view. The job
        // returns without suspending.
        request.a(this.binding.eventBannerImg);
        return tc.k_2.a;
    }
}
