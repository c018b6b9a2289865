/*
 * Text view used as a tab label. It starts with white 16 sp text and fixed padding, and
 * setSelectedStyle switches between a selected look and the default look by page mode. index lets
 * the owner map a tab back to its position.
 */
package app.webreader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import kaixin.zhuishu.R;

public class TabTextView extends TextView {

    public Context mContext;
    public int index;

    public TabTextView(Context context){
        super(context);
        mContext = context;
        initStyle();
    }

    public final void initStyle(){
        setTextColor(Color.WHITE);
        setTextSize(16);
        // The padding values are pixels, so the 20 px sides take up less room on denser screens.
        setPadding(20, 0, 20, 2);
    }

    public void setSelectedStyle(int pageMode){
        // Only mode 1 gets black text and the selected drawable under the text. Every other mode
        // goes back to white with no drawable, so calling this again undoes an earlier selection.
        if (pageMode == 1) {
            setTextColor(Color.BLACK);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.title_selected);
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        } else {
            setTextColor(Color.WHITE);
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
