/*
 * Shows a form of four IP octet fields and a port field, and reads or writes a device's server
 * address over TCP. getServerConfig and the confirm button's onClick each build a request frame
 * for the device identified by ConstantsValue and send it through AppApplication. Their callbacks
 * check that the reply carries the request's message id, then post a numbered message to the
 * shared handler, which updates the widgets. initViews must run, as the constructor does, before
 * either request, since the handler and onClick use the fields it fills.
 */
package com.telrotro.smartheating.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.ServerConfig;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.constant.RegexConstants;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

public class SettingServerView implements View.OnClickListener {

	public static final String TAG = "SettingServerView";
	public Context context;
	public View rootView;
	public EditText ip1Edit;
	public EditText ip2Edit;
	public EditText ip3Edit;
	public EditText ip4Edit;
	public EditText portEdit;
	public TextView statusText;
	public Button confirmButton;
	/**
	 * Dispatches reply results by what-code: 0 shows an error toast, 1 shows the saved status, 2
	 * fills the form from a ServerConfig under key "bean", and 10 logs a reply whose message id
	 * did not match. Built with no arguments, it runs these on the looper of the thread that
	 * creates the view.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(context, "设置出现错误，请稍后重试", Toast.LENGTH_SHORT)
						.show();
				break;
			case 1:
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已保存");
				break;
			case 2:
				Bundle data = msg.getData();
				ServerConfig serverConfig = (ServerConfig) data
						.getSerializable("bean");
				// Each number becomes text by string concatenation, so octet 192 shows as "192".
				String ip1 = serverConfig.getIp1() + "";
				ip1Edit.setText(ip1);
				ip2Edit.setText(serverConfig.getIp2() + "");
				ip3Edit.setText(serverConfig.getIp3() + "");
				ip4Edit.setText(serverConfig.getIp4() + "");
				portEdit.setText(serverConfig.getPort() + "");
				// Places the cursor at the end of the first octet's text.
				ip1Edit.setSelection(ip1.length());
				break;
			case 10:
				LogUtil.i(TAG, "msgId不同");
				break;
			default:
				break;
			}
		}
	};

	public SettingServerView(Context context) {
		this.context = context;
		initViews();
	}

	// 获取服务器配置
	public void getServerConfig() {
		UIUtils.showDialog(context, "加载中...");
		final HeatingFrame frame = GenerateFrameBytes.getServerConfig(
				ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
		AppApplication.sendTcpMessage(context, frame,
				new AppApplication.OnResultListener() {

					@Override
					public void onSuccess(byte[] bytes, HeatingFrame receiveFrame,
							String byteString) {
						UIUtils.dismissDialog();
						// A reply whose message id differs from the one sent is not parsed; it
						// only leads to what-code 10.
						if (Arrays.equals(frame.getMsgId(),
								receiveFrame.getMsgId())) {
							byte[] msg = receiveFrame.getRealMsg();
							// Parses the reply body from getRealMsg, while the set path below
							// reads getMsg instead.
							ServerConfig serverConfig = ServerConfig.validateBytes(msg);
							LogUtil.e(TAG, "----->Server:"
									+ serverConfig.getAddress());
							Bundle data = new Bundle();
							data.putSerializable("bean", serverConfig);
							Message message = new Message();
							message.what = 2;
							message.setData(data);
							// Hands the parsed config to the handler, which writes it into the
							// fields.
							handler.sendMessage(message);
						} else {
							handler.sendEmptyMessage(10);
						}
					}
					
					@Override
					public void onFinish() {
						// Every callback closes the loading dialog opened above, so it is
						// dismissed on success, finish and failure alike.
						UIUtils.dismissDialog();
					}
					
					@Override
					public void onFail() {
						UIUtils.dismissDialog();
					}
				});
	}

	public View getView() {
		return rootView;
	}

	public final void initViews() {
		// Inflated with no parent, so the caller must add the view returned by getView to a
		// container.
		rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_setting_server, null);
		ip1Edit = (EditText) rootView.findViewById(R.id.et_ip1);
		ip2Edit = (EditText) rootView.findViewById(R.id.et_ip2);
		ip3Edit = (EditText) rootView.findViewById(R.id.et_ip3);
		ip4Edit = (EditText) rootView.findViewById(R.id.et_ip4);
		portEdit = (EditText) rootView.findViewById(R.id.et_serverport);
		statusText = (TextView) rootView.findViewById(R.id.tv_server);
		confirmButton = (Button) rootView.findViewById(R.id.btn_server);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_server) {
			String ip1Str = ip1Edit.getText().toString().trim();
			String ip2Str = ip2Edit.getText().toString().trim();
			String ip3Str = ip3Edit.getText().toString().trim();
			String ip4Str = ip4Edit.getText().toString().trim();
			String portStr = portEdit.getText().toString().trim();
			// Checks the five fields in order and stops at the first one RegexConstants reports as
			// empty.
			if (RegexConstants.isEmpty(ip1Str, "IP地址不能为空"))
				return;
			if (RegexConstants.isEmpty(ip2Str, "IP地址不能为空"))
				return;
			if (RegexConstants.isEmpty(ip3Str, "IP地址不能为空"))
				return;
			if (RegexConstants.isEmpty(ip4Str, "IP地址不能为空"))
				return;
			if (RegexConstants.isEmpty(portStr, "端口不能为空"))
				return;
			int ip1 = Integer.parseInt(ip1Str);
			int ip2 = Integer.parseInt(ip2Str);
			int ip3 = Integer.parseInt(ip3Str);
			int ip4 = Integer.parseInt(ip4Str);
			if (RegexConstants.isGt(ip1, 255, "IP地址不能大于255"))
				return;
			if (RegexConstants.isGt(ip2, 255, "IP地址不能大于255"))
				return;
			if (RegexConstants.isGt(ip3, 255, "IP地址不能大于255"))
				return;
			if (RegexConstants.isGt(ip4, 255, "IP地址不能大于255"))
				return;

			int port = Integer.parseInt(portStr);

			// Ports above 65535 stop the click, so 8080 passes and 70000 is stopped.
			if (RegexConstants.isGt(port, 65535, "端口不能大于65535"))
				return;

			/* ************ 获取到ip地址和端口可以进行设置 **************** */

			UIUtils.showDialog(context, "设置中...");
			ServerConfig serverConfig = new ServerConfig(ip1, ip2, ip3, ip4,
					port);
			final HeatingFrame frame = GenerateFrameBytes.setServerConfig(
					ConstantsValue.getMacValue(), ConstantsValue.getSnValue(),
					serverConfig);
			AppApplication.sendTcpMessage(context, frame,
					new AppApplication.OnResultListener() {
						@Override
						public void onSuccess(byte[] bytes, HeatingFrame receiveFrame,
								String byteString) {
							UIUtils.dismissDialog();
							if (Arrays.equals(frame.getMsgId(),
									receiveFrame.getMsgId())) {
								byte[] msg = receiveFrame.getMsg();
								// Success means the reply body is exactly one byte equal to
								// RESPONSE_SUCCESS; any other length or value leads to what-code
								// 0.
								if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_SUCCESS) {
									handler.sendEmptyMessage(1);
								} else {
									handler.sendEmptyMessage(0);
								}
							} else {
								handler.sendEmptyMessage(10);
							}
						}
						@Override
						public void onFinish() {
							UIUtils.dismissDialog();
						}
						@Override
						public void onFail() {
							UIUtils.dismissDialog();
						}
					});
		}
	}

}
