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

	public static String serviceUrl = "http://203.0.113.10:8080/LXWspService/services/WS_BPlatform";

	public static Context appContext;
	
	
	public static String submitRequest(String request) {
		String resultb;
		if (appContext == null) {
			resultb = "1001";
		} else if (!NetworkState.isAvailable(appContext)) {
			resultb = "";
		} else {
			try {
				resultb = sendSoapRequest(request);
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ServiceException(ServiceException.ERROR_CODE);
			}
		}
		return resultb;
	}

	private static String sendSoapRequest(String request) {
		String resultb = null;
		if (!NetworkState.isAvailable(appContext)) {
			SdkLog.debug("WSUtil", " NetWork.hasEffectiveNET1(context)   is false!!!");

		} else {
			try {
				SdkLog.debug("WSUtil", request);
				String nameSpace="http://ws.vendor.example";
				String methodName="submit";
				String param = null;
				String res = null;
				String[] arrayOfString = { "reqxml", request };
				
				SoapObject localSoapObject = new SoapObject(nameSpace,methodName);
				if ((arrayOfString != null) && (arrayOfString.length == 2)
						&& (StringUtils.isNotBlank(arrayOfString[0]))
						&& (StringUtils.isNotBlank(arrayOfString[1]))) {
					arrayOfString[1] = CryptoUtil.encrypt(arrayOfString[1],"CHANGEME");
					localSoapObject.addProperty(arrayOfString[0], arrayOfString[1]);
				}
					SdkLog.debug("WSUtil", "paramName=" + arrayOfString[0]);
					SdkLog.debug("WSUtil", "paramValue=" + arrayOfString[1]);
					SdkLog.debug("WSUtil",
							"================================ request property count="
									+ localSoapObject.getPropertyCount());
					SdkLog.debug("WSUtil", " -1111111111111111111111111111111");

					SoapSerializationEnvelope localSoapSerializationEnvelope = new SoapSerializationEnvelope(
							100);
					localSoapSerializationEnvelope.dotNet = false;
					SdkLog.debug("WSUtil", " 00000000000000000000000000000000");
					localSoapSerializationEnvelope
							.setOutputSoapObject(localSoapObject);

					SdkLog.debug("WSUtil", " 111111111111111111111111111111111");

					AndroidHttpTransport localAndroidHttpTransport = new AndroidHttpTransport(
							serviceUrl);
					SdkLog.debug("WSUtil", " 22222222222222222222222222222222");
					
					localAndroidHttpTransport.call("http://ws.vendor.example" + methodName,
							localSoapSerializationEnvelope);
					
					if (localSoapSerializationEnvelope.getResponse() != null) {
						res = localSoapSerializationEnvelope.bodyIn.toString();
						SdkLog.debug("WSUtil", " sendXMLout before  substring  result =" + res);
						param = StringUtils.substring(res, res.indexOf("=") + 1, res.indexOf(";"));
						SdkLog.debug("WSUtil", " sendXMLout after  substring  result =" + param);
						resultb = CryptoUtil.decrypt(param,"CHANGEME");
					}
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ServiceException(ServiceException.ERROR_CODE);
			}
		}
		return resultb;
	}

}
