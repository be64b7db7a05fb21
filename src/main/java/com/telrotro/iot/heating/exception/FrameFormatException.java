package com.telrotro.iot.heating.exception;

/**
 * Description : 帧格式错误, thrown while splitting received bytes into frames
 */
public class FrameFormatException extends Exception {
}
