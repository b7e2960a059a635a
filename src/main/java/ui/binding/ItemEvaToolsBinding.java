/*
 * Holds one evangelism tool card's title, subtitle, image and button, plus the card root. The
 * constructor stores all five views unchanged, with no lookup or null check, leaving inflation and
 * lookup to the caller.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.nikartm.button.FitButton;

/**
 * Views of item_eva_tools, one evangelism tool of the guest home's tools list.
 */
public final class ItemEvaToolsBinding {

  public final CardView root;

  public final TextView etoolSubtitle;

  public final TextView etoolTitle;

  public final ImageView evaToolImg;

  public final FitButton evangToolBtn;

  public ItemEvaToolsBinding(CardView root, TextView etoolSubtitle, TextView etoolTitle, ImageView evaToolImg,
      FitButton evangToolBtn) {
    this.root = root;
    this.etoolSubtitle = etoolSubtitle;
    this.etoolTitle = etoolTitle;
    this.evaToolImg = evaToolImg;
    this.evangToolBtn = evangToolBtn;
  }
}
