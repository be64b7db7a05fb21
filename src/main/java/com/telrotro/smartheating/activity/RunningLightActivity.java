/*
 * Reads and sets the on/off state of a device's running lights over TCP and shows the result in a
 * list. On create and on each pull-to-refresh, getRunningLight sends a read frame built from the
 * stored mac and sn values. Its callback parses the reply into branchConfigs and posts a code to
 * the handler, which stops the refresh spinner and hands the list to the adapter. The open and
 * close buttons call setLightStatus with 1 or 0; both buttons stay disabled until the handler
 * receives a result code. Leaving by the title back arrow or the back key posts a MainRefreshEvent
 * on EventBus.
 */
package com.telrotro.smartheating.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.telrotro.iot.heating.bean.BranchConfig1;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.RunningLightAdapter;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.databinding.ActivityRunningLightBinding;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.util.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * 描述：分控灯
 */

@ParallaxBack
public class RunningLightActivity extends BraceBaseActivity {
    /**
     * The three view fields are filled by the view-binding constructor and set back to null by
     * unbind, which is why the handler and setControlsEnabled check them for null first.
     */
    @BindView(R.id.btn_open)
    Button mBtnOpen;
    @BindView(R.id.btn_close)
    Button mBtnClose;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout mRefresh;

    /**
     * Public and static so that the static sendEvent can log with it too.
     */
    public static final String TAG = "RunningLightActivity";
    private ActivityRunningLightBinding binding;
    private RunningLightAdapter adapter;

    /**
     * Network callbacks report through these codes so that view work happens on this handler's
     * thread: 0 error byte, 1 list loaded, 2 set accepted, 10 msgId mismatch on read, 12 re-enable
     * after fail or finish, 11 read fail or finish, 22 set rejected or msgId mismatch on set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Returning here means a network result that arrives after the bindings were
                    // cleared does not touch a null refresh layout.
                    if (mRefresh == null) return;
                    mRefresh.finishRefreshing();
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;
                case 1:
                    if (mRefresh == null) return;
                    mRefresh.finishRefreshing();
                    LogUtil.i(TAG, "获取成功");
                    // Passes the list that the network callback stored in branchConfigs before it
                    // sent message 1.
                    adapter.setData(branchConfigs);
                    break;
                case 2:
                    setControlsEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功,下拉刷新数据");
                    break;
                case 10:
                    if (mRefresh == null) return;
                    mRefresh.finishRefreshing();
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 11:
                    if (mRefresh == null) return;
                    mRefresh.finishRefreshing();
                    break;
                case 12:
                    setControlsEnabled(true);
                    break;
                case 22:
                    setControlsEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_running_light;
    }

    /**
     * Stays null until the first read; each successful parse replaces it with a new list.
     */
    private List<BranchConfig1> branchConfigs = null;

    /**
     * Does nothing once the button bindings have been cleared, so late callbacks cannot fail here.
     */
    private void setControlsEnabled(boolean enabled){
        if (mBtnOpen == null || mBtnClose == null) return;
        mBtnOpen.setEnabled(enabled);
        mBtnClose.setEnabled(enabled);
    }

