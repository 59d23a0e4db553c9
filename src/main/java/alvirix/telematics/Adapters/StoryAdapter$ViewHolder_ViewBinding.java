/*
 * Attaches each view field of a StoryAdapter.ViewHolder to its view inside an inflated item
 * layout, and later detaches them. The constructor looks up every id under the source view, checks
 * it against the expected widget class, and assigns it straight to the holder's package-visible
 * field. unbind nulls those same fields and drops the holder reference, so each binding can be
 * cleared only once.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class StoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same holder; set to null once bindings are cleared, which marks
   * this binding as spent.
   */
  private StoryAdapter.ViewHolder target;

  @UiThread
  public StoryAdapter$ViewHolder_ViewBinding(StoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the given class, so a layout lacking any of these views never yields a half-bound holder.
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", LinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layoutA = Utils.findRequiredViewAsType(source, R.id.layoutA, "field 'layoutA'", LinearLayout.class);
    target.layoutB = Utils.findRequiredViewAsType(source, R.id.layoutB, "field 'layoutB'", LinearLayout.class);
    target.lButton = Utils.findRequiredViewAsType(source, R.id.lButton, "field 'lButton'", LinearLayout.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtubePlayer, "field 'youtubePlayer'", FrameLayout.class);
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
    target.tQuote = Utils.findRequiredViewAsType(source, R.id.tQuote, "field 'tQuote'", TextView.class);
    target.tButton = Utils.findRequiredViewAsType(source, R.id.tButton, "field 'tButton'", TextView.class);
    target.iImage = Utils.findRequiredViewAsType(source, R.id.iImage, "field 'iImage'", ImageView.class);
    target.iUser = Utils.findRequiredViewAsType(source, R.id.iUser, "field 'iUser'", ImageView.class);
    target.bMore = Utils.findRequiredViewAsType(source, R.id.bMore, "field 'bMore'", Button.class);
    target.bShare = Utils.findRequiredViewAsType(source, R.id.bShare, "field 'bShare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared; a second call finds null and throws instead
    // of passing silently.
    StoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to every bound view, mirroring the constructor field for
    // field.
    target.lParent = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layoutA = null;
    target.layoutB = null;
    target.lButton = null;
    target.youtubePlayer = null;
    target.tTitle = null;
    target.tDescription = null;
    target.tQuote = null;
    target.tButton = null;
    target.iImage = null;
    target.iUser = null;
    target.bMore = null;
    target.bShare = null;
  }
}
