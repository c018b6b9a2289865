/*
 * Application subclass that publishes itself and its application context in static fields at
 * startup. It tracks the foreground activity through lifecycle callbacks: currentActivity is set
 * when an activity is created or resumed and cleared when any activity pauses. getCurrentActivity
 * therefore returns null between a pause and the next create or resume.
 */
package kaixin.zhuishu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class UEApplicationController extends Application {
    private static final String TAG = UEApplicationController.class.getSimpleName();
    public static UEApplicationController instance;
    public static Context appContext;

    private List<String> arrAltNum = new ArrayList<String>();
    public Activity currentActivity;
    /** 获取当前Activity */
    public Activity getCurrentActivity(){
        return currentActivity;
    }
    /**
     * Returns null until onCreate has run.
     */
    public static UEApplicationController getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered, so getInstance works from the first activity
        // onward.
        instance = this; //把当前application的指针 赋值给 单例对象
        appContext= getApplicationContext();
        appContext.getResources();
        // Each call adds another callback; onCreate calls it once.
        registerActivityCallbacks();

        getApplicationContext();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
    }

    public final void registerActivityCallbacks() {
//注册 activity生命周期回调接口
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                currentActivity=activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity=activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared without checking which activity paused. When one activity opens another,
                // the new one's create or resume sets the field again.
                currentActivity=null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

}
