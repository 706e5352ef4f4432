/*
 * Checks the three outcomes of SoapSubmitClient.submitRequest by setting its static appContext and
 * serviceUrl, which reset() restores after each test. With a context set, a local HttpServer at
 * /ws acts as the SOAP service. It takes the text inside the reqxml element and decrypts it. It
 * then prefixes "got " and returns the encrypted result inside a submitResponse/return envelope.
 * The round trip therefore shows that the client encrypts what it sends and decrypts what it gets
 * back.
 */
package com.quateria.lyn.net.svr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.quateria.util.CryptoUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(dradalin.game.AppTestRunner.class)
public class SoapSubmitClientTest {
	/**
	 * This is read once when the instance is built, before the test changes the static, so reset()
	 * can put the original URL back.
	 */
	private final String url = SoapSubmitClient.serviceUrl;
	private String envelope;

	@After
	public void reset() {
		SoapSubmitClient.appContext = null;
		SoapSubmitClient.serviceUrl = url;
	}

	/** "1001" without a context, "" without a network, else the decrypted answer to the encrypted request. */
	@Test
	public void submitRequest() throws Exception {
		assertEquals("1001", SoapSubmitClient.submitRequest("ping"));
		Context app = RuntimeEnvironment.getApplication();
		SoapSubmitClient.appContext = app;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ws", ex -> {
			envelope = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
			String req = envelope.replaceAll("(?s).*<reqxml>(.*)</reqxml>.*", "$1");
			byte[] out;
			try {
				out = ("<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body>"
						+ "<submitResponse><return>" + CryptoUtil.encrypt("got " + CryptoUtil.decrypt(req, "CHANGEME"), "CHANGEME")
						+ "</return></submitResponse></v:Body></v:Envelope>").getBytes("UTF-8");
			} catch (Exception e) {
				// If decryption or encryption fails, the handler sends an empty body with status
				// 200.
				out = new byte[0];
			}
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream o = ex.getResponseBody()) {
				o.write(out);
			}
		});
		server.start();
		try {
			SoapSubmitClient.serviceUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws";
			// Non-ASCII text survives the trip, so the request is encoded and decoded as UTF-8 on
			// both sides.
			assertEquals("got 请求 ping", SoapSubmitClient.submitRequest("请求 ping"));
			// The plain text must not appear in the posted envelope, which shows the payload went
			// out encrypted.
			assertFalse(envelope.contains("ping"));
			ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Clearing the active network in Robolectric's ConnectivityManager makes the same call
			// return the empty string.
			shadowOf(cm).setActiveNetworkInfo(null);
			assertEquals("", SoapSubmitClient.submitRequest("ping"));
		} finally {
			server.stop(0);
		}
	}
}
