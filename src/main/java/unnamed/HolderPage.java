package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * A page of holders that edit one widget. Holders are made with the page's host and reach the page
 * through it.
 */
public class HolderPage {

    public final Context context;
    public final AppWidget widget;
    public final Host host = new Host() {
        @Override
        public HolderPage getPage() {
            return HolderPage.this;
        }
    };

    public HolderPage(Context context, AppWidget widget) {
        this.context = context;
        this.widget = widget;
    }

    /**
     * Inflates the holder's layout into the container and binds it.
     */
    public View addHolder(BaseHolder holder, ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(holder.getLayoutId(), container, false);
        holder.bindView(view);
        container.addView(view);
        return view;
    }

    public interface Host {
        HolderPage getPage();
    }
}
