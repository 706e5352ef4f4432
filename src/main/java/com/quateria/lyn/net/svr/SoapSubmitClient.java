/*
 * Sends one request string to a SOAP web service and returns the decrypted reply. submitRequest is
 * the entry point: it checks that appContext has been set and that a network is available, then
 * hands off to sendSoapRequest. That method encrypts the request with CryptoUtil, posts it as the
 * reqxml property of a submit call to serviceUrl, cuts the payload out of the response text and
 * decrypts it. appContext must be assigned before any call, and both methods turn any exception
 * into a ServiceException.
 */
package com.quateria.lyn.net.svr;

import android.content.Context;

import com.quateria.lynd.SdkLog;
import com.quateria.util.CryptoUtil;
import com.quateria.util.ServiceException;

import org.apache.commons.lang3.StringUtils;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public final class SoapSubmitClient {

	/**
	 * Endpoint used for every transport created in sendSoapRequest; as a public static it can be
	 * reassigned before a call.
	 */
	public static String serviceUrl = "http://203.0.113.10:8080/LXWspService/services/WS_BPlatform";

	public static Context appContext;
	
	
	/**
	 * Returns "1001" when appContext is unset, an empty string when no network is available, and
	 * otherwise the decrypted reply, which can be null.
	 */
	public static String submitRequest(String request) {
		String result;
		if (appContext == null) {
			result = "1001";
		} else if (!NetworkState.isAvailable(appContext)) {
			result = "";
		} else {
			try {
				result = sendSoapRequest(request);
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ServiceException(ServiceException.ERROR_CODE);
			}
		}
		return result;
	}

	private static String sendSoapRequest(String request) {
		String result = null;
		if (!NetworkState.isAvailable(appContext)) {
			SdkLog.debug("WSUtil", " NetWork.hasEffectiveNET1(context)   is false!!!");

		} else {
			try {
				SdkLog.debug("WSUtil", request);
				String nameSpace="http://ws.vendor.example";
				String methodName="submit";
				String param = null;
				String res = null;
				String[] property = { "reqxml", request };
				
				SoapObject soapObject = new SoapObject(nameSpace,methodName);
				// The request is encrypted and attached only when it is non-blank; otherwise the
				// call goes out with no properties.
				if ((property != null) && (property.length == 2)
						&& (StringUtils.isNotBlank(property[0]))
						&& (StringUtils.isNotBlank(property[1]))) {
					property[1] = CryptoUtil.encrypt(property[1],"CHANGEME");
					soapObject.addProperty(property[0], property[1]);
				}
					SdkLog.debug("WSUtil", "paramName=" + property[0]);
					SdkLog.debug("WSUtil", "paramValue=" + property[1]);
					SdkLog.debug("WSUtil",
							"================================ request property count="
									+ soapObject.getPropertyCount());
					SdkLog.debug("WSUtil", " -1111111111111111111111111111111");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							100);
					envelope.dotNet = false;
					SdkLog.debug("WSUtil", " 00000000000000000000000000000000");
					envelope
							.setOutputSoapObject(soapObject);

					SdkLog.debug("WSUtil", " 111111111111111111111111111111111");

					AndroidHttpTransport transport = new AndroidHttpTransport(
							serviceUrl);
					SdkLog.debug("WSUtil", " 22222222222222222222222222222222");
					
					transport.call("http://ws.vendor.example" + methodName,
							envelope);
					
					if (envelope.getResponse() != null) {
						res = envelope.bodyIn.toString();
						SdkLog.debug("WSUtil", " sendXMLout before  substring  result =" + res);
						// Takes the text between the first '=' and the first ';' of the body's
						// string form; for a body printed as submitResponse{return=XYZ; } this
						// yields XYZ, which is then decrypted.
						param = StringUtils.substring(res, res.indexOf("=") + 1, res.indexOf(";"));
						SdkLog.debug("WSUtil", " sendXMLout after  substring  result =" + param);
						result = CryptoUtil.decrypt(param,"CHANGEME");
					}
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ServiceException(ServiceException.ERROR_CODE);
			}
		}
		return result;
	}

}