    //设置分控灯
    private void setLightStatus(int status) {
        // Disabling both buttons stops a second tap from sending another set frame before this one
        // resolves; handler codes 2, 12 and 22 turn them back on.
        setControlsEnabled(false);
        LogUtil.e(TAG,"---setLightStatue："+status);

       // The status is sent as a short: 1 from the open button, 0 from the close button.
       final HeatingFrame request = GenerateFrameBytes.setRunningLight(ConstantsValue.getMacValue(),
               ConstantsValue.getSnValue(),(short) status);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();

                // A matching msgId ties the reply to this request; a reply with a different msgId
                // is reported the same way as a rejection, through code 22.
                if (Arrays.equals(request.getMsgId(), response.getMsgId())){//判断发送与接收的msgid是否改变
                    byte[] realMsg = response.getMsg();
                    // Success requires a payload of exactly one byte equal to RESPONSE_SUCCESS; a
                    // two-byte payload, or a single byte of any other value, goes to code 22.
                    if (realMsg.length == 1 && realMsg[0] == CommandConstants.RESPONSE_SUCCESS){
                        handler.sendEmptyMessage(2);
                    }
                    else {
                        handler.sendEmptyMessage(22);
                    }
                }
                else {
                    handler.sendEmptyMessage(22);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // onFail and onFinish both post 12, which only re-enables the buttons and shows no
                // toast.
                handler.sendEmptyMessage(12);

            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(12);

            }
        });

    }

    //获取分控灯
    public void getRunningLight() {
        // A list left by an earlier read is swapped for a new empty one; if no read has succeeded
        // yet, the field stays null.
        if (branchConfigs != null) {
            branchConfigs = null;
            branchConfigs = new ArrayList<>();
        }

        final HeatingFrame request = GenerateFrameBytes.getRunningLight(ConstantsValue.getMacValue(),ConstantsValue.getSnValue());

        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();

                if (Arrays.equals(request.getMsgId(), response.getMsgId())){//判断发送与接收的msgid是否改变
                    /*--------------------------响应字节不正确start-------------------------*/
                    if (response.getMsg().length == 1 && response.getMsg()[0] == CommandConstants.RESPONSE_FAILED){
                        handler.sendEmptyMessage(0);
                    }
                    /*--------------------------响应字节不正确end-------------------------*/
                    else {
                        // The parse uses getRealMsg, while the failure check above uses getMsg.
                        branchConfigs = BranchConfig1.validateBytes_runninglight(response.getRealMsg());
                        // Logs each parsed entry as JSON, one line per branch.
                        for (int i=0;i< branchConfigs.size();i++){
                            LogUtil.i(TAG, "----->BranchConfig1："+new Gson().toJson(branchConfigs.get(i)));
                        }
                        handler.sendEmptyMessage(1);
                    }
                }
                else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                // Both onFail and onFinish post 11, which only stops the refresh spinner and
                // leaves the list as it was.
                handler.sendEmptyMessage(11);
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
                handler.sendEmptyMessage(11);
            }
        });



    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // The base class supplies the generic dataBinding; it is cast here to the binding type for
        // this layout.
        binding= (ActivityRunningLightBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        binding.title.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh event is posted before finish so the previous screen is asked to
                // reload.
                sendEvent();
                finish();

            }
        });

        // mRefresh is already bound at this point, and the refresh listener is set before the
        // first read starts.
        initRefreshLayout();
        // A grid with a single column lays items out as a plain vertical list.
        int columnCount = 1;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));
        adapter =new RunningLightAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Initial load; its result reaches the adapter through handler code 1.
        getRunningLight();			//获取分控灯

    }

    public void initRefreshLayout(){
        final ProgressLayout header = new ProgressLayout(this);
        mRefresh.setEnableRefresh(true);
        // Load-more is turned off; if onLoadMore still fires, it ends at once.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setHeaderView(header);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getRunningLight();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mRefresh.finishLoadmore();
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                // The same ProgressLayout instance is set again on every pull, in either
                // direction.
                mRefresh.setHeaderView(header);
            }

            @Override
            public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
                mRefresh.setHeaderView(header);
            }
        });
    }

    /**
     * Static, so it can be called without an activity instance; subscribers get an event with
     * refresh set to true.
     */
    public static void sendEvent(){
        LogUtil.d(TAG,"关闭分控灯页面");
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setRefresh(true);
        EventBus.getDefault().post(mainRefreshEvent);
    }

    @Override
    public void onDestroy() {
        // Clearing queued messages before super.onDestroy stops handler cases from running on a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 监听返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the refresh event and then falls through to the default handling,
        // like any other key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            sendEvent();
            return super.onKeyDown(keyCode, event);

        } else {
            return super.onKeyDown(keyCode, event);

        }

    }

    /**
     * Open maps to status 1 and close maps to status 0; any other id does nothing.
     */
    @OnClick({R.id.btn_open, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                setLightStatus(1);
                break;
            case R.id.btn_close:
                setLightStatus(0);
                break;
        }
    }
}
