/*
 * Builds the "me" page. After inflation, four rows get this fragment as their click listener, and
 * onClick routes each row id to a store rating link, UVaFeedBack, UXieyiActivity or
 * UVaYinshiActivity. Before the rating row opens its link, it checks that some installed app can
 * resolve a market link.
 */
package app.webreader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import kaixin.zhuishu.R;
import kaixin.zhuishu.UVaFeedBack;
import kaixin.zhuishu.UVaYinshiActivity;
import kaixin.zhuishu.UXieyiActivity;

public class MeFragment extends Fragment implements
        View.OnClickListener {

    public View rootView;
    public RelativeLayout evaluateLayout, feedbackLayout, protocolLayout, yinshiLayout;

    // Whether any installed app can open market links
    public static boolean isMarketAvailable(Context context) {
        // Only the market scheme matters for this check; MATCH_DEFAULT_ONLY counts just the
        // activities that accept implicit intents in the default category.
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=" + "android.browser"));
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() != 0;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragent_me, container, false);
        // initViews reads rootView, so it must run after the inflate above.
        initViews();
        return rootView;
    }
    public void initViews() {
        RelativeLayout relativeLayout = rootView.findViewById(R.id.Vrl_me_evaluate);
        evaluateLayout = rootView.findViewById(R.id.Vrl_me_evaluate);
        feedbackLayout = rootView.findViewById(R.id.rl_me_feedback);
        protocolLayout = rootView.findViewById(R.id.rl_me_protocol);
        yinshiLayout = rootView.findViewById(R.id.Vrl_me_yinshi);
        // All four rows share this listener, and onClick tells them apart by view id.
        yinshiLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        protocolLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Ids not listed fall through the switch, so their clicks do nothing.
        switch (v.getId()) {
            case R.id.Vrl_me_evaluate:
                // Without a market handler the tap does nothing; checking first avoids the
                // ActivityNotFoundException that startActivity would throw.
                if (isMarketAvailable(getActivity())) {
                    String packageName = getActivity().getPackageName();
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    // NEW_TASK lets the store open in its own task rather than on top of this
                    // app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.rl_me_feedback:
                intent = new Intent(getActivity(), UVaFeedBack.class);
                startActivity(intent);
                break;
            case R.id.rl_me_protocol:
                intent = new Intent(getActivity(), UXieyiActivity.class);
                startActivity(intent);
                break;
            case R.id.Vrl_me_yinshi:
                intent = new Intent(getActivity(), UVaYinshiActivity.class);
                startActivity(intent);
                break;

        }
    }
}
