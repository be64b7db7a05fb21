/*
 * Shows four on/off device settings on a debug screen, reads them one after another and writes
 * each one when its button is clicked. On start, and on the title bar's extra click, the
 * debug-mode read is sent. On success, each read handler stops its spinner, paints its button,
 * starts the next spinner and issues the next read, so the chain runs debug mode, screen test,
 * feedback, then hidden mode. Presenter calls report back as Handler messages whose what code
 * picks the branch, and each click disables its button until a result message re-enables it. All
 * spinners share one AnimationDrawable field.
 */
package com.telrotro.smartheating.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.databinding.ActivityDebugModelBinding;
import com.telrotro.smartheating.db.DBService;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.inter.DebugSettingV;
import com.telrotro.smartheating.other.base.BraceBaseActivity;
import com.telrotro.smartheating.presenter.DebugSettingP;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import utils.NumberUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

@ParallaxBack
public class DebugModelActivity extends BraceBaseActivity implements DebugSettingV {
    public static final String TAG = "DebugModelActivity";
    @BindView(R.id.iv_debug_loading)
    ImageView mIvDebugLoading;
    /**
     * This field and binding.btnDebug come from the same id; handlers enable the button through
     * this field but paint it through binding.
     */
    @BindView(R.id.btn_debug)
    Button mBtnDebug;
    private ActivityDebugModelBinding binding;
    private DebugSettingP presenter;
    /**
     * Last known debug-mode value: set from the device read, then flipped locally after each
     * successful write instead of being read again.
     */
    private int debugModelStatus;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity. It takes the read result (what 1) and the write results (2, 12, 22);
     * 11 only clears the spinner, while 0 and 10 only log.
     */
    private Handler debugModelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The presenter puts the raw response under the "model" key, and at least two
                    // bytes are read from it here.
                    byte[] model = (byte[]) msg.getData().getSerializable("model");
                    // The first two response bytes are padded with two zero bytes into a four-byte
                    // array, so only those two bytes decide the int. A value other than 0 or 1
                    // paints the button black and makes the next click send 0.
                    debugModelStatus = ByteUtil.bytesToInt(new byte[]{model[0], model[1], 0, 0}) ;
                    LogUtil.e(TAG, "----->getDebugModelStatus:" + debugModelStatus);

