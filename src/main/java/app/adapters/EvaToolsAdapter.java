/*
 * Lists Tool items in a RecyclerView backed by an AsyncListDiffer, so the rows show whatever list
 * was last submitted to differ. Creating a row wraps the inflated item_eva_tools layout in an
 * ItemEvaToolsBinding and also records the parent's Context in mContext. ActionClickListener with
 * kind 0 later uses that context to start the detail screen. Binding fills in the title and
 * subtitle, starts a Picasso load of the cover, and attaches that listener together with this
 * adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nikartm.button.FitButton;
import com.selretix.church.R;

import transitions.ActivityTransitions;
import app.model.Tool;
import id.j_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import ui.binding.ItemEvaToolsBinding;

public final class EvaToolsAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first onCreateViewHolder runs, and ActionClickListener throws if it reads it
     * while it is still null.
     */
    public Context mContext;
    /**
     * Holds only the binding from the latest onCreateViewHolder, while each holder keeps its own.
     */
    public ItemEvaToolsBinding binding;
    public final AsyncListDiffer<Tool> differ;
    public final class EvaToolViewHolder extends RecyclerView.ViewHolder {
        public final ItemEvaToolsBinding binding;
        public EvaToolViewHolder(ItemEvaToolsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Item identity is judged from the cover value and contents from the whole Tool, each through
     * j_2.a.
     */
    public static final class EvaToolDiffCallback extends DiffUtil.ItemCallback<Tool> {
        @Override
        public boolean areItemsTheSame(Tool tool, Tool tool2) {
            return j_2.a(tool.getToolCover(), tool2.getToolCover());
        }

        @Override
        public boolean areContentsTheSame(Tool tool, Tool tool2) {
            return j_2.a(tool, tool2);
        }
    }

    public EvaToolsAdapter() {
        EvaToolDiffCallback diffCallback = new EvaToolDiffCallback();

        this.differ = new AsyncListDiffer<Tool>(this, diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        j_2.f("parent", recyclerView);
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        View inflate = from.inflate(R.layout.item_eva_tools, recyclerView, false);
        // i2 tracks the id being looked up, so when a child is missing the exception below names
        // the first missing view.
        int i2 = R.id.etool_subtitle;
        TextView textView = (TextView) ActivityTransitions.findChildViewById(inflate, i2);
        if (textView != null) {
            i2 = R.id.etool_title;
            TextView textView2 = (TextView) ActivityTransitions.findChildViewById(inflate, i2);
            if (textView2 != null) {
                i2 = R.id.eva_tool_img;
                ImageView imageView = (ImageView) ActivityTransitions.findChildViewById(inflate, i2);
                if (imageView != null) {
                    i2 = R.id.evang_tool_btn;
                    FitButton fitButton = (FitButton) ActivityTransitions.findChildViewById(inflate, i2);
                    if (fitButton != null) {
                        this.binding = new ItemEvaToolsBinding((CardView) inflate, textView, textView2, imageView, fitButton);

                        Context context = recyclerView.getContext();
                        j_2.e("getContext(...)", context);
                        mContext = context;
                        ItemEvaToolsBinding itemEvaToolsBinding = this.binding;
                        if (itemEvaToolsBinding == null) {
                            j_2.l("binding");
                            throw null;
                        }
                        return new EvaToolViewHolder(itemEvaToolsBinding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EvaToolViewHolder viewHolder2 = (EvaToolViewHolder) viewHolder;
        Tool tool = this.differ.getCurrentList().get(position);
        ItemEvaToolsBinding binding = viewHolder2.binding;
        binding.etoolTitle.setText(tool.getToolName());
        binding.etoolSubtitle.setText(tool.getToolSubname());
        // Exceptions raised while starting the image load are swallowed, so the button below is
        // still bound.
        try {
            Picasso imageLoader = Picasso.get();
            RequestCreator img = imageLoader.load(tool.getToolCover());
            // The placeholder drawable shows until the cover has loaded.
            img.placeholder(R.drawable.ic_baseline_image_24);
            img.into(binding.evaToolImg);
        } catch (Exception unused) {
        }
        // Kind 0 makes the listener treat the tool as owner and this adapter as argument.
        binding.evangToolBtn.setOnClickListener(new ActionClickListener(tool, 0, this));
    }
}
