/*
 * Builds the heating device's network-settings panel, where the user picks a Wi-Fi or wired
 * connection. On construction it loads the device's current configuration over TCP, and the button
 * sends a new one. Network callbacks do not update this view's widgets themselves: they post
 * message codes to the handler, which switches tabs, fills the fields and shows the saved label.
 * currentType tracks the type last read from or accepted by the device, and selectedType tracks
 * the tab the user chose. When the two differ, a type-1 confirmation dialog must be accepted
 * before submitConfig sends anything.
 */
package com.telrotro.smartheating.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.NetWorkConfig;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.dialog.CommondDialog;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

public class SettingWifiView implements View.OnClickListener {
    public static final String TAG = "SettingWifiView";
    /**
     * Type codes compared against NetWorkConfig.getType() and passed to the NetWorkConfig
     * constructors; any other value read from the device is treated as Wi-Fi.
     */
    public static final byte TYPE_HAVEWIRED = 11;
    public static final byte TYPE_WIFI = 22;
    public Context context;
    public View rootView;
    public LinearLayout wifiTab;
    public ImageView wifiIcon;
    public TextView wifiText;
    public LinearLayout wiredTab;
    public ImageView wiredIcon;
    public TextView wiredText;
    public LinearLayout wifiContent;
    public LinearLayout wiredContent;
    public EditText wifiNameEdit;
    public EditText wifiPwdEdit;
    public TextView saveText;
    public Button wifiButton;

    public NetWorkConfig netConfig=null;
    public String wifiName;
    public String wifiPassword;
    /**
     * Stays 0 until the load reply arrives. A button press before then differs from selectedType,
     * so it goes through the confirmation path instead of submitting directly.
     */
    public byte currentType;
    public byte selectedType=TYPE_WIFI;

    public CommondDialog commonDialog = null;
    /**
     * Message codes: 0 means the device rejected the request, 1 means it accepted it, 2 means
     * netConfig has just been loaded, and 10 means the reply carried a different message id and is
     * only logged.
     */
    public Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(context,"\u8bbe\u7f6e\u51fa\u73b0\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // Syncing currentType here lets the next save of the same type call
                    // submitConfig directly, without confirmation.
                    currentType=selectedType;
                    saveText.setVisibility(View.VISIBLE);
                    saveText.setText("\u5df2\u4fdd\u5b58");
                    break;
                case 2:
                    // Both types follow the device's value, so the tab shown and the remembered
                    // type agree after loading.
                    currentType=netConfig.getType();
                    selectedType=netConfig.getType();
                    if (netConfig.getType()==TYPE_HAVEWIRED) {
                        selectWiredTab();
                        // The credentials are filled in even on the wired tab, so switching to the
                        // Wi-Fi tab shows the stored name and password; setSelection puts the
                        // cursor after the name.
                        wifiNameEdit.setText(netConfig.getName());
                        wifiPwdEdit.setText(netConfig.getPassword());
                        wifiNameEdit.setSelection(netConfig.getName().length());
                    } else if (netConfig.getType()==TYPE_WIFI) {
                        selectWifiTab();
                        wifiNameEdit.setText(netConfig.getName());
                        wifiPwdEdit.setText(netConfig.getPassword());
                        wifiNameEdit.setSelection(netConfig.getName().length());
                    } else {
                        // An unrecognised type from the device resets both types to Wi-Fi and
                        // clears the fields.
                        currentType=TYPE_WIFI;
                        selectedType=TYPE_WIFI;
                        selectWifiTab();
                        wifiNameEdit.setText("");
                        wifiPwdEdit.setText("");
                    }
                    break;
                case 10:
                    LogUtil.i(TAG,"msgId\u4e0d\u540c");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * initViews must run first, because the load reply (handler code 2) writes to the widgets it
     * looks up.
     */
    public SettingWifiView(Context context){
        this.context=context;
        initViews();
        getWiFiConfig();
    }

    public View getView(){
        return this.rootView;
    }

    /**
     * Inflates with a null parent; the caller attaches the view via getView. This instance is the
     * click listener for both tabs and the button.
     */
    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_setting_wifi, null);
        wifiTab=rootView.findViewById(R.id.ll_wifi);
        wifiTab.setOnClickListener(this);
        wifiIcon=rootView.findViewById(R.id.iv_wifi);
        wifiText=rootView.findViewById(R.id.tv_wifi);