                    // Order matters: the shared animation is stopped before the next spinner
                    // starts, and the screen-test read is only issued once debug mode has arrived,
                    // so a failed debug read ends the chain here.
                    resetLoadingAnimation(binding.ivDebugLoading);
                    showButtonStatus(binding.btnDebug, debugModelStatus);
                    startLoadingAnimation(binding.ivScreenLoading);
                    presenter.getScreenStatusValue(context,screenHandler);
                    break;
                case 2:
                    // A successful write flips the cached value rather than reading it again; a
                    // cached value outside 0 and 1 stays unchanged.
                    mBtnDebug.setEnabled(true);
                    if (debugModelStatus == 1) {
                        debugModelStatus = 0;
                    } else if (debugModelStatus == 0) {
                        debugModelStatus = 1;
                    }
                    showButtonStatus(binding.btnDebug, debugModelStatus);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                // A failed read only hides the spinner: the button is not painted and the later
                // reads in the chain are never issued.
                case 11:
                    resetLoadingAnimation(binding.ivDebugLoading);
                    break;
                // Re-enables the button without touching the cached value or showing a toast.
                case 12:
                    mBtnDebug.setEnabled(true);
                    break;

                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;

                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 22:
                    mBtnDebug.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
            }
        }
    };
    private AnimationDrawable loadingAnimation = null;
    /**
     * Same message codes as the debug handler, but here the setting is one bit of the first
     * response byte, kept as a character.
     */
    private Handler screenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    byte[] model = (byte[]) msg.getData().getSerializable("model");
                    // The whole character array is kept so that a later write can change one
                    // position and send the other bits back exactly as they were read.
                    String binaryStr = ByteUtil.byte2BinaryStr(model[0]);
                    screenTestChars = binaryStr.toCharArray();
                    // Takes the second-to-last character: for a string ending in "10" the screen
                    // value is '1', while the feedback handler would read '0' from the last
                    // character.
                    screenTestValue = screenTestChars[screenTestChars.length-2];
                    LogUtil.e(TAG, "----->getScreenTestStatus:" + binaryStr+ "-----realvalue:" +screenTestValue);

                    resetLoadingAnimation(binding.ivScreenLoading);
                    // The '0' or '1' character is turned into a String and parsed into the int
                    // that showButtonStatus compares with 1.
                    showButtonStatus(binding.btnScreen, NumberUtils.parseInteger(String.valueOf(screenTestValue)));
                    startLoadingAnimation(binding.ivFeedbackLoading);
                    presenter.getFeedBackStatusValue(context,feedbackHandler);
                    break;
                case 2:
                    binding.btnScreen.setEnabled(true);
                    // The comparisons are on characters, so a value other than '0' or '1' is left
                    // as it is.
                    if('1' == screenTestValue){
                        screenTestValue = '0';
                    }else if('0' == screenTestValue){
                        screenTestValue = '1';
                    }
                    showButtonStatus(binding.btnScreen, NumberUtils.parseInteger(String.valueOf(screenTestValue)));
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString( "设置成功");
                    break;
                case 11:
                    resetLoadingAnimation(binding.ivScreenLoading);
                    LogUtil.i(TAG, "获取失败");
                    ToastUtils.showString("获取失败");
                    break;
                case 12:
                    binding.btnScreen.setEnabled(true);
                    break;

                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;

                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 22:
                    binding.btnScreen.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString( "设置失败");
                    break;
            }
        }
    };

    /**
     * Third link of the read chain; its success starts the hidden-mode read.
     */
    private Handler feedbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    byte[] model = (byte[]) msg.getData().getSerializable("model");
                    String binaryStr = ByteUtil.byte2BinaryStr(model[0]);
                    feedbackChars = binaryStr.toCharArray();
                    // The last character of the string is used, and the feedback click writes back
                    // to the same position.
                    feedbackValue = feedbackChars[feedbackChars.length-1];
                    LogUtil.e(TAG, "----->getEventFeedbackStatus:" + binaryStr+ "-----realvalue:" +feedbackValue);

                    resetLoadingAnimation(binding.ivFeedbackLoading);
                    showButtonStatus(binding.btnFeedback, NumberUtils.parseInteger(String.valueOf(feedbackValue)));
                    startLoadingAnimation(binding.ivHideLoading);
                    presenter.getHiddenModeStatusValue(context, hiddenModeHandler);
                    break;
                case 2:
                    binding.btnFeedback.setEnabled(true);
                    if('1' == feedbackValue){
                        feedbackValue = '0';
                    }else if('0' == feedbackValue){
                        feedbackValue = '1';
                    }
                    showButtonStatus(binding.btnFeedback, NumberUtils.parseInteger(String.valueOf(feedbackValue)));
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString( "设置成功");
                    break;
                case 11:
                    resetLoadingAnimation(binding.ivFeedbackLoading);
                    LogUtil.i(TAG, "获取失败");
                    ToastUtils.showString("获取失败");
                    break;
                case 12:
                    binding.btnFeedback.setEnabled(true);
                    break;

                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;

                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 22:
                    binding.btnFeedback.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString( "设置失败");
                    break;
            }
        }
    };

    /**
     * Last link of the chain: after hidden mode arrives no further read is started.
     */
    private Handler hiddenModeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    byte[] model = (byte[]) msg.getData().getSerializable("model");
                    // Same two-byte decoding as the debug status; a value other than 0 or 1 shows
                    // black and the next click sends 0.
                    hiddenModeStatus = ByteUtil.bytesToInt(new byte[]{model[0], model[1], 0, 0});
                    LogUtil.e(TAG, "----->getHiddenModeStatus:" + hiddenModeStatus);

                    resetLoadingAnimation(binding.ivHideLoading);
                    showButtonStatus(binding.btnHide, hiddenModeStatus);
                    break;
                case 2:
                    binding.btnHide.setEnabled(true);
                    if (hiddenModeStatus == 1) {
                        hiddenModeStatus = 0;
                    } else if (hiddenModeStatus == 0) {
                        hiddenModeStatus = 1;
                    }
                    showButtonStatus(binding.btnHide, hiddenModeStatus);
                    LogUtil.i(TAG, "设置成功");
                    ToastUtils.showString("设置成功");
                    break;
                case 11:
                    resetLoadingAnimation(binding.ivHideLoading);
                    LogUtil.i(TAG, "获取失败");
                    ToastUtils.showString("获取失败");
                    break;
                case 12:
                    binding.btnHide.setEnabled(true);
                    break;

                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;

                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
                case 22:
                    binding.btnHide.setEnabled(true);
                    LogUtil.i(TAG, "设置失败");
                    ToastUtils.showString("设置失败");
                    break;
            }
        }
    };
    /**
     * Stays the zero char until the screen read succeeds, and the click handler maps that to
     * sending 0.
     */
    private char screenTestValue;
    /**
     * Filled only by a successful screen read; the screen click writes into this array in place,
     * so it needs that read first.
     */
    private char[] screenTestChars;
    private char feedbackValue;
    private char[] feedbackChars;
    private int hiddenModeStatus;

    /**
     * Stops whichever animation is current, even one running on another ImageView, but hides only
     * iv; setImageResource(0) clears its drawable.
     */
    private void resetLoadingAnimation(ImageView iv) {
        if(loadingAnimation!=null){
            if(loadingAnimation.isRunning()){
                loadingAnimation.stop();
            }
        }
        loadingAnimation = null;
        iv.setImageResource(0);
        iv.setVisibility(View.GONE);
    }

    /**
     * Resetting first stops any earlier spinner. The cast relies on debug_loading_animation
     * resolving to an AnimationDrawable, and getDrawable returns the drawable just set.
     */
    private void startLoadingAnimation(ImageView iv) {
        resetLoadingAnimation(iv);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.drawable.debug_loading_animation);
        loadingAnimation = (AnimationDrawable)iv.getDrawable();
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
    }

    /**
     * Status 1 gives the golden image and any other value, such as 2 or -1, gives the black one;
     * the button is also made visible.
     */
    private void showButtonStatus(Button button , int status) {
        LogUtil.e(TAG, "----->showStatus:" + status);
        button.setVisibility(View.VISIBLE);
        if (status == 1) {
            button.setBackgroundResource(R.mipmap.icon_onoff_golden);
        } else {
            button.setBackgroundResource(R.mipmap.icon_onoff_black);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_model;
    }

    @Override
    public void showFailure(int msgId, Exception e, int errType) {

    }

    @Override
    public void onShowToast(String[] str, int what) {

    }

    /**
     * dataBinding is cast to this screen's binding type, so binding is set before any read is
     * sent.
     */
    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (ActivityDebugModelBinding) dataBinding;
        SystemBarManager.setTopState(DebugModelActivity.this, binding.title.getStatusView());
        // The title's extra click restarts the whole chain from debug mode. The lambda reads
        // presenter when clicked, so creating presenter on a later line is fine.
        binding.title.setOtherClickListener(v -> {
            startLoadingAnimation(binding.ivDebugLoading);
            presenter.getDebugModelStatus(context, debugModelHandler);
        });
        presenter = new DebugSettingP(this);
        DBService.getInstance(this);
        // First read of the chain; its handler starts the rest.
        startLoadingAnimation(binding.ivDebugLoading);
        presenter.getDebugModelStatus(this, debugModelHandler);
    }

    /**
     * Dropping queued messages keeps late results from touching views after destruction, and the
     * presenter is detached before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        debugModelHandler.removeCallbacksAndMessages(null);
        screenHandler.removeCallbacksAndMessages(null);
        feedbackHandler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    @OnClick({R.id.btn_debug,R.id.btn_screen,R.id.btn_feedback,R.id.btn_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_debug:
                // 1 becomes 0, 0 becomes 1, and any other cached value sends 0.
                int value;
                if (debugModelStatus == 1) {
                    value = 0;
                } else if (debugModelStatus == 0) {
                    value = 1;
                }else{
                    value = 0;
                }
                // Stays disabled until the handler gets what 2, 12 or 22.
                mBtnDebug.setEnabled(false);
                presenter.setDebugModelStatus((short) value, context, debugModelHandler);
                break;

            case R.id.btn_screen:
                int scValue;
                if('1' == screenTestValue){
                    scValue = 0;
                }else if('0' == screenTestValue){
                    scValue = 1;
                }else{
                    scValue = 0;
                }
                // scValue+48 turns 0 or 1 into the character '0' or '1'; only the second-to-last
                // position changes, so the other bits go back as they were read.
                screenTestChars[screenTestChars.length-2] = (char) (scValue+48);

                //char[]字符类型数组转字符串
                String binStr = new String(screenTestChars);
                //字符串类型二进制转byte类型
                byte screenStatusValue = ByteUtil.binaryStr2Byte(binStr);
                LogUtil.e(TAG, "-----setScreenTestStatusValue：" + ByteUtil.byte2BinaryStr(screenStatusValue));

                // The payload is two bytes: the rebuilt status byte, then a zero byte.
                ByteBuffer screenPayload = ByteBuffer.allocate(2);
                screenPayload.order(ByteOrder.LITTLE_ENDIAN);
                screenPayload.put(screenStatusValue);
                screenPayload.put((byte) 0x00);
                binding.btnScreen.setEnabled(false);
                presenter.setScreenStatusValue(screenPayload, context, screenHandler);
                break;

            case R.id.btn_feedback:
                int efValue;
                if('1' == feedbackValue){
                    efValue = 0;
                }else if('0' == feedbackValue){
                    efValue = 1;
                }else{
                    efValue = 0;
                }
                // The last character is replaced, the same position the feedback read took its
                // value from.
                feedbackChars[feedbackChars.length-1] = (char) (efValue+48);

                //char[]字符类型数组转字符串
                String efBinStr = new String(feedbackChars);
                //字符串类型二进制转byte类型
                byte efStatusValue = ByteUtil.binaryStr2Byte(efBinStr);
                LogUtil.e(TAG, "-----setEventFeedbackStatusValue：" + ByteUtil.byte2BinaryStr(efStatusValue));

                ByteBuffer feedbackPayload = ByteBuffer.allocate(2);
                feedbackPayload.order(ByteOrder.LITTLE_ENDIAN);
                feedbackPayload.put(efStatusValue);
                feedbackPayload.put((byte) 0x00);
                binding.btnFeedback.setEnabled(false);
                presenter.setFeedBackStatusValue(feedbackPayload, context, feedbackHandler);
                break;

            case R.id.btn_hide:
                int hValue;
                if (hiddenModeStatus == 1) {
                    hValue = 0;
                } else if (hiddenModeStatus == 0) {
                    hValue = 1;
                }else{
                    hValue = 0;
                }
                // Like the debug button: 1 sends 0, any other value sends 1 only when it is 0,
                // otherwise 0.
                binding.btnHide.setEnabled(false);
                presenter.setHiddenModeStatusValue((short) hValue, context, hiddenModeHandler);
                break;
        }
    }

}
