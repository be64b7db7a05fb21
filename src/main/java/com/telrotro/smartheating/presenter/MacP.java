/*
 * Reads and writes a heating device's MAC value and its hidden-mode-2 status, and reports results
 * to the caller's Handler as message codes. Each method builds a HeatingFrame for the device given
 * by ConstantsValue's mac and serial values and sends it with AppApplication.sendTcpMessage. In
 * the reply, the listener first checks that the message id matches the request. Reads post 1 with
 * the payload under "model" and fold every failure into 11: device rejection, id mismatch, onFail
 * and onFinish. Writes post 2 on a one-byte RESPONSE_SUCCESS reply, 22 on rejection or mismatch,
 * and 12 from onFail or onFinish; each callback closes the shared UIUtils progress dialog.
 */
package com.telrotro.smartheating.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.inter.MacV;
import com.telrotro.smartheating.other.mvp.MvpPresenter;
import com.telrotro.smartheating.util.UIUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 热力智控mac界面
 */
public class MacP implements MvpPresenter {

	/**
	 * Set at construction and cleared by detach; results reach the UI through each method's
	 * Handler rather than this field.
	 */
	public MacV macView;

	public MacP(MacV view) {
		this.macView = view;
	}

	@Override
	public void detach() {
		if (macView != null)
			macView = null;
	}

	/**
	 * 获取Mac
	 */
	public void getMacValue(final Context context, final Handler handler) {
		// The device is addressed by the current ConstantsValue mac and serial, so this reads the
		// MAC of whichever device those select at call time.
		final HeatingFrame request = GenerateFrameBytes.getMacValue(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue());
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					// Only a one-byte RESPONSE_FAILED payload counts as failure; any other payload
					// is passed on as data.
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
						handler.sendEmptyMessage(11);
					} else {
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", result.getRealMsg());
						Message message = new Message();
						message.what = 1;
						message.setData(bundle);
						handler.sendMessage(message);
					}
				} else {
					handler.sendEmptyMessage(11);
				}
			}

			@Override
			public void onFail() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(11);
			}

			@Override
			public void onFinish() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(11);
			}

		});
	}

	/**
	 * 设置Mac地址
	 */
	public void setMacValue(final String mac, final Context context, final Handler handler) {
		// The first two arguments address the device as currently known, and mac is the new value
		// written into the frame.
		final HeatingFrame request = GenerateFrameBytes.setMacValue(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue(), mac);
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_SUCCESS) {
						Message message = new Message();
						Bundle bundle = new Bundle();
						// The success message carries the mac string this method was called with,
						// not a value read back from the device.
						bundle.putString("mac", mac);
						message.setData(bundle);
						message.what = 2;
						handler.sendMessage(message);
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
				// A transport failure posts 12, which is distinct from 22 for a reply the device
				// rejected.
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
	 * 获取隐藏模式2状态
	 */
	public void getStatusValue(final Context context, final Handler handler) {
		final HeatingFrame request = GenerateFrameBytes.getHideMode2Status(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue());
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					// Uses the same outcome codes as getMacValue: 1 with "model" for data, and 11
					// for every failure.
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
						handler.sendEmptyMessage(11);
					} else {
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", result.getRealMsg());
						Message message = new Message();
						message.what = 1;
						message.setData(bundle);
						handler.sendMessage(message);
					}
				} else {
					handler.sendEmptyMessage(11);
				}
			}

			@Override
			public void onFail() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(11);
			}

			@Override
			public void onFinish() {
				UIUtils.dismissDialog();
				handler.sendEmptyMessage(11);
			}

		});
	}

	/**
	 * 设置隐藏模式2状态
	 */
	public void setStatusValue(ByteBuffer allByte, final Context context, final Handler handler) {
		// array() hands over the buffer's whole backing array and ignores position and limit, so a
		// buffer from allocate(8) with 3 bytes put sends all 8. A buffer without an accessible
		// array, such as a read-only one, throws before any request is built.
		final HeatingFrame request = GenerateFrameBytes.setHideMode2Status(ConstantsValue.getMacValue(),
				ConstantsValue.getSnValue(), allByte.array());
		AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {

			@Override
			public void onSuccess(byte[] bytes, HeatingFrame result, String byteString) {
				UIUtils.dismissDialog();
				if (Arrays.equals(request.getMsgId(), result.getMsgId())) {
					if (result.getMsg().length == 1 && result.getMsg()[0] == CommandConstants.RESPONSE_SUCCESS) {
						// Success is posted as a bare 2, with no data Bundle.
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

}
