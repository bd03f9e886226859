/*
 * Payload that returns the same array passed to its constructor, without copying.
 */
package com.talvatia.pay.device.bean;

/**
 * 直接发送的字节数据
 */
public class STByteBean extends STBaseBean {

	private byte[] bytes;

	public STByteBean(byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public byte[] getBytes() {
		return bytes;
	}
}
