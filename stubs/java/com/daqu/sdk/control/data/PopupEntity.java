// Stand-in for the daqu SDK's popup entity.
package com.daqu.sdk.control.data;

public class PopupEntity {
	private final String data, privateData;
	private final boolean disabled;

	public PopupEntity(String data, String privateData, boolean disabled) {
		this.data = data;
		this.privateData = privateData;
		this.disabled = disabled;
	}

	public String getData() { return data; }

	public String getPrivateData() { return privateData; }

	public boolean isDisabled() { return disabled; }
}
