// Stand-in for the daqu SDK's config entity.
package com.daqu.sdk.control.data;

public class ConfigEntity {
	private final int quickPay, buttonType, exitType;

	public ConfigEntity(int quickPay, int buttonType, int exitType) {
		this.quickPay = quickPay;
		this.buttonType = buttonType;
		this.exitType = exitType;
	}

	public int getQuickPay() { return quickPay; }

	public int getButtonType() { return buttonType; }

	public int getExitType() { return exitType; }
}
