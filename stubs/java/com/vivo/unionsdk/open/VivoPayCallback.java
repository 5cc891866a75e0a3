// Stand-in for the vivo channel SDK's pay callback.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
	void onVivoPayResult(String payCode, boolean paid, int code);
}
