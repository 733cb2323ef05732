package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One preset of the quick-start widget: which start it is (type), its name and the app it needs.
 * DrawboardActivity reads it from the "QUICK_START_ITEM_DATA" extra.
 */
public class QuickStartItem implements Parcelable {
    public int type;
    public String name;
    public String appName;

    public QuickStartItem(int type, String name, String appName) {
        this.type = type;
        this.name = name;
        this.appName = appName;
    }

    private QuickStartItem(Parcel in) {
        type = in.readInt();
        name = in.readString();
        appName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(appName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuickStartItem> CREATOR = new Creator<QuickStartItem>() {
        @Override
        public QuickStartItem createFromParcel(Parcel in) {
            return new QuickStartItem(in);
        }

        @Override
        public QuickStartItem[] newArray(int size) {
            return new QuickStartItem[size];
        }
    };
}
