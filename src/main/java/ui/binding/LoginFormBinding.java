/*
 * Holds the views of a login form, with two constructors that accept different widget types for
 * the header, progress and footer slots. The fields are typed as View so both constructors can
 * assign them: one takes a TextView, a ProgressBar and a RecyclerView, the other a
 * LinearLayoutCompat, a RelativeLayout and an AppCompatTextView.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {

  public final RelativeLayout root;

  public final View header;

  public final View progress;

  public final TextInputLayout inputLayout;

  public final View footer;

  public LoginFormBinding(
      RelativeLayout root,
      TextView header,
      ProgressBar progress,
      TextInputLayout inputLayout,
      RecyclerView footer) {
    this.root = root;
    this.header = header;
    this.progress = progress;
    this.inputLayout = inputLayout;
    this.footer = footer;
  }

  /**
   * Parameter order differs from the first constructor here, because inputLayout comes before
   * progress.
   */
  public LoginFormBinding(
      RelativeLayout root,
      LinearLayoutCompat header,
      TextInputLayout inputLayout,
      RelativeLayout progress,
      AppCompatTextView footer) {
    this.root = root;
    this.header = header;
    this.inputLayout = inputLayout;
    this.progress = progress;
    this.footer = footer;
  }
}
