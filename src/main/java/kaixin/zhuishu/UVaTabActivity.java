/*
 * Puts the reader fragment (kept in a field) and a MeFragment into a pager, then fills pageModeBar
 * with one TabTextView per page, each tab's index equal to its pager position. Tab clicks go
 * through selectPage, which moves the pager and restyles every tab. Key presses are handed
 * straight to the reader fragment. A consent dialog is shown on every creation.
 */
package kaixin.zhuishu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.webreader.FragmentListAdapter;
import app.webreader.MeFragment;
import app.webreader.TabTextView;
import app.webreader.WebReaderFragment;

/**
 * Tab shell: the reader page and the me page in a pager, switched by the tabs on pageModeBar.
 */
public class UVaTabActivity extends FragmentActivity implements View.OnClickListener {

    public View pageModeBar;
    public UMyViewPager viewPager;
    public WebReaderFragment webReaderFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        viewPager = findViewById(R.id.view_pager);
        pageModeBar = findViewById(R.id.page_mode_bar);
        // Kept in a field so that onKeyDown can forward keys to this same instance.
        webReaderFragment = new WebReaderFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(webReaderFragment);
        fragments.add(new MeFragment());
        viewPager.setAdapter(new FragmentListAdapter(fragments, getSupportFragmentManager()));
        // The order of labels must match the order of fragments, because tab i selects pager item
        // i.
        int[] labels = {R.string.tab_reader, R.string.tab_me};
        for (int i = 0; i < labels.length; i++) {
            TabTextView tab = new TabTextView(this);
            tab.setText(labels[i]);
            tab.setIndex(i);
            tab.setOnClickListener(this);
            ((LinearLayout) pageModeBar).addView(tab, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Gives the tabs their first styling; until it runs, no tab has style 1.
        selectPage(0);
        new UVaMyDialog(this).show();
    }

    public void selectPage(int page) {
        viewPager.setCurrentItem(page);
        LinearLayout bar = (LinearLayout) pageModeBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            TabTextView tab = (TabTextView) bar.getChildAt(i);
            // Exactly one tab, the one whose index equals page, gets style 1 and all others get 0.
            // The cast assumes that pageModeBar holds nothing but TabTextViews.
            tab.setSelectedStyle(tab.getIndex() == page ? 1 : 0);
        }
    }

    @Override
    public void onClick(View v) {
        selectPage(((TabTextView) v).getIndex());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment's result is returned as is and super.onKeyDown is never called, so every
        // key, not only back, depends on handleBackKey.
        return webReaderFragment.handleBackKey(keyCode, event);
    }
}
