/*
 * Shows a piece of remote content chosen by extras on the launching intent: a title for the action
 * bar, a content id to fetch and a session id passed along with the request. The id is turned into
 * a ContentConfig by ContentNetworkController, and its type and platform decide which fragment is
 * placed in the content container. While the request runs the activity shows its loading layout;
 * after that a hosted fragment drives the loading and error layouts through the
 * LoadingStateListener methods. The view fields must be bound before reset runs, and a new intent
 * repeats the parse and fetch.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdViewComponent;
import unnamed.ApiConfig2;
import unnamed.ContentLoaderFactory;
import unnamed.LoadingStateListener;
import unnamed.LogUtils2;
import unnamed.ModuleRegistry2;
import unnamed.ResponseListeners;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

public class ContentActivity extends BaseActivity implements LoadingStateListener {

    private CommonActionBar mActionBar;
    /**
     * mLayoutLoading and mLayoutError are kept mutually exclusive: every path below that shows one
     * hides the other.
     */
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Filled from the intent by parseData; an absent extra sets the field to null, which reset
     * treats the same as empty.
     */
    private String mTitle;
    private String mContentId;
    /**
     * Passed to each network controller and stamped onto the returned ContentConfig, so the hosted
     * fragment sees the session of the request.
     */
    private String mSessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long beginTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // initData only reads the intent, so it can run before setContentView, but initSetup ends
        // in reset, which uses mActionBar; running it before initView would hit null view fields.
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        long beginTime = System.currentTimeMillis();
        super.onNewIntent(intent);
        // Re-reads the extras from the new intent and reruns reset, so a relaunch of the running
        // activity updates the title and starts a fresh fetch for the new content id.
        parseData(intent);
        reset();
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initData() {
        long beginTime = System.currentTimeMillis();
        parseData(getIntent());
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void finish() {
        long beginTime = System.currentTimeMillis();
        super.finish();
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initView() {
        long beginTime = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initSetup() {
        long beginTime = System.currentTimeMillis();
        // The back button only finishes the activity; the refresh button below starts a new fetch,
        // and the final reset makes the first load.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long beginTime = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long difference = (System.currentTimeMillis() - beginTime);
                if (difference > 1714467463115L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long beginTime = System.currentTimeMillis();
                // Unlike reset, retry does not check mContentId before fetching again with the
                // current id and session.
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long difference = (System.currentTimeMillis() - beginTime);
                if (difference > 1714467463115L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        reset();
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseData(Intent intent) {
        long beginTime = System.currentTimeMillis();
        // A null intent leaves all three fields with their earlier values; otherwise each is
        // overwritten, with null when its extra is missing.
        if (intent == null) {
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467463115L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty title leaves the action bar's current title in place, and an empty content id skips
     * the fetch, so the loading and error views keep their state; for example a new intent with a
     * title but no id changes only the title.
     */
    private void reset() {
        long beginTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadDataFromNetwork() {
        long beginTime = System.currentTimeMillis();
        // Error is hidden and loading shown before the request starts, so progress is visible
        // until a callback or the hosted fragment changes it.
        ViewUtils2.hide(mLayoutError);
        ViewUtils2.show(mLayoutLoading);
        // A new controller is built for every fetch, and the session id is set on it before the
        // request is created and started.
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId).setSuccessListener(new ResponseListeners.SuccessCallback<ContentConfig>() {
            @Override
            public void onSuccess(ContentConfig response) {
                long beginTime = System.currentTimeMillis();
                // A successful response with no config is treated like a failure: loading hidden,
                // error view with its refresh button shown.
                if (response == null) {
                    ViewUtils2.hide(mLayoutLoading);
                    ViewUtils2.show(mLayoutError);
                    long difference = (System.currentTimeMillis() - beginTime);
                    if (difference > 1714467463115L) {
                        System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Copying the activity's session id onto the config means whichever fragment is
                // built from it carries the same session as the request.
                response.setSessionId(mSessionId);
                showContent(response);
                long difference = (System.currentTimeMillis() - beginTime);
                if (difference > 1714467463115L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorCallback(new ResponseListeners.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                long beginTime = System.currentTimeMillis();
                // A network failure swaps loading for the error view and logs the VolleyError;
                // nothing fetches again until the refresh button is pressed.
                ViewUtils2.hide(mLayoutLoading);
                ViewUtils2.show(mLayoutError);
                LogUtils2.logThrowable(error);
                long difference = (System.currentTimeMillis() - beginTime);
                if (difference > 1714467463115L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).startRequest();
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showContent(ContentConfig config) {
        long beginTime = System.currentTimeMillis();
        // Guards null the same way the success callback does, ending on the error view.
        if (config == null) {
            ViewUtils2.hide(mLayoutLoading);
            ViewUtils2.show(mLayoutError);
            long difference = (System.currentTimeMillis() - beginTime);
            if (difference > 1714467463115L) {
                System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String type = config.type;
        String platform = config.platform;
        String cPosId = config.contentPosId;
        // The constants sit on the left of equals, so a null type or platform just fails each
        // match and ends in a logging branch instead of throwing.
        if (ContentConfigType.INFO.getType().equals(type)) {

            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The config reaches the fragment as a Serializable argument, and the fragment
                // gets this activity as its loading listener so it can call changeLoading and
                // changeError; the loading view stays shown until it does.
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle data = new Bundle();
                data.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                fragment.setArguments(data);
                fragment.setLoading(this);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replace go through even after the state has
                // been saved, at the cost that the change may be lost if the activity is later
                // restored.
                transaction.commitAllowingStateLoss();
            } else {
                LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }

        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {

            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The content position id builds the ApiConfig2 handed with the activity and
                // config to the registered ContentLoaderFactory, whose loader creates the fragment
                // placed in the content container.
                ApiConfig2 apiConfig = ApiConfig2.newBuilder(cPosId).build();
                Fragment fragment = ModuleRegistry2.getModule(ContentLoaderFactory.class).createLoader(this,
                        apiConfig, config).createFragment(String.valueOf(1090));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();
                // Only a fragment that is an AdViewComponent can report loading state back; any
                // other fragment gets the loading view hidden at once, since nothing else would
                // hide it.
                if (fragment instanceof AdViewComponent) {
                    ((AdViewComponent) fragment).setLoading(this);
                } else {
                    ViewUtils2.hide(mLayoutLoading);
                }
            } else {
                LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }

        } else {
            // Unknown types, and known types on a platform other than BAIDU, place no fragment and
            // only log, leaving the loading view shown by loadDataFromNetwork.
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int visibility) {
        long beginTime = System.currentTimeMillis();
        // Called by the hosted fragment; the error view is always hidden first, and any value
        // other than VISIBLE, such as GONE or INVISIBLE, hides the loading view too.
        ViewUtils2.hide(mLayoutError);
        if (visibility == View.VISIBLE) {
            ViewUtils2.show(mLayoutLoading);
        } else {
            ViewUtils2.hide(mLayoutLoading);
        }
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int visibility) {
        long beginTime = System.currentTimeMillis();
        // Mirror of changeLoading: loading is always hidden, and the error view with its refresh
        // button appears only when VISIBLE is passed.
        ViewUtils2.hide(mLayoutLoading);
        if (visibility == View.VISIBLE) {
            ViewUtils2.show(mLayoutError);
        } else {
            ViewUtils2.hide(mLayoutError);
        }
        long difference = (System.currentTimeMillis() - beginTime);
        if (difference > 1714467463115L) {
            System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
