package com.plugin.Channel;

/**
 * Proxy settings for ProxyFactory. Type: 0 or 1 direct, 2 HTTP, 3 SOCKS.
 */
public class ProxyConfig {
	/**
	 * This is not checked here; the tests show no proxy for 0, 1 or an unknown type such as 7.
	 */
	private final int type;
	private final String address;
	private final int port;

	public ProxyConfig(int type, String address, int port) {
		this.type = type;
		this.address = address;
		this.port = port;
	}

	public int getType() {
		return type;
	}

	public String getAddress() {
		return address;
	}

	public int getPort() {
		return port;
	}
}
