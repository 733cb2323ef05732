package unnamed;

import android.view.View;

/**
 * One block of a HolderPage: its layout is inflated by the page and handed to bindView.
 */
public abstract class BaseHolder {

    /** Hands the holder the page it sits on. */
    protected final HolderPage.Host parent;

    public BaseHolder(HolderPage.Host parent) {
        this.parent = parent;
    }

    public abstract int getLayoutId();

    public abstract void bindView(View holderView);
}
