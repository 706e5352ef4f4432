/*
 * Sends HTTP requests and returns the response body with the server's cookies appended after
 * "#####". accessServer issues a GET through HttpURLConnection, optionally through a fixed proxy,
 * with extra headers decoded from a "#####"/"::" string. sentByPost2 posts form parameters in the
 * same encoding through a fresh DefaultHttpClient whose cookie store it fills from the cookie
 * string. Both methods log errors instead of throwing and then return "".
 */
package com.quateria.lyn.net;

import com.quateria.lynd.LogUtil;
import com.quateria.lynd.NetConfig;
import com.quateria.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;

public final class NetUtil {

	private static String TAG = NetUtil.class.getSimpleName();

	public static String accessServer(String serverUrl, String UA, String cookie) {
		URL httpurl = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		String result = null;
		int i;

		try {
			if (serverUrl != null) {
				serverUrl = serverUrl.replaceAll(" ", "%20");
			}
			httpurl = new URL(serverUrl);
			LogUtil.debug(TAG, "accessServer () -- the url is:" + serverUrl);
			// When NetConfig.useProxy() is true, the connection goes through an HTTP proxy at a
			// fixed address on port 80.
			if (!NetConfig.useProxy()) {
				conn = (HttpURLConnection) httpurl.openConnection();
			}
			// 需要时经代理访问
			else {
				Proxy proxy = new Proxy(Proxy.Type.HTTP,
						new InetSocketAddress("10.0.0.172", 80)); // 代理服务器
				conn = (HttpURLConnection) httpurl.openConnection(proxy);
			}

			// 附加的请求头(数据之间"#####"分割, 键/值之间"::"分割)
			if (!Utils.isBlank(cookie)) {
				// "Accept::text/html#####X-Id::7" yields two request headers, while an entry like
				// "a::b::c" splits into three parts and is skipped. Despite the parameter's name,
				// these are set as plain request headers, not as a Cookie header.
				String[] cookies = cookie.split("#####");
				if (cookies.length > 0) {
					for (int k = 0; k < cookies.length; k++) {
						if (!Utils.isBlank(cookies[k])) {
							String item[] = cookies[k].split("::");
							if (item.length == 2) {
								conn.setRequestProperty(item[0], item[1]);
							}
						}
					}
				}
			}

			conn.setInstanceFollowRedirects(true);
			conn.setDoInput(true);
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);

			conn.setRequestMethod("GET");
			if (!Utils.isBlank(UA)) {
				conn.setRequestProperty("User-Agent", UA);
			}

			conn.addRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.setRequestProperty("Accept-Language", "zh-CN");
			conn.setRequestProperty("Charset", "UTF-8");

			LogUtil.info(TAG, "----+++ User-Agent="+UA);

			String sessionId = "";
			// Reading header fields makes the connection send the request, so every request
			// property must be set above this loop. Index 0 holds the status line, so keys start
			// at 1 and the loop stops at the first null key. Set-Cookie values are joined with
			// ";", so "a=1; Path=/" and "b=2" give "a=1; Path=/;b=2;".
			for (i = 1;; i++) {
				String k = conn.getHeaderFieldKey(i);
				if (k == null) {
					break;
				} else if (k.equalsIgnoreCase("set-cookie")) {
					k = conn.getHeaderField(i);

					sessionId += (k + ";");

				}
			}
			
			is = conn.getInputStream();
			LogUtil.debug(TAG, "accessServer () -- conn get the input stream and  the url is:"
					+ serverUrl);
			if (is != null) {
				isr = new InputStreamReader(is);
				br = new BufferedReader(isr, 8192);
				String line = null;
				while ((line = br.readLine()) != null) {
					// result starts as null, so the first line becomes "null"+line, and lines join
					// without newlines: "ab" then "cd" gives "nullabcd".
					line = result + line;
					result = line;
				}

				br.close();
				isr.close();
				is.close();

				if (result != null && result.startsWith("null")) {
					// Strips the four-character "null" prefix from that first concatenation,
					// turning "nullabcd" into "abcd".
					result = result.substring(4);

				}
				LogUtil.debug(TAG, "sentByGet() -- the result is:" + result);
				// An empty body leaves result null, which returns as "" before "#####" and the
				// cookies.
				return (result == null ? "" : result) + "#####" + sessionId;
			}
		} catch (MalformedURLException e) {
			LogUtil.error(TAG, e.getMessage());
		} catch (IOException e) {

			LogUtil.error(TAG, e.getMessage());
		} finally {
			// The finally block also runs after the return above, so an opened connection is
			// always disconnected.
			LogUtil.debug(TAG, "accessServer () -- disconnect the http!");
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Reached only after a caught exception or a null input stream; the caller then gets ""
		// with no "#####" part.
		LogUtil.debug(TAG, "accessServer () -- disconnect the http!");
		return "";
	}

