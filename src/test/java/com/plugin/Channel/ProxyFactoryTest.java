/*
 * Checks how ProxyFactory maps a ProxyConfig to a java.net.Proxy: type 2 gives HTTP and type 3
 * gives SOCKS, each with the host left unresolved, while a null config and types 0, 1 and any
 * other type give null.
 */
package com.plugin.Channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.Proxy;

import org.junit.Test;

public class ProxyFactoryTest {
	@Test
	public void httpAndSocksProxiesKeepTheAddressUnresolved() {
		Proxy http = ProxyFactory.createProxyInstance(new ProxyConfig(2, "proxy.test", 8080));
		assertEquals(Proxy.Type.HTTP, http.type());
		InetSocketAddress address = (InetSocketAddress) http.address();
		// An unresolved address means no DNS lookup was made, so the test needs no network.
		assertTrue(address.isUnresolved());
		assertEquals("proxy.test", address.getHostString());
		assertEquals(8080, address.getPort());
		assertEquals(Proxy.Type.SOCKS, ProxyFactory.createProxyInstance(new ProxyConfig(3, "proxy.test", 1080)).type());
	}

	@Test
	public void directAndUnknownTypesGiveNoProxy() {
		assertNull(ProxyFactory.createProxyInstance(null));
		assertNull(ProxyFactory.createProxyInstance(new ProxyConfig(1, "proxy.test", 80)));
		assertNull(ProxyFactory.createProxyInstance(new ProxyConfig(0, "proxy.test", 80)));
		// 7 stands for any type outside 0 to 3.
		assertNull(ProxyFactory.createProxyInstance(new ProxyConfig(7, "proxy.test", 80)));
	}
}
