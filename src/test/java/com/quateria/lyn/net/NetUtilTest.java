/*
 * Tests NetUtil's two HTTP helpers against a local HttpServer on a loopback port. serve() starts a
 * server whose single handler stores the request headers and body in fields, answers with an sid
 * cookie and a two-line body. Each test then calls NetUtil and checks both the returned string and
 * what the handler captured. stop() shuts the server down after every test, so each test gets its
 * own server and port.
 */
package com.quateria.lyn.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(dradalin.game.AppTestRunner.class)
public class NetUtilTest {
	private HttpServer server;
	private String url, body;
	private Headers headers;

	@Before
	public void serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			headers = ex.getRequestHeaders();
			body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
			ex.getResponseHeaders().add("Set-Cookie", "sid=42");
			ex.sendResponseHeaders(200, 0);
			try (OutputStream out = ex.getResponseBody()) {
				out.write("line1\nline2".getBytes("UTF-8"));
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/** GET with the extra headers; body + "#####" + cookies, "" for a bad URL. */
	@Test
	public void accessServer() {
		// The expected result drops the body's newline, and the cookie is appended as "sid=42;"
		// after the separator. The "bad" entry has no "::" and adds no header, but it does not
		// spoil the call.
		assertEquals("line1line2#####sid=42;", NetUtil.accessServer(url, "UA", "A::1#####B::2#####bad"));
		assertEquals("1", headers.getFirst("A"));
		assertEquals("2", headers.getFirst("B"));
		assertEquals("UA", headers.getFirst("User-Agent"));
		assertEquals("", NetUtil.accessServer("nourl", "UA", ""));
	}

	/** Form POST: fields from both separators, cookies also sent as headers, cookies after the body. */
	@Test
	public void sentByPost2() {
		String r = NetUtil.sentByPost2(url, "x::1&&&&&y::2", "UA", "c::3");
		assertEquals("x=1&y=2", body);
		assertEquals("3", headers.getFirst("c"));
		assertEquals("UA", headers.getFirst("User-Agent"));
		assertTrue(r, r.startsWith("line1line2#####c=3;") && r.contains("sid=42;"));
	}
}