	/**
	 * 根据URL、POST请求参数值和cookie向服务器发送一个POST请求并获得返回值　<br>
	 * 
	 * @param strUrl
	 *            : 发送的URL
	 * @param strPostValue
	 *            :POST请求的参数值(数据之间"#####"或"&&&&&"分割, 键/值之间"::"分割)
	 * @param cookie
	 *            : cookie(数据之间"#####"分割, 键/值之间"::"分割
	 * @return String :服务端返回的结果和cookie信息
	 */
	public static String sentByPost2(String strUrl, String strPostValue,
			String UA, String cookie) {

		String result = "";
		InputStream inputStream = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (!Utils.isBlank(strPostValue)) {
			// "&&&&&" is turned into "#####" so either separator works: "a::1&&&&&b::2" gives form
			// fields a=1 and b=2. Entries without exactly one "::" are skipped after their first
			// part is logged.
			strPostValue = strPostValue.replace("&&&&&", "#####");
			String[] strPostValues = strPostValue.split("#####");
			if (strPostValues.length > 0) {
				for (int i = 0; i < strPostValues.length; i++) {
					if (!Utils.isBlank(strPostValues[i])) {
						String[] item = strPostValues[i].split("::");
						LogUtil.debug(TAG, "???post params name="+item[0]);
						if (item.length == 2) {
							params.add(new BasicNameValuePair(item[0], item[1]));
						}
					}
				}
			}
		}

		try {
			final HttpPost request = new HttpPost(strUrl);
			final UrlEncodedFormEntity encoder = new UrlEncodedFormEntity(
					params, "UTF-8");
			request.setEntity(encoder);
			request.addHeader("User-Agent", UA);

			final DefaultHttpClient client = new DefaultHttpClient();
			try {
				final CookieStore cookies = client.getCookieStore();
				// A new client is created per call, so the store starts empty here before the
				// cookie string is decoded into it.
				cookies.clear();
				if (!Utils.isBlank(cookie)) {
					String[] strCookies = cookie.split("#####");
					if (strCookies.length > 0) {
						for (int j = 0; j < strCookies.length; j++) {
							if (!Utils.isBlank(strCookies[j])) {
								String itemCookies[] = strCookies[j]
										.split("::");
								if (itemCookies.length == 2) {

									cookies.addCookie(new BasicClientCookie(
											itemCookies[0], itemCookies[1]));
								}
							}
						}
					}
				}
				/*
				 * 添加附加cookie 用来传参
				 */
				if (cookies.getCookies().size() > 0) {
					// Each stored cookie is also added as a request header named after the cookie,
					// so "sid::abc" adds the header "sid: abc".
					for (Cookie ck : cookies.getCookies()) {
						request.addHeader(ck.getName(), ck.getValue());
					}
				}else{
					LogUtil.debug(TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!cookie  size  error");
				}
				
				final HttpResponse response = client.execute(request);

				String sessionId = "";
				// After execute, the store also holds any cookies the response set; all are joined
				// as "name=value;", for example "sid=abc;".
				final CookieStore cks = client.getCookieStore();
				if (!cks.getCookies().isEmpty()) {
					for (Cookie c : cks.getCookies()) {
						sessionId += (c.getName() + "=" + c.getValue() + ";");
					}
				}

				inputStream = response.getEntity().getContent();
				final BufferedReader buffReader = new BufferedReader(
						new InputStreamReader(inputStream));

				String line = "";
				while ((line = buffReader.readLine()) != null) {
					line = result + line;
					result = line;
				}

				LogUtil.debug(TAG, "sentByPost() -- the result is:" + result);

				if (!Utils.isBlank(result)) {
					// The "#####" suffix is added only to a non-blank body; a blank body is
					// returned without cookies.
					result += ("#####" + sessionId);
				}

			} catch (Exception e) {
				LogUtil.error(TAG, e.getMessage());
			} finally {
				try {
					// Runs whether or not the body was read; close errors are logged, and shutting
					// down the connection manager releases this call's client.
					inputStream.close();
				} catch (Exception e) {
					LogUtil.error(TAG, e.getMessage());
				}
				client.getConnectionManager().shutdown();
			}

		} catch (Exception e) {
			// Catches failures while building the request, such as an invalid URL, and leaves
			// result as "".
			LogUtil.error(TAG, e.getMessage());
		}

		return result;
	}

	
}
