/*
 * Sends read and write requests for a heating device's configuration, network settings and device
 * type, and reports each outcome to the caller's Handler as message codes. Each method builds a
 * HeatingFrame for the device named by ConstantsValue's mac and serial values and hands it to
 * AppApplication with a listener. In the reply, the listener first checks that the message id
 * matches the request, and only then looks at the payload. Read methods post 1 with the payload
 * under "model", 0 when the device reports failure, and 10 when the reply's id does not match.
 * Write methods post 2 on success, 22 on rejection or mismatch, and 12 from onFail or onFinish,
 * while the reconnection read uses 3 and 5 instead. Every callback closes the shared UIUtils
 * progress dialog.
 */
package com.telrotro.smartheating.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.NetWorkConfig1;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.bean.DeviceConfig;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.inter.DeviceConfigV;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.util.UIUtils;

import java.util.Arrays;

import utils.AppLog;

/**
 * 热力智控设备配置界面
 */
public class DeviceConfigP implements MvpPresenter {

	/**
	 * Set at construction and cleared by detach; replies in this class reach the UI through the
	 * Handler passed to each method, not through this field.
	 */
	public DeviceConfigV deviceConfigView;

	public DeviceConfigP(DeviceConfigV view) {
		this.deviceConfigView = view;
	}

	@Override
	public void detach() {
		if (deviceConfigView != null)
			deviceConfigView = null;
	}

	/**
	 * 获取设备详情
	 */
	public void getDeviceConfig(final Context context, final Handler handler) {
		// The request is final so the callback can compare its message id with the reply's.
		final HeatingFrame request = GenerateFrameBytes.getDeviceConfig(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue());
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				// Arrays.equals compares the id bytes by content; a reply carrying another
				// request's id goes to code 10 instead of being read as this device configuration.
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					// Only a payload of exactly one byte equal to RESPONSE_FAILED counts as
					// failure; a two-byte payload starting with that value, for example, still
					// goes to the data branch.
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
						handler.sendEmptyMessage(0);
					} else {
						Bundle bundle = new Bundle();
						// The receiver gets the decoded payload back with getSerializable("model")
						// from the message's data Bundle.
						bundle.putSerializable("model", result.getRealMsg());
						Message message = new Message();
						message.what = 1;
						message.setData(bundle);
						handler.sendMessage(message);
					}
				} else {
					handler.sendEmptyMessage(10);
				}
			}

			@Override
			public void onFail() {
				// No code is posted here or in onFinish, so on a transport failure the receiver
				// sees only the dialog close; this method does not open that dialog itself.
				UIUtils.dismissDialog();
			}

			@Override
			public void onFinish() {
				UIUtils.dismissDialog();
			}

		});
	}

	/**
	 * 设置设备参数
	 */
	public void setDeviceSave(DeviceConfig model, final Context context, final Handler handler) {
		// Logs the outgoing model serialized to JSON with Gson at error level, before the dialog
		// opens.
		AppLog.e("setDeviceSave", "----->setDeviceSave:" + new Gson().toJson(model));
		// The write methods with a model open the progress dialog themselves, and each callback
		// below closes it.
		UIUtils.showDialog(context, "设置中...");
		final HeatingFrame request = GenerateFrameBytes.setDeviceConfig(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue(), model);
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					// Success requires a one-byte payload equal to RESPONSE_SUCCESS; any other
					// payload, including a longer one, is reported as 22, the same code as a
					// mismatched id.
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_SUCCESS) {
						handler.sendEmptyMessage(2);
					} else {
						handler.sendEmptyMessage(22);
					}
				} else {
					handler.sendEmptyMessage(22);
				}
			}

			@Override
			public void onFail() {
				UIUtils.dismissDialog();
				// onFail and onFinish both post 12, so the receiver cannot tell which of them
				// fired.
				handler.sendEmptyMessage(12);
			}

			@Override
			public void onFinish() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(12);
			}

		});
	}

	/**
	 * 设置wifi连接
	 */
	public void doSave(NetWorkConfig1 model, final Context context, final Handler handler) {
		// Same flow and codes as setDeviceSave, but the frame carries a NetWorkConfig1 built by
		// GenerateFrameBytes.setNetworkConfig.
		AppLog.e("setWifiConfig", "----->setWifiConfig:" + new Gson().toJson(model));
		UIUtils.showDialog(context, "设置中...");
		final HeatingFrame request = GenerateFrameBytes.setNetworkConfig(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue(), model);
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_SUCCESS) {
						handler.sendEmptyMessage(2);
					} else {
						handler.sendEmptyMessage(22);
					}
				} else {
					handler.sendEmptyMessage(22);
				}
			}

			@Override
			public void onFail() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(12);
			}

			@Override
			public void onFinish() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(12);
			}

		});
	}

	/**
	 * 获取配网方式
	 */
	public void getNetworkConfig(final Context context, final Handler handler) {
		// Reply handling matches getDeviceConfig: 1 with "model", 0 on device failure, and 10 on
		// id mismatch.
		final HeatingFrame request = GenerateFrameBytes.getNetworkConfig(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue());
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
						handler.sendEmptyMessage(0);
					} else {
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", result.getRealMsg());
						Message message = new Message();
						message.what = 1;
						message.setData(bundle);
						handler.sendMessage(message);
					}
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
	 * 设置设备类型
	 */
	public void setDeviceType(int type, final Context context, final Handler handler) {
		final HeatingFrame request = GenerateFrameBytes.setDeviceType(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue(), (short) type);
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_SUCCESS) {
						handler.sendEmptyMessage(2);
					} else {
						handler.sendEmptyMessage(22);
					}
				} else {
					handler.sendEmptyMessage(22);
				}
			}

			@Override
			public void onFail() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(12);
			}

			@Override
			public void onFinish() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(12);
			}

		});
	}

	/**
	 * 获取设备类型
	 */
	public void getDeviceType(final Context context, final Handler handler) {
		// Reads the device type with the same reply handling and codes as getDeviceConfig.
		final HeatingFrame request = GenerateFrameBytes.getDeviceType(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue());
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
						handler.sendEmptyMessage(0);
					} else {
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", result.getRealMsg());
						Message message = new Message();
						message.what = 1;
						message.setData(bundle);
						handler.sendMessage(message);
					}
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
	 * 重连时获取设备配置
	 */
	public void getNetworkConfig_reconnection(boolean type, final Context context, final Handler handler) {
		// Builds the same device-configuration read as getDeviceConfig, but sends it through
		// AppApplication.sendMessage with the extra arguments 4 and false, and uses codes of its
		// own.
		final HeatingFrame request = GenerateFrameBytes.getDeviceConfig(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue());
		AppApplication.sendMessage(context, request, 4, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
						// Every failure path here posts 5: device rejection, id mismatch, onFail
						// and onFinish. Success posts 3 with "model", so the receiver can separate
						// only success from failure.
						handler.sendEmptyMessage(5);
					} else {
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", result.getRealMsg());
						Message message = new Message();
						message.what = 3;
						message.setData(bundle);
						handler.sendMessage(message);
					}
				} else {
					handler.sendEmptyMessage(5);
				}
			}

			@Override
			public void onFail() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(5);
			}

			@Override
			public void onFinish() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(5);
			}

		},false);
	}

}
