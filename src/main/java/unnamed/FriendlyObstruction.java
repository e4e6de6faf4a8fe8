/*
 * Records a view that overlays tracked content, with its purpose, an optional reason and its class
 * name, and holds the view through a ViewReference.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.mmadbridge.adsession.FriendlyObstructionPurpose;

public class FriendlyObstruction
{
    public final String detailReason;
    public final FriendlyObstructionPurpose purpose;
    public final ViewReference trackedView;
    public final String viewClassName;
    
    public FriendlyObstruction(final View view, final FriendlyObstructionPurpose purpose, @Nullable final String detailReason) {
        this.trackedView = new ViewReference(view);
        // getCanonicalName returns null for anonymous and local classes, so viewClassName can be
        // null, while a null view throws here.
        this.viewClassName = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.detailReason = detailReason;
    }
}
