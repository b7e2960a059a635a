/*
 * Click handler shared by two adapters, with kind choosing what a click does. Kind 0 treats owner
 * as a Tool and argument as the EvaToolsAdapter that bound it, and may open EvaToolsDetailActivity
 * for that tool. Any other kind treats owner as an OrganizationJoinAdapter and argument as an
 * OrganizationItem, and shows a Yes/No dialog that carries a HandInRequestAction. The meaning of
 * owner and argument therefore depends on kind, and a mismatched pair fails at the casts with a
 * ClassCastException.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selretix.mcrp.activities.EvaToolsDetailActivity;

import java.util.List;

import app.location.MessageDialogs;
import app.model.OrgsRespBody;
import app.model.Tool;
import id.j_2;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Picks the branch in onClick: 0 for the tool button, which EvaToolsAdapter passes, and any
   * other value for the organization join.
   */
  public final int kind;
  public final Object owner;
  public final Object argument;
  public ActionClickListener(Object owner, int aKind, Object argument) {
    this.kind = aKind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        final Tool tool = (Tool) this.owner;
        final EvaToolsAdapter adapter = (EvaToolsAdapter) this.argument;
        j_2.f("this$0", adapter);

        List<Tool.Pages> toolPages = tool.getToolPages();
        String pageBottomText1 = null;
        if (toolPages != null && !toolPages.isEmpty()) {
          // Only the first page decides. An empty page list, like a missing one, leaves it null.
          Tool.Pages page = toolPages.get(0);
          if (page != null) {
            pageBottomText1 = page.getPageBottomText1();
          }
        }

        // Whether the detail screen opens depends only on the first page's bottom text found
        // above, which is still null when there is no usable first page.
        if (!j_2.a(pageBottomText1, "")) {
          // mContext is assigned only in EvaToolsAdapter.onCreateViewHolder, and if it is still
          // null this branch ends with throw null, which raises a NullPointerException.
          Context mContext = adapter.mContext;
          if (mContext == null) {
            j_2.l("mContext");
            throw null;
          }
          Intent intent = new Intent(mContext, EvaToolsDetailActivity.class);
          // The detail activity gets the tool's name under "tool" and its cover under "cover".
          intent.putExtra("tool", tool.getToolName());
          intent.putExtra("cover", tool.getToolCover());
          Context mContext2 = adapter.mContext;
          if (mContext2 == null) {
            j_2.l("mContext");
            throw null;
          }
          mContext2.startActivity(intent);
        }
        return;
      }

      // Reached for every kind other than 0, so both casts below must hold for any such listener.
      default: {
        OrganizationJoinAdapter adapter = (OrganizationJoinAdapter) this.owner;
        final OrgsRespBody.OrganizationItem organization = (OrgsRespBody.OrganizationItem) this.argument;
        j_2.f("this$0", adapter);
        final MessageDialogs messageDialogs = MessageDialogs.instance;
        Context context = adapter.context;
        if (context == null) {
          j_2.l("context");
          throw null;
        }

        // Asks for confirmation first, with an empty title. The join itself is handed to
        // HandInRequestAction with the adapter and organization.
        messageDialogs.showChoiceDialog(context, "", "Are you sure you want to join " + organization.getOrganizationName() + "?", "Yes", "No",
            new HandInRequestAction(adapter, organization));
        return;
      }
    }
  }
}
