/*
 * Lets the user read and change the number of heating zones stored on the device. On creation the
 * presenter fetches the current count and areaCountHandler writes it into the input field; if the
 * network type in MaxTemperatureSingleton is still -1, that handler asks DeviceConfigP for the
 * device config, and deviceConfigHandler stores the type and, for type 4, updates the tvRemind
 * text. Saving checks the typed count against 7 (type 4) or 9 (any other type), disables the save
 * button and sends the count, and areaCountHandler re-enables the button when the outcome code
 * arrives. Leaving by either back path posts a MainRefreshEvent.
 */
package com.telrotro.smartheating.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.gson.Gson;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.DeviceConfig;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.databinding.ActivityAreaCountBinding;
import com.telrotro.smartheating.event.MainRefreshEvent;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.BranchListPointTableV;
import com.telrotro.smartheating.inter.DeviceConfigV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.other.singleton.MaxTemperatureSingleton;
import com.telrotro.smartheating.presenter.BranchListPointTableP;
import com.telrotro.smartheating.presenter.DeviceConfigP;

import org.greenrobot.eventbus.EventBus;

import utils.NumberUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class AreaCountActivity extends BraceBaseActivity implements BranchListPointTableV, DeviceConfigV {
    private static final String TAG = "BranchDetectionActivity";

    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    private ActivityAreaCountBinding binding;
    BranchListPointTableP branchListPresenter;
    private DeviceConfigP deviceConfigPresenter;
    /**
     * Receives the replies to both the read (what 1) and the write of the zone count; codes 2, 12
     * and 22 end a save and each re-enables the button that onViewClicked disabled, while 10 and 0
     * only show a toast.
     */
    private Handler areaCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    byte[] bytes = (byte[]) data.getSerializable("model");
                    // Only the first two response bytes are used, and the other two slots are
                    // zero-filled so bytesToInt gets four bytes; bytes past index 1 never affect
                    // the count, and the response must hold at least two bytes.
                    byte[] bytesNew = {bytes[0], bytes[1], 0, 0};
                    areaCount = ByteUtil.bytesToInt(bytesNew);
                    LogUtil.e(TAG, "----->area count:" + areaCount);
                    mEtCount.setText("" + areaCount);
                    mEtCount.setSelection(mEtCount.getText().toString().trim().length());
                    // Network type not known yet: query the device config
                    if (MaxTemperatureSingleton.getInstance().getHardwareSupportNetwork() == -1) {
                        // deviceConfigPresenter is created in initCreate before the read is
                        // requested, so it exists by the time this reply is handled.
                        deviceConfigPresenter.getDeviceConfig(context,deviceConfigHandler);
                    }
                    break;
                case 10:
                    ToastUtils.showString("msgId不同");
                    break;
                case 0:
                    ToastUtils.showString("响应字节出现错误");
                    break;
                case 2:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 12:
                    mBtnSave.setEnabled(true);
                    break;
                case 22:
                    mBtnSave.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Last count read from the device; only the read reply writes it, while onViewClicked sends
     * the freshly parsed field text instead.
     */
    private int areaCount = 0;
    /**
     * Handles the device config reply; a null result from validateBytes returns before the
     * singleton is touched, so the network type stays -1 and a later count read asks again.
     */
    private Handler deviceConfigHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    byte[] bytes = (byte[]) data.getSerializable("model");
                    DeviceConfig deviceConfig = DeviceConfig.validateBytes(bytes);
                    Gson gson = new Gson();
                    LogUtil.e("getDeviceConfig", "----->DeviceConfig:" + gson.toJson(deviceConfig));
                    if (deviceConfig == null) return;
                    MaxTemperatureSingleton.getInstance().setHardwareSupportNetwork(deviceConfig.getHardwareSupportNetwork());
                    if (MaxTemperatureSingleton.getInstance().getHardwareSupportNetwork() == 4) {
                        binding.tvRemind.setText("分区数量最多为7个");
                    }
                    break;
                case 10:
                    ToastUtils.showString("msgId不同");
                    break;
                case 0:
                    ToastUtils.showString("响应字节出现错误");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by the title back button (finish true) and the hardware back key (finish false,
     * because the default back handling in the super call then closes the screen); either way the
     * refresh event is posted first.
     */
    private void postRefreshAndFinish(boolean finish) {
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setRefresh(true);
        EventBus.getDefault().post(mainRefreshEvent);
        if (finish) finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_count;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (ActivityAreaCountBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        binding.title.setBackClickListener(v -> postRefreshAndFinish(true));
        branchListPresenter = new BranchListPointTableP(this);
        deviceConfigPresenter = new DeviceConfigP(this);
        branchListPresenter.getAreaCount(this, areaCountHandler);
        // Covers a network type already known before this screen opened, since the config query is
        // then skipped and deviceConfigHandler never sets the text.
        if (MaxTemperatureSingleton.getInstance().getHardwareSupportNetwork() == 4) {
            binding.tvRemind.setText("分区数量最多为7个");
        }
    }

    @Override
    public void onDestroy() {
        // Dropping queued messages stops late replies from touching views after the screen is
        // gone.
        areaCountHandler.removeCallbacksAndMessages(null);
        deviceConfigHandler.removeCallbacksAndMessages(null);
        branchListPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void showFailure(int callCode, Exception e, int errorNo) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                postRefreshAndFinish(false);
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_save) {
            String countStr = mEtCount.getText().toString().trim();
            if (RegexConstants.isEmpty(countStr, "分区数量不能为空")) return;
            int count = NumberUtils.parseInteger(countStr);
            // Worked example: with type 4 a count of 8 is rejected, while with type -1 (not yet
            // known) or any other type 9 passes and 10 is rejected; counts at or below the limit
            // go on to be sent.
            if (MaxTemperatureSingleton.getInstance().getHardwareSupportNetwork() == 4) {
                if (count > 7) {
                    ToastUtils.showString("分区数量最多为7个");
                    return;
                }
            } else {
                if (count > 9) {
                    ToastUtils.showString("分区数量最多为9个");
                    return;
                }
            }
            // Stays disabled until areaCountHandler receives code 2, 12 or 22, so no second write
            // can be started from this button while one is pending.
            mBtnSave.setEnabled(false);
            branchListPresenter.setAreaCount(count, context, areaCountHandler);
        }
    }

    @Override
    public void onShowToast(String[] toastText, int callCode) {

    }
}