        wiredTab=rootView.findViewById(R.id.ll_wired);
        wiredTab.setOnClickListener(this);
        wiredIcon=rootView.findViewById(R.id.iv_wired);
        wiredText=rootView.findViewById(R.id.tv_wired);

        wifiContent=rootView.findViewById(R.id.ll_wifi_content);
        wiredContent=rootView.findViewById(R.id.ll_wired_content);

        wifiNameEdit=rootView.findViewById(R.id.et_wifiname);
        wifiPwdEdit=rootView.findViewById(R.id.et_wifipwd);

        saveText=rootView.findViewById(R.id.tv_save);

        wifiButton=rootView.findViewById(R.id.btn_wifi);
        wifiButton.setOnClickListener(this);
    }

    /**
     * Sends the configuration for selectedType using the wifiName and wifiPassword values captured
     * in onClick. Wired needs only the type. Wi-Fi is validated again here because the same-type
     * path in onClick reaches this method without its own checks.
     */
    public final void submitConfig() {
        NetWorkConfig setWifiConfig;
        if (selectedType==TYPE_HAVEWIRED) {//有线
            setWifiConfig=new NetWorkConfig(selectedType);
        } else { //无线
            // RegexConstants.isEmpty returning true aborts the submit before any dialog or
            // request.
            if (RegexConstants.isEmpty(wifiName,"WIFI\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a")) return;
            if (RegexConstants.isEmpty(wifiPassword,"WIFI\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a")) return;
            // getBytes uses the platform charset, which is UTF-8 on Android, so a CJK character
            // costs 3 bytes: a 10-character CJK name is 30 bytes and passes, while 11 characters
            // make 33 and fail.
            if (wifiName.getBytes().length>30) {
                showCommondDialog(2,"\u8bf7\u8f93\u5165\u6b63\u786eWIFI\u540d\u79f0\u7684\u957f\u5ea6\uff0c\u652f\u630110\u4e2a\u6c49\u5b57\u621630\u4e2a\u5b57\u7b26",-1,true);
                return;
            }
            // Same byte rule with a 20-byte limit: 6 CJK characters make 18 bytes and pass, 7 make
            // 21 and fail.
            if (wifiPassword.getBytes().length>20) {
                showCommondDialog(2,"\u8bf7\u8f93\u5165\u6b63\u786eWIFI\u5bc6\u7801\u7684\u957f\u5ea6\uff0c\u652f\u63016\u4e2a\u6c49\u5b57\u621620\u4e2a\u5b57\u7b26",-1,true);
                return;
            }
            setWifiConfig=new NetWorkConfig(selectedType, wifiName, wifiPassword);
        }
        LogUtil.e(TAG, "----->setWifiConfig:" + new Gson().toJson(setWifiConfig));

        // The loading dialog opened here is closed by each callback below.
        UIUtils.showDialog(context, "\u8bbe\u7f6e\u4e2d...");
        final HeatingFrame request = GenerateFrameBytes.setNetworkConfig(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(),setWifiConfig);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

            @Override
            public void onSuccess(byte[] data, HeatingFrame response, String resultStr) {
                UIUtils.dismissDialog();
                // Only a reply whose message id matches this request counts; otherwise code 10 is
                // posted and both types stay unchanged.
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] msg = response.getMsg();
                    // Success requires a payload of exactly one byte equal to RESPONSE_SUCCESS;
                    // any other payload, including an empty one, posts code 0.
                    if (msg.length==1&&msg[0]==CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                // A failed send only closes the loading dialog: no toast is shown and currentType
                // is not updated.
                UIUtils.dismissDialog();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * 获取WiFi设置
     */
    public void getWiFiConfig() {
        // Asks the device for its current network configuration and stores the parsed result in
        // netConfig before posting code 2, because the handler reads that field.
        UIUtils.showDialog(context, "\u52a0\u8f7d\u4e2d...");
        final HeatingFrame request = GenerateFrameBytes.getNetworkConfig(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

            @Override
            public void onSuccess(byte[] data, HeatingFrame response, String resultStr) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    netConfig=NetWorkConfig.validateBytes(response.getMsg());
                    LogUtil.e(TAG,"----->NetWorkConfig:"+netConfig.getName()+"----pwd\uff1a"+netConfig.getPassword()+
                            "----type\uff1a"+netConfig.getType());
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * Only changes visuals, not selectedType, which callers set. It also hides and clears the
     * saved label, so a previous saved notice does not linger after a tab switch.
     */
    public final void selectWifiTab(){
        wifiContent.setVisibility(View.VISIBLE);
        wifiTab.setBackgroundResource(R.drawable.btn_golden_round);
        wifiText.setTextColor(Color.parseColor("#11151C"));
        wifiIcon.setBackgroundResource(R.mipmap.icon_wifi_black);

        wiredContent.setVisibility(View.GONE);
        wiredTab.setBackgroundResource(0);
        wiredText.setTextColor(Color.parseColor("#909399"));
        wiredIcon.setBackgroundResource(R.mipmap.icon_wired_gray);

        saveText.setVisibility(View.GONE);
        saveText.setText("");
    }

    /**
     * Mirror of selectWifiTab with the wired tab highlighted and the Wi-Fi content hidden.
     */
    public final void selectWiredTab(){
        wifiContent.setVisibility(View.GONE);
        wifiTab.setBackgroundResource(0);
        wifiText.setTextColor(Color.parseColor("#909399"));
        wifiIcon.setBackgroundResource(R.mipmap.icon_wifi_gray);

        wiredContent.setVisibility(View.VISIBLE);
        wiredTab.setBackgroundResource(R.drawable.btn_golden_round);
        wiredText.setTextColor(Color.parseColor("#11151C"));
        wiredIcon.setBackgroundResource(R.mipmap.icon_wired_black);

        saveText.setVisibility(View.GONE);
        saveText.setText("");
    }

    @Override
    public void onClick(View v) {
        // Tab clicks change only selectedType and visuals; nothing is sent until the button is
        // pressed.
        switch (v.getId()){
            case R.id.ll_wifi:
                selectedType=TYPE_WIFI;
                selectWifiTab();
                break;
            case R.id.ll_wired:
                selectedType=TYPE_HAVEWIRED;
                selectWiredTab();
                break;
            case R.id.btn_wifi:
                // The trimmed field values are captured here and later read by submitConfig,
                // including after a confirmation dialog.
                wifiName=wifiNameEdit.getText().toString().trim();
                wifiPassword=wifiPwdEdit.getText().toString().trim();
                // Same type submits at once. A switch to wired asks for confirmation without
                // checking credentials, since wired sends none. A switch to Wi-Fi validates first,
                // so the confirmation only appears for input that submitConfig will accept.
                if (selectedType==currentType) {
                    submitConfig();
                } else if (selectedType!=TYPE_WIFI) {
                    showCommondDialog(1,"\u5207\u6362\u8fde\u63a5\u65b9\u5f0f\uff0c\u8bbe\u5907\u5c06\u91cd\u542f",-1,false);
                } else {
                    //验证参数
                    if (RegexConstants.isEmpty(wifiName,"WIFI\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a")) return;
                    if (RegexConstants.isEmpty(wifiPassword,"WIFI\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a")) return;
                    if (wifiName.getBytes().length>30) {
                        showCommondDialog(2,"\u8bf7\u8f93\u5165\u6b63\u786eWIFI\u540d\u79f0\u7684\u957f\u5ea6\uff0c\u652f\u630110\u4e2a\u6c49\u5b57\u621630\u4e2a\u5b57\u7b26",-1,true);
                        return;
                    }
                    if (wifiPassword.getBytes().length>20) {
                        showCommondDialog(2,"\u8bf7\u8f93\u5165\u6b63\u786eWIFI\u5bc6\u7801\u7684\u957f\u5ea6\uff0c\u652f\u63016\u4e2a\u6c49\u5b57\u621620\u4e2a\u5b57\u7b26",-1,true);
                        return;
                    }

                    showCommondDialog(1,"\u5207\u6362\u8fde\u63a5\u65b9\u5f0f\uff0c\u8bbe\u5907\u5c06\u91cd\u542f",-1,false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 runs submitConfig when the user confirms. Any other type, such as 2 for validation
     * errors, only closes the dialog.
     */
    public void showCommondDialog(int type, String msg, int icoId, boolean isHideCancel) {
        commonDialog = new CommondDialog(context, R.style.CustomProgressDialog, msg, icoId, isHideCancel, new CommondDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissCommonDialog();
            }

            @Override
            public void Confirm() {
                dismissCommonDialog();
                if (type == 1) {
                    submitConfig();
                }
            }
        });
        commonDialog.show();
    }

    /**
     * The null check makes repeated calls harmless, and clearing the field lets the next
     * showCommondDialog start fresh.
     */
    public void dismissCommonDialog() {
        if (null != commonDialog) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }
}
