package com.plugin.Channel;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 根据传递过来的代理信息,自动查找返回一个代理
 */
public class ProxyFactory {
	
	/**
	 * Returns null for a direct connection, so callers must treat null as "no proxy". Type 0, type 1,
	 * an unknown type and a null config all give null.
	 */
	public static Proxy createProxyInstance(ProxyConfig proxyConfig){
		if(null == proxyConfig || 1 == proxyConfig.getType()){
			//如果proxyConfig为空,或者proxyConfig中明确指出连接类型为DIRECT,则直连,直接返回null
			return null;
		}
		
		Proxy.Type type = Proxy.Type.DIRECT;
		switch (proxyConfig.getType()) {
			case 2:
				type = Proxy.Type.HTTP;
				break;
			case 3:
				type = Proxy.Type.SOCKS;
				break;
			// Type 0 or any unknown type is a direct connection.
			case 0:
			default:
				return null;
		}
		// The host is left unresolved here, so no DNS lookup happens when the proxy is built.
		return new Proxy(type, InetSocketAddress.createUnresolved(proxyConfig.getAddress(),proxyConfig.getPort()));
	}
	
}
